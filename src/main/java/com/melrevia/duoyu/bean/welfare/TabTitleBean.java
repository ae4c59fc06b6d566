/*
 * Category tabs for the welfare and strategy pages: each CateArrBean pairs a string cate_id with
 * the cate_name shown on its tab, and cateArr keeps the tabs in order.
 */
package com.melrevia.duoyu.bean.welfare;

import java.util.List;

/**
 * 福利 / 攻略的分类标签
 */
public class TabTitleBean {

    private List<CateArrBean> cateArr;

    public List<CateArrBean> getCateArr() {
        return cateArr;
    }

    public static class CateArrBean {

        private String cate_id;
        private String cate_name;

        public String getCate_id() {
            return cate_id;
        }

        public String getCate_name() {
            return cate_name;
        }
    }
}
