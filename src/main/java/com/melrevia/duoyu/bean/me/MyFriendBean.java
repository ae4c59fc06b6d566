/*
 * Invitation overview: the total and activated counts, plus two lists of friends split by
 * activation. Both lists use ListBean, which MyFriendAdapter binds.
 */
package com.melrevia.duoyu.bean.me;

import java.util.List;

/**
 * 我的好友（邀请列表）
 */
public class MyFriendBean {

    private int total_num; //邀请总数
    private int active_num; //已激活数
    private List<ListBean> has_active_list;
    private List<ListBean> no_active_list;

    public int getTotal_num() {
        return total_num;
    }

    public int getActive_num() {
        return active_num;
    }

    public List<ListBean> getHas_active_list() {
        return has_active_list;
    }

    public List<ListBean> getNo_active_list() {
        return no_active_list;
    }

    public static class ListBean {

        /**
         * MyFriendAdapter does not display this field; it binds only the name, the picture and the
         * time.
         */
        private String user_id;
        private String user_name;
        private String user_picture;
        private String create_time;

        public String getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_picture() {
            return user_picture;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
