/*
 * Binding class that ButterKnife looks up for GetPeopleActivity. Its constructor fills the
 * activity's view fields and sends four clicks to onViewClicked. unbind() clears the fields and
 * the listeners, then calls the base binding's unbind.
 */
package com.brirafen.admin.view.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;
import com.brirafen.admin.widget.PasteEditText;

/** Binds GetPeopleActivity's fields and its four click sources (all to onViewClicked). */
public class GetPeopleActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  /**
   * Set by the constructor and cleared by unbind; null marks a binding that has already been
   * unbound.
   */
  private GetPeopleActivity activity;

  /**
   * Kept so unbind can remove exactly the listeners set here.
   */
  private View[] clickViews;

  @UiThread
  public GetPeopleActivity_ViewBinding(final GetPeopleActivity activity, View view) {
    super(activity, view);
    this.activity = activity;
    // findRequiredViewAsType throws if the id is missing from the layout or has another view type.
    // The quoted text names the field in that error.
    activity.etGetPeople = Utils.findRequiredViewAsType(view, R.id.et_get_people, "field 'etGetPeople'", EditText.class);
    activity.etNumberGet = Utils.findRequiredViewAsType(view, R.id.et_number_get, "field 'etNumberGet'", EditText.class);
    activity.tv_get_address = Utils.findRequiredViewAsType(view, R.id.tv_get_address, "field 'tv_get_address'", TextView.class);
    activity.etDetailAddressGet = Utils.findRequiredViewAsType(view, R.id.et_detail_address_get, "field 'etDetailAddressGet'", EditText.class);
    activity.btnAccomplish = Utils.findRequiredViewAsType(view, R.id.btn_accomplish, "field 'btnAccomplish'", Button.class);
    activity.tlChooseAreaGet = Utils.findRequiredViewAsType(view, R.id.tl_choose_area_get, "field 'tlChooseAreaGet'", RelativeLayout.class);
    activity.tv_add_get = Utils.findRequiredViewAsType(view, R.id.tv_add_get, "field 'tv_add_get'", TextView.class);
    activity.etInputInfo = Utils.findRequiredViewAsType(view, R.id.et_input_info, "field 'etInputInfo'", PasteEditText.class);
    activity.tv_text_count = Utils.findRequiredViewAsType(view, R.id.tv_text_count, "field 'tv_text_count'", TextView.class);
    // The order is ll_show_dialog, tlChooseAreaGet, btnAccomplish, iv_camera. Two entries reuse
    // fields just bound; ll_show_dialog and iv_camera are looked up only for their clicks.
    clickViews = new View[]{Utils.findRequiredView(view, R.id.ll_show_dialog, "method 'onViewClicked'"),
        activity.tlChooseAreaGet, activity.btnAccomplish, Utils.findRequiredView(view, R.id.iv_camera, "method 'onViewClicked'")};
    for (View v : clickViews) {
      // ButterKnife's debouncing listener ignores further clicks until the main thread's next
      // pass, which stops quick double taps.
      v.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          // The clicked view is passed on so onViewClicked can tell the four sources apart by id.
          activity.onViewClicked(clickedView);
        }
      });
    }
  }

  @Override
  public void unbind() {
    GetPeopleActivity target = activity;
    // A second unbind throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;
    target.etGetPeople = null;
    target.etNumberGet = null;
    target.tv_get_address = null;
    target.etDetailAddressGet = null;
    target.btnAccomplish = null;
    target.tlChooseAreaGet = null;
    target.tv_add_get = null;
    target.etInputInfo = null;
    target.tv_text_count = null;
    // Clears the listeners so they no longer hold the activity.
    for (View v : clickViews) {
      v.setOnClickListener(null);
    }
    clickViews = null;
    // The base binding is unbound last, after this class has cleared its own fields.
    super.unbind();
  }
}
