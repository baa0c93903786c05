package com.custom.zktimehelp.bean;

/**
 * 震动信息提交
 */
public class VibratorUpdateBean {

}
