/*
 * One entry with a title, a business id and an int jump value, read only through getters and
 * filled reflectively.
 */
package com.bz.yilianlife.jingang.bean;

public class RecommendListData {
    private String title;
    private String businessId;
    private int jump;

    public String getTitle() {
        return title;
    }

    public String getBusinessId() {
        return businessId;
    }

    public int getJump() {
        return jump;
    }
}
