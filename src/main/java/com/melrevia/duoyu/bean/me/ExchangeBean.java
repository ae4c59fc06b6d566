/*
 * Exchange history response: a list of ListBean records, each with a title, an image, a status tip
 * and a creation time, which ExchangeAdapter binds row by row.
 */
package com.melrevia.duoyu.bean.me;

import java.util.List;

/**
 * 兑换记录
 */
public class ExchangeBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String title;
        private String img_url;
        private String tip; //兑换状态说明
        private String create_time;

        public String getTitle() {
            return title;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getTip() {
            return tip;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
