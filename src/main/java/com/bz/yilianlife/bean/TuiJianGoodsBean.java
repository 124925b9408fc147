/*
 * A code, a message and a list of ResultBean entries. result is public as well as returned by
 * getResult(), so the list can be read or replaced either way. Each entry mixes private fields
 * behind getters with public ones, of which only mark also has a getter.
 */
package com.bz.yilianlife.bean;

import java.util.List;

public class TuiJianGoodsBean {
    private int code;
    public List<ResultBean> result;
    private String message;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public static class ResultBean {
        /**
         * mark has public access and getMark(), so a direct write is seen by the getter.
         */
        public int mark;
        private String id;
        private String name;
        public String specId;
        private String content;
        private String image;
        private String uuid;
        /**
         * memberPrice, price, oldPrice and distance are Double and flag is Integer, so each may be
         * null. Unboxing such as double p = getPrice() throws NullPointerException when price is
         * absent.
         */
        private Double memberPrice;
        /**
         * handPrice and coupon are Strings, unlike the Double prices, so comparing them with price
         * needs parsing.
         */
        public String handPrice;
        private Double price;
        private Double oldPrice;
        public String coupon;
        private String endTime;
        private Integer flag;
        private String salesNumber;
        private Double distance;
        private String labelName;
        private String label;
        public String color;
        private String stock;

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

        public String getUuid() {
            return uuid;
        }

        public Double getMemberPrice() {
            return memberPrice;
        }

        public Double getPrice() {
            return price;
        }

        public Double getOldPrice() {
            return oldPrice;
        }

        public String getEndTime() {
            return endTime;
        }

        public Integer getFlag() {
            return flag;
        }

        public String getSalesNumber() {
            return salesNumber;
        }

        public Double getDistance() {
            return distance;
        }

        public String getLabelName() {
            return labelName;
        }

        public String getLabel() {
            return label;
        }

        public String getStock() {
            return stock;
        }
    }
}
