/*
 * Response envelope whose result is a list of entries, each a mobile string paired with a name.
 */
package com.bz.yilianlife.bean;

import java.util.ArrayList;

/**
 * 客服
 */
public class CallPhoneBean {

    public int code;
    public long timestamp;
    public boolean success;
    public String message;
    /**
     * Null, not empty, if nothing fills it.
     */
    public ArrayList<ResultBean> result;

    public class ResultBean {

        public String mobile;
        public String name;
    }
}
