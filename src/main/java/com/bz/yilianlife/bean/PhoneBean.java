/*
 * Serializable record for one phone entry, holding its classification both as a string and as an
 * int type, plus keywords.
 */
package com.bz.yilianlife.bean;

import java.io.Serializable;

/**
 * @Title:电话仓库
 */
public class PhoneBean implements Serializable {
    public String id;
    public String name;
    public String tel;//联系方式
    public String classification;//分类
    public int type;//分类类型
    public String classificationName;//所属分类

    public String keywords;
}
