/*
 * Models a detail response whose result is one goods record. The record holds a type, prices,
 * stock, text content, a combo and a detail string, a collect count and a list of share URLs. It
 * also nests a shop record with contact and location data. The result and shop types implement
 * Serializable, so a record taken from getResult() can be passed on through Java serialization.
 * The outer wrapper does not implement it.
 */
package com.bz.yilianlife.bean;

import java.io.Serializable;
import java.util.List;

public class MiaoShaGoodsDetailBean {
    private ResultBean result;
    private int code;

    public ResultBean getResult() {
        return result;
    }

    public int getCode() {
        return code;
    }

    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or
     * removing a field makes earlier serialized instances fail to deserialize.
     */
    public static class ResultBean implements Serializable {
        private int type;
        private String id;
        private String image;
        private String name;
        private ShopBean shop;
        private double price;
        private String categoryId;
        private String content;
        private double oldPrice;
        /**
         * stock is a String, not a number, so callers must parse it before doing any arithmetic.
         */
        private String stock;
        private int collect;
        private String combo;
        private String detail;
        /**
         * The share list reads null, not empty, when the key is absent.
         */
        private List<String> shareUrlList;

        public int getType() {
            return type;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public ShopBean getShop() {
            return shop;
        }

        public double getPrice() {
            return price;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getContent() {
            return content;
        }

        public double getOldPrice() {
            return oldPrice;
        }

        public String getStock() {
            return stock;
        }

        public int getCollect() {
            return collect;
        }

        public String getCombo() {
            return combo;
        }

        public String getDetail() {
            return detail;
        }

        public List<String> getShareUrlList() {
            return shareUrlList;
        }

        /**
         * Shop is Serializable as well; without that, serializing the enclosing result would throw
         * NotSerializableException.
         */
        public static class ShopBean implements Serializable {
            private String name;
            private String mobile;
            private String address;
            private String shopId;
            /**
             * lat, lng and distance are kept as the Strings received; nothing here converts or
             * validates them.
             */
            private String lat;
            private String lng;
            private String distance;

            public String getName() {
                return name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getAddress() {
                return address;
            }

            public String getShopId() {
                return shopId;
            }

            public String getLat() {
                return lat;
            }

            public String getLng() {
                return lng;
            }

            public String getDistance() {
                return distance;
            }
        }
    }
}
