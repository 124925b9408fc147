/*
 * Holds a code and a list of entries, each with an id, a name, an integral, a discount, a type, a
 * min, a validity type and begin, end and days strings.
 */
package com.bz.yilianlife.bean;

import java.util.List;

public class DuiHuanYhqBean {
    private int code;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String id;
        /**
         * integral is the only primitive number and reads 0 when absent. discount, type, min and
         * validityType are boxed, may each be null, and need a null check before unboxing.
         */
        private int integral;
        private Double discount;
        private Integer type;
        private Double min;
        private Integer validityType;
        /**
         * beginTime, endTime and days are kept as unparsed strings. Nothing here converts them to
         * dates or numbers.
         */
        private String beginTime;
        private String endTime;
        private String days;
        private String name;

        public String getId() {
            return id;
        }

        public int getIntegral() {
            return integral;
        }

        public Double getDiscount() {
            return discount;
        }

        public Integer getType() {
            return type;
        }

        public Double getMin() {
            return min;
        }

        public Integer getValidityType() {
            return validityType;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getDays() {
            return days;
        }

        public String getName() {
            return name;
        }
    }
}
