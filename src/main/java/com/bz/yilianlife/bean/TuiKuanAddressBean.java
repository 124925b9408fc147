/*
 * A code plus one ResultBean with a single String, retAddress; both result and retAddress stay
 * null when not filled.
 */
package com.bz.yilianlife.bean;

public class TuiKuanAddressBean {
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String retAddress;

        public String getRetAddress() {
            return retAddress;
        }
    }
}
