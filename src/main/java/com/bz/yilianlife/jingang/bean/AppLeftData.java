/*
 * Serializable holder for three license strings exposed through getter and setter pairs, plus a
 * public androidversion number that is read and written directly.
 */
package com.bz.yilianlife.jingang.bean;

import java.io.Serializable;

public class AppLeftData implements Serializable {
    private String businessLicense;

    private String ediLicense;

    private String informationLicense;

    public String getBusinessLicense() {
        return businessLicense;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public String getEdiLicense() {
        return ediLicense;
    }

    public void setEdiLicense(String ediLicense) {
        this.ediLicense = ediLicense;
    }

    public String getInformationLicense() {
        return informationLicense;
    }

    public void setInformationLicense(String informationLicense) {
        this.informationLicense = informationLicense;
    }
    /**
     * Unlike the strings, it has no accessors and stays 0.0 until assigned.
     */
    public double androidversion;



}
