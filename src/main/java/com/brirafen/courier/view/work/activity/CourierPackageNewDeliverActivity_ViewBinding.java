/*
 * Looks up each view of the delivery screen by id, stores it in the activity's field, and sends
 * clicks on eleven of them to the activity's onViewClicked. The constructor lets the base binding
 * attach its own views first, then this screen's. unbind runs in reverse, clearing these fields
 * and listeners before handing over to the base. Each binding can be unbound only once.
 */
package com.brirafen.courier.view.work.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

/** Binds the delivery screen's views (activity_deliver_courier) and routes its eleven clickable ones to onViewClicked. */
public class CourierPackageNewDeliverActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as already released.
   */
  private CourierPackageNewDeliverActivity target;

  /**
   * Kept so that unbind can remove exactly the listeners set here; index i holds the view for
   * ids[i].
   */
  private final View[] clickViews;

  @UiThread
  public CourierPackageNewDeliverActivity_ViewBinding(final CourierPackageNewDeliverActivity target, View source) {
    // The base binding resolves the views it declares before these are looked up.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class, so a layout change that drops or retypes one of these ids fails here as soon as
    // the screen opens.
    target.openBoxInputCompany = Utils.findRequiredViewAsType(source, R.id.open_box_input_company, "field 'openBoxInputCompany'", TextView.class);
    target.openBoxInputNo = Utils.findRequiredViewAsType(source, R.id.open_box_input_no, "field 'openBoxInputNo'", EditText.class);
    target.openBoxInputScan = Utils.findRequiredViewAsType(source, R.id.open_box_input_scan, "field 'openBoxInputScan'", LinearLayout.class);
    target.openBoxInputScanImg = Utils.findRequiredViewAsType(source, R.id.open_box_input_scan_img, "field 'openBoxInputScanImg'", ImageView.class);
    target.openBoxInputPhone = Utils.findRequiredViewAsType(source, R.id.open_box_input_phone, "field 'openBoxInputPhone'", EditText.class);
    target.openBoxInputListen = Utils.findRequiredViewAsType(source, R.id.open_box_input_listen, "field 'openBoxInputListen'", ImageView.class);
    target.openBoxInputEnter = Utils.findRequiredViewAsType(source, R.id.open_box_input_enter, "field 'openBoxInputEnter'", RelativeLayout.class);
    target.fragmentDeliverOpenFinish = Utils.findRequiredViewAsType(source, R.id.fragment_deliver_open_finish, "field 'fragmentDeliverOpenFinish'", TextView.class);
    // Field names and ids differ here (tv_small_number goes into fragmentPackageSmall), so a
    // rename on one side must be matched on the other.
    target.fragmentPackageSmall = Utils.findRequiredViewAsType(source, R.id.tv_small_number, "field 'fragmentPackageSmall'", TextView.class);
    target.tvSmall = Utils.findRequiredViewAsType(source, R.id.tv_small, "field 'tvSmall'", TextView.class);
    target.llSmall = Utils.findRequiredViewAsType(source, R.id.ll_small, "field 'llSmall'", CardView.class);
    // Plain View lookups: these dividers are used without a narrower type.
    target.lineSmall = Utils.findRequiredView(source, R.id.line_small, "field 'lineSmall'");
    target.fragmentPackageMid = Utils.findRequiredViewAsType(source, R.id.tv_mid_number, "field 'fragmentPackageMid'", TextView.class);
    target.lineMid = Utils.findRequiredView(source, R.id.line_mid, "field 'lineMid'");
    target.tvMid = Utils.findRequiredViewAsType(source, R.id.tv_mid, "field 'tvMid'", TextView.class);
    target.llMid = Utils.findRequiredViewAsType(source, R.id.ll_mid, "field 'llMid'", CardView.class);
    target.fragmentPackageBig = Utils.findRequiredViewAsType(source, R.id.tv_big_number, "field 'fragmentPackageBig'", TextView.class);
    target.tvBig = Utils.findRequiredViewAsType(source, R.id.tv_big, "field 'tvBig'", TextView.class);
    target.lineBig = Utils.findRequiredView(source, R.id.line_big, "field 'lineBig'");
    target.llBig = Utils.findRequiredViewAsType(source, R.id.ll_big, "field 'llBig'", CardView.class);
    target.fragmentPackageBigSuper = Utils.findRequiredViewAsType(source, R.id.fragment_package_big_super, "field 'fragmentPackageBigSuper'", TextView.class);
    target.tvSuperBig = Utils.findRequiredViewAsType(source, R.id.tv_super_big, "field 'tvSuperBig'", TextView.class);
    target.llSuperBig = Utils.findRequiredViewAsType(source, R.id.ll_super_big, "field 'llSuperBig'", CardView.class);
    target.lineSuperBig = Utils.findRequiredView(source, R.id.line_super_big, "field 'lineSuperBig'");
    target.bt_confirm_filish = Utils.findRequiredViewAsType(source, R.id.bt_confirm_filish, "field 'bt_confirm_filish'", Button.class);
    target.tvGekouhao = Utils.findRequiredViewAsType(source, R.id.tv_gekouhao, "field 'tvGekouhao'", TextView.class);
    target.tv_gekou_number = Utils.findRequiredViewAsType(source, R.id.tv_gekou_number, "field 'tv_gekou_number'", TextView.class);
    target.openBoxCancel = Utils.findRequiredViewAsType(source, R.id.open_box_cancel, "field 'openBoxCancel'", Button.class);
    target.fragmentDeliverMain = Utils.findRequiredViewAsType(source, R.id.ll_deliver_main, "field 'fragmentDeliverMain'", LinearLayout.class);
    target.openBoxOutputCompany = Utils.findRequiredViewAsType(source, R.id.open_box_output_company, "field 'openBoxOutputCompany'", TextView.class);
    target.openBoxOutputNumber = Utils.findRequiredViewAsType(source, R.id.open_box_output_number, "field 'openBoxOutputNumber'", TextView.class);
    target.openBoxOutputPhone = Utils.findRequiredViewAsType(source, R.id.open_box_output_phone, "field 'openBoxOutputPhone'", TextView.class);
    target.fragmentDeliverOpenWaiting = Utils.findRequiredViewAsType(source, R.id.ll_deliver_open_waiting, "field 'fragmentDeliverOpenWaiting'", LinearLayout.class);
    // Four of these ids (the ll_ cards) are also bound as fields above, so each of those views has
    // both a field and a listener. Adding a clickable view only needs its id here, and
    // onViewClicked must then handle it.
    int[] ids = {R.id.ll_small, R.id.ll_mid, R.id.ll_big, R.id.ll_super_big, R.id.open_box_input_scan_img, R.id.open_box_input_listen, R.id.open_box_input_enter, R.id.fragment_deliver_open_finish, R.id.open_box_input_scan, R.id.open_box_cancel, R.id.bt_confirm_filish};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // The description names the target method, so a missing id is reported against
      // onViewClicked.
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      // One debouncing listener is created per view. A click on this or any other debounced view
      // that arrives before the main thread's next pass is ignored, so rapid taps do not all fire.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // The clicked view is passed on, so onViewClicked tells the eleven views apart by their
          // ids.
          target.onViewClicked(v);
        }
      });
    }
  }

  @Override
  public void unbind() {
    CourierPackageNewDeliverActivity target = this.target;
    // A second unbind fails loudly instead of clearing an already released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer holds the activity even if a later step throws.
    this.target = null;

    // Nulling every field lets the views be collected with the layout even if the activity lives
    // on; code that reads these fields after unbind sees null.
    target.openBoxInputCompany = null;
    target.openBoxInputNo = null;
    target.openBoxInputScan = null;
    target.openBoxInputScanImg = null;
    target.openBoxInputPhone = null;
    target.openBoxInputListen = null;
    target.openBoxInputEnter = null;
    target.fragmentDeliverOpenFinish = null;
    target.fragmentPackageSmall = null;
    target.tvSmall = null;
    target.llSmall = null;
    target.lineSmall = null;
    target.fragmentPackageMid = null;
    target.lineMid = null;
    target.tvMid = null;
    target.llMid = null;
    target.fragmentPackageBig = null;
    target.tvBig = null;
    target.lineBig = null;
    target.llBig = null;
    target.fragmentPackageBigSuper = null;
    target.tvSuperBig = null;
    target.llSuperBig = null;
    target.lineSuperBig = null;
    target.bt_confirm_filish = null;
    target.tvGekouhao = null;
    target.tv_gekou_number = null;
    target.openBoxCancel = null;
    target.fragmentDeliverMain = null;
    target.openBoxOutputCompany = null;
    target.openBoxOutputNumber = null;
    target.openBoxOutputPhone = null;
    target.fragmentDeliverOpenWaiting = null;

    // The listeners refer to the target, so they are removed to release it; the views themselves
    // stay in clickViews.
    for (View v : clickViews) v.setOnClickListener(null);

    // The base binding clears its own fields last, mirroring the order the constructor used.
    super.unbind();
  }
}
