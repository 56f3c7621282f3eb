/*
 * Looks up the eleven views of the wallet screen by id, stores them in MyWalletActivity's fields
 * and clears those fields again on unbind. No click listeners are set here; the activity attaches
 * its own in initView, so unbind has no listeners to remove. The base binding is set up first in
 * the constructor and released last in unbind.
 */
package com.brirafen.admin.view.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class MyWalletActivity_ViewBinding extends BaseManyActivity_ViewBinding {
    private MyWalletActivity target;

    @UiThread
    public MyWalletActivity_ViewBinding(MyWalletActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing from source or the view has a different type;
        // tvBack must be an ImageView to match its field.
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", ImageView.class);
        target.tvDetailed = Utils.findRequiredViewAsType(source, R.id.tv_detailed, "field 'tvDetailed'", TextView.class);
        target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
        target.myWalletRecharge = Utils.findRequiredViewAsType(source, R.id.my_wallet_recharge, "field 'myWalletRecharge'", RelativeLayout.class);
        target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
        target.myWalletOutMoney = Utils.findRequiredViewAsType(source, R.id.my_wallet_out_money, "field 'myWalletOutMoney'", RelativeLayout.class);
        target.tvRemainSum = Utils.findRequiredViewAsType(source, R.id.tv_remain_sum, "field 'tvRemainSum'", TextView.class);
        target.myWalletSmsPrice = Utils.findRequiredViewAsType(source, R.id.my_wallet_sms_price, "field 'myWalletSmsPrice'", TextView.class);
        target.tvRemainRecharge = Utils.findRequiredViewAsType(source, R.id.tv_remain_recharge, "field 'tvRemainRecharge'", TextView.class);
        target.tvRemainProfit = Utils.findRequiredViewAsType(source, R.id.tv_remain_profit, "field 'tvRemainProfit'", TextView.class);
        target.llMyWalletPrice = Utils.findRequiredViewAsType(source, R.id.ll_my_wallet_price, "field 'llMyWalletPrice'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyWalletActivity target = this.target;
        // A second unbind finds target already null and throws, because the first call cleared it
        // on the next line.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Once these are null, the tvRemainSum check in showWalletInfo sees null and skips any
        // late result.
        target.tvBack = null;
        target.tvDetailed = null;
        target.tvMark = null;
        target.myWalletRecharge = null;
        target.textView2 = null;
        target.myWalletOutMoney = null;
        target.tvRemainSum = null;
        target.myWalletSmsPrice = null;
        target.tvRemainRecharge = null;
        target.tvRemainProfit = null;
        target.llMyWalletPrice = null;

        // The base binding is released after this screen's own fields.
        super.unbind();
    }
}
