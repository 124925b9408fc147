/*
 * Response holder: an integer code plus one ResultBean. No setters or constructors exist, so
 * unfilled fields keep Java defaults (0, null, 0.0).
 */
package com.bz.yilianlife.bean;

public class QianDaoSuccessBean {
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int status;
        /**
         * points and money are Strings while yesterdayMoney is a double, so arithmetic on the
         * first two needs parsing first.
         */
        private String points;
        private String money;
        private double yesterdayMoney;

        public int getStatus() {
            return status;
        }

        public String getPoints() {
            return points;
        }

        public String getMoney() {
            return money;
        }

        public double getYesterdayMoney() {
            return yesterdayMoney;
        }
    }
}
