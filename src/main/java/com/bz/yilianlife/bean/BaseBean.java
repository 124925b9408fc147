/*
 * Generic response envelope whose result field takes whatever type T the caller names.
 */
package com.bz.yilianlife.bean;

/**
 * @Title:code码返回基础类型
 */
public class BaseBean<T> {

    public int code;
    public long timestamp;
    public boolean success;
    public String message;
    public T result;

}
