/*
 * Holds a platform's name, its factor and its current delay, plus selection and last-result state.
 * setSysDelay is the main path: it stores a raw system delay, scales it by factor, rounds it to
 * two decimals and writes the result as delay. getState then sorts that delay into four labelled
 * bands.
 */
package com.custom.zktimehelp.bean;

import android.util.Log;

import app.util.CommonUtils;

public class PlatformDelayBean {

    private String name;//平台名称
    private double factor;//平台点控单位
    private double delay = 0;
    private boolean isSelected = false;
    private int result = 0;//上次点控结果

    private double sysDelay;


    /**
     * delay arrives as a boxed Double and is unboxed into the primitive field, so passing null
     * throws NullPointerException.
     */
    public PlatformDelayBean(String name, double factor, Double delay, boolean isSelected) {
        this.name = name;
        this.factor = factor;
        this.delay = delay;
        this.isSelected = isSelected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public PlatformDelayBean() {
    }

    /**
     * Leaves delay at 0, so getState reports 良好 until a delay is set.
     */
    public PlatformDelayBean(String name, double factor) {
        this.name = name;
        this.factor = factor;
    }

    /**
     * 状态返回
     */
    public String getState() {
        // Each band takes its lower boundary, e.g. 50.0 reports 优秀 and 300.0 reports 很差.
        return (getDelay() < 50.0) ? "良好" :
                (getDelay() >= 50.0 && getDelay() < 100.0) ? "优秀" :
                        (getDelay() >= 100.0 && getDelay() < 300.0) ? "较差" : "很差";
    }

    public double getDelay() {
        return delay;
    }

    public void setSysDelay(double sysDelay) {
        this.sysDelay = sysDelay;

        // Example: sysDelay 40 with factor 1.5 gives 60.0, which getState puts in the 50–100 band.
        // Calling setFactor afterwards does not recompute delay.
        double tempDelay = sysDelay * getFactor();
        // Rounds by formatting to text and parsing back, so parsing throws NumberFormatException
        // if the formatted text is not a valid double.
        double formatTemp = Double.parseDouble(CommonUtils.formatTwoDecimals(tempDelay));
        Log.d("smart", getName() + " 延迟：" + formatTemp);
        setDelay(formatTemp);
    }

    //点控结果
    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public double getFactor() {
        return factor;
    }

    public void setFactor(double factor) {
        this.factor = factor;
    }

    public void setDelay(double delay) {
        this.delay = delay;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public double getSysDelay() {
        return sysDelay;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
