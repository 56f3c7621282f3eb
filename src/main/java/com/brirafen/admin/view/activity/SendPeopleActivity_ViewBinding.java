/*
 * Binds a SendPeopleActivity's view fields to widgets in the given root view, and sends clicks on
 * four of those widgets to the activity's onViewClicked. The constructor calls the base binding
 * first and then looks up this class's own views. unbind undoes the work in reverse order: it
 * clears the activity's fields, removes the four click listeners, and then calls the base unbind.
 * The four clickable views are kept in private fields only so that unbind can remove their
 * listeners.
 */
package com.brirafen.admin.view.activity;

import androidx.annotation.UiThread;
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

public class SendPeopleActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  /**
   * The bound activity. It is non-null from construction until unbind sets it to null, so a second
   * unbind call fails the null check.
   */
  private SendPeopleActivity activity;

  /**
   * These four fields hold the clickable views found in the constructor. They exist so that unbind
   * can call setOnClickListener(null) on each one.
   */
  private View accomplishView;

  private View showDialogView;

  private View cameraView;

  private View areaClickView;

  @UiThread
  public SendPeopleActivity_ViewBinding(final SendPeopleActivity activity, View view) {
    // The base binding runs first, so the inherited fields are bound before this class's lookups
    // begin.
    super(activity, view);
    this.activity = activity;

    View view1;
    // Each required lookup throws if the id is missing from the layout or the view is not of the
    // given type. The quoted description names the field in that error message.
    activity.etRealName = Utils.findRequiredViewAsType(view, R.id.et_real_name, "field 'etRealName'", EditText.class);
    activity.etNumberSend = Utils.findRequiredViewAsType(view, R.id.et_number_send, "field 'etNumberSend'", EditText.class);
    activity.tvAdd = Utils.findRequiredViewAsType(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    activity.etDetailAddress = Utils.findRequiredViewAsType(view, R.id.et_detail_address, "field 'etDetailAddress'", EditText.class);
    activity.etIdCard =  Utils.findRequiredViewAsType(view, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    activity.llRealName =  Utils.findRequiredViewAsType(view, R.id.ll_real_name, "field 'llRealName'", LinearLayout.class);
    activity.tvAddressLocation = Utils.findRequiredViewAsType(view, R.id.tv_address_location, "field 'tvAddressLocation'", ImageView.class);
    activity.tvAreaSend = Utils.findRequiredViewAsType(view, R.id.tv_head, "field 'tvAreaSend'", TextView.class);
    // For a clickable view, the raw view is found once, cast for the field, saved for unbind, and
    // then given a listener. Its description names both the field and the handler method.
    view1 = Utils.findRequiredView(view, R.id.rl_get_area, "field 'rlGetArea' and method 'onViewClicked'");
    activity.rlGetArea = Utils.castView(view1, R.id.rl_get_area, "field 'rlGetArea'", RelativeLayout.class);
    areaClickView = view1;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click has been
    // handled, so a quick double tap calls onViewClicked only once.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All four listeners call the same onViewClicked with the clicked view, so the activity
        // has to tell them apart by view id.
        activity.onViewClicked(clickedView);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.btn_accomplish, "field 'btnAccomplish' and method 'onViewClicked'");
    activity.btnAccomplish = Utils.castView(view1, R.id.btn_accomplish, "field 'btnAccomplish'", Button.class);
    accomplishView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override

      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.ll_show_dialog, "field 'llShowDialog' and method 'onViewClicked'");
    activity.llShowDialog = Utils.castView(view1, R.id.ll_show_dialog, "field 'llShowDialog'", LinearLayout.class);
    showDialogView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override

      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.iv_camera, "field 'ivCamera' and method 'onViewClicked'");
    activity.ivCamera =  Utils.castView(view1, R.id.iv_camera, "field 'ivCamera'", LinearLayout.class);
    cameraView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override

      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });


    // These last two fields are plain lookups and get no click handler.
    activity.tv_text_count = Utils.findRequiredViewAsType(view, R.id.tv_text_count, "field 'tv_text_count'", TextView.class);
    activity.etInputInfo = Utils.findRequiredViewAsType(view, R.id.et_input_info, "field 'etInputInfo'", PasteEditText.class);
  }

  @Override

  public void unbind() {
    // The target is copied to a local and the field is nulled before anything else, so a repeated
    // unbind throws instead of clearing twice.
    SendPeopleActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    // Nulling the activity's fields drops its references into the view tree.
    target.etRealName = null;
    target.etNumberSend = null;
    target.tvAdd = null;
    target.etDetailAddress = null;
    target.etIdCard = null;
    target.llRealName = null;
    target.tvAddressLocation = null;
    target.tvAreaSend = null;
    target.rlGetArea = null;
    target.btnAccomplish = null;
    target.llShowDialog = null;
    target.ivCamera = null;
    target.tv_text_count = null;
    target.etInputInfo = null;

    // Removing each listener also drops the anonymous listener's reference back to the activity.
    areaClickView.setOnClickListener(null);
    areaClickView = null;
    accomplishView.setOnClickListener(null);
    accomplishView = null;
    showDialogView.setOnClickListener(null);
    showDialogView = null;
    cameraView.setOnClickListener(null);
    cameraView = null;

    // The base unbind runs last, after this class has cleared its own bindings.
    super.unbind();
  }
}
