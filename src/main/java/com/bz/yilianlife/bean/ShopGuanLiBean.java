/*
 * A code plus one ResultBean of store-management values. Money amounts are Strings, while
 * complaintNumber is a public int without a getter.
 */
package com.bz.yilianlife.bean;

public class ShopGuanLiBean {
    private ResultBean result;
    private int code;

    public ResultBean getResult() {
        return result;
    }

    public int getCode() {
        return code;
    }

    public static class ResultBean {
        private String oneCategoryName;
        /**
         * balance, money and reduceMoney are Strings, so sums need parsing; new
         * BigDecimal("12.50") keeps the two decimals exactly where a double may round.
         */
        private String balance;
        private String storePicture;
        private String storeName;
        private String createTime;
        private String money;
        private String reduceMoney;
        public int complaintNumber;
        /**
         * tel and telephone are two separate fields with separate getters, and neither falls back
         * to the other when null.
         */
        private String tel;
        private String telephone;

        public String getOneCategoryName() {
            return oneCategoryName;
        }

        public String getBalance() {
            return balance;
        }

        public String getStorePicture() {
            return storePicture;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getMoney() {
            return money;
        }

        public String getReduceMoney() {
            return reduceMoney;
        }

        public String getTel() {
            return tel;
        }

        public String getTelephone() {
            return telephone;
        }
    }
}
