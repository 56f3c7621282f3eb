/*
 * Links fourteen views of the wallet screen to MyWalletActivity fields, each by id and expected
 * class. findRequiredViewAsType throws if a view is absent or of another class, so the layout and
 * the field types must agree. No click listeners are set here, so no view has to be kept for
 * unbind. unbind nulls every field and then runs the base unbind. A second call throws, because
 * target is already null.
 */
package com.brirafen.admin.view.activity.mine;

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

  public MyWalletActivity_ViewBinding(MyWalletActivity target, View source) {
    super(target, source);

    this.target = target;

    // tvBack is bound as an ImageView, so code using this field must treat it as one.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", ImageView.class);
    target.tvDetailed = Utils.findRequiredViewAsType(source, R.id.tv_detailed, "field 'tvDetailed'", TextView.class);
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
    // The recharge row is a RelativeLayout, not a TextView; the withdraw row below is bound the
    // same way.
    target.myWalletRecharge = Utils.findRequiredViewAsType(source, R.id.my_wallet_recharge, "field 'myWalletRecharge'", RelativeLayout.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.myWalletOutMoney = Utils.findRequiredViewAsType(source, R.id.my_wallet_out_money, "field 'myWalletOutMoney'", RelativeLayout.class);
    target.tvRemainSum = Utils.findRequiredViewAsType(source, R.id.tv_remain_sum, "field 'tvRemainSum'", TextView.class);
    target.myWalletSmsPrice = Utils.findRequiredViewAsType(source, R.id.my_wallet_sms_price, "field 'myWalletSmsPrice'", TextView.class);
    target.tvRemainRecharge = Utils.findRequiredViewAsType(source, R.id.tv_remain_recharge, "field 'tvRemainRecharge'", TextView.class);
    target.tvRemainProfit = Utils.findRequiredViewAsType(source, R.id.tv_remain_profit, "field 'tvRemainProfit'", TextView.class);
    target.llMyWalletPrice = Utils.findRequiredViewAsType(source, R.id.ll_my_wallet_price, "field 'llMyWalletPrice'", LinearLayout.class);
    target.tvRechargeTv = Utils.findRequiredViewAsType(source, R.id.tv_recharge_tv, "field 'tvRechargeTv'", TextView.class);
    target.tvProfitTv = Utils.findRequiredViewAsType(source, R.id.tv_profit_tv, "field 'tvProfitTv'", TextView.class);
    target.tvVoicePrice = Utils.findRequiredViewAsType(source, R.id.tv_voice_price, "field 'tvVoicePrice'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied and the field nulled before clearing, so a repeated unbind fails at the
    // check instead of clearing twice.
    MyWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.tvRechargeTv = null;
    target.tvProfitTv = null;
    target.tvVoicePrice = null;

    // The base unbind runs last, after this class's fields are cleared.
    super.unbind();
  }
}
