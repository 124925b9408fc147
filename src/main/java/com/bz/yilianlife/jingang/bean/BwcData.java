/*
 * Holds one parsed response with an int code, a text message and a result object. The result's
 * list holds item records with ids, names, images, prices, an end time, a sales count and a
 * distance. No class here has setters or a constructor that takes values, so every field is filled
 * reflectively and otherwise stays null, 0 or 0.0. Private fields are read through getters and the
 * public ones directly.
 */
package com.bz.yilianlife.jingang.bean;

import java.util.List;

public class BwcData {
    private ResultBean result;
    private int code;
    private String message;

    public ResultBean getResult() {
        return result;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public static class ResultBean {
        /**
         * overlordContent and protocolH5 have no getters and are read as public fields.
         */
        public String overlordContent;
        public String protocolH5;
        /**
         * getList returns this field unchanged, so a result whose list was never set gives null
         * rather than an empty list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int mark;
            private String id;
            private String name;
            /**
             * specId, coupon and handPrice are public with no getters; handPrice is text while the
             * other prices are doubles.
             */
            public String specId;
            private String content;
            private String image;
            private double price;
            private double memberPrice;
            private String endTime;
            private int flag;
            /**
             * salesNumber is kept as text, not as a number.
             */
            private String salesNumber;
            private double oldPrice;
            public String coupon;
            public String handPrice;
            private double distance;

            public int getMark() {
                return mark;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getContent() {
                return content;
            }

            public String getImage() {
                return image;
            }

            public double getPrice() {
                return price;
            }

            public double getMemberPrice() {
                return memberPrice;
            }

            public String getEndTime() {
                return endTime;
            }

            public int getFlag() {
                return flag;
            }

            public String getSalesNumber() {
                return salesNumber;
            }

            public double getOldPrice() {
                return oldPrice;
            }

            public double getDistance() {
                return distance;
            }
        }
    }
}
