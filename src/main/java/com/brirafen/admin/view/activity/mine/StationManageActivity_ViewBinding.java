/*
 * Binds the station-management screen. Four RelativeLayout rows (info, company, roster, print
 * setting) are stored in target, and they forward taps to target.onClick together with one extra
 * view that is bound only for taps. The address TextView is bound as a field with no listener. All
 * five clickable views are held here so unbind can detach them after clearing target's fields, and
 * the binding may be released only once.
 */
package com.brirafen.admin.view.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class StationManageActivity_ViewBinding extends BaseManyActivity_ViewBinding {
    private StationManageActivity target;

    private View stationManageInfoView;
    private View stationManageCompanyView;
    private View stationManageRosterView;
    private View rlPrintSettingView;
    /**
     * The company-post view has no field on target, so this reference is the only handle unbind
     * has to remove its listener.
     */
    private View stationManageCompanyPostView;

    public StationManageActivity_ViewBinding(final StationManageActivity target, View source) {
        // The base binding runs first, so its views are in place before this screen's rows.
        super(target, source);

        this.target = target;

        View view;
        // Fails at construction if the layout lacks this id or if the view is not a
        // RelativeLayout.
        view = Utils.findRequiredView(source, R.id.station_manage_info, "field 'stationManageInfo' and method 'onClick'");
        target.stationManageInfo = Utils.castView(view, R.id.station_manage_info, "field 'stationManageInfo'", RelativeLayout.class);
        stationManageInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.station_manage_company, "field 'stationManageCompany' and method 'onClick'");
        target.stationManageCompany = Utils.castView(view, R.id.station_manage_company, "field 'stationManageCompany'", RelativeLayout.class);
        stationManageCompanyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.station_manage_roster, "field 'stationManageRoster' and method 'onClick'");
        target.stationManageRoster = Utils.castView(view, R.id.station_manage_roster, "field 'stationManageRoster'", RelativeLayout.class);
        stationManageRosterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Display-only: bound by type and never given a listener.
        target.stationManageAddress = Utils.findRequiredViewAsType(source, R.id.station_manage_address, "field 'stationManageAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_print_setting, "field 'rlPrintSetting' and method 'onClick'");
        target.rlPrintSetting = Utils.castView(view, R.id.rl_print_setting, "field 'rlPrintSetting'", RelativeLayout.class);
        rlPrintSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Only a tap handler is requested for this id, so there is no castView and no target
        // field. Because of that, unbind has nothing to null on target for it.
        view = Utils.findRequiredView(source, R.id.station_manage_company_post, "method 'onClick'");
        stationManageCompanyPostView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        StationManageActivity target = this.target;
        // Unbinding twice throws rather than touching views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the five target fields set in the constructor are cleared here; the tap-only view
        // is handled with the listeners below.
        target.stationManageInfo = null;
        target.stationManageCompany = null;
        target.stationManageRoster = null;
        target.stationManageAddress = null;
        target.rlPrintSetting = null;

        stationManageInfoView.setOnClickListener(null);
        stationManageInfoView = null;
        stationManageCompanyView.setOnClickListener(null);
        stationManageCompanyView = null;
        stationManageRosterView.setOnClickListener(null);
        stationManageRosterView = null;
        rlPrintSettingView.setOnClickListener(null);
        rlPrintSettingView = null;
        // The tap-only view still needs its listener removed, because it was registered like the
        // others.
        stationManageCompanyPostView.setOnClickListener(null);
        stationManageCompanyPostView = null;

        // Base fields are released after this screen's references.
        super.unbind();
    }
}
