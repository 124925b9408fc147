/*
 * Holds a code, a message and one detailed result: shop, goods, spec, contact, code counts, price
 * parts, status, times and a nested list of YouKeBean entries. Values are read through getters or,
 * for public fields, directly. Nothing in the class computes, checks or combines them.
 */
package com.bz.yilianlife.bean;

import java.util.List;

public class DetailOrderBean {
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
        private String shopName;
        private String specImage;
        private String name;
        private String tel;
        private String specName;
        public String goodsName;
        /**
         * goodsName and shoppingNumber are public and also have getters, so both access paths see
         * the same value.
         */
        public int shoppingNumber;
        private String qrCode;
        private String orderNumber;
        public int orderType;
        /**
         * The code counts and codeTime are strings, so comparing verified codes with total codes
         * needs parsing first.
         */
        private String codeAlreadyVerifyCount;
        private String codeCount;
        private String codeTime;
        private String ptfCode;
        /**
         * mark, orderStyle, goodsId and orderBelonging are public with no getters and are read as
         * fields.
         */
        public int mark;
        public int orderStyle;
        public String goodsId;
        public int orderBelonging;
        private String address;
        /**
         * price, balancePrice, couponPrice and pointsPrice are boxed Doubles and may each be null,
         * while payPrice is a primitive double that reads 0.0 when absent. Adding a null part
         * unboxes it and throws NullPointerException.
         */
        private Double price;
        private int status;
        /**
         * type is a boxed Integer that may be null, while status is a primitive int that defaults
         * to 0.
         */
        private Integer type;
        private Double balancePrice;
        private Double couponPrice;
        private Double pointsPrice;
        private double payPrice;
        private int points;
        /**
         * createTime and payTime are boxed Longs that may be null, whereas verifierTime and
         * expireTime are kept as strings.
         */
        private Long createTime;
        private Long payTime;
        public String verifierTime;
        private String expireTime;
        /**
         * isRefund, addr, pftDate, touristList, confirmTime and shipTime are public with no
         * getters. touristList may be null, and confirmTime and shipTime are boxed Longs that may
         * be null.
         */
        public int isRefund;
        public String addr;
        public String pftDate;
        public List<YouKeBean> touristList;
        public Long confirmTime;
        public Long shipTime;

        public String getShopName() {
            return shopName;
        }

        public String getSpecImage() {
            return specImage;
        }

        public String getName() {
            return name;
        }

        public String getTel() {
            return tel;
        }

        public String getSpecName() {
            return specName;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public int getShoppingNumber() {
            return shoppingNumber;
        }

        public String getQrCode() {
            return qrCode;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public int getOrderType() {
            return orderType;
        }

        public String getCodeAlreadyVerifyCount() {
            return codeAlreadyVerifyCount;
        }

        public String getCodeCount() {
            return codeCount;
        }

        public String getCodeTime() {
            return codeTime;
        }

        public String getPtfCode() {
            return ptfCode;
        }

        public String getAddress() {
            return address;
        }

        public Double getPrice() {
            return price;
        }

        public int getStatus() {
            return status;
        }

        public Integer getType() {
            return type;
        }

        public Double getBalancePrice() {
            return balancePrice;
        }

        public Double getCouponPrice() {
            return couponPrice;
        }

        public Double getPointsPrice() {
            return pointsPrice;
        }

        public double getPayPrice() {
            return payPrice;
        }

        public int getPoints() {
            return points;
        }

        public Long getCreateTime() {
            return createTime;
        }

        public Long getPayTime() {
            return payTime;
        }

        public String getExpireTime() {
            return expireTime;
        }

        /**
         * Nested entry holding three public strings and no methods.
         */
        public static class YouKeBean {
            public String name;
            public String mobile;
            public String idCard;
        }
    }
}
