/*
 * Binds AppDetailActivity's QR image, version texts and card to its fields, and routes taps on
 * three rows (update log, complaint, version check) to the one method BtnOnClick, which must tell
 * them apart by view id. The three row views are kept in private fields here only so unbind can
 * detach their listeners, because the activity holds no reference to them. unbind empties the
 * fields and listeners, then lets the base binding do the same.
 */
package com.brirafen.admin.view.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class AppDetailActivity_ViewBinding extends BaseManyActivity_ViewBinding {
    private AppDetailActivity target;

    private View updateLogView;
    private View complaintView;
    private View checkVersionView;

    public AppDetailActivity_ViewBinding(final AppDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
        target.appDetailVersion = Utils.findRequiredViewAsType(source, R.id.app_detail_version, "field 'appDetailVersion'", TextView.class);
        target.appDetailUpdate = Utils.findRequiredViewAsType(source, R.id.app_detail_update, "field 'appDetailUpdate'", TextView.class);
        target.appDetailCardview = Utils.findRequiredViewAsType(source, R.id.app_detail_cardview, "field 'appDetailCardview'", CardView.class);

        view = Utils.findRequiredView(source, R.id.app_detail_update_log, "method 'BtnOnClick'");
        updateLogView = view;
        // DebouncingOnClickListener drops a click that arrives before an earlier one has been
        // handled on the main thread, so a fast double tap runs BtnOnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.BtnOnClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.app_detail_complaint, "method 'BtnOnClick'");
        complaintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.BtnOnClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.app_detail_check_version, "method 'BtnOnClick'");
        checkVersionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.BtnOnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AppDetailActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivQrCode = null;
        target.appDetailVersion = null;
        target.appDetailUpdate = null;
        target.appDetailCardview = null;

        // Removing the listener releases the anonymous class, which holds the activity through the
        // captured final target.
        updateLogView.setOnClickListener(null);
        updateLogView = null;
        complaintView.setOnClickListener(null);
        complaintView = null;
        checkVersionView.setOnClickListener(null);
        checkVersionView = null;

        super.unbind();
    }
}
