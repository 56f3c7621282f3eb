/*
 * Connects a ScanComeActivity instance to the views of its inflated layout, in the Unbinder form
 * the ButterKnife library uses. The constructor looks up each required id under the source view
 * and stores the typed view in an activity field. It routes clicks from eight views to the single
 * target.onClick(View) through debouncing listeners. unbind() then nulls those activity fields,
 * detaches every listener and clears its own view references, and it may run only once per
 * binding.
 */
package com.brirafen.admin.baishiscan.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;

public class ScanComeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value is how a second unbind() call is
   * detected.
   */
  private ScanComeActivity target;

  /**
   * Kept only so unbind() can remove the click listener; three of these views are also stored on
   * the activity, while the other five exist here alone.
   */
  private View ivRightView;
  private View tvExpressNameView;
  private View ivDeleteView;
  private View ivDeletePhoneView;
  private View ivBackInView;
  private View llCompanyChooseView;
  private View ivAudioView;
  private View tvPackageInView;

  /**
   * The order of lookups has no effect on the result, but every id must exist under source: the
   * library's findRequired calls throw if a view is missing or has the wrong type, so a layout
   * change that drops one of these ids fails at bind time.
   */
  public ScanComeActivity_ViewBinding(ScanComeActivity target, View source) {
    this.target = target;

    target.etExpressNumber = Utils.findRequiredViewAsType(source, R.id.et_express_come, "field 'etExpressNumber'", EditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    View view;
    // One lookup feeds both the typed activity field and the listener holder, so the same View
    // object gets the click handler.
    view = Utils.findRequiredView(source, R.id.iv_light_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.iv_light_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a double
    // tap reaches target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_title_company, "field 'tvCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_express_name, "field 'tvExpressName' and method 'onClick'");
    target.tvExpressName = Utils.castView(view, R.id.tv_express_name, "field 'tvExpressName'", TextView.class);
    tvExpressNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvScanType = Utils.findRequiredViewAsType(source, R.id.tv_scan_type, "field 'tvScanType'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_preview_come, "field 'recyclerView'", RecyclerView.class);
    target.tvResultCount = Utils.findRequiredViewAsType(source, R.id.tv_result_count, "field 'tvResultCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_phone, "field 'ivDeletePhone' and method 'onClick'");
    target.ivDeletePhone = Utils.castView(view, R.id.iv_delete_phone, "field 'ivDeletePhone'", ImageView.class);
    ivDeletePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutPhone = Utils.findRequiredViewAsType(source, R.id.ll_show_phone, "field 'layoutPhone'", LinearLayout.class);
    // This view, and the three bound after it, feed only onClick and never get an activity field,
    // which is why unbind() does not null anything on the activity for them.
    view = Utils.findRequiredView(source, R.id.iv_back_in, "method 'onClick'");
    ivBackInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company_choose, "method 'onClick'");
    llCompanyChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_audio, "method 'onClick'");
    ivAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_package_in, "method 'onClick'");
    tvPackageInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Fields on the activity are nulled first, then each listener is removed before its holder is
   * cleared; nulling a holder first would leave its listener attached to a view the activity still
   * owns.
   */
  @Override
  public void unbind() {
    ScanComeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the rest of the work means a second call throws even if a later
    // step fails.
    this.target = null;

    target.etExpressNumber = null;
    target.etPhoneNumber = null;
    target.ivRight = null;
    target.tvCompany = null;
    target.tvExpressName = null;
    target.tvScanType = null;
    target.recyclerView = null;
    target.tvResultCount = null;
    target.ivDelete = null;
    target.ivDeletePhone = null;
    target.layoutPhone = null;

    ivRightView.setOnClickListener(null);
    ivRightView = null;
    tvExpressNameView.setOnClickListener(null);
    tvExpressNameView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    ivDeletePhoneView.setOnClickListener(null);
    ivDeletePhoneView = null;
    ivBackInView.setOnClickListener(null);
    ivBackInView = null;
    llCompanyChooseView.setOnClickListener(null);
    llCompanyChooseView = null;
    ivAudioView.setOnClickListener(null);
    ivAudioView = null;
    tvPackageInView.setOnClickListener(null);
    tvPackageInView = null;
  }
}
