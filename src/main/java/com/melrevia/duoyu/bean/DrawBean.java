/*
 * Result of one prize draw: the reel images, the coin amount won (held as a string), and the
 * record id used later when claiming the prize.
 */
package com.melrevia.duoyu.bean;

import java.util.List;

/**
 * 礼包抽奖结果
 */
public class DrawBean {

    private List<String> img_list; //三个滚轮最终停留的图片
    private String point_num; //中奖金币，"0" 为未中奖
    private int record_id; //抽奖记录id，领奖时作为 relation_id

    public List<String> getImg_list() {
        return img_list;
    }

    public String getPoint_num() {
        return point_num;
    }

    public int getRecord_id() {
        return record_id;
    }
}
