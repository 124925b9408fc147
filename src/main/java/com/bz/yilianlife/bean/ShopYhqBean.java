/*
 * A code plus one ResultBean with a total String and a list of ListBean rows. Each row mixes two
 * doubles, an int type, a name and three further Strings (inUserNum, sum, surplus).
 */
package com.bz.yilianlife.bean;

import java.util.List;

public class ShopYhqBean {
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String total;
        private List<ListBean> list;

        public String getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * discount and min are doubles, so 0.1 + 0.2 gives 0.30000000000000004, and display
             * formatting needs rounding.
             */
            private double discount;
            private String name;
            /**
             * type is an int defaulting to 0, so an absent type is indistinguishable from a
             * received 0.
             */
            private int type;
            private double min;
            private String inUserNum;
            private String sum;
            private String surplus;

            public double getDiscount() {
                return discount;
            }

            public String getName() {
                return name;
            }

            public int getType() {
                return type;
            }

            public double getMin() {
                return min;
            }

            public String getInUserNum() {
                return inUserNum;
            }

            public String getSum() {
                return sum;
            }

            public String getSurplus() {
                return surplus;
            }
        }
    }
}
