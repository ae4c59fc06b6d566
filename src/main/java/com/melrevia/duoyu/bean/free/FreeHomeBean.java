/*
 * Home data for the coin-earning page: counters for coins, activeness and remaining usage-time
 * claims, plus lists for the scrolling feed, the banners, the rules and the task bubbles. Each
 * nested type holds one entry of its list. Banners are routed by type and key, and task bubbles by
 * status and type.
 */
package com.melrevia.duoyu.bean.free;

import java.util.List;

/**
 * 领币（免费赚钱）首页数据
 */
public class FreeHomeBean {

    private int appTimeTaskCount; //剩余可领取的"使用时长"任务次数
    private int points; //金币
    private int active; //活跃度
    /**
     * Uses the same unit as active, so an activeness of 80 against a limit of 100 leaves it 20
     * short.
     */
    private int active_exchange_limit; //活跃度兑换门槛
    private List<UserActiveListBean> userActiveList; //滚动播报
    private List<ActiveBannerListBean> activeBannerList;
    private List<String> rule; //规则说明
    private List<TaskListBean> taskList; //活跃度任务气泡

    public int getAppTimeTaskCount() {
        return appTimeTaskCount;
    }

    public int getPoints() {
        return points;
    }

    public int getActive() {
        return active;
    }

    public int getActive_exchange_limit() {
        return active_exchange_limit;
    }

    public List<UserActiveListBean> getUserActiveList() {
        return userActiveList;
    }

    public List<ActiveBannerListBean> getActiveBannerList() {
        return activeBannerList;
    }

    public List<String> getRule() {
        return rule;
    }

    public List<TaskListBean> getTaskList() {
        return taskList;
    }

    public static class UserActiveListBean {

        private String content; //含一个 %s 的文案
        private String point;

        public String getContent() {
            return content;
        }

        public String getPoint() {
            return point;
        }
    }

    public static class ActiveBannerListBean {

        /**
         * Decides which field matters: type 1 reads key, and type 2 reads url.
         */
        private int type; //1 内部跳转，2 网页
        private int key; //内部跳转：9 集卡，10 答题
        private String url;
        private String title;
        private String img_url;

        public int getType() {
            return type;
        }

        public int getKey() {
            return key;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getImg_url() {
            return img_url;
        }
    }

    public static class TaskListBean {

        /**
         * Held as a String, so it is passed back as received rather than converted to a number.
         */
        private String index; //任务编号，领取时上传
        private int reward_num;
        private String title;
        /**
         * Only status 1 uses type to pick an action; status 2 is ready to claim and status 3 is
         * finished.
         */
        private int task_status; //1 去完成，2 可领取，3 已完成
        private int type; //去完成时的动作

        public String getIndex() {
            return index;
        }

        public int getReward_num() {
            return reward_num;
        }

        public String getTitle() {
            return title;
        }

        public int getTask_status() {
            return task_status;
        }

        public int getType() {
            return type;
        }
    }
}
