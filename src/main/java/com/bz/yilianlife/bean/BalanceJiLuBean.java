/*
 * The outer class has no fields; only the nested ResultBean carries data: a type, an amount, a
 * remark and a time.
 */
package com.bz.yilianlife.bean;

public class BalanceJiLuBean {

    public static class ResultBean {
        private int type;
        private double money;
        private String remark;
        /**
         * time is a boxed Long, so getTime can return null, and unboxing that to long throws
         * NullPointerException.
         */
        private Long time;

        public int getType() {
            return type;
        }

        public double getMoney() {
            return money;
        }

        public String getRemark() {
            return remark;
        }

        public Long getTime() {
            return time;
        }
    }
}
