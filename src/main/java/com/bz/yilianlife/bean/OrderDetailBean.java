/*
 * Models an order list response whose result holds order entries and four int values bound to the
 * JSON keys "0" to "3". Each entry mixes private fields read through getters with public fields
 * that callers read directly. Among the public fields are orderStyle, rest_time, refundReason,
 * orderBelonging and isRefund. The Gson SerializedName annotation is what links the numeric keys
 * to Java fields.
 */
package com.bz.yilianlife.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class OrderDetailBean {
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<ListBean> list;
        @SerializedName("0")
        private int _$0;
        @SerializedName("1")
        private int _$1;
        @SerializedName("2")
        private int _$2;
        @SerializedName("3")
        private int _$3;

        public List<ListBean> getList() {
            return list;
        }

        public int get_$0() {
            return _$0;
        }

        public int get_$1() {
            return _$1;
        }

        public int get_$2() {
            return _$2;
        }

        public int get_$3() {
            return _$3;
        }

        public static class ListBean {
            /**
             * orderType and orderStatus are public and also have getters, so reading the field and
             * calling the getter give the same value.
             */
            public int orderType;
            public int orderStatus;
            private String id;
            /**
             * payPrice and price are separate doubles, and both read 0.0 when absent.
             */
            private double payPrice;
            private String commodityName;
            private String expireTime;
            private String logisticsNumber;
            private String specImage;
            /**
             * lat, lng and distance stay Strings; nothing here converts them to numbers.
             */
            private String lat;
            private String lng;
            private String address;
            public int orderStyle;
            public int shoppingNumber;
            /**
             * rest_time, orderStyle, orderBelonging and isRefund have no getters, and all default
             * to 0 when absent.
             */
            public int rest_time;
            private String orderNumber;
            private String shopName;
            private String specName;
            private double price;
            private String distance;
            public String refundReason;
            public int orderBelonging;
            public int isRefund;

            public int getOrderType() {
                return orderType;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public String getId() {
                return id;
            }

            public double getPayPrice() {
                return payPrice;
            }

            public String getCommodityName() {
                return commodityName;
            }

            public String getExpireTime() {
                return expireTime;
            }

            public String getLogisticsNumber() {
                return logisticsNumber;
            }

            public String getSpecImage() {
                return specImage;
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

            public int getShoppingNumber() {
                return shoppingNumber;
            }

            public String getOrderNumber() {
                return orderNumber;
            }

            public String getShopName() {
                return shopName;
            }

            public String getSpecName() {
                return specName;
            }

            public double getPrice() {
                return price;
            }

            public String getDistance() {
                return distance;
            }
        }
    }
}
