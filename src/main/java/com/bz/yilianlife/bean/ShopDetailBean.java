/*
 * A code plus one ResultBean describing a store through category ids, coordinates, pictures,
 * contact and text fields. All of these are Strings exposed only through getters.
 */
package com.bz.yilianlife.bean;

public class ShopDetailBean {
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String categoryId;
        private String subCategoryId;
        /**
         * lat and lng are Strings, so map or distance code must parse them, e.g.
         * Double.parseDouble("30.5"). A null value throws NullPointerException on that parse, and
         * a blank one throws NumberFormatException.
         */
        private String lat;
        private String lng;
        private String storePicture;
        private String storeName;
        private String oneCategoryName;
        private String tel;
        private String storeAddress;
        private String introduction;
        /**
         * multiplePictures is one String rather than a list, so any splitting into separate images
         * happens outside this class.
         */
        private String multiplePictures;

        public String getCategoryId() {
            return categoryId;
        }

        public String getSubCategoryId() {
            return subCategoryId;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public String getStorePicture() {
            return storePicture;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getOneCategoryName() {
            return oneCategoryName;
        }

        public String getTel() {
            return tel;
        }

        public String getStoreAddress() {
            return storeAddress;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getMultiplePictures() {
            return multiplePictures;
        }
    }
}
