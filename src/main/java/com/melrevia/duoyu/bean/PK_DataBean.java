/*
 * Data for one PK quiz round: the two player names, the round id sent back with the score, and the
 * ordered question list. Each QuestionListBean holds a title, up to four option texts and the
 * number of the correct option.
 */
package com.melrevia.duoyu.bean;

import java.util.List;

/**
 * PK答题数据
 */
public class PK_DataBean {

    private String user_name;
    private String pk_user_name; //对手昵称
    private String answer_id; //本局id，提交比分时使用
    private List<QuestionListBean> question_list;

    public String getUser_name() {
        return user_name;
    }

    public String getPk_user_name() {
        return pk_user_name;
    }

    public String getAnswer_id() {
        return answer_id;
    }

    public List<QuestionListBean> getQuestion_list() {
        return question_list;
    }

    public static class QuestionListBean {

        private String title;
        private String option1; //选项内容，为空时隐藏该选项
        private String option2;
        private String option3;
        private String option4;
        /**
         * The number refers to the matching optionN getter, e.g. "3" means the text in option3; it
         * is text, so any numeric use needs parsing.
         */
        private String answer; //正确选项 "1"~"4"

        public String getTitle() {
            return title;
        }

        public String getOption1() {
            return option1;
        }

        public String getOption2() {
            return option2;
        }

        public String getOption3() {
            return option3;
        }

        public String getOption4() {
            return option4;
        }

        public String getAnswer() {
            return answer;
        }
    }
}
