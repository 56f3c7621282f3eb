/*
 * Connects ExpressCompanyElectronActivity's annotated fields to views found under the given root
 * view, and routes clicks on the back and submit views to its onClick through debounced listeners.
 * The constructor must run before the activity reads those fields. unbind undoes every step: it
 * nulls the fields, detaches both listeners, and then calls the base unbind.
 */
package com.brirafen.admin.view.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class ExpressCompanyElectronActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  private ExpressCompanyElectronActivity target;

  /**
   * Kept so that unbind can remove the listeners set on these views.
   */
  private View backView;

  private View submitView;

  @UiThread
  public ExpressCompanyElectronActivity_ViewBinding(final ExpressCompanyElectronActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws an exception naming the field and method if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.iv_back_this, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back_this, "field 'ivBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops clicks that come in rapid succession, so a double tap does
    // not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.expressMdOne = Utils.findRequiredViewAsType(source, R.id.express_md_one, "field 'expressMdOne'", EditText.class);
    target.expressMdTwo = Utils.findRequiredViewAsType(source, R.id.express_md_two, "field 'expressMdTwo'", EditText.class);
    target.expressMdThree = Utils.findRequiredViewAsType(source, R.id.express_md_three, "field 'expressMdThree'", EditText.class);
    target.expressMdTvThree = Utils.findRequiredViewAsType(source, R.id.express_md_tv_three, "field 'expressMdTvThree'", TextView.class);
    target.expressMdTvOne = Utils.findRequiredViewAsType(source, R.id.express_md_tv_one, "field 'expressMdTvOne'", TextView.class);
    target.expressMdTvTwo = Utils.findRequiredViewAsType(source, R.id.express_md_tv_two, "field 'expressMdTvTwo'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_electron, "field 'tvTitle'", TextView.class);
    // Submit binds no field, only the click handler.
    view = Utils.findRequiredView(source, R.id.express_md_submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExpressCompanyElectronActivity target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.expressMdOne = null;
    target.expressMdTwo = null;
    target.expressMdThree = null;
    target.expressMdTvThree = null;
    target.expressMdTvOne = null;
    target.expressMdTvTwo = null;
    target.tvTitle = null;

    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    super.unbind();
  }
}
