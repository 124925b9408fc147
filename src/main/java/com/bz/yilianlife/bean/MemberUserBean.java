/*
 * Read-only holder of a numeric code and a list of strings.
 */
package com.bz.yilianlife.bean;

import java.util.List;

public class MemberUserBean {
    private int code;
    private List<String> result;

    public int getCode() {
        return code;
    }

    public List<String> getResult() {
        return result;
    }
}
