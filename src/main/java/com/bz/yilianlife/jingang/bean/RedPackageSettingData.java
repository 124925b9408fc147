/*
 * Holds a parsed response code and a list of entries, each pairing a location text with an image.
 */
package com.bz.yilianlife.jingang.bean;

import java.util.List;

public class RedPackageSettingData {
    private int code;
    /**
     * getResult returns this field unchanged, so it is null when it was never set.
     */
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String location;
        private String image;

        public String getLocation() {
            return location;
        }

        public String getImage() {
            return image;
        }
    }
}
