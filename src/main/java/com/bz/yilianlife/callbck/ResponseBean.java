/*
 * Generic response envelope: the parsed payload in result, plus message, timestamp, success flag
 * and code.
 */
package com.bz.yilianlife.callbck;

import java.io.Serializable;

public class ResponseBean<T> implements Serializable {
    public T result;
    public String message;
    public long timestamp;
    public boolean success;
    public int code;

}
