/*
 * Data holder for ad, fronttimes and rate kept as strings and ver as a boxed Integer, each with a
 * getter and setter.
 */
package com.custom.zktimehelp.bean;

public class QueryPraiseBean {
    //是否出广告
    private String ad;
    private String fronttimes;
    private String rate;
    private Integer ver;

    public String getAd() {
        return ad;
    }

    public String getFronttimes() {
        return fronttimes;
    }

    public String getRate() {
        return rate;
    }

    /**
     * Returns null when no version was set; unboxing that null to an int would throw.
     */
    public Integer getVer() {
        return ver;
    }

    public void setAd(String ad) {
        this.ad = ad;
    }

    public void setFronttimes(String fronttimes) {
        this.fronttimes = fronttimes;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setVer(Integer ver) {
        this.ver = ver;
    }
}
