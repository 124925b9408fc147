/*
 * Read-only holder of a code and one nested object with an int flag and a count kept as text,
 * which needs parsing before arithmetic.
 */
package com.bz.yilianlife.bean;

public class MemberMsgBean {
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int isMember;
        private String couponNumber;

        public int getIsMember() {
            return isMember;
        }

        public String getCouponNumber() {
            return couponNumber;
        }
    }
}
