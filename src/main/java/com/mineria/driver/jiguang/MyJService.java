/*
 * Empty subclass of the JPush common service that adds no behaviour of its own.
 */
package com.mineria.driver.jiguang;

import cn.jpush.android.service.JCommonService;

public class MyJService extends JCommonService {

}
