/*
 * Holds a code, a message and one result with two nickname strings and two avatar strings. The
 * class has no setters, so each private field keeps its default (0 or null) until something
 * outside writes it, and getResult may return null.
 */
package com.bz.yilianlife.bean;

public class AccountMsgBean {
    private int code;
    private ResultBean result;
    private String message;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public static class ResultBean {
        private String wechatNickName;
        /**
         * The two avatar fields are public and have no getter, so callers read them directly.
         */
        public String avatar;
        private String alipayNickName;
        public String aliPayAvatar;

        public String getWechatNickName() {
            return wechatNickName;
        }

        public String getAlipayNickName() {
            return alipayNickName;
        }

        public static class ListBean {
            private String name;
            private String createTime;

            public String getName() {
                return name;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
