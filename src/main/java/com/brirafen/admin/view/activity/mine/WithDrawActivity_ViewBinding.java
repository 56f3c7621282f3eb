/*
 * The constructor binds WithDrawActivity's zfbNumber field to its view, and unbind clears that
 * field before the base binding runs its own unbind.
 */
package com.brirafen.admin.view.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class WithDrawActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  private WithDrawActivity target;

  public WithDrawActivity_ViewBinding(WithDrawActivity target, View source) {
    super(target, source);

    this.target = target;

    target.zfbNumber = Utils.findRequiredViewAsType(source, R.id.with_draw_zfb_number, "field 'zfbNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    WithDrawActivity target = this.target;
    // Nulling target before clearing fields means a second unbind call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zfbNumber = null;

    super.unbind();
  }
}
