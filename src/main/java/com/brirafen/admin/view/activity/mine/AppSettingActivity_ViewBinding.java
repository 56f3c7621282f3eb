/*
 * Binds the settings screen. Eleven views go straight into AppSettingActivity fields: nine
 * ToggleButton switches, a scan-settings row and its label. The phone row is both stored as
 * rlPhone and wired to the activity's onClick, and this binding attaches no listener to the
 * switches. unbind undoes the work in the same split: fields first, then the one listener, then
 * the base binding.
 */
package com.brirafen.admin.view.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;
import com.brirafen.admin.widget.ToggleButton;

public class AppSettingActivity_ViewBinding extends BaseManyActivity_ViewBinding {
    private AppSettingActivity target;

    private View phoneView;

    public AppSettingActivity_ViewBinding(final AppSettingActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.settingAutoCompany = Utils.findRequiredViewAsType(source, R.id.setting_auto_company, "field 'settingAutoCompany'", ToggleButton.class);
        target.settingAutoVoice = Utils.findRequiredViewAsType(source, R.id.setting_auto_voice, "field 'settingAutoVoice'", ToggleButton.class);
        target.settingPhoneInput = Utils.findRequiredViewAsType(source, R.id.setting_phone_input, "field 'settingPhoneInput'", ToggleButton.class);
        target.settingWaiSongPhone = Utils.findRequiredViewAsType(source, R.id.setting_waisong_phone, "field 'settingWaiSongPhone'", ToggleButton.class);
        target.settingHuohaoInput = Utils.findRequiredViewAsType(source, R.id.setting_huohao_input, "field 'settingHuohaoInput'", ToggleButton.class);
        target.settingOutPhoto = Utils.findRequiredViewAsType(source, R.id.setting_out_photo, "field 'settingOutPhoto'", ToggleButton.class);
        target.settingAutoupPhoto = Utils.findRequiredViewAsType(source, R.id.setting_autoup_photo, "field 'settingAutoupPhoto'", ToggleButton.class);
        // The field settingScan is bound to the row id rl_scan_setting, not to a setting_* id, so
        // renaming either side in the layout breaks this lookup.
        target.settingScan = Utils.findRequiredViewAsType(source, R.id.rl_scan_setting, "field 'settingScan'", RelativeLayout.class);
        target.tvScanSetting = Utils.findRequiredViewAsType(source, R.id.tv_scan_setting, "field 'tvScanSetting'", TextView.class);
        target.settingRealName = Utils.findRequiredViewAsType(source, R.id.setting_real_name, "field 'settingRealName'", ToggleButton.class);
        target.togShelves = Utils.findRequiredViewAsType(source, R.id.tog_shelves, "field 'togShelves'", ToggleButton.class);

        // For a view that is both a field and a click target, findRequiredView fetches it once and
        // castView checks its type, so one lookup serves both uses.
        view = Utils.findRequiredView(source, R.id.rl_is_phone, "field 'rlPhone' and method 'onClick'");
        target.rlPhone = Utils.castView(view, R.id.rl_is_phone, "field 'rlPhone'", RelativeLayout.class);
        phoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AppSettingActivity target = this.target;
        // Calling unbind twice throws here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.settingAutoCompany = null;
        target.settingAutoVoice = null;
        target.settingPhoneInput = null;
        target.settingWaiSongPhone = null;
        target.settingHuohaoInput = null;
        target.settingOutPhoto = null;
        target.settingAutoupPhoto = null;
        target.settingScan = null;
        target.tvScanSetting = null;
        target.settingRealName = null;
        target.togShelves = null;
        target.rlPhone = null;

        // The listener is removed through phoneView and not through target.rlPhone, because that
        // field was nulled just above.
        phoneView.setOnClickListener(null);
        phoneView = null;

        super.unbind();
    }
}
