/*
 * Holds a set of integer settings and two lists, each behind a getter and setter named after its
 * snake_case field. Nothing is validated or derived. The ints default to 0 and the lists to null
 * until set, so a reader cannot tell an unset int from an explicit 0. The nested AdConfigBean
 * carries one element of the ad_config list.
 */
package com.melrevia.duoyu.bean;

import java.util.List;

public class AppConfigBean {
    private int bind_phone;
    private int flash_sale;
    private int pk_answer;
    private int is_show_ad;
    private int show_slot_machine;
    private int channel_id;
    private int weight1;
    private int weight2;
    /**
     * Null until setAd_config is called, so a caller must null-check it before iterating.
     */
    private List<AdConfigBean> ad_config;
    /**
     * Holds boxed Integers, so an element may be null, and unboxing that element into an int would
     * throw NullPointerException.
     */
    private List<Integer> sign_config;

    public int getBind_phone() {
        return bind_phone;
    }

    public void setBind_phone(int bind_phone) {
        this.bind_phone = bind_phone;
    }

    public int getFlash_sale() {
        return flash_sale;
    }

    public void setFlash_sale(int flash_sale) {
        this.flash_sale = flash_sale;
    }

    public int getPk_answer() {
        return pk_answer;
    }

    public void setPk_answer(int pk_answer) {
        this.pk_answer = pk_answer;
    }

    public int getIs_show_ad() {
        return is_show_ad;
    }

    public void setIs_show_ad(int is_show_ad) {
        this.is_show_ad = is_show_ad;
    }

    public int getShow_slot_machine() {
        return show_slot_machine;
    }

    public void setShow_slot_machine(int show_slot_machine) {
        this.show_slot_machine = show_slot_machine;
    }

    public List<AdConfigBean> getAd_config() {
        return ad_config;
    }

    public void setAd_config(List<AdConfigBean> ad_config) {
        this.ad_config = ad_config;
    }

    public List<Integer> getSign_config() {
        return sign_config;
    }

    public void setSign_config(List<Integer> sign_config) {
        this.sign_config = sign_config;
    }

    public int getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(int channel_id) {
        this.channel_id = channel_id;
    }

    public int getWeight1() {
        return weight1;
    }

    public void setWeight1(int weight1) {
        this.weight1 = weight1;
    }

    public int getWeight2() {
        return weight2;
    }

    public void setWeight2(int weight2) {
        this.weight2 = weight2;
    }

    /**
     * One element of ad_config, with two int fields and a String value. None of them is checked or
     * converted, so a missing value reaches callers as null and missing ints as 0.
     */
    public static class AdConfigBean {
        private int position_id;
        private String value;
        private int type;

        public int getPosition_id() {
            return position_id;
        }

        public void setPosition_id(int position_id) {
            this.position_id = position_id;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
