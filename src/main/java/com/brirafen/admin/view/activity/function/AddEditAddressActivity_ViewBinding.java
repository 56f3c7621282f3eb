/*
 * Wires the address edit screen's views onto AddEditAddressActivity fields and routes clicks on
 * five views to its single onClick(View), so that method must tell the sources apart by view id.
 * Each clickable view is also kept in a private field of this binding, which is how unbind can
 * detach its listener after the activity's own field is nulled. unbind reverses the constructor:
 * it nulls the activity fields, removes the five listeners, then lets the base binding clear its
 * part.
 */
package com.brirafen.admin.view.activity.function;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;
import com.brirafen.admin.widget.PasteEditText;

public class AddEditAddressActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  private AddEditAddressActivity target;

  /**
   * The five *View fields hold the clickable views only for unbind; they are set once in the
   * constructor and nulled right after their listener is removed.
   */
  private View rlGetAreaView;

  private View btnAccomplishView;

  private View llShowDialogView;

  private View ivCameraView;

  private View ivVideoView;

  public AddEditAddressActivity_ViewBinding(AddEditAddressActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is of another class, so each
    // of these views must exist in the inflated layout with the stated type.
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.et_number_send, "field 'etNumberSend'", EditText.class);
    target.addTextView = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.detailAddressEditText = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", EditText.class);
    target.locationIcon = Utils.findRequiredViewAsType(source, R.id.tv_address_location, "field 'tvAddressLocation'", ImageView.class);
    target.areaTextView = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvAreaSend'", TextView.class);
    // findRequiredView followed by castView is used for views that are both stored and clickable:
    // the lookup is done once and the same View receives the listener.
    view = Utils.findRequiredView(source, R.id.rl_get_area, "field 'rlGetArea' and method 'onClick'");
    target.areaLayout = Utils.castView(view, R.id.rl_get_area, "field 'rlGetArea'", RelativeLayout.class);
    rlGetAreaView = view;
    // The Butter Knife debouncing listener drops a click that arrives before the previous click
    // has been handled on the main thread, so a double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_accomplish2, "field 'btnAccomplish' and method 'onClick'");
    target.confirmButton = Utils.castView(view, R.id.btn_accomplish2, "field 'btnAccomplish'", Button.class);
    btnAccomplishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_show_dialog, "field 'llShowDialog' and method 'onClick'");
    target.showDialogLayout = Utils.castView(view, R.id.ll_show_dialog, "field 'llShowDialog'", LinearLayout.class);
    llShowDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_camera, "field 'ivCamera' and method 'onClick'");
    target.cameraLayout = Utils.castView(view, R.id.iv_camera, "field 'ivCamera'", LinearLayout.class);
    ivCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textCountView = Utils.findRequiredViewAsType(source, R.id.tv_text_count, "field 'tv_text_count'", TextView.class);
    target.inputEditText = Utils.findRequiredViewAsType(source, R.id.et_input_info, "field 'etInputInfo'", PasteEditText.class);
    // The video icon is only a click source; the activity holds no field for it, so ivVideoView is
    // the only reference used to clear its listener.
    view = Utils.findRequiredView(source, R.id.iv_video, "method 'onClick'");
    ivVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddEditAddressActivity target = this.target;
    // Calling unbind a second time fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEditText = null;
    target.phoneEditText = null;
    target.addTextView = null;
    target.detailAddressEditText = null;
    target.locationIcon = null;
    target.areaTextView = null;
    target.areaLayout = null;
    target.confirmButton = null;
    target.showDialogLayout = null;
    target.cameraLayout = null;
    target.textCountView = null;
    target.inputEditText = null;

    // The anonymous listeners capture target, so they are detached from the retained views to stop
    // the view hierarchy from keeping the activity reachable.
    rlGetAreaView.setOnClickListener(null);
    rlGetAreaView = null;
    btnAccomplishView.setOnClickListener(null);
    btnAccomplishView = null;
    llShowDialogView.setOnClickListener(null);
    llShowDialogView = null;
    ivCameraView.setOnClickListener(null);
    ivCameraView = null;
    ivVideoView.setOnClickListener(null);
    ivVideoView = null;

    super.unbind();
  }
}
