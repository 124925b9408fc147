/*
 * Read-only holder of a code, a message and one nested object whose only content is a list of
 * strings, reached through getResult().getAvatar().
 */
package com.bz.yilianlife.bean;

import java.util.List;

public class ImagesXiaoQuBean {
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
        private List<String> avatar;

        public List<String> getAvatar() {
            return avatar;
        }
    }
}
