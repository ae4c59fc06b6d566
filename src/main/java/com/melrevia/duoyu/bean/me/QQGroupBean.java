package com.melrevia.duoyu.bean.me;

/**
 * 专属客服：QQ 或 QQ群
 */
public class QQGroupBean {

    private int status; //0 客服QQ，1 QQ群
    private String qq_group;
    private String key; //加群 key

    public int getStatus() {
        return status;
    }

    public String getQq_group() {
        return qq_group;
    }

    public String getKey() {
        return key;
    }
}
