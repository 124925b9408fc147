/*
 * Wraps one count in a response with a code.
 */
package com.bz.yilianlife.bean;

public class MsgNumBean {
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
         * number is a boxed Integer that reads null when absent, so unboxing it needs a null check
         * first.
         */
        private Integer number;

        public Integer getNumber() {
            return number;
        }
    }
}
