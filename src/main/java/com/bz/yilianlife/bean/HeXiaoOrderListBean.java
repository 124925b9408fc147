/*
 * Gson-mapped model of a paged list: a code and a result holding a total, a list of line records
 * and four ints under numeric keys. Fields are private with getters only, so Gson fills them by
 * reflection. code is a boxed Integer, so it is null rather than 0 when the response omits it.
 * Comparing it with == against an int unboxes it and can throw NullPointerException.
 */
package com.bz.yilianlife.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class HeXiaoOrderListBean {
    private Integer code;
    private ResultBean result;

    public Integer getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * total and the numeric-looking fields in ListBean arrive as text and need parsing before
         * any arithmetic.
         */
        private String total;
        private List<ListBean> list;
        @SerializedName("0")
        private int _$0;
        @SerializedName("1")
        private int _$1;
        @SerializedName("2")
        private int _$2;
        @SerializedName("3")
        private int _$3;

        public String getTotal() {
            return total;
        }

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
            private String id;
            private String orderNumber;
            private String shopName;
            private String specImage;
            private String commodityName;
            private String specName;
            private String shoppingNumber;
            /**
             * price is a double while payPrice is text, so comparing the two requires parsing
             * payPrice first.
             */
            private double price;
            private int orderType;
            private int orderStatus;
            private String name;
            private String payPrice;
            private String verifierTime;

            public String getId() {
                return id;
            }

            public String getOrderNumber() {
                return orderNumber;
            }

            public String getShopName() {
                return shopName;
            }

            public String getSpecImage() {
                return specImage;
            }

            public String getCommodityName() {
                return commodityName;
            }

            public String getSpecName() {
                return specName;
            }

            public String getShoppingNumber() {
                return shoppingNumber;
            }

            public double getPrice() {
                return price;
            }

            public int getOrderType() {
                return orderType;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public String getName() {
                return name;
            }

            public String getPayPrice() {
                return payPrice;
            }

            public String getVerifierTime() {
                return verifierTime;
            }
        }
    }
}
