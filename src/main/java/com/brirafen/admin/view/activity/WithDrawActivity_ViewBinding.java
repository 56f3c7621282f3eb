/*
 * Binds the single account-number TextView of WithDrawActivity after the base binding, and clears
 * it on unbind. The lookup throws if the id is missing or the view is not a TextView.
 */
package com.brirafen.admin.view.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class WithDrawActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  private WithDrawActivity target;

  @UiThread
  public WithDrawActivity_ViewBinding(WithDrawActivity target, View source) {
    super(target, source);

    this.target = target;

    target.zfbNumber = Utils.findRequiredViewAsType(source, R.id.with_draw_zfb_number, "field 'zfbNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    WithDrawActivity target = this.target;
    // A second unbind throws here, because the target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zfbNumber = null;

    super.unbind();
  }
}
