package com.mineria.driver.bean;

/**
 * WeChat user info reply; the app reads none of its fields.
 */
public class WxInfoBean {

}
