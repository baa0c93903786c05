package com.custom.zktimehelp.bean;

/**
 * 广告请求后更新
 */
public class AdStrategyUpdateBean {

}
