/*
 * Holds awardPoint and a nested PlIdBean, mirroring the sample, where pl_id is an object rather
 * than a number.
 */
package com.melrevia.duoyu.bean.me;

public class UserSignBean {

    /**
     * pl_id : {"pl_id":506418,"user_point":7142}
     * awardPoint : 20
     */

    private PlIdBean pl_id;
    /**
     * camelCase awardPoint, unlike the snake_case award_point of the other beans, matching its own
     * sample key.
     */
    private int awardPoint;

    public int getAwardPoint() {
        return awardPoint;
    }

    public void setAwardPoint(int awardPoint) {
        this.awardPoint = awardPoint;
    }

    /**
     * Returns null if pl_id was never set, so check for null before reading its fields.
     */
    public PlIdBean getPl_id() {
        return pl_id;
    }

    public void setPl_id(PlIdBean pl_id) {
        this.pl_id = pl_id;
    }

    public static class PlIdBean {
        /**
         * pl_id : 506418
         * user_point : 7142
         */

        private int pl_id;
        private int user_point;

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
    }
}
