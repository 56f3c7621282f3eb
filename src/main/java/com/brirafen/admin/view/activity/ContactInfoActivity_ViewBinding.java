/*
 * Connects ContactInfoActivity's @BindView fields to views in its layout and releases them again.
 * The constructor runs the base binding first. It then looks up each field's view by id, requiring
 * it to exist and have the declared type, and stores it on the activity. unbind reverses this,
 * clearing these fields before the base bindings.
 */
package com.brirafen.admin.view.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class ContactInfoActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private ContactInfoActivity activity;

  @UiThread
  public ContactInfoActivity_ViewBinding(ContactInfoActivity activity, View view) {
    super(activity, view);
    this.activity = activity;

    // findRequiredViewAsType throws when an id is absent or its view has another class, so a
    // layout change that drops or retypes one of these views breaks creation of the screen. The
    // quoted field name identifies which binding failed.
    activity.contactInfoTv = Utils.findRequiredViewAsType(view, R.id.contact_info_tv, "field 'contactInfoTv'", TextView.class);
    activity.contactInfoTimeStartOne = Utils.findRequiredViewAsType(view, R.id.contact_info_time_start_one, "field 'contactInfoTimeStartOne'", TextView.class);
    activity.contactInfoIv = Utils.findRequiredViewAsType(view, R.id.contact_info_iv, "field 'contactInfoIv'", ImageView.class);
    activity.contactInfoTv2 = Utils.findRequiredViewAsType(view, R.id.contact_info_tv2, "field 'contactInfoTv2'", TextView.class);
    activity.contactInfoTimeStartTwo = Utils.findRequiredViewAsType(view, R.id.contact_info_time_start_two, "field 'contactInfoTimeStartTwo'", TextView.class);
    activity.contactInfoIv2 = Utils.findRequiredViewAsType(view, R.id.contact_info_iv2, "field 'contactInfoIv2'", ImageView.class);
    activity.contactInfoTimeStart = Utils.findRequiredViewAsType(view, R.id.contact_info_time_start, "field 'contactInfoTimeStart'", TextView.class);
    activity.contactInfoName = Utils.findRequiredViewAsType(view, R.id.contact_info_name, "field 'contactInfoName'", EditText.class);
    activity.contactInfoTimeEnd = Utils.findRequiredViewAsType(view, R.id.contact_info_time_end, "field 'contactInfoTimeEnd'", TextView.class);
    activity.contactInfoPhone = Utils.findRequiredViewAsType(view, R.id.contact_info_phone, "field 'contactInfoPhone'", EditText.class);
    activity.contactInfoEnter = Utils.findRequiredViewAsType(view, R.id.contact_info_enter, "field 'contactInfoEnter'", Button.class);
    activity.contactInfoRlOne = Utils.findRequiredViewAsType(view, R.id.contact_info_rl_one, "field 'contactInfoRlOne'", RelativeLayout.class);
    activity.contactInfoRlTwo = Utils.findRequiredViewAsType(view, R.id.contact_info_rl_two, "field 'contactInfoRlTwo'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ContactInfoActivity activity = this.activity;
    // A second unbind throws instead of clearing again.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Nulling the views is what makes ContactInfoActivity.initView return early when the station
    // fetch completes after unbind.
    activity.contactInfoTv = null;
    activity.contactInfoTimeStartOne = null;
    activity.contactInfoIv = null;
    activity.contactInfoTv2 = null;
    activity.contactInfoTimeStartTwo = null;
    activity.contactInfoIv2 = null;
    activity.contactInfoTimeStart = null;
    activity.contactInfoName = null;
    activity.contactInfoTimeEnd = null;
    activity.contactInfoPhone = null;
    activity.contactInfoEnter = null;
    activity.contactInfoRlOne = null;
    activity.contactInfoRlTwo = null;

    // Base bindings are released last, the reverse of the constructor's order.
    super.unbind();
  }
}
