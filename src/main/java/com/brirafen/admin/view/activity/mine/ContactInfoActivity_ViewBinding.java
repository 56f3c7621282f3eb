/*
 * Fills thirteen fields of ContactInfoActivity from the inflated layout: text views for labels and
 * times, two image views, two edit texts, a button and two relative layouts. No listeners are set
 * here, so unbind only nulls the fields before releasing the base bindings.
 */
package com.brirafen.admin.view.activity.mine;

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
  private ContactInfoActivity target;

  public ContactInfoActivity_ViewBinding(ContactInfoActivity target, View source) {
    // The base binding runs first, so any views it binds are ready before these lookups.
    super(target, source);

    this.target = target;

    // Each lookup throws if its id is absent from source or the found view has another class; the
    // quoted text only labels the field in that error.
    target.contactInfoTv = Utils.findRequiredViewAsType(source, R.id.contact_info_tv, "field 'contactInfoTv'", TextView.class);
    target.contactInfoTimeStartOne = Utils.findRequiredViewAsType(source, R.id.contact_info_time_start_one, "field 'contactInfoTimeStartOne'", TextView.class);
    target.contactInfoIv = Utils.findRequiredViewAsType(source, R.id.contact_info_iv, "field 'contactInfoIv'", ImageView.class);
    target.contactInfoTv2 = Utils.findRequiredViewAsType(source, R.id.contact_info_tv2, "field 'contactInfoTv2'", TextView.class);
    target.contactInfoTimeStartTwo = Utils.findRequiredViewAsType(source, R.id.contact_info_time_start_two, "field 'contactInfoTimeStartTwo'", TextView.class);
    target.contactInfoIv2 = Utils.findRequiredViewAsType(source, R.id.contact_info_iv2, "field 'contactInfoIv2'", ImageView.class);
    target.contactInfoTimeStart = Utils.findRequiredViewAsType(source, R.id.contact_info_time_start, "field 'contactInfoTimeStart'", TextView.class);
    // Name and phone are bound as EditText; the remaining text fields are TextView.
    target.contactInfoName = Utils.findRequiredViewAsType(source, R.id.contact_info_name, "field 'contactInfoName'", EditText.class);
    target.contactInfoTimeEnd = Utils.findRequiredViewAsType(source, R.id.contact_info_time_end, "field 'contactInfoTimeEnd'", TextView.class);
    target.contactInfoPhone = Utils.findRequiredViewAsType(source, R.id.contact_info_phone, "field 'contactInfoPhone'", EditText.class);
    target.contactInfoEnter = Utils.findRequiredViewAsType(source, R.id.contact_info_enter, "field 'contactInfoEnter'", Button.class);
    target.contactInfoRlOne = Utils.findRequiredViewAsType(source, R.id.contact_info_rl_one, "field 'contactInfoRlOne'", RelativeLayout.class);
    target.contactInfoRlTwo = Utils.findRequiredViewAsType(source, R.id.contact_info_rl_two, "field 'contactInfoRlTwo'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ContactInfoActivity target = this.target;
    // A binding can be cleared only once; a second call throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from keeping views of a layout that is being torn
    // down.
    target.contactInfoTv = null;
    target.contactInfoTimeStartOne = null;
    target.contactInfoIv = null;
    target.contactInfoTv2 = null;
    target.contactInfoTimeStartTwo = null;
    target.contactInfoIv2 = null;
    target.contactInfoTimeStart = null;
    target.contactInfoName = null;
    target.contactInfoTimeEnd = null;
    target.contactInfoPhone = null;
    target.contactInfoEnter = null;
    target.contactInfoRlOne = null;
    target.contactInfoRlTwo = null;

    super.unbind();
  }
}
