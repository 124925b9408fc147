/*
 * A code plus one ResultBean with summary amounts and a list of ListBean rows. The summary amounts
 * are doubles except in, which is a String, and each row keeps its money as a String.
 */
package com.bz.yilianlife.bean;

import java.util.List;

public class ShopJiaoYiBean {
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * As doubles these default to 0.0 when absent, so a missing amount reads the same as a
         * zero one.
         */
        private double incomeByMonth;
        private double incash;
        private String in;
        private double income;
        private double balance;
        /**
         * list is null when no rows were filled.
         */
        private List<ListBean> list;

        public double getIncomeByMonth() {
            return incomeByMonth;
        }

        public double getIncash() {
            return incash;
        }

        public String getIn() {
            return in;
        }

        public double getIncome() {
            return income;
        }

        public double getBalance() {
            return balance;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String specName;
            private int type;
            private String money;
            /**
             * status is public with no getter, so it is read directly; type has a getter, and both
             * are 0 when absent.
             */
            public int status;
            private String payNumber;
            private String createTime;

            public String getSpecName() {
                return specName;
            }

            public int getType() {
                return type;
            }

            public String getMoney() {
                return money;
            }

            public String getPayNumber() {
                return payNumber;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
