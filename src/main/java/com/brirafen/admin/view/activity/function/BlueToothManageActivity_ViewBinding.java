/*
 * Binds the Bluetooth screen's views onto its activity's fields and sends taps on two of them to
 * the activity's onClick, and unbind undoes all of it. The constructor looks up each view by id in
 * source and casts it to the field's class. A missing or wrongly typed view makes the lookup throw
 * an IllegalStateException whose message names the field. The two clickable views are also kept in
 * private fields, so unbind can detach their listeners after it nulls the activity's references.
 */
package com.brirafen.admin.view.activity.function;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class BlueToothManageActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  /**
   * Set once in the constructor. unbind nulls it before anything else, so a second unbind throws
   * instead of touching views that are already cleared.
   */
  private BlueToothManageActivity target;

  private View viewOpenBluetooth;

  private View viewRefreshList;

  public BlueToothManageActivity_ViewBinding(final BlueToothManageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.open_bluetooth, "field 'openBluetooth' and method 'onClick'");
    target.openBluetooth = Utils.castView(view, R.id.open_bluetooth, "field 'openBluetooth'", TextView.class);
    viewOpenBluetooth = view;
    // The listener is debounced, so a quick second tap is dropped instead of calling onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bluetoothHave = Utils.findRequiredViewAsType(source, R.id.bluetooth_have, "field 'bluetoothHave'", RecyclerView.class);
    target.bluetoothNew = Utils.findRequiredViewAsType(source, R.id.bluetooth_new, "field 'bluetoothNew'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_refresh_list, "field 'tvRefreshList' and method 'onClick'");
    target.tvRefreshList = Utils.castView(view, R.id.tv_refresh_list, "field 'tvRefreshList'", TextView.class);
    viewRefreshList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BlueToothManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.openBluetooth = null;
    target.bluetoothHave = null;
    target.bluetoothNew = null;
    target.tvRefreshList = null;

    viewOpenBluetooth.setOnClickListener(null);
    viewOpenBluetooth = null;
    viewRefreshList.setOnClickListener(null);
    viewRefreshList = null;

    // The base class releases its own bindings last, after this class's fields and listeners are
    // cleared.
    super.unbind();
  }
}
