/*
 * Connects the views of the scan screen's layout to fields of ScanWaiSongActivity and routes taps
 * on eight of them to the activity's single onClick(View). The constructor looks each view up by
 * id in the source view and assigns it to the activity's field. For each clickable view it also
 * installs a debouncing listener and remembers the view here. unbind reverses both steps and may
 * run only once per instance, since a second call throws.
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

public class ScanWaiSongActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private ScanWaiSongActivity target;

  /**
   * Each clickable view is kept in one of these fields only so that unbind can detach its
   * listener; the references stay held until unbind runs.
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
   * findRequiredView and findRequiredViewAsType throw when an id is absent from the source view,
   * and castView throws when the view has the wrong class, so the layout must contain every id
   * used here; the quoted descriptions appear only in that error message.
   */
  public ScanWaiSongActivity_ViewBinding(final ScanWaiSongActivity target, View source) {
    this.target = target;

    target.etExpressNumber = Utils.findRequiredViewAsType(source, R.id.et_express_come, "field 'etExpressNumber'", EditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    View view;
    // This view is both stored in a field and made clickable, hence the separate lookup followed
    // by castView instead of a single findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.iv_light_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.iv_light_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    // The debouncing listener ignores repeat taps arriving in quick succession; every listener
    // forwards the tapped view to the same onClick, which has to tell the sources apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_title_company, "field 'tvCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_express_name, "field 'tvExpressName' and method 'onClick'");
    target.tvExpressName = Utils.castView(view, R.id.tv_express_name, "field 'tvExpressName'", TextView.class);
    tvExpressNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvScanType = Utils.findRequiredViewAsType(source, R.id.tv_scan_type, "field 'tvScanType'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_preview_come, "field 'recyclerView'", RecyclerView.class);
    target.tvResultCount = Utils.findRequiredViewAsType(source, R.id.tv_result_count, "field 'tvResultCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_phone, "field 'ivDeletePhone' and method 'onClick'");
    target.ivDeletePhone = Utils.castView(view, R.id.iv_delete_phone, "field 'ivDeletePhone'", ImageView.class);
    ivDeletePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutPhone = Utils.findRequiredViewAsType(source, R.id.ll_show_phone, "field 'layoutPhone'", LinearLayout.class);
    // This view and the next three get a click handler but no activity field, so only the listener
    // reference is kept.
    view = Utils.findRequiredView(source, R.id.iv_back_in, "method 'onClick'");
    ivBackInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company_choose, "method 'onClick'");
    llCompanyChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_audio, "method 'onClick'");
    ivAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_package_in, "method 'onClick'");
    tvPackageInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScanWaiSongActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are cleared first and the listeners detached afterwards, dropping
    // the references from the activity to its views and from the listeners back to the activity.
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
