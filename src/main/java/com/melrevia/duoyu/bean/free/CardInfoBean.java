/*
 * Holds a rule text, a data_type flag and a join_card_id as plain fields with getters and setters.
 */
package com.melrevia.duoyu.bean.free;

public class CardInfoBean {

    /**
     * rule : 1.答题的项目
     * 2、断网
     * 3、快速点击，过快
     * 4、切换项目，不继续答题
     * 5、回答错误次数不能超过15次，不能超时10分钟
     */

    private String rule;
    /**
     * 0默认显示 1 显示窗口
     */
    private int data_type;
    /**
     * A String here, while CardDetailBean stores join_card_id as an int.
     */
    private String join_card_id;

    /**
     * Reads 0, the default case in the note above, when data_type was never set.
     */
    public int getData_type() {
        return data_type;
    }

    public void setData_type(int data_type) {
        this.data_type = data_type;
    }

    public String getJoin_card_id() {
        return join_card_id;
    }

    public void setJoin_card_id(String join_card_id) {
        this.join_card_id = join_card_id;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }
}
