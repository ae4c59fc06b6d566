/*
 * Generic response wrapper in which T is the payload type, so a list of articles would be read as
 * BaseHttpBean<ArticleBean>.
 */
package com.melrevia.duoyu.bean.base;

/**
 * 接口返回的统一外层：result 为 1 表示成功，message 为提示信息，data 为数据
 */
public class BaseHttpBean<T> {

    private int result;
    private String message;
    private T data;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
