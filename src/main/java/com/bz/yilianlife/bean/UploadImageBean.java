/*
 * A code plus one ResultBean carrying a single avatar String; both stay null when not filled.
 */
package com.bz.yilianlife.bean;

public class UploadImageBean {
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String avatar;

        public String getAvatar() {
            return avatar;
        }
    }
}
