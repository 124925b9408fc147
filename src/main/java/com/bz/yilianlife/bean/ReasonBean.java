/*
 * Pairs an id with a reason string, both null until set.
 */
package com.bz.yilianlife.bean;

public class ReasonBean {

    public String id;
    public String reason;//退款原因
}
