/*
 * Models a response whose result holds a money total and points. It also holds an activeName and
 * activeId, several day counts, today's values, a rank and a list of per-day entries. Each per-day
 * entry has money, status and day. Most counts are Strings, so callers must parse them before
 * comparing or adding. getCode() returns a boxed Integer that is null when code is absent.
 */
package com.bz.yilianlife.bean;

import java.util.List;

public class QianDaoCenterBean {
    private Integer code;
    private ResultBean result;

    public Integer getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private double money;
        private String points;
        private String activeName;
        /**
         * activityDays and needActiveDays are public with no getters, so they are read directly as
         * fields.
         */
        public String activityDays;
        public String needActiveDays;
        private String totalDays;
        private String maxDays;
        private String today;
        private String todaySign;
        private String rank;
        private String days;
        private List<ListBean> list;
        private String supSign;
        /**
         * isJoinActive is the only int in the result apart from money, and it reads 0 when absent.
         */
        private int isJoinActive;
        private String activeId;

        public double getMoney() {
            return money;
        }

        public String getPoints() {
            return points;
        }

        public String getActiveName() {
            return activeName;
        }

        public String getTotalDays() {
            return totalDays;
        }

        public String getMaxDays() {
            return maxDays;
        }

        public String getToday() {
            return today;
        }

        public String getTodaySign() {
            return todaySign;
        }

        public String getRank() {
            return rank;
        }

        public String getDays() {
            return days;
        }

        public List<ListBean> getList() {
            return list;
        }

        public String getSupSign() {
            return supSign;
        }

        public int getIsJoinActive() {
            return isJoinActive;
        }

        public String getActiveId() {
            return activeId;
        }

        public static class ListBean {
            private double money;
            /**
             * status in each day entry has no named constants here and reads 0 when absent.
             */
            private int status;
            private String day;

            public double getMoney() {
                return money;
            }

            public int getStatus() {
                return status;
            }

            public String getDay() {
                return day;
            }
        }
    }
}
