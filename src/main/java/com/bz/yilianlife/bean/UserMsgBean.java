/*
 * A code plus one ResultBean of user details, mostly read through getters; shopIsPush and flag are
 * public ints without getters. The ResultBean has its own code String, separate from the outer int
 * code.
 */
package com.bz.yilianlife.bean;

public class UserMsgBean {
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
        private String nickname;
        private int isMember;
        /**
         * points and couponNum are Integers and may be null, so unboxing such as int p =
         * getPoints() throws NullPointerException when absent. isMember and shopVerifier are ints
         * and read 0 instead.
         */
        private Integer points;
        private double money;
        private Integer couponNum;
        private String endTime;
        private String id;
        public int shopIsPush;
        public int flag;
        /**
         * isShop is a String, not a boolean, so checks compare text, and calling equals on a null
         * isShop throws NullPointerException.
         */
        private String isShop;
        private int shopVerifier;
        private String shopVerifierId;
        private String code;
        private String mobile;
        /**
         * toBePay, toSendGoods, forAcceptGoods and afterCancel are Strings, so numeric use needs
         * parsing first.
         */
        private String toBePay;
        private String toSendGoods;
        private String forAcceptGoods;
        private String afterCancel;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public int getIsMember() {
            return isMember;
        }

        public Integer getPoints() {
            return points;
        }

        public double getMoney() {
            return money;
        }

        public Integer getCouponNum() {
            return couponNum;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getId() {
            return id;
        }

        public String getIsShop() {
            return isShop;
        }

        public int getShopVerifier() {
            return shopVerifier;
        }

        public String getShopVerifierId() {
            return shopVerifierId;
        }

        public String getCode() {
            return code;
        }

        public String getMobile() {
            return mobile;
        }

        public String getToBePay() {
            return toBePay;
        }

        public String getToSendGoods() {
            return toSendGoods;
        }

        public String getForAcceptGoods() {
            return forAcceptGoods;
        }

        public String getAfterCancel() {
            return afterCancel;
        }
    }
}
