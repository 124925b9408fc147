/*
 * Holds a parsed response code and a result wrapping a list of records, each with an id, a name,
 * an image and a coupon name text.
 */
package com.bz.yilianlife.jingang.bean;

import java.util.List;

public class YhGoodsData {
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * getList returns this field unchanged, so it is null when it was never set.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String name;
            private String image;
            private String couponName;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public String getCouponName() {
                return couponName;
            }
        }
    }
}
