/*
 * Holds a list of AdArrBean entries. Each entry has an image, id, name, urlid and is_type, all as
 * Strings.
 */
package com.melrevia.duoyu.bean.welfare;

import java.util.List;

public class BannerBean {
    /**
     * Null until set. The getter hands back this same list, so a caller working with an unset bean
     * must handle null.
     */
    private List<AdArrBean> adArr;

    public List<AdArrBean> getAdArr() {
        return adArr;
    }

    public void setAdArr(List<AdArrBean> adArr) {
        this.adArr = adArr;
    }

    /**
     * One ad entry. ad_img does not appear in the sample above and stays null when not set.
     */
    public static class AdArrBean {
        /**
         * ad_id : 5f9b3e4f477c5504570bb8f4
         * ad_name : 快乐答题PK赛，答题领积分，积分兑金币
         * urlid : 安卓应用排行20的
         * is_type : 3
         */

        private String ad_img;
        private String ad_id;
        private String ad_name;
        private String urlid;
        /**
         * A String, not an int, though the sample value is 3, so comparing it needs equals rather
         * than == or a number compare.
         */
        private String is_type;

        public String getAd_img() {
            return ad_img;
        }

        public void setAd_img(String ad_img) {
            this.ad_img = ad_img;
        }

        public String getAd_id() {
            return ad_id;
        }

        public void setAd_id(String ad_id) {
            this.ad_id = ad_id;
        }

        public String getAd_name() {
            return ad_name;
        }

        public void setAd_name(String ad_name) {
            this.ad_name = ad_name;
        }

        public String getUrlid() {
            return urlid;
        }

        public void setUrlid(String urlid) {
            this.urlid = urlid;
        }

        public String getIs_type() {
            return is_type;
        }

        public void setIs_type(String is_type) {
            this.is_type = is_type;
        }
    }
}
