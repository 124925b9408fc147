/*
 * Wraps a single id and name pair in a response with a code. getResult() returns null if the
 * result is absent.
 */
package com.bz.yilianlife.bean;

public class MoRenMsgBean {
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
