/*
 * Read-only holder of a numeric code, a list of strings and a message text.
 */
package com.bz.yilianlife.bean;

import java.util.List;

public class ImagesFaceBean {
    private int code;
    private List<String> result;
    private String message;

    public int getCode() {
        return code;
    }

    public List<String> getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
