/*
 * Binds the button and the two device lists of BlueToothManageActivity by id and sends clicks on
 * the button to its onClick. unbind clears both.
 */
package com.brirafen.admin.view.activity;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class BlueToothManageActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  private BlueToothManageActivity target;

  private View openBluetoothView;

  @UiThread
  public BlueToothManageActivity_ViewBinding(final BlueToothManageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.open_bluetooth, "field 'openBluetooth' and method 'onClick'");
    target.openBluetooth = Utils.castView(view, R.id.open_bluetooth, "field 'openBluetooth'", TextView.class);
    openBluetoothView = view;
    // The clicked view is dropped, since the activity's onClick takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.bluetoothHave = Utils.findRequiredViewAsType(source, R.id.bluetooth_have, "field 'bluetoothHave'", RecyclerView.class);
    target.bluetoothNew = Utils.findRequiredViewAsType(source, R.id.bluetooth_new, "field 'bluetoothNew'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BlueToothManageActivity target = this.target;
    // unbind works once. target is null after the first call, so a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.openBluetooth = null;
    target.bluetoothHave = null;
    target.bluetoothNew = null;

    // The listener is detached before the reference is dropped, and the parent unbinds last.
    openBluetoothView.setOnClickListener(null);
    openBluetoothView = null;

    super.unbind();
  }
}
