/*
 * Wires the views of a layout into a ScanAutoInActivity's fields and sends clicks on eight views
 * to its single onClick method, then undoes all of it in unbind. The constructor looks up each
 * view by id inside the given source view and casts it when a field receives it. It also keeps its
 * own reference to every clickable view so that unbind can detach the listeners later. Unbind may
 * run once per binding, because a second call throws.
 */
package com.brirafen.admin.baishiscan.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;

public class ScanAutoInActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind clears it and uses that to detect a repeated
   * call.
   */
  private ScanAutoInActivity target;

  /**
   * These references exist only so unbind can remove the click listeners. For the back,
   * company-choose, audio and package views they are the only references kept, since the activity
   * has no field for them.
   */
  private View ivRightView;
  private View tvExpressNameView;
  private View ivDeleteView;
  private View ivDeletePhoneView;
  private View backView;
  private View companyChooseView;
  private View audioView;
  private View packageView;

  public ScanAutoInActivity_ViewBinding(ScanAutoInActivity target, View source) {
    this.target = target;

    // A required lookup throws when the id is absent or the view has the wrong type, and the
    // quoted description appears in the error message.
    target.etExpressNumber = Utils.findRequiredViewAsType(source, R.id.et_express_number, "field 'etExpressNumber'", EditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etCurrentHuohao = Utils.findRequiredViewAsType(source, R.id.et_current_huohao2, "field 'etCurrentHuohao'", TextView.class);
    View view;
    // The view is looked up once and cast separately, because the same instance both fills the
    // field and receives the click listener.
    view = Utils.findRequiredView(source, R.id.iv_light_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.iv_light_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    // The debouncing listener ignores a second click delivered before the first has been handled,
    // so rapid taps do not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_title_company, "field 'tvCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_express_name, "field 'tvExpressName' and method 'onClick'");
    target.tvExpressName = Utils.castView(view, R.id.tv_express_name, "field 'tvExpressName'", TextView.class);
    tvExpressNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvScanType = Utils.findRequiredViewAsType(source, R.id.tv_scan_type, "field 'tvScanType'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_preview_in, "field 'recyclerView'", RecyclerView.class);
    target.tvResultCount = Utils.findRequiredViewAsType(source, R.id.tv_result_count, "field 'tvResultCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_phone, "field 'ivDeletePhone' and method 'onClick'");
    target.ivDeletePhone = Utils.castView(view, R.id.iv_delete_phone, "field 'ivDeletePhone'", ImageView.class);
    ivDeletePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view gets only a listener; the activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back_in, "method 'onClick'");
    backView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_package_in, "method 'onClick'");
    packageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied locally and the field is cleared before anything else, so any later
    // call hits the exception.
    ScanAutoInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's references are cleared; the view objects themselves are left as they
    // are.
    target.etExpressNumber = null;
    target.etPhoneNumber = null;
    target.etCurrentHuohao = null;
    target.ivRight = null;
    target.tvCompany = null;
    target.tvExpressName = null;
    target.tvScanType = null;
    target.recyclerView = null;
    target.tvResultCount = null;
    target.ivDelete = null;
    target.ivDeletePhone = null;

    // The listeners are detached so these views no longer hold callbacks that point back to the
    // activity.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    tvExpressNameView.setOnClickListener(null);
    tvExpressNameView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    ivDeletePhoneView.setOnClickListener(null);
    ivDeletePhoneView = null;
    backView.setOnClickListener(null);
    backView = null;
    companyChooseView.setOnClickListener(null);
    companyChooseView = null;
    audioView.setOnClickListener(null);
    audioView = null;
    packageView.setOnClickListener(null);
    packageView = null;
  }
}
