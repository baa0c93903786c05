package com.custom.zktimehelp.bean;

/**
 * 配置信息更新
 */
public class ConfigUpdateBean {

}
