/*
 * Holds a list of records in a response with a code; each record has an id, an image, a name and
 * three prices.
 */
package com.bz.yilianlife.bean;

import java.util.List;

public class PingTaiYxBean {
    private int code;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String id;
        private String image;
        private String name;
        /**
         * handPrice is a public String with no getter. memberPrice and price are boxed Doubles
         * that return null when absent, so they need a null check before unboxing.
         */
        public String handPrice;
        private Double memberPrice;
        private Double price;

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public Double getMemberPrice() {
            return memberPrice;
        }

        public Double getPrice() {
            return price;
        }
    }
}
