/*
 * Holds one card activity's detail as plain fields with getters and setters: card counts, share,
 * video and sign task progress, exchange state and two nested lists. Field names match the
 * snake_case keys of the sample above. No method computes or checks anything. Each getter returns
 * the field as last set. Unset fields keep Java defaults: 0 for numbers and null for strings and
 * lists.
 */
package com.melrevia.duoyu.bean.free;

import java.util.List;

public class CardDetailBean {

    /**
     * card_id : 0
     * title : 参与活动免广告1天
     * card_group_num : 0
     * card_num : 3
     * has_card_list : [{"id":1,"num":4},{"id":2,"num":5},{"id":3,"num":0},{"id":4,"num":0},{"id":5,"num":0},{"id":6,"num":0}]
     * card_poweful_rate : 5%
     * card_poweful_status : 1
     * has_share_num : 1
     * share_num : 5
     * share_task_status : 1
     * share_task_tip : 还差5个好友
     * has_vedio_num : 0
     * vedio_num : 5
     * vedio_task_status : 1
     * vedio_task_tip : 您今天还可以观看5次视频
     * sign_task_status : 1
     * sign_task_tip : 签到领取卡片
     * exchange_status : 0
     * end_time : 0
     */

    private int join_card_id;
    /**
     * join_card_id above is an int here, while CardInfoBean and CardJoinBean hold join_card_id as
     * a String.
     */
    private int card_id;
    private String title;
    /**
     * head_banner_image is absent from the sample above, as are good_image, status and
     * exchange_list, so these stay null or 0 when never set.
     */
    private String head_banner_image;
    private int card_group_num;
    private int card_num;
    /**
     * Held as a String, not a number, because the sample value 5% carries a percent sign; reading
     * it as an int would need that sign removed first.
     */
    private String card_poweful_rate;
    private int card_poweful_status;
    /**
     * Stored alongside share_num; the sample has 1 and 5. Nothing in the bean compares the two or
     * keeps one below the other.
     */
    private int has_share_num;
    private int share_num;
    /**
     * Each task pairs an int status with a tip string, and the share, video and sign tasks repeat
     * this pattern. The class gives no status value a meaning.
     */
    private int share_task_status;
    private String share_task_tip;
    /**
     * Stored alongside vedio_num, with sample values 0 and 5, and as with the share pair no check
     * relates them.
     */
    private int has_vedio_num;
    private int vedio_num;
    private int vedio_task_status;
    private String vedio_task_tip;
    /**
     * The sign task has only a status and a tip, with no count fields like the share and video
     * tasks.
     */
    private int sign_task_status;
    private String sign_task_tip;
    /**
     * Kept apart from the status field below; CardCollectRewardBean carries both of these names as
     * well.
     */
    private int exchange_status;
    private String good_image;
    private int status;
    /**
     * The only long field, so it holds values beyond the int range; the sample shows 0, and this
     * class fixes no unit for it.
     */
    private long end_time;
    /**
     * Null until set. The getter returns this same list object, so any change a caller makes to it
     * shows through the bean.
     */
    private List<HasCardListBean> has_card_list;
    /**
     * Each entry holds a user name and a title; the bean never fills this list itself.
     */
    private List<ExchangeListBean> exchange_list;

    public int getJoin_card_id() {
        return join_card_id;
    }

    public void setJoin_card_id(int join_card_id) {
        this.join_card_id = join_card_id;
    }

    public int getCard_id() {
        return card_id;
    }

    public void setCard_id(int card_id) {
        this.card_id = card_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHead_banner_image() {
        return head_banner_image;
    }

    public void setHead_banner_image(String head_banner_image) {
        this.head_banner_image = head_banner_image;
    }

    public int getCard_group_num() {
        return card_group_num;
    }

    public void setCard_group_num(int card_group_num) {
        this.card_group_num = card_group_num;
    }

    public int getCard_num() {
        return card_num;
    }

    public void setCard_num(int card_num) {
        this.card_num = card_num;
    }

    public String getCard_poweful_rate() {
        return card_poweful_rate;
    }

    public void setCard_poweful_rate(String card_poweful_rate) {
        this.card_poweful_rate = card_poweful_rate;
    }

    public int getCard_poweful_status() {
        return card_poweful_status;
    }

    public void setCard_poweful_status(int card_poweful_status) {
        this.card_poweful_status = card_poweful_status;
    }

    public int getHas_share_num() {
        return has_share_num;
    }

    public void setHas_share_num(int has_share_num) {
        this.has_share_num = has_share_num;
    }

    public int getShare_num() {
        return share_num;
    }

    public void setShare_num(int share_num) {
        this.share_num = share_num;
    }

    public int getShare_task_status() {
        return share_task_status;
    }

    public void setShare_task_status(int share_task_status) {
        this.share_task_status = share_task_status;
    }

    public String getShare_task_tip() {
        return share_task_tip;
    }

    public void setShare_task_tip(String share_task_tip) {
        this.share_task_tip = share_task_tip;
    }

    public int getHas_vedio_num() {
        return has_vedio_num;
    }

    public void setHas_vedio_num(int has_vedio_num) {
        this.has_vedio_num = has_vedio_num;
    }

    public int getVedio_num() {
        return vedio_num;
    }

    public void setVedio_num(int vedio_num) {
        this.vedio_num = vedio_num;
    }

    public int getVedio_task_status() {
        return vedio_task_status;
    }

    public void setVedio_task_status(int vedio_task_status) {
        this.vedio_task_status = vedio_task_status;
    }

    public String getVedio_task_tip() {
        return vedio_task_tip;
    }

    public void setVedio_task_tip(String vedio_task_tip) {
        this.vedio_task_tip = vedio_task_tip;
    }

    public int getSign_task_status() {
        return sign_task_status;
    }

    public void setSign_task_status(int sign_task_status) {
        this.sign_task_status = sign_task_status;
    }

    public String getSign_task_tip() {
        return sign_task_tip;
    }

    public void setSign_task_tip(String sign_task_tip) {
        this.sign_task_tip = sign_task_tip;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getExchange_status() {
        return exchange_status;
    }

    public void setExchange_status(int exchange_status) {
        this.exchange_status = exchange_status;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public List<HasCardListBean> getHas_card_list() {
        return has_card_list;
    }

    public void setHas_card_list(List<HasCardListBean> has_card_list) {
        this.has_card_list = has_card_list;
    }

    public List<ExchangeListBean> getExchange_list() {
        return exchange_list;
    }

    public void setExchange_list(List<ExchangeListBean> exchange_list) {
        this.exchange_list = exchange_list;
    }

    public String getGood_image() {
        return good_image;
    }

    public void setGood_image(String good_image) {
        this.good_image = good_image;
    }

    /**
     * One has_card_list entry: a card id paired with its count. The sample lists ids 1 to 6, and a
     * count of 0 appears there as a normal value.
     */
    public static class HasCardListBean {
        /**
         * id : 1
         * num : 4
         */

        private int id;
        private int num;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }

    /**
     * One exchange_list entry. Its sample shows only title, while user_name is held as well and
     * stays null when not set.
     */
    public static class ExchangeListBean {
        /**
         * title : 广告过度生产属性卡
         */

        private String user_name;
        private String title;

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
