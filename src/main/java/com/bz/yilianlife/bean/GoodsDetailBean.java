/*
 * Model of one item's detail payload: a code and message around a single ResultBean. The
 * ResultBean nests spec options, each with a second price record, plus a primary shop, a list of
 * shop entries and coupons. Nothing here computes anything, and the getters return the stored
 * references directly, so a caller that edits a returned list changes the bean. ResultBean and
 * every type nested in it implement Serializable, so the whole result can be written out and
 * passed on, while the outer wrapper cannot.
 */
package com.bz.yilianlife.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsDetailBean {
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

    /**
     * Serializing this object also writes every non-transient field, so any field type added here
     * must itself be Serializable or writing fails with NotSerializableException. The List fields
     * also depend on the runtime list class being serializable.
     */
    public static class ResultBean implements Serializable {
        private String name;
        public List<SpecListBean> specList;
        /**
         * A primitive int stays 0 when never assigned, so an absent value cannot be told apart
         * from a real 0.
         */
        private int type;
        private ShopBean shop;
        private String image;
        private int alreadyInviteNumber;
        public String content;
        /**
         * Counts here are text while several prices are numeric, so arithmetic on saleNum or stock
         * needs parsing first and must handle non-numeric text.
         */
        private String saleNum;
        private List<String> shareUrlList;
        private String shopping;
        private int integral;
        private int collect;
        private String detail;
        private List<CouponListBean> couponList;
        private List<ShopListBean> shopList;

        public String getName() {
            return name;
        }

        public List<SpecListBean> getSpecList() {
            return specList;
        }

        public int getType() {
            return type;
        }

        public ShopBean getShop() {
            return shop;
        }

        public String getImage() {
            return image;
        }

        public int getAlreadyInviteNumber() {
            return alreadyInviteNumber;
        }

        public String getContent() {
            return content;
        }

        public String getSaleNum() {
            return saleNum;
        }

        public List<String> getShareUrlList() {
            return shareUrlList;
        }

        public String getShopping() {
            return shopping;
        }

        public int getIntegral() {
            return integral;
        }

        public int getCollect() {
            return collect;
        }

        public String getDetail() {
            return detail;
        }

        public List<CouponListBean> getCouponList() {
            return couponList;
        }

        public List<ShopListBean> getShopList() {
            return shopList;
        }

        public static class CouponListBean implements Serializable {
            private String id;
            /**
             * This price is a boxed Double, so unlike the primitive prices in SpecListBean it can
             * be null, and unboxing a null into a double throws NullPointerException.
             */
            private Double price;
            private String name;
            private String beginTime;
            private String endTime;
            private int status;

            public String getId() {
                return id;
            }

            public Double getPrice() {
                return price;
            }

            public String getName() {
                return name;
            }

            public String getBeginTime() {
                return beginTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public int getStatus() {
                return status;
            }
        }

        public static class ShopListBean implements Serializable {
            /**
             * Coordinates and distance are kept as text, and converting them with
             * Double.parseDouble throws NumberFormatException on empty or non-numeric values.
             */
            private String lat;
            private String lng;
            private String address;
            private String mobile;
            private String shopId;
            private String name;
            private String distance;

            public String getLat() {
                return lat;
            }

            public String getLng() {
                return lng;
            }

            public String getAddress() {
                return address;
            }

            public String getMobile() {
                return mobile;
            }

            public String getShopId() {
                return shopId;
            }

            public String getName() {
                return name;
            }

            public String getDistance() {
                return distance;
            }
        }

        /**
         * One purchasable option. seckill and seckillMap are public fields with no getter, so they
         * are read directly, and seckillMap is null when nothing assigned it.
         */
        public static class SpecListBean implements Serializable {
            public int seckill;
            public SeckillMapBean seckillMap;
            private String specId;
            /**
             * Prices are binary doubles, so sums carry rounding, e.g. 0.1 + 0.2 gives
             * 0.30000000000000004. oldPrice, by contrast, is text.
             */
            private double memberPrice;
            private double price;
            private String name;
            private int invite;
            private String oldPrice;
            private String stock;
            private String introduce;

            public String getSpecId() {
                return specId;
            }

            public double getMemberPrice() {
                return memberPrice;
            }

            public double getPrice() {
                return price;
            }

            public String getName() {
                return name;
            }

            public int getInvite() {
                return invite;
            }

            public String getOldPrice() {
                return oldPrice;
            }

            public String getStock() {
                return stock;
            }

            public String getIntroduce() {
                return introduce;
            }

            /**
             * Second price record for a spec: specId, price and name as in the enclosing spec,
             * plus a public id with no getter.
             */
            public static class SeckillMapBean implements Serializable {
                private String specId;
                private double price;
                public String id;
                private String name;

                public String getSpecId() {
                    return specId;
                }

                public double getPrice() {
                    return price;
                }

                public String getName() {
                    return name;
                }
            }
        }

        /**
         * Same shop fields as ShopListBean plus userId, but a separate type, so a value of one
         * cannot be assigned to the other.
         */
        public static class ShopBean implements Serializable {
            private String name;
            private String mobile;
            private String address;
            private String shopId;
            private String userId;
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

            public String getUserId() {
                return userId;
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
