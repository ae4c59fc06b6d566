/*
 * Holds a join_card_id, a card id and two card counts as plain fields, matching the sample keys
 * above.
 */
package com.melrevia.duoyu.bean.free;

public class CardJoinBean {

    /**
     * join_card_id : 12
     * card_id : 7
     * card_group_num : 12
     * card_num : 7
     */

    private String join_card_id;
    /**
     * join_card_id above is a String although the sample shows the bare number 12; card_id and
     * both counts are ints.
     */
    private int card_id;
    private int card_group_num;
    private int card_num;

    public String getJoin_card_id() {
        return join_card_id;
    }

    public void setJoin_card_id(String join_card_id) {
        this.join_card_id = join_card_id;
    }

    public int getCard_id() {
        return card_id;
    }

    public void setCard_id(int card_id) {
        this.card_id = card_id;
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
}
