/*
 * Data holder for one price category, with an Id, Name, Title and Update text and plain accessors.
 */
package com.custom.zktimehelp.bean;

/**
 * 行情类别列表
 */
public class HangBaoTabBean {

    private Integer Id;
    private String Name;
    private String Title;
    private String Update;

    /**
     * Id is boxed and stays null until setId is called, so callers that compare it as an int must
     * handle null first.
     */
    public Integer getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getTitle() {
        return Title;
    }

    public String getUpdate() {
        return Update;
    }

    public void setId(Integer id) {
        this.Id = id;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public void setTitle(String title) {
        this.Title = title;
    }

    public void setUpdate(String update) {
        this.Update = update;
    }
}
