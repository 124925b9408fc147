/*
 * Response envelope whose result wraps a single int number, which defaults to 0 if omitted.
 */
package com.bz.yilianlife.bean;

public class NumberBean {

    public int code;
    public long timestamp;
    public boolean success;
    public String message;
    public ResultBean result;

    public class ResultBean {

        public int number;
    }
}
