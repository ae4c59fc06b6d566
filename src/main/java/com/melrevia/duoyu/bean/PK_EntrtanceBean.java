/*
 * Holds a rule text, an allowed answer count and a winner list as plain fields with getters and
 * setters. The count defaults to 0, and the text and list to null, until set.
 */
package com.melrevia.duoyu.bean;

import java.util.List;

public class PK_EntrtanceBean {
    private String rule_txt;
    private int answer_allow_num;
    private List<String> winner_list;

    public String getRule_txt() {
        return rule_txt;
    }

    public void setRule_txt(String rule_txt) {
        this.rule_txt = rule_txt;
    }

    public int getAnswer_allow_num() {
        return answer_allow_num;
    }

    public void setAnswer_allow_num(int answer_allow_num) {
        this.answer_allow_num = answer_allow_num;
    }

    public List<String> getWinner_list() {
        return winner_list;
    }

    public void setWinner_list(List<String> winner_list) {
        this.winner_list = winner_list;
    }
}
