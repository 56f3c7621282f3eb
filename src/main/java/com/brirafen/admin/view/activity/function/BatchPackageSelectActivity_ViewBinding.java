/*
 * Binds the selector's plain view field and sends clicks on the old and new style icons to
 * BatchPackageSelectActivity.OnViewClick, which dispatches on the view id. The two icon views are
 * retained here only so unbind can remove their listeners.
 */
package com.brirafen.admin.view.activity.function;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class BatchPackageSelectActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  private BatchPackageSelectActivity target;

  private View ivOldView;

  private View ivNewView;

  public BatchPackageSelectActivity_ViewBinding(BatchPackageSelectActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView without a cast, because the field is typed as a plain View.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.iv_old, "method 'OnViewClick'");
    ivOldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_new, "method 'OnViewClick'");
    ivNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
  }

  /**
   * Throws on a second call; otherwise clears the field, detaches both icon listeners and then
   * unbinds the base.
   */
  @Override
  public void unbind() {
    BatchPackageSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;

    ivOldView.setOnClickListener(null);
    ivOldView = null;
    ivNewView.setOnClickListener(null);
    ivNewView = null;

    super.unbind();
  }
}
