/*
 * Holds three int counts with getters and setters: answer_allow_num, point_num and active_num.
 */
package com.melrevia.duoyu.bean.welfare;

public class PK_ResultsBean {

    /**
     * answer_allow_num : 3
     * point_num : 5
     */

    private int answer_allow_num;
    private int point_num;
    /**
     * Absent from the sample above. Like the other two counts, it reads 0 when never set.
     */
    private int active_num;

    public int getAnswer_allow_num() {
        return answer_allow_num;
    }

    public void setAnswer_allow_num(int answer_allow_num) {
        this.answer_allow_num = answer_allow_num;
    }

    public int getPoint_num() {
        return point_num;
    }

    public void setPoint_num(int point_num) {
        this.point_num = point_num;
    }

    public int getActive_num() {
        return active_num;
    }

    public void setActive_num(int active_num) {
        this.active_num = active_num;
    }
}
