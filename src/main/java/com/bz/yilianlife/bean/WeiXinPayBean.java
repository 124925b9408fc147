/*
 * A code, a message and one ResultBean of payment parameters. Several values appear twice under
 * different letter case, and each getter returns only its own field.
 */
package com.bz.yilianlife.bean;

import com.google.gson.annotations.SerializedName;

public class WeiXinPayBean {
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
        private String appid;
        /**
         * appId, nonceStr and timeStamp are separate from appid, noncestr and timestamp, so a key
         * spelled one way fills only its matching field and the other getter stays null.
         */
        private String appId;
        private String nonceStr;
        private String noncestr;
        private String timeStamp;
        private String timestamp;
        private String partnerid;
        private String prepayid;
        @SerializedName("package")
        private String packageX;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getAppId() {
            return appId;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getSign() {
            return sign;
        }
    }
}
