/*
 * Binds the list, the bottom action bar, and its add icon and label for
 * ExpressCompanyPostActivity. No click listeners are set here, because that activity attaches its
 * own listener to the bottom bar in initView. unbind() nulls the four fields once, then lets the
 * base binding release its views.
 */
package com.brirafen.admin.view.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class ExpressCompanyPostActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  private ExpressCompanyPostActivity target;

  public ExpressCompanyPostActivity_ViewBinding(ExpressCompanyPostActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws if its id is missing, so these fields are non-null once
    // construction completes, which initView depends on.
    target.expressCompanyMeRecy = Utils.findRequiredViewAsType(source, R.id.express_company_me_recy, "field 'expressCompanyMeRecy'", RecyclerView.class);
    target.expressCompanyBottom = Utils.findRequiredViewAsType(source, R.id.express_company_me_bottom, "field 'expressCompanyBottom'", LinearLayout.class);
    target.addIv = Utils.findRequiredViewAsType(source, R.id.express_company_me_add_iv, "field 'addIv'", ImageView.class);
    target.addTv = Utils.findRequiredViewAsType(source, R.id.express_company_me_add_tv, "field 'addTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpressCompanyPostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expressCompanyMeRecy = null;
    target.expressCompanyBottom = null;
    target.addIv = null;
    target.addTv = null;

    super.unbind();
  }
}
