/*
 * Holds a String flag and a list of prize entries. Each PopupPrizeBean keeps every attribute as a
 * String, the numeric-looking ones included. Nothing is parsed or checked, so callers that convert
 * point_num or winning_rate must handle null and non-numeric text themselves.
 */
package com.melrevia.duoyu.bean;

import java.util.List;

public class PopDialogBean {
    /**
     * Kept as a String here, while AppConfigBean has an int field of the same name, so the two
     * cannot be compared without converting one.
     */
    private String show_slot_machine;
    private List<PopupPrizeBean> popup_prize;

    public String getShow_slot_machine() {
        return show_slot_machine;
    }

    public void setShow_slot_machine(String show_slot_machine) {
        this.show_slot_machine = show_slot_machine;
    }

    public List<PopupPrizeBean> getPopup_prize() {
        return popup_prize;
    }

    public void setPopup_prize(List<PopupPrizeBean> popup_prize) {
        this.popup_prize = popup_prize;
    }

    /**
     * All eight fields are Strings and default to null. An absent prize_img or show_tip therefore
     * reaches callers as null, not as empty text.
     */
    public static class PopupPrizeBean {
        private String prize_id;
        private String prize_name;
        private String prize_type;
        private String prize_img;
        private String point_num;
        private String show_tip;
        private String base_prize;
        private String winning_rate;

        public String getPrize_id() {
            return prize_id;
        }

        public void setPrize_id(String prize_id) {
            this.prize_id = prize_id;
        }

        public String getPrize_name() {
            return prize_name;
        }

        public void setPrize_name(String prize_name) {
            this.prize_name = prize_name;
        }

        public String getPrize_type() {
            return prize_type;
        }

        public void setPrize_type(String prize_type) {
            this.prize_type = prize_type;
        }

        public String getPrize_img() {
            return prize_img;
        }

        public void setPrize_img(String prize_img) {
            this.prize_img = prize_img;
        }

        public String getPoint_num() {
            return point_num;
        }

        public void setPoint_num(String point_num) {
            this.point_num = point_num;
        }

        public String getShow_tip() {
            return show_tip;
        }

        public void setShow_tip(String show_tip) {
            this.show_tip = show_tip;
        }

        public String getBase_prize() {
            return base_prize;
        }

        public void setBase_prize(String base_prize) {
            this.base_prize = base_prize;
        }

        public String getWinning_rate() {
            return winning_rate;
        }

        public void setWinning_rate(String winning_rate) {
            this.winning_rate = winning_rate;
        }
    }
}
