/*
 * Connects AddressInputActivity's views to its fields by id and routes clicks on the region label
 * and the enter button to its onClick through debouncing listeners. unbind reverses this and may
 * run only once.
 */
package com.brirafen.admin.view.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class AddressInputActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  private AddressInputActivity target;

  private View enterView;

  private View pcaView;

  @UiThread
  public AddressInputActivity_ViewBinding(final AddressInputActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.address_input_pca, "field 'tv_pca' and method 'onClick'");
    target.tv_pca = Utils.castView(view, R.id.address_input_pca, "field 'tv_pca'", TextView.class);
    // Kept so unbind can detach the listener after the activity's field is cleared.
    pcaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_address = Utils.findRequiredViewAsType(source, R.id.address_input_address, "field 'et_address'", EditText.class);
    view = Utils.findRequiredView(source, R.id.address_input_enter, "field 'btn_enter' and method 'onClick'");
    target.btn_enter = Utils.castView(view, R.id.address_input_enter, "field 'btn_enter'", Button.class);
    enterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_location = Utils.findRequiredViewAsType(source, R.id.address_input_location, "field 'iv_location'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddressInputActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_pca = null;
    target.et_address = null;
    target.btn_enter = null;
    target.iv_location = null;

    // Listeners are detached so the views no longer hold a reference back to the activity.
    pcaView.setOnClickListener(null);
    pcaView = null;
    enterView.setOnClickListener(null);
    enterView = null;

    super.unbind();
  }
}
