/*
 * A code plus one ResultBean with a single double, handling, which reads 0.0 when absent.
 */
package com.bz.yilianlife.bean;

public class TiXianTakeBean {
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private double handling;

        public double getHandling() {
            return handling;
        }
    }
}
