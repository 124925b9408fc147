/*
 * Models a response whose result has three int counters a, b and c and a list of records. Each
 * record carries a money amount and a min amount, a type, a goods type and value, and begin and
 * end times. It also carries an hours count and an id and name. Lists read null when absent.
 */
package com.bz.yilianlife.bean;

import java.util.List;

public class MyYhqListBean {
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int a;
        private int b;
        private int c;
        private List<ListBean> list;

        public int getA() {
            return a;
        }

        public int getB() {
            return b;
        }

        public int getC() {
            return c;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int goodsType;
            /**
             * goodsValue, source and mark are public with no getters, so they are read and written
             * as fields. source and mark default to 0.
             */
            public String goodsValue;
            public int source;
            private String id;
            public int mark;
            private int hours;
            /**
             * money and min are primitive doubles, so absent values read 0.0. Sums of such doubles
             * can show binary rounding, as in 0.1 + 0.2 giving 0.30000000000000004.
             */
            private double money;
            private String name;
            private int type;
            private double min;
            /**
             * beginTime and endTime are Strings kept as received; nothing here parses them.
             */
            private String beginTime;
            private String endTime;

            public int getGoodsType() {
                return goodsType;
            }

            public String getId() {
                return id;
            }

            public int getHours() {
                return hours;
            }

            public double getMoney() {
                return money;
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

            public String getBeginTime() {
                return beginTime;
            }

            public String getEndTime() {
                return endTime;
            }
        }
    }
}
