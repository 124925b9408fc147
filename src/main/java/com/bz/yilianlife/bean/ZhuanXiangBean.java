/*
 * Response envelope whose result is a list of groups, each pairing a communityName with a list of
 * PhoneBean entries.
 */
package com.bz.yilianlife.bean;

import java.util.ArrayList;

public class ZhuanXiangBean {
    public String message;
    public long timestamp;
    public boolean success;

    public int code;
    public ArrayList<ResultBean> result;

    public class ResultBean{
        public String communityName;

        public ArrayList<PhoneBean> communityList;

    }

}
