/*
 * Binds the icon and two text views of BoxStateResultActivity to its fields. There are no click
 * handlers, so unbind only nulls those fields, and only once.
 */
package com.brirafen.courier.view.user;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class BoxStateResultActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  private BoxStateResultActivity target;

  @UiThread
  public BoxStateResultActivity_ViewBinding(BoxStateResultActivity target, View source) {
    super(target, source);

    this.target = target;

    target.boxStateIv = Utils.findRequiredViewAsType(source, R.id.box_state_iv, "field 'boxStateIv'", ImageView.class);
    target.boxStateState = Utils.findRequiredViewAsType(source, R.id.box_state_state, "field 'boxStateState'", TextView.class);
    target.boxStateMsg = Utils.findRequiredViewAsType(source, R.id.box_state_msg, "field 'boxStateMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    BoxStateResultActivity target = this.target;
    // A repeated unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boxStateIv = null;
    target.boxStateState = null;
    target.boxStateMsg = null;

    super.unbind();
  }
}
