// Stand-in for the fuiou pay SDK's WeChat result screen (com.fuiou.pay.lib.bank.activity.payresult.WXPayEntryActivity).
// No WeChat here to answer: it closes at once.
package com.fuiou.pay.lib.bank.activity.payresult;

import android.app.Activity;
import android.os.Bundle;

public class WXPayEntryActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
