/*
 * A code plus a list of entries, each holding userId, shopName and image as read-only Strings.
 * getResult is null when the list was never filled.
 */
package com.bz.yilianlife.bean;

import java.util.List;

public class ShopListBean {
    private int code;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String userId;
        private String shopName;
        private String image;

        public String getShopName() {
            return shopName;
        }

        public String getImage() {
            return image;
        }

        public String getUserId() {
            return userId;
        }
    }
}
