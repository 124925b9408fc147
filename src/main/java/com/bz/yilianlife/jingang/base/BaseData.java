package com.bz.yilianlife.jingang.base;

import java.io.Serializable;

/**
 * The common envelope of a server answer when only its code and message matter.
 */
public class BaseData implements Serializable {

    public int code;
    public String message;
    public boolean success;
    public long timestamp;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
