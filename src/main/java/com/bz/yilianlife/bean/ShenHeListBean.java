/*
 * A code plus a list of ResultBean rows, each holding roomId, name, mobile, address and a faceList
 * of Strings. Each row also has a checked flag, which is the one value with a setter.
 */
package com.bz.yilianlife.bean;

import java.util.List;

public class ShenHeListBean {
    private List<ResultBean> result;
    private int code;

    public List<ResultBean> getResult() {
        return result;
    }

    public int getCode() {
        return code;
    }

    public static class ResultBean {
        private String roomId;
        /**
         * This public field is independent of checked. isChecked() and setChecked() read and write
         * checked only, so setting this field leaves isChecked() unchanged.
         */
        public boolean isChecked;
        private boolean checked;
        private String name;
        private String mobile;
        private String address;
        public List<String> faceList;

        public String getRoomId() {
            return roomId;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }
    }
}
