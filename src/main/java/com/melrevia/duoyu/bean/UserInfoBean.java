/*
 * Holds user fields: ids, names and a picture as Strings, and points plus three flags as ints.
 * Each field has a getter and setter, and none is checked.
 */
package com.melrevia.duoyu.bean;

public class UserInfoBean {
    private String user_id;
    private String user_name;
    /**
     * An int, so arithmetic past 2147483647 wraps to a negative value without any error.
     */
    private int points;
    private String user_picture;
    private String session_id;
    /**
     * Both flags are plain ints with no enforced range. An unset flag reads 0, the same as one
     * explicitly set to 0.
     */
    private int is_bind_phone; // 是否绑定手机
    private int is_bind_wx; // 是否绑定微信
    private int active;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public String getUser_picture() {
        return user_picture;
    }

    public void setUser_picture(String user_picture) {
        this.user_picture = user_picture;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public int getIs_bind_phone() {
        return is_bind_phone;
    }

    public void setIs_bind_phone(int is_bind_phone) {
        this.is_bind_phone = is_bind_phone;
    }

    public int getIs_bind_wx() {
        return is_bind_wx;
    }

    public void setIs_bind_wx(int is_bind_wx) {
        this.is_bind_wx = is_bind_wx;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }
}
