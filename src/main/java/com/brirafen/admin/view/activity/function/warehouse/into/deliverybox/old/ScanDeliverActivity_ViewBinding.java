/*
 * Wires ScanDeliverActivity to its layout: it looks up views by id, assigns them to the activity's
 * fields, and sends clicks on seven views to the activity's single onClick through debouncing
 * listeners. unbind undoes this by nulling the fields and removing every listener it added, and it
 * may be called only once.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.old;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;

/**
 * Takes the activity and the root view holding its layout.
 */
public class ScanDeliverActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ScanDeliverActivity target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener.
   */
  private View lightRightView;
  private View deleteView;
  private View expressNameView;
  private View backInView;
  private View deletePhoneView;
  private View audioView;
  private View companyChooseView;

  public ScanDeliverActivity_ViewBinding(final ScanDeliverActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // without these ids fails at once.
    target.etExpressNumber = Utils.findRequiredViewAsType(source, R.id.et_express_come, "field 'etExpressNumber'", EditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    // ivRight is both an activity field and a click source, so the view is found once, cast into
    // the field and also given a listener.
    view = Utils.findRequiredView(source, R.id.iv_light_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.iv_light_right, "field 'ivRight'", ImageView.class);
    lightRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_title_company, "field 'tvCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_express_name, "field 'tvExpressName' and method 'onClick'");
    target.tvExpressName = Utils.castView(view, R.id.tv_express_name, "field 'tvExpressName'", TextView.class);
    expressNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvScanType = Utils.findRequiredViewAsType(source, R.id.tv_scan_type, "field 'tvScanType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_phone, "field 'ivDeletePhone' and method 'onClick'");
    target.ivDeletePhone = Utils.castView(view, R.id.iv_delete_phone, "field 'ivDeletePhone'", ImageView.class);
    deletePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back, company-choose and audio views only take clicks and are not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.iv_back_in, "method 'onClick'");
    backInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company_choose, "method 'onClick'");
    companyChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_audio, "method 'onClick'");
    audioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call. Otherwise it clears the target reference, the
   * eight activity fields and then the seven listeners.
   */
  @Override
  public void unbind() {
    ScanDeliverActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etExpressNumber = null;
    target.etPhoneNumber = null;
    target.ivRight = null;
    target.tvCompany = null;
    target.tvExpressName = null;
    target.tvScanType = null;
    target.ivDelete = null;
    target.ivDeletePhone = null;

    lightRightView.setOnClickListener(null);
    lightRightView = null;
    expressNameView.setOnClickListener(null);
    expressNameView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    deletePhoneView.setOnClickListener(null);
    deletePhoneView = null;
    backInView.setOnClickListener(null);
    backInView = null;
    companyChooseView.setOnClickListener(null);
    companyChooseView = null;
    audioView.setOnClickListener(null);
    audioView = null;
  }
}
