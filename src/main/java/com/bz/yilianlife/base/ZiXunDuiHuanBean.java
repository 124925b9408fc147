package com.bz.yilianlife.base;

import java.io.Serializable;

/**
 * Answer of api/appShopService/getShopSettingInfo (and the privilege pages): the shop's
 * publishing settings under result.map. Serializable because it is passed between activities.
 */
public class ZiXunDuiHuanBean implements Serializable {

    private Integer code;
    private String message;
    private boolean success;
    private long timestamp;
    private ResultBean result;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {
        private MapBean map;

        public MapBean getMap() {
            return map;
        }

        public void setMap(MapBean map) {
            this.map = map;
        }
    }

    public static class MapBean implements Serializable {
        /** The shop's points balance. */
        private int points;
        /** 1 when publishing is allowed today. */
        private int isOrNotPublish;
        /** Points one coupon costs to publish. */
        private int couponPoints;
        /** Points one red packet costs to publish. */
        private int packetPoints;
        /** Customer-service phone. */
        private String mobile;
        /** 1 when the promotion privilege is open. */
        private int isService;
        /** Articles that may be published per day / per week, and with the privilege. */
        private int num1;
        private int num2;
        private int num3;
        /** Privilege introduction (HTML). */
        private String introduce;
        /** Privilege price per month. */
        private String money;
        /** Terms of the privilege (HTML). */
        private String terms;
        /** Least number of coupons per publication. */
        public int couponNumber;
        /** Least points per red-packet share. */
        public int lowPointsNumber;
        /** Least number of money red packets. */
        public int moneyNumber;
        /** Least number of points red packets. */
        public int pointsNumber;

        public int getPoints() {
            return points;
        }

        public void setPoints(int points) {
            this.points = points;
        }

        public int getIsOrNotPublish() {
            return isOrNotPublish;
        }

        public void setIsOrNotPublish(int isOrNotPublish) {
            this.isOrNotPublish = isOrNotPublish;
        }

        public int getCouponPoints() {
            return couponPoints;
        }

        public void setCouponPoints(int couponPoints) {
            this.couponPoints = couponPoints;
        }

        public int getPacketPoints() {
            return packetPoints;
        }

        public void setPacketPoints(int packetPoints) {
            this.packetPoints = packetPoints;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getIsService() {
            return isService;
        }

        public void setIsService(int isService) {
            this.isService = isService;
        }

        public int getNum1() {
            return num1;
        }

        public void setNum1(int num1) {
            this.num1 = num1;
        }

        public int getNum2() {
            return num2;
        }

        public void setNum2(int num2) {
            this.num2 = num2;
        }

        public int getNum3() {
            return num3;
        }

        public void setNum3(int num3) {
            this.num3 = num3;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getTerms() {
            return terms;
        }

        public void setTerms(String terms) {
            this.terms = terms;
        }
    }
}
