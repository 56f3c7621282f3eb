/*
 * Empty subclass of JPush's JCommonService; all its behaviour comes from that base class.
 */
package com.brirafen.admin.service;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
}
