/*
 * Read-only model of a response with a numeric code and a list of results. Each result is an item
 * with an id, name, image, uuid, sales number, member price, price and distance behind getters. It
 * also has a few public fields that callers read directly.
 */
package com.bz.yilianlife.bean;

import java.util.List;

public class ZhouBianYouBean {
    private int code;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * mark, content, handPrice, oldPrice and coupon are public with no getters, unlike the
         * private fields.
         */
        public int mark;
        private String id;
        private String name;
        public String content;
        private String image;
        private String uuid;
        private String salesNumber;
        /**
         * handPrice is text while oldPrice, price and memberPrice are doubles that default to 0.0.
         */
        public String handPrice;
        private double memberPrice;
        private double price;
        private double distance;
        public double oldPrice;
        public String coupon;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getUuid() {
            return uuid;
        }

        public String getSalesNumber() {
            return salesNumber;
        }

        public double getMemberPrice() {
            return memberPrice;
        }

        public double getPrice() {
            return price;
        }

        public double getDistance() {
            return distance;
        }
    }
}
