/*
 * Data for the Me page: the task list, split into newcomer and daily modules by task_module, and
 * the banner list. TaskListBean carries the action key, the reward and the status, and AdArrBean
 * carries the image, the name and the routing fields.
 */
package com.melrevia.duoyu.bean.me;

import java.util.List;

/**
 * 我的页面：任务列表和横幅
 */
public class MeHomeBean {

    private List<TaskListBean> taskList;
    private List<AdArrBean> adArr;

    public List<TaskListBean> getTaskList() {
        return taskList;
    }

    public List<AdArrBean> getAdArr() {
        return adArr;
    }

    public static class TaskListBean {

        private int key; //任务动作：1 签到，2 看视频，5 绑定微信，6 绑定手机，7 去攻略，8 分享，9 集卡，10 答题，11 看广告
        /**
         * A String, so it is compared with "1" or "2" by equals rather than as a number.
         */
        private String task_module; //"1" 新人任务，"2" 日常任务
        private String title;
        private int reward_num;
        private int task_status;
        private String img_url;

        public int getKey() {
            return key;
        }

        public String getTask_module() {
            return task_module;
        }

        public String getTitle() {
            return title;
        }

        public int getReward_num() {
            return reward_num;
        }

        public int getTask_status() {
            return task_status;
        }

        public String getImg_url() {
            return img_url;
        }
    }

    public static class AdArrBean {

        private String ad_img;
        private String ad_name;
        private String is_type; //"1" 内部跳转
        /**
         * Its meaning depends on is_type: with "1" it is a route code, e.g. "3" opens a welfare
         * category whose cate_id comes from ad_link; otherwise it is a web address.
         */
        private String urlid; //内部跳转："1" 集卡，"2" 答题，"3" 福利分类；否则为网址
        private String ad_link; //福利分类 cate_id

        public String getAd_img() {
            return ad_img;
        }

        public String getAd_name() {
            return ad_name;
        }

        public String getIs_type() {
            return is_type;
        }

        public String getUrlid() {
            return urlid;
        }

        public String getAd_link() {
            return ad_link;
        }
    }
}
