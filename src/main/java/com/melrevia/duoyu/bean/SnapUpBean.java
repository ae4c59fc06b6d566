/*
 * Describes the coin flash-sale slot shown at the top of the welfare page: the slot time, the
 * seconds left, whether it has opened, and the goods on offer. Each ItemBean carries an image, a
 * coin price, a short name and an original price, all held as strings.
 */
package com.melrevia.duoyu.bean;

import java.util.List;

/**
 * 当前金币秒杀场次（福利页头部）
 */
public class SnapUpBean {

    private String game_time; //场次，如 10:00
    /**
     * A plain int count of seconds, e.g. 3600 means one hour left.
     */
    private int countdown; //倒计时秒数
    private int is_open; //0 未开始，其它为进行中
    private List<ItemBean> item;

    public String getGame_time() {
        return game_time;
    }

    public int getCountdown() {
        return countdown;
    }

    public int getIs_open() {
        return is_open;
    }

    public List<ItemBean> getItem() {
        return item;
    }

    public static class ItemBean {

        private String image_url;
        private String exchange_point;
        private String goods_short_name;
        private String cost_value; //原价

        public String getImage_url() {
            return image_url;
        }

        public String getExchange_point() {
            return exchange_point;
        }

        public String getGoods_short_name() {
            return goods_short_name;
        }

        public String getCost_value() {
            return cost_value;
        }
    }
}
