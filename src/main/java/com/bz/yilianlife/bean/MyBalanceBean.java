/*
 * Wraps three money amounts in a response with a code.
 */
package com.bz.yilianlife.bean;

public class MyBalanceBean {
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * money is primitive and reads 0.0 when absent. haveMoney and ofMoney are boxed and read
         * null, so they need a null check before unboxing.
         */
        private double money;
        private Double haveMoney;
        private Double ofMoney;

        public double getMoney() {
            return money;
        }

        public Double getHaveMoney() {
            return haveMoney;
        }

        public Double getOfMoney() {
            return ofMoney;
        }
    }
}
