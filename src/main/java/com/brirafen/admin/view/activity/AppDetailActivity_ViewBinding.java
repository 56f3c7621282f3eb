/*
 * Connects AppDetailActivity's four views to its fields by id and sends clicks on the update log,
 * complaint and version check entries to BtnOnClick through debouncing listeners. unbind nulls the
 * fields, detaches those listeners and then lets the base binding clear its own.
 */
package com.brirafen.admin.view.activity;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class AppDetailActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  private AppDetailActivity target;

  private View updateLogView;

  private View complaintView;

  private View checkVersionView;

  @UiThread
  public AppDetailActivity_ViewBinding(final AppDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // All four views must exist in source; a missing id makes the lookup fail.
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.appDetailVersion = Utils.findRequiredViewAsType(source, R.id.app_detail_version, "field 'appDetailVersion'", TextView.class);
    target.appDetailUpdate = Utils.findRequiredViewAsType(source, R.id.app_detail_update, "field 'appDetailUpdate'", TextView.class);
    target.appDetailCardview = Utils.findRequiredViewAsType(source, R.id.app_detail_cardview, "field 'appDetailCardview'", CardView.class);
    // The three click-only entries have no activity field, so their views are kept here so unbind
    // can reach them.
    view = Utils.findRequiredView(source, R.id.app_detail_update_log, "method 'BtnOnClick'");
    updateLogView = view;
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
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQrCode = null;
    target.appDetailVersion = null;
    target.appDetailUpdate = null;
    target.appDetailCardview = null;

    // Detaching the listeners drops their references to the activity before the base binding is
    // released.
    updateLogView.setOnClickListener(null);
    updateLogView = null;
    complaintView.setOnClickListener(null);
    complaintView = null;
    checkVersionView.setOnClickListener(null);
    checkVersionView = null;

    super.unbind();
  }
}
