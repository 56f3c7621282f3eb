/*
 * Binds the address input screen's tv_pca label, address field, confirm button and location icon
 * into the target activity, after the base screen's bindings, and routes clicks on the label and
 * the button to onClick. The two clickable views are kept so unbind can remove their listeners
 * before the base binding is released.
 */
package com.brirafen.admin.view.activity.mine;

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

  private View viewPca;

  private View viewEnter;

  public AddressInputActivity_ViewBinding(final AddressInputActivity target, View source) {
    super(target, source);

    // Stored after the base binding has run; null after unbind, which marks the binding as
    // cleared.
    this.target = target;

    View view;
    // tv_pca is both a field and a click target, so it is found as a View and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.address_input_pca, "field 'tv_pca' and method 'onClick'");
    target.tv_pca = Utils.castView(view, R.id.address_input_pca, "field 'tv_pca'", TextView.class);
    viewPca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_address = Utils.findRequiredViewAsType(source, R.id.address_input_address, "field 'et_address'", EditText.class);
    view = Utils.findRequiredView(source, R.id.address_input_enter, "field 'btn_enter' and method 'onClick'");
    target.btn_enter = Utils.castView(view, R.id.address_input_enter, "field 'btn_enter'", Button.class);
    viewEnter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_location is bound as a field only; no click handler is attached here, so unbind only
    // nulls it.
    target.iv_location = Utils.findRequiredViewAsType(source, R.id.address_input_location, "field 'iv_location'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddressInputActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws instead of touching listener views that are already null.
    this.target = null;

    target.tv_pca = null;
    target.et_address = null;
    target.btn_enter = null;
    target.iv_location = null;

    viewPca.setOnClickListener(null);
    viewPca = null;
    viewEnter.setOnClickListener(null);
    viewEnter = null;

    // The base views are released last, after this screen's fields and listeners.
    super.unbind();
  }
}
