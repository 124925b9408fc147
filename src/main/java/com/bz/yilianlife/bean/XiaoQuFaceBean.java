/*
 * Read-only model of a response with a numeric code and a list of results. Each result carries a
 * url and a list of devices, and each device has a status and a name as text. There are no setters
 * or constructors, so every field keeps its default (0 or null) unless reflection fills it.
 */
package com.bz.yilianlife.bean;

import java.util.List;

public class XiaoQuFaceBean {
    private int code;
    /**
     * Null when never filled, so callers must check before iterating.
     */
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String url;
        private List<DeviceListBean> deviceList;

        public String getUrl() {
            return url;
        }

        public List<DeviceListBean> getDeviceList() {
            return deviceList;
        }

        public static class DeviceListBean {
            private String status;
            private String name;

            public String getStatus() {
                return status;
            }

            public String getName() {
                return name;
            }
        }
    }
}
