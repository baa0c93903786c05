/*
 * Serializable pair of a uri string and a free-text num field, set through the constructor or
 * setters and read back as stored.
 */
package com.custom.zktimehelp.bean;

import java.io.Serializable;

/**
 * bp列表
 */
public class UriListBean implements Serializable {

    private String uri;
    private String num;

    /**
     * num is free text; CollectBpListBean.newItemBean passes a time string here.
     */
    public UriListBean(String uri, String num) {
        this.uri = uri;
        this.num = num;
    }

    /**
     * Returns num as stored text; nothing here parses it as a number.
     */
    public String getNum() {
        return num;
    }

    public String getUri() {
        return uri;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
