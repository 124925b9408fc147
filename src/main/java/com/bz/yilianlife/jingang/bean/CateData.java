/*
 * A name fixed at construction plus a checked flag that starts false and changes only through
 * setCheck.
 */
package com.bz.yilianlife.jingang.bean;

public class CateData {
    private boolean check;
    private String name;
    public CateData(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getName() {
        return name;
    }
}
