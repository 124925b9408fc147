/*
 * Holds a code and a list of goods entries, each with a name, an id, an image, points, money, two
 * price strings and a stock string.
 */
package com.bz.yilianlife.bean;

import java.util.List;

public class BuyGoodsJiFenBean {
    private int code;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String name;
        private String id;
        /**
         * specId is public and has no getter, so it is read as a field.
         */
        public String specId;
        private String image;
        private String points;
        /**
         * money is the only numeric value and is a boxed Double, so getMoney may return null.
         * points, oldPrice, price and stock are strings and must be parsed before any arithmetic.
         */
        private Double money;
        private String oldPrice;
        private String price;
        private String stock;

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getPoints() {
            return points;
        }

        public Double getMoney() {
            return money;
        }

        public String getOldPrice() {
            return oldPrice;
        }

        public String getPrice() {
            return price;
        }

        public String getStock() {
            return stock;
        }
    }
}
