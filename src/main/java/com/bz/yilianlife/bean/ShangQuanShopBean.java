/*
 * Two-level response: a code, then one ResultBean with a name and a list of ShopListBean entries,
 * each made of four Strings. Reaching an entry means calling getResult(), then getShopList(), and
 * either step can return null if its part was never filled.
 */
package com.bz.yilianlife.bean;

import java.util.List;

public class ShangQuanShopBean {
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String name;
        private List<ShopListBean> shopList;

        public String getName() {
            return name;
        }

        public List<ShopListBean> getShopList() {
            return shopList;
        }

        public static class ShopListBean {
            /**
             * userId is a String, so comparisons need equals rather than ==.
             */
            private String userId;
            private String image;
            private String shopName;
            private String specName;

            public String getUserId() {
                return userId;
            }

            public String getImage() {
                return image;
            }

            public String getShopName() {
                return shopName;
            }

            public String getSpecName() {
                return specName;
            }
        }
    }
}
