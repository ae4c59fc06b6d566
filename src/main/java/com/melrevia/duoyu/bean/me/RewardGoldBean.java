/*
 * Holds an awarded point count, the user's point total, a pl_id and a user_active int, as in the
 * sample above.
 */
package com.melrevia.duoyu.bean.me;

public class RewardGoldBean {

    /**
     * award_point : 200
     * pl_id : 1100874
     * user_point : 75983
     * user_active : 0
     */

    private int award_point;
    private int pl_id;
    private int user_point;
    /**
     * An int code with sample value 0; the class gives it no meaning and does not check its range.
     */
    private int user_active;

    public int getAward_point() {
        return award_point;
    }

    public void setAward_point(int award_point) {
        this.award_point = award_point;
    }

    public int getPl_id() {
        return pl_id;
    }

    public void setPl_id(int pl_id) {
        this.pl_id = pl_id;
    }

    public int getUser_point() {
        return user_point;
    }

    public void setUser_point(int user_point) {
        this.user_point = user_point;
    }

    public int getUser_active() {
        return user_active;
    }

    public void setUser_active(int user_active) {
        this.user_active = user_active;
    }
}
