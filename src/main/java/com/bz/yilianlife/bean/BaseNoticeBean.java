/*
 * Serializable holder with one int type field, which defaults to 0 until set.
 */
package com.bz.yilianlife.bean;

import java.io.Serializable;

/**
 * 基础广播
 */

public class BaseNoticeBean implements Serializable {
    public int type;//记录广播类型

}
