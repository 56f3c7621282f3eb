/*
 * Reuses a payment library's WeChat result activity under this package name, adding nothing of its
 * own.
 */
package com.brirafen.admin.wxapi;

public class WXEntryActivity extends com.fuiou.pay.lib.bank.activity.payresult.WXPayEntryActivity {
}
