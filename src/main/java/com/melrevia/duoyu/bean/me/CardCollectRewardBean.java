/*
 * Holds one reward result as flat int and String fields with getters and setters: awarded and user
 * points, a card id and counts, status codes and a pl_id. Nothing is computed. Each getter returns
 * the last value set, or 0 or null if unset.
 */
package com.melrevia.duoyu.bean.me;

public class CardCollectRewardBean {

    /**
     * award_point : 0
     * user_point : 0
     * card_poweful_rate : 5
     * card_poweful_status : 1
     * type : 1
     * card_id : 0
     * status : 0
     * exchange_status : 0
     * card_group_num : 0
     * card_num : 0
     * pl_id : 0
     */

    private int award_point;
    /**
     * Kept separate from award_point; the bean never adds one to the other.
     */
    private int user_point;
    /**
     * A String even though the sample value is a bare 5, matching CardDetailBean, where the sample
     * value carries a percent sign.
     */
    private String card_poweful_rate;
    private int card_poweful_status;
    /**
     * type, status and exchange_status hold integer codes that this class gives no meaning; the
     * sample shows 1, 0 and 0.
     */
    private int type;
    private int card_id;
    private int status;
    private int exchange_status;
    private int card_group_num;
    private int card_num;
    /**
     * pl_id also appears in RewardGoldBean and in UserSignBean.PlIdBean, where it sits inside its
     * own nested object.
     */
    private int pl_id;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCard_id() {
        return card_id;
    }

    public void setCard_id(int card_id) {
        this.card_id = card_id;
    }

    public int getAward_point() {
        return award_point;
    }

    public void setAward_point(int award_point) {
        this.award_point = award_point;
    }

    public int getUser_point() {
        return user_point;
    }

    public void setUser_point(int user_point) {
        this.user_point = user_point;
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

    public int getPl_id() {
        return pl_id;
    }

    public void setPl_id(int pl_id) {
        this.pl_id = pl_id;
    }
}
