/*
 * Connects WithDrawActivity's annotated view fields to views inside the given source view and
 * later clears them. The constructor first lets the BaseManyActivity binding resolve its own
 * views, then looks up each id with findRequiredViewAsType, which throws if a view is missing or
 * of the wrong class. unbind runs in reverse: it nulls this class's fields, then calls the
 * parent's unbind. Once unbound, showWithdrawInfo sees a null zfbNumber and skips its updates.
 */
package com.brirafen.courier.view.mine.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class WithDrawActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  /**
   * Cleared to null in unbind; null marks the binding as already released.
   */
  private WithDrawActivity target;

  @UiThread
  public WithDrawActivity_ViewBinding(WithDrawActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fields are assigned directly, so they must stay non-private in WithDrawActivity.
    target.zfbNumber = Utils.findRequiredViewAsType(source, R.id.with_draw_zfb_number, "field 'zfbNumber'", TextView.class);
    target.withDrawZfbImg = Utils.findRequiredViewAsType(source, R.id.with_draw_zfb_img, "field 'withDrawZfbImg'", ImageView.class);
    target.ivMark = Utils.findRequiredViewAsType(source, R.id.iv_mark, "field 'ivMark'", ImageView.class);
    target.tvPoundage = Utils.findRequiredViewAsType(source, R.id.tv_poundage, "field 'tvPoundage'", TextView.class);
    target.tvPmoney = Utils.findRequiredViewAsType(source, R.id.tv_pmoney, "field 'tvPmoney'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.btnOutMoney = Utils.findRequiredViewAsType(source, R.id.btn_out_money, "field 'btnOutMoney'", Button.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
  }

  @Override
  public void unbind() {
    WithDrawActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zfbNumber = null;
    target.withDrawZfbImg = null;
    target.ivMark = null;
    target.tvPoundage = null;
    target.tvPmoney = null;
    target.tvMoney = null;
    target.tvAll = null;
    target.btnOutMoney = null;
    target.etMoney = null;

    // The parent runs last so its own fields are released after this class's.
    super.unbind();
  }
}
