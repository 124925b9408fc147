/*
 * Read-only model of a response with a numeric code and a list of results. Each result holds an
 * id, int mark and type values, double money and min amounts, a name, and start time, end time and
 * days as text.
 */
package com.bz.yilianlife.bean;

import java.util.List;

public class YhqCenterListBean {
    private int code;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String id;
        private int mark;
        /**
         * Doubles default to 0.0 when never set, so a missing amount cannot be told apart from a
         * real zero.
         */
        private double money;
        private int type;
        private double min;
        private String name;
        /**
         * The times here are strings, while YhqDetailBean holds its start and end times as long
         * values.
         */
        private String endTime;
        private String days;
        private String startTime;

        public String getId() {
            return id;
        }

        public int getMark() {
            return mark;
        }

        public double getMoney() {
            return money;
        }

        public int getType() {
            return type;
        }

        public double getMin() {
            return min;
        }

        public String getName() {
            return name;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getDays() {
            return days;
        }

        public String getStartTime() {
            return startTime;
        }
    }
}
