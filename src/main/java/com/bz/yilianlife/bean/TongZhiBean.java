/*
 * Serializable envelope; its inner ResultBean is Serializable too, and because it is non-static,
 * serializing it also writes the enclosing TongZhiBean.
 */
package com.bz.yilianlife.bean;

import java.io.Serializable;

/**
 * @Title:通知bean
 */
public class TongZhiBean implements Serializable {

    public int code;
    public long timestamp;
    public boolean success;
    public String message;
    public ResultBean result;

    public class ResultBean implements Serializable {

        public String regionName;
        public String money;
        public String description;
        public String propertyName;
    }
}
