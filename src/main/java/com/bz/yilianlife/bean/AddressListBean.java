/*
 * Holds a code and a list of entries. Each entry has province, city, area and street names and
 * codes, plus an address, a name, a mobile and an id, all read through getters.
 */
package com.bz.yilianlife.bean;

import java.util.List;

public class AddressListBean {
    private int code;
    /**
     * getResult returns this list as stored. It is null until something fills it, so callers check
     * it before iterating.
     */
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Every String field here may be null when absent. defaultX is a primitive int, so it reads 0
     * until set.
     */
    public static class ResultBean {
        private String provinceName;
        private String cityName;
        private String areaName;
        private String streetName;
        private String address;
        private String name;
        private String mobile;
        private String id;
        /**
         * defaultX is the only field with a setter, so it is the one value a caller can change on
         * a loaded entry.
         */
        private int defaultX;
        private String provinceCode;
        private String cityCode;
        private String areaCode;
        private String streetCode;

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getStreetName() {
            return streetName;
        }

        public String getAddress() {
            return address;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getId() {
            return id;
        }

        public int getDefaultX() {
            return defaultX;
        }

        public void setDefaultX(int defaultX) {
            this.defaultX = defaultX;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public String getStreetCode() {
            return streetCode;
        }
    }
}
