/*
 * Response envelope whose result is a list of PhoneBean entries, null when absent.
 */
package com.bz.yilianlife.bean;

import java.util.ArrayList;

public class MyPhoneBean {

    public int code;
    public long timestamp;
    public boolean success;
    public String message;
    public ArrayList<PhoneBean> result;

}
