/*
 * Holds a code and a list of person entries, each with a name, a card id, a mobile, an id, an age
 * and a check flag.
 */
package com.bz.yilianlife.bean;

import java.util.List;

public class ChuXingPeopleBean {
    private int code;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * These fields are public and also have getters, so callers may read or overwrite them
         * directly. age has no getter at all.
         */
        public String name;
        public String cardId;
        public String mobile;
        public String id;
        /**
         * check starts false and is the only field with a setter. It changes only through setCheck
         * or reflection.
         */
        private boolean check;
        public int age;

        public String getName() {
            return name;
        }

        public String getCardId() {
            return cardId;
        }

        public String getMobile() {
            return mobile;
        }

        public String getId() {
            return id;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
