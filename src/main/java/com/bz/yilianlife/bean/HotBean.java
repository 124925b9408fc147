/*
 * Response envelope whose result is a plain list of strings rather than a nested object.
 */
package com.bz.yilianlife.bean;

import java.util.ArrayList;

/**
 * @Title:热词
 */
public class HotBean {

    public int code;
    public long timestamp;
    public boolean success;
    public String message;
    public ArrayList<String> result;
}
