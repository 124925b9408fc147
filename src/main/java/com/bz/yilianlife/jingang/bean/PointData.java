/*
 * Wraps one int points value, which has no setter and stays 0 unless filled reflectively.
 */
package com.bz.yilianlife.jingang.bean;

public class PointData {
    private int points;

    public int getPoints() {
        return points;
    }
}
