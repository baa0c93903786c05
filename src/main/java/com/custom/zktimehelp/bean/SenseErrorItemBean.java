/*
 * Serializable record for one listed error entry: a sequence id, a category title, display text,
 * an occurrence count and a fixed flag, all with plain accessors.
 */
package com.custom.zktimehelp.bean;

import java.io.Serializable;

public class SenseErrorItemBean implements Serializable {
    //错误排序Id
    private String sequence;

    //分类
    private String title;

    //描述，展示用的文案
    private String content;

    //每个条目对应的次数
    private long num;

    //是否已修复过
    private boolean isFix = false;

    /**
     * Stays false until setFix(true) is called.
     */
    public boolean isFix() {
        return isFix;
    }

    public void setFix(boolean fix) {
        isFix = fix;
    }

    public String getContent() {
        return content;
    }

    /**
     * num is a long and stays 0 until it is set.
     */
    public long getNum() {
        return num;
    }

    /**
     * Returns the id as text, so comparing these strings orders "10" before "9".
     */
    public String getSequence() {
        return sequence;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNum(long num) {
        this.num = num;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
