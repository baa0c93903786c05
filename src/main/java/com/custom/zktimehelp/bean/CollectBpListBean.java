/*
 * Serializable holder for one titled, timed group of UriListBean entries, with plain getters and
 * setters.
 */
package com.custom.zktimehelp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * bp列表
 */
public class CollectBpListBean implements Serializable {

    private String title;
    private String time;
    /**
     * Null until set; newItemBean does not add to this list.
     */
    private List<UriListBean> uri_list;

    /**
     * Passes title as the entry's uri and time as its num. The caller must put the result into a
     * list itself.
     */
    public UriListBean newItemBean(String title, String time) {
        return new UriListBean(title, time);
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public List<UriListBean> getUri_list() {
        return uri_list;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUri_list(List<UriListBean> uri_list) {
        this.uri_list = uri_list;
    }
}
