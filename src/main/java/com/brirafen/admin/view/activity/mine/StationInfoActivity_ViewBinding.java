/*
 * Wires the station-info screen to its layout. The constructor binds four clickable rows (address,
 * phone, time, name) and four text views that show their values, and it sends every row tap to
 * target.onClick through a debouncing listener. Each row view is also kept in this object so
 * unbind can detach its listener after clearing target's fields. unbind clears everything and then
 * lets the base binding release its own views.
 */
package com.brirafen.admin.view.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class StationInfoActivity_ViewBinding extends BaseManyActivity_ViewBinding {
    private StationInfoActivity target;

    /**
     * One kept reference per clickable row. These are what unbind detaches, separately from
     * target's fields, which it nulls first.
     */
    private View stationInfoAddressView;
    private View stationInfoPhoneView;
    private View stationInfoTimeView;
    private View stationInfoNameView;

    public StationInfoActivity_ViewBinding(final StationInfoActivity target, View source) {
        // The base class binds first, so shared views exist before this screen's views are looked
        // up.
        super(target, source);

        this.target = target;

        // Scratch variable reused for every lookup. Each result is copied into its kept field
        // before the next lookup overwrites it.
        View view;
        // findRequiredView fails if source has no view with this id, and castView then checks that
        // the view is a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.station_info_address, "field 'stationInfoAddress' and method 'onClick'");
        target.stationInfoAddress = Utils.castView(view, R.id.station_info_address, "field 'stationInfoAddress'", RelativeLayout.class);
        stationInfoAddressView = view;
        // The debouncing listener collapses rapid repeated taps, so a fast double tap on a row
        // reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.station_info_phone, "field 'stationInfoPhone' and method 'onClick'");
        target.stationInfoPhone = Utils.castView(view, R.id.station_info_phone, "field 'stationInfoPhone'", RelativeLayout.class);
        stationInfoPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.station_info_time, "field 'stationInfoTime' and method 'onClick'");
        target.stationInfoTime = Utils.castView(view, R.id.station_info_time, "field 'stationInfoTime'", RelativeLayout.class);
        stationInfoTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The value text views are bound by type only and take no taps.
        target.stationInfoAddressTv = Utils.findRequiredViewAsType(source, R.id.station_info_address_tv, "field 'stationInfoAddressTv'", TextView.class);
        target.stationInfoPhoneTv = Utils.findRequiredViewAsType(source, R.id.station_info_phone_tv, "field 'stationInfoPhoneTv'", TextView.class);
        target.stationInfoTimeTv = Utils.findRequiredViewAsType(source, R.id.station_info_time_tv, "field 'stationInfoTimeTv'", TextView.class);
        target.stationInfoNameTv = Utils.findRequiredViewAsType(source, R.id.station_info_name_tv, "field 'stationInfoNameTv'", TextView.class);
        // The name row is bound after the value texts but follows the same find, cast, keep and
        // listen steps as the other rows.
        view = Utils.findRequiredView(source, R.id.station_info_name, "field 'stationInfoName' and method 'onClick'");
        target.stationInfoName = Utils.castView(view, R.id.station_info_name, "field 'stationInfoName'", RelativeLayout.class);
        stationInfoNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        StationInfoActivity target = this.target;
        // Unbinding twice throws, because the kept views would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stationInfoAddress = null;
        target.stationInfoPhone = null;
        target.stationInfoTime = null;
        target.stationInfoAddressTv = null;
        target.stationInfoPhoneTv = null;
        target.stationInfoTimeTv = null;
        target.stationInfoNameTv = null;
        target.stationInfoName = null;

        // Detaching the listeners means the views no longer hold the anonymous handlers that
        // reference target.
        stationInfoAddressView.setOnClickListener(null);
        stationInfoAddressView = null;
        stationInfoPhoneView.setOnClickListener(null);
        stationInfoPhoneView = null;
        stationInfoTimeView.setOnClickListener(null);
        stationInfoTimeView = null;
        stationInfoNameView.setOnClickListener(null);
        stationInfoNameView = null;

        // Base fields are released last.
        super.unbind();
    }
}
