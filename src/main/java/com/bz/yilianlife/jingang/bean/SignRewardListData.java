/*
 * Holds a parsed response whose result carries int flags, an id, a money amount, rule and
 * background texts, and a list of entries with a nickname, a days text and an avatar. There are no
 * setters, so all values come from reflective filling and otherwise stay at their defaults.
 */
package com.bz.yilianlife.jingang.bean;

import java.util.List;

public class SignRewardListData {
    private int code;
    private ResultBean result;
    private String message;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public static class ResultBean {
        /**
         * isJoinActive, isReward and isAddress are ints rather than booleans, so callers compare
         * them with numbers.
         */
        private int isJoinActive;
        private int isReward;
        private int isAddress;
        private String id;
        private double money;
        /**
         * rule and rules are separate fields: rule is public with no getter, while rules is
         * private and read through getRules.
         */
        public String rule;
        public String backGroundColor;
        public String backGround;
        private String rules;
        private List<ListBean> list;

        public int getIsJoinActive() {
            return isJoinActive;
        }

        public int getIsReward() {
            return isReward;
        }

        public int getIsAddress() {
            return isAddress;
        }

        public String getId() {
            return id;
        }

        public double getMoney() {
            return money;
        }

        public String getRules() {
            return rules;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String nickName;
            /**
             * days is kept as text rather than as a number.
             */
            private String days;
            private String avatar;

            public String getNickName() {
                return nickName;
            }

            public String getDays() {
                return days;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
