/*
 * Read-only model of a response with a numeric code and one detailed result. The result holds a
 * type, min, name, discount, reward, goods value and start and end times.
 */
package com.bz.yilianlife.bean;

public class YhqDetailBean {
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int type;
        /**
         * Kept as a string here, whereas YhqCenterListBean holds min as a double.
         */
        private String min;
        /**
         * source and days are public with no getters, so callers read them directly.
         */
        public String source;
        private String name;
        private double discount;
        private String reward;
        private String goodsValue;
        /**
         * Times are long values here, not strings as in the list bean, and read 0 when never set.
         */
        private long startTime;
        public String days;
        private long endTime;

        public int getType() {
            return type;
        }

        public String getMin() {
            return min;
        }

        public String getName() {
            return name;
        }

        public double getDiscount() {
            return discount;
        }

        public String getReward() {
            return reward;
        }

        public String getGoodsValue() {
            return goodsValue;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }
    }
}
