/*
 * Butter Knife binding for AppSettingActivity. The constructor looks up the nine toggles in the
 * source view, stores them in the activity's fields and wires setting_up_img to OnClickLinsenter,
 * and unbind undoes both.
 */
package com.brirafen.admin.view.activity;

import androidx.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;
import com.brirafen.admin.widget.ToggleButton;

public class AppSettingActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  private AppSettingActivity target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View settingUpImgView;

  @UiThread
  public AppSettingActivity_ViewBinding(final AppSettingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout or the view is not a ToggleButton,
    // and the error message names the field.
    target.settingAutoCompany = Utils.findRequiredViewAsType(source, R.id.setting_auto_company, "field 'settingAutoCompany'", ToggleButton.class);
    target.settingAutoVoice = Utils.findRequiredViewAsType(source, R.id.setting_auto_voice, "field 'settingAutoVoice'", ToggleButton.class);
    target.settingPhoneInput = Utils.findRequiredViewAsType(source, R.id.setting_phone_input, "field 'settingPhoneInput'", ToggleButton.class);
    target.settingWaiSongPhone = Utils.findRequiredViewAsType(source, R.id.setting_waisong_phone, "field 'settingWaiSongPhone'", ToggleButton.class);
    target.settingHuohaoInput = Utils.findRequiredViewAsType(source, R.id.setting_huohao_input, "field 'settingHuohaoInput'", ToggleButton.class);
    target.settingOutPhoto = Utils.findRequiredViewAsType(source, R.id.setting_out_photo, "field 'settingOutPhoto'", ToggleButton.class);
    target.settingAutoupPhoto = Utils.findRequiredViewAsType(source, R.id.setting_autoup_photo, "field 'settingAutoupPhoto'", ToggleButton.class);
    target.settingScanPay = Utils.findRequiredViewAsType(source, R.id.setting_scan_pay, "field 'settingScanPay'", ToggleButton.class);
    target.settingRealName = Utils.findRequiredViewAsType(source, R.id.setting_real_name, "field 'settingRealName'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.setting_up_img, "method 'OnClickLinsenter'");
    settingUpImgView = view;
    // DebouncingOnClickListener ignores further clicks until its reset has been posted back to the
    // main thread, so a quick double tap calls OnClickLinsenter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickLinsenter(v);
      }
    });
  }

  @Override
  public void unbind() {
    AppSettingActivity target = this.target;
    // A second call throws because target is cleared on the first; nulling the fields leaves the
    // activity holding no view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingAutoCompany = null;
    target.settingAutoVoice = null;
    target.settingPhoneInput = null;
    target.settingWaiSongPhone = null;
    target.settingHuohaoInput = null;
    target.settingOutPhoto = null;
    target.settingAutoupPhoto = null;
    target.settingScanPay = null;
    target.settingRealName = null;

    settingUpImgView.setOnClickListener(null);
    settingUpImgView = null;

    super.unbind();
  }
}
