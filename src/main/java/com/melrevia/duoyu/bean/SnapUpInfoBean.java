/*
 * Models a nested result: a top-level list of ListBean entries, each holding timing fields, a
 * carousel list and its own list of ItemBean goods. Every class in the tree implements
 * Serializable, so an instance can go through Java serialization whole, as long as the List
 * objects assigned are serializable too. No class declares serialVersionUID, so the JVM derives
 * one from each class's shape; adding, removing or retyping a field makes earlier serialized data
 * fail to read. Accessors only store and return values.
 */
package com.melrevia.duoyu.bean;

import java.io.Serializable;
import java.util.List;

public class SnapUpInfoBean implements Serializable {
    /**
     * Null until setList is called, so callers must null-check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Must stay Serializable. Any nested type that is not would make writing the outer object
     * throw NotSerializableException.
     */
    public static class ListBean implements Serializable {
        /**
         * Both flags are plain ints with no range checked here, and they read 0 when unset.
         */
        private int is_open;
        private int is_tomorrow;
        /**
         * The time fields stay raw Strings and are never parsed here, so any format conversion
         * belongs to the caller.
         */
        private String game_time;
        private String activity_end;
        private String flash_sale_id;
        /**
         * Unlike the String time fields, countdown is an int. Nothing here keeps it consistent
         * with activity_start or activity_end.
         */
        private int countdown;
        private String activity_start;
        private String flash_sale_setting_id;
        private List<String> carousel_list;
        private List<ItemBean> item;

        public String getActivity_end() {
            return activity_end;
        }

        public void setActivity_end(String activity_end) {
            this.activity_end = activity_end;
        }

        public int getIs_tomorrow() {
            return is_tomorrow;
        }

        public void setIs_tomorrow(int is_tomorrow) {
            this.is_tomorrow = is_tomorrow;
        }

        public int getIs_open() {
            return is_open;
        }

        public void setIs_open(int is_open) {
            this.is_open = is_open;
        }

        public String getGame_time() {
            return game_time;
        }

        public void setGame_time(String game_time) {
            this.game_time = game_time;
        }

        public String getFlash_sale_id() {
            return flash_sale_id;
        }

        public void setFlash_sale_id(String flash_sale_id) {
            this.flash_sale_id = flash_sale_id;
        }

        public int getCountdown() {
            return countdown;
        }

        public void setCountdown(int countdown) {
            this.countdown = countdown;
        }

        public String getActivity_start() {
            return activity_start;
        }

        public void setActivity_start(String activity_start) {
            this.activity_start = activity_start;
        }

        public String getFlash_sale_setting_id() {
            return flash_sale_setting_id;
        }

        public void setFlash_sale_setting_id(String flash_sale_setting_id) {
            this.flash_sale_setting_id = flash_sale_setting_id;
        }

        public List<ItemBean> getItem() {
            return item;
        }

        public void setItem(List<ItemBean> item) {
            this.item = item;
        }

        public List<String> getCarousel_list() {
            return carousel_list;
        }

        public void setCarousel_list(List<String> carousel_list) {
            this.carousel_list = carousel_list;
        }

        /**
         * Mixes types. status and goods_num are ints, while exchange_point, exchange_num and
         * cost_value are Strings that need parsing before any arithmetic, and parsing throws
         * NumberFormatException on non-numeric text.
         */
        public static class ItemBean implements Serializable {
            private String goods_name;
            private int status;
            private String goods_id;
            /**
             * goods_num is an int but exchange_num is a String, so comparing them means parsing
             * exchange_num first: for example "5" becomes 5 before it is checked against a
             * goods_num of 10.
             */
            private int goods_num;
            private String exchange_active;
            private String image_url;
            private String exchange_point;
            private String item_id;
            private String exchange_num;
            private String cost_value;
            private String goods_short_name;

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getExchange_active() {
                return exchange_active;
            }

            public void setExchange_active(String exchange_active) {
                this.exchange_active = exchange_active;
            }

            public String getItem_id() {
                return item_id;
            }

            public void setItem_id(String item_id) {
                this.item_id = item_id;
            }

            public String getExchange_num() {
                return exchange_num;
            }

            public void setExchange_num(String exchange_num) {
                this.exchange_num = exchange_num;
            }

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public int getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(int goods_num) {
                this.goods_num = goods_num;
            }

            public String getCost_value() {
                return cost_value;
            }

            public void setCost_value(String cost_value) {
                this.cost_value = cost_value;
            }

            public String getGoods_short_name() {
                return goods_short_name;
            }

            public void setGoods_short_name(String goods_short_name) {
                this.goods_short_name = goods_short_name;
            }

            public String getExchange_point() {
                return exchange_point;
            }

            public void setExchange_point(String exchange_point) {
                this.exchange_point = exchange_point;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
