/*
 * Attaches ExpressCompanyDetailActivity's annotated fields and its confirm-button handler to the
 * layout, and releases them on unbind. The confirm button is looked up once, cast into btnConfirm
 * and given a debouncing listener that forwards to OnViewClick. The same view is kept in
 * btnConfirmView so unbind can remove that listener after the fields are nulled. unbind can run
 * once only; a second call throws because target is already null.
 */
package com.brirafen.admin.view.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class ExpressCompanyDetailActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  private ExpressCompanyDetailActivity target;

  private View btnConfirmView;

  public ExpressCompanyDetailActivity_ViewBinding(final ExpressCompanyDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.rvExLists = Utils.findRequiredViewAsType(source, R.id.rv_ex_lists, "field 'rvExLists'", RecyclerView.class);
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
    target.etPaijianPrice = Utils.findRequiredViewAsType(source, R.id.et_paijian_price, "field 'etPaijianPrice'", EditText.class);
    // The description names both the field and the method, so a missing view reports both uses of
    // the id.
    View view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'OnViewClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so one tap
    // reaches OnViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewClick(v);
      }
    });
    target.rlPrice = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
    target.rvPrices = Utils.findRequiredViewAsType(source, R.id.rv_prices, "field 'rvPrices'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExpressCompanyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvExLists = null;
    target.tvMark = null;
    target.etPaijianPrice = null;
    target.btnConfirm = null;
    target.rlPrice = null;
    target.rvPrices = null;

    // Removing the listener stops later clicks from calling into the detached activity.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;

    super.unbind();
  }
}
