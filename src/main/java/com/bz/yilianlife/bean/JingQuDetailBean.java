/*
 * Model of a detail payload: a code and message around one result. The result has descriptive
 * text, location and timing fields, a shop, share links, coupons and two lists of priced spec
 * options. Only the spec option types are Serializable, so they can be passed on alone, while the
 * result, shop and coupons cannot. The only setter is on a coupon's status, which lets it be
 * updated in place after loading.
 */
package com.bz.yilianlife.bean;

import java.io.Serializable;
import java.util.List;

public class JingQuDetailBean {
    private ResultBean result;
    /**
     * code and message are public. code also has a getter, but message has none.
     */
    public int code;
    public String message;

    public ResultBean getResult() {
        return result;
    }

    public int getCode() {
        return code;
    }

    public static class ResultBean {
        private int memberGoods;
        private String title;
        private List<SpecTicketListBean> specTicketList;
        private String name;
        /**
         * introduce, traffic, shop, business, actTime and shareUrlList are public. introduce,
         * traffic, business and actTime have no getter and must be read from the field.
         */
        public String introduce;
        private List<SpecCardListBean> specCardList;
        private String image;
        private String detail;
        private String tips;
        public String traffic;
        /**
         * lat and lng are text here and on ShopBean, and Double.parseDouble throws
         * NumberFormatException on empty or non-numeric input.
         */
        private String lat;
        private String lng;
        private String address;
        private String openTime;
        private String tel;
        private String distance;
        public ShopBean shop;
        public String business;
        public String actTime;
        public List<String> shareUrlList;
        private List<CouponListBean> couponList;

        public int getMemberGoods() {
            return memberGoods;
        }

        public String getTitle() {
            return title;
        }

        public List<SpecTicketListBean> getSpecTicketList() {
            return specTicketList;
        }

        public String getName() {
            return name;
        }

        public List<SpecCardListBean> getSpecCardList() {
            return specCardList;
        }

        public String getImage() {
            return image;
        }

        public String getDetail() {
            return detail;
        }

        public String getTips() {
            return tips;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public String getAddress() {
            return address;
        }

        public String getOpenTime() {
            return openTime;
        }

        public String getTel() {
            return tel;
        }

        public String getDistance() {
            return distance;
        }

        public ShopBean getShop() {
            return shop;
        }

        public List<String> getShareUrlList() {
            return shareUrlList;
        }

        public List<CouponListBean> getCouponList() {
            return couponList;
        }

        /**
         * This coupon keeps price and min as text, unlike the numeric coupon fields in
         * GoodsDetailBean and MenPiaoDetailBean, so comparisons need parsing first.
         */
        public static class CouponListBean {
            private int status;
            private String id;
            private int type;
            private String price;
            private String min;
            private String beginTime;
            private String endTime;

            public int getStatus() {
                return status;
            }

            /**
             * Mutates the loaded coupon itself, so any other reference to it sees the change.
             */
            public void setStatus(int status) {
                this.status = status;
            }

            public String getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public String getPrice() {
                return price;
            }

            public String getMin() {
                return min;
            }

            public String getBeginTime() {
                return beginTime;
            }

            public String getEndTime() {
                return endTime;
            }
        }

        /**
         * Serializable so one option can be written out alone. Its fields are String or double, so
         * adding a non-serializable field type would make writing it fail with
         * NotSerializableException.
         */
        public static class SpecCardListBean implements Serializable {
            /**
             * introduce and specId are public with no getter. specId is the only identifier here,
             * whereas SpecTicketListBean also has a private id.
             */
            public String introduce;
            public String specId;
            private String tprice;
            /**
             * price and memberPrice are doubles while tprice is text, so arithmetic across them
             * needs tprice parsed first.
             */
            private double memberPrice;
            private String name;
            private double price;

            public String getTprice() {
                return tprice;
            }

            public double getMemberPrice() {
                return memberPrice;
            }

            public String getName() {
                return name;
            }

            public double getPrice() {
                return price;
            }
        }

        public static class SpecTicketListBean implements Serializable {
            public String introduce;
            public String specId;
            private String id;
            private double price;
            private String name;
            private String tprice;
            private double memberPrice;
            /**
             * salesNumber is text, so sorting by it as a string puts "10" before "9".
             */
            private String salesNumber;

            public String getId() {
                return id;
            }

            public double getPrice() {
                return price;
            }

            public String getName() {
                return name;
            }

            public String getTprice() {
                return tprice;
            }

            public double getMemberPrice() {
                return memberPrice;
            }

            public String getSalesNumber() {
                return salesNumber;
            }
        }

        /**
         * The public fields address, mobile and distance can be reached both directly and through
         * getters. lat, lng and business are reached only through getters.
         */
        public static class ShopBean {
            private String lat;
            private String lng;
            public String address;
            public String mobile;
            public String distance;
            /**
             * This business field is separate from ResultBean.business, and the two can hold
             * different values.
             */
            private String business;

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

            public String getDistance() {
                return distance;
            }

            public String getBusiness() {
                return business;
            }
        }
    }
}
