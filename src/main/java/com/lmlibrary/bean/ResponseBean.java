/*
 * Holds the server's reply envelope: a numeric code, a message, a success flag, a timestamp and a
 * payload typed by the bean's parameter. The fields are public, and each getter returns its field
 * unchanged.
 */
package com.lmlibrary.bean;

import java.io.Serializable;

/**
 * Generic server envelope: {"code":200,"message":"...","success":true,"timestamp":...,"result":...}.
 */
public class ResponseBean<T> implements Serializable {
    public int code;
    public String message;
    public boolean success;
    public long timestamp;
    public T result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public T getResult() {
        return result;
    }
}
