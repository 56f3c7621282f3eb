/*
 * Looks up ExpressCompanyMeFragment's four @BindView fields in the inflated view and assigns them,
 * then nulls them in unbind.
 */
package com.brirafen.admin.view.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirafen.admin.R;

public class ExpressCompanyMeFragment_ViewBinding implements Unbinder {
  private ExpressCompanyMeFragment target;

  @UiThread
  public ExpressCompanyMeFragment_ViewBinding(ExpressCompanyMeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the quoted field name goes into that error message.
    target.expressCompanyMeRecy = Utils.findRequiredViewAsType(source, R.id.express_company_me_recy, "field 'expressCompanyMeRecy'", RecyclerView.class);
    target.expressCompanyBottom = Utils.findRequiredViewAsType(source, R.id.express_company_me_bottom, "field 'expressCompanyBottom'", LinearLayout.class);
    target.addIv = Utils.findRequiredViewAsType(source, R.id.express_company_me_add_iv, "field 'addIv'", ImageView.class);
    target.addTv = Utils.findRequiredViewAsType(source, R.id.express_company_me_add_tv, "field 'addTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressCompanyMeFragment target = this.target;
    // A second unbind call throws here, because the target was already set to null by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expressCompanyMeRecy = null;
    target.expressCompanyBottom = null;
    target.addIv = null;
    target.addTv = null;
  }
}
