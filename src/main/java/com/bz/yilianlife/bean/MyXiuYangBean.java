/*
 * Response envelope whose result is a list of XiuYangBean entries, null when absent.
 */
package com.bz.yilianlife.bean;

import java.util.ArrayList;

public class MyXiuYangBean {

    public int code;
    public long timestamp;
    public boolean success;
    public String message;
    public ArrayList<XiuYangBean> result;

}
