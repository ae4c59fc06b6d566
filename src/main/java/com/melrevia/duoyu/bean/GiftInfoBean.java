/*
 * Carries a progress value, two slot counts, a scrolling text, a winner list and a task list, each
 * as a plain field with a getter and setter. No method computes or checks anything, so the ints
 * read 0 and the strings and lists read null until assigned. TaskListBean describes one task with
 * a completed count, a total count, a name, a logo and a type.
 */
package com.melrevia.duoyu.bean;

import java.util.List;

public class GiftInfoBean {
    private int process_rate; // 抽奖里程碑进度
    private int slot_allow_num; // 老虎机允许抽奖次数
    /**
     * Unlike slot_allow_num, this count is a String. Comparing the two needs a parse first, and
     * Integer.parseInt throws NumberFormatException on null or non-numeric text.
     */
    private String slot_total_num; // 老虎机已经抽奖次数
    private String show_prize; // 老虎机顶部滚动提示文字
    private List<String> winner_list; //中奖者
    private List<TaskListBean> task_list; //任务列表

    public int getProcess_rate() {
        return process_rate;
    }

    public void setProcess_rate(int process_rate) {
        this.process_rate = process_rate;
    }

    public int getSlot_allow_num() {
        return slot_allow_num;
    }

    public void setSlot_allow_num(int slot_allow_num) {
        this.slot_allow_num = slot_allow_num;
    }

    public String getSlot_total_num() {
        return slot_total_num;
    }

    public void setSlot_total_num(String slot_total_num) {
        this.slot_total_num = slot_total_num;
    }

    public String getShow_prize() {
        return show_prize;
    }

    public void setShow_prize(String show_prize) {
        this.show_prize = show_prize;
    }

    public List<String> getWinner_list() {
        return winner_list;
    }

    public void setWinner_list(List<String> winner_list) {
        this.winner_list = winner_list;
    }

    public List<TaskListBean> getTask_list() {
        return task_list;
    }

    public void setTask_list(List<TaskListBean> task_list) {
        this.task_list = task_list;
    }

    public static class TaskListBean {
        private String task_name;
        /**
         * Nothing ties complete_num to total_num. A caller dividing them must guard against a
         * total_num of 0: for example, complete_num 3 with total_num 0 throws ArithmeticException
         * in int division.
         */
        private int complete_num;
        private int total_num;
        private String task_logo;
        private int type;

        public String getTask_name() {
            return task_name;
        }

        public void setTask_name(String task_name) {
            this.task_name = task_name;
        }

        public int getComplete_num() {
            return complete_num;
        }

        public void setComplete_num(int complete_num) {
            this.complete_num = complete_num;
        }

        public int getTotal_num() {
            return total_num;
        }

        public void setTotal_num(int total_num) {
            this.total_num = total_num;
        }

        public String getTask_logo() {
            return task_logo;
        }

        public void setTask_logo(String task_logo) {
            this.task_logo = task_logo;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
