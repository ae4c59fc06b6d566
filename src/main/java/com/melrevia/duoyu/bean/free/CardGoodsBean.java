/*
 * One product choice for card collection: its cc_id, banner image and title, exposed through
 * getters only.
 */
package com.melrevia.duoyu.bean.free;

/**
 * 集卡可选商品
 */
public class CardGoodsBean {

    private int cc_id;
    private String banner_image;
    private String title;

    public int getCc_id() {
        return cc_id;
    }

    public String getBanner_image() {
        return banner_image;
    }

    public String getTitle() {
        return title;
    }
}
