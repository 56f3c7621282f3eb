/*
 * Binds the views of a scan screen's layout to fields on a ScanHuojiaActivity and routes clicks
 * from ten views to that activity's single onClick method, which must tell them apart by the
 * clicked view. The constructor does all lookups at once against a source view, and unbind
 * reverses them. The view references kept here exist only so unbind can detach the click
 * listeners; unbind may run once per binding.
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

public class ScanHuojiaActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind, so null means the bindings have already been
   * released.
   */
  private ScanHuojiaActivity target;

  /**
   * Each of the ten view fields below holds a clickable view only so unbind can remove its
   * listener later.
   */
  private View viewLightRight;

  private View viewExpressName;

  private View viewDelete;

  private View viewDeletePhone;

  private View viewCompanyChoose;

  private View viewBackIn;

  private View viewAudio;

  private View viewPackageIn;

  private View viewReduce;

  private View viewAdd;

  /**
   * Each lookup fails immediately if the id is missing from source, using the quoted description
   * in the error, so a layout change that drops or renames an id breaks here rather than at first
   * use. In total, thirteen fields are assigned on target.
   */
  public ScanHuojiaActivity_ViewBinding(final ScanHuojiaActivity target, View source) {
    this.target = target;

    View view;
    target.etExpressNumber = Utils.findRequiredViewAsType(source, R.id.et_express_number, "field 'etExpressNumber'", EditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    // Despite its prefix, this field is bound and cast as a TextView, so the activity must declare
    // it as TextView or a supertype.
    target.etCurrentHuohao = Utils.findRequiredViewAsType(source, R.id.et_current_huohao, "field 'etCurrentHuohao'", TextView.class);
    // For views that are both a field and a click source, the view is found once and then cast
    // separately, and the uncast reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_light_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.iv_light_right, "field 'ivRight'", ImageView.class);
    viewLightRight = view;
    // The debouncing listener suppresses a further click arriving in quick succession, so a fast
    // double tap reaches onClick once; every listener passes the view through, leaving dispatch to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_title_company, "field 'tvCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_express_name, "field 'tvExpressName' and method 'onClick'");
    target.tvExpressName = Utils.castView(view, R.id.tv_express_name, "field 'tvExpressName'", TextView.class);
    viewExpressName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvScanType = Utils.findRequiredViewAsType(source, R.id.tv_scan_type, "field 'tvScanType'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_preview_in, "field 'recyclerView'", RecyclerView.class);
    target.tvResultCount = Utils.findRequiredViewAsType(source, R.id.tv_result_count, "field 'tvResultCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_phone, "field 'ivDeletePhone' and method 'onClick'");
    target.ivDeletePhone = Utils.castView(view, R.id.iv_delete_phone, "field 'ivDeletePhone'", ImageView.class);
    viewDeletePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llExpress = Utils.findRequiredViewAsType(source, R.id.ll_express, "field 'llExpress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_company_choose, "field 'llCompanyChoose' and method 'onClick'");
    target.llCompanyChoose = Utils.castView(view, R.id.ll_company_choose, "field 'llCompanyChoose'", LinearLayout.class);
    viewCompanyChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view and the four after it are bound only for clicks, with no field on target, so five
    // views are both fields and click sources and five are click sources only.
    view = Utils.findRequiredView(source, R.id.iv_back_in, "method 'onClick'");
    viewBackIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_audio, "method 'onClick'");
    viewAudio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_package_in, "method 'onClick'");
    viewPackageIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reduce, "method 'onClick'");
    viewReduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClick'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Call this when the activity's views are going away so the activity no longer holds them.
   */
  @Override
  public void unbind() {
    ScanHuojiaActivity target = this.target;
    // A second call throws instead of silently doing nothing, because the first call already
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest of the work makes any repeat call fail at the check above.
    this.target = null;

    // Nulls the same thirteen fields the constructor assigned; a field added to the constructor
    // must be added here too.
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
    target.llExpress = null;
    target.llCompanyChoose = null;

    // Detaches each listener before dropping the reference, so the view no longer calls back into
    // the activity; the ten pairs here must match the ten listeners set in the constructor.
    viewLightRight.setOnClickListener(null);
    viewLightRight = null;
    viewExpressName.setOnClickListener(null);
    viewExpressName = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewDeletePhone.setOnClickListener(null);
    viewDeletePhone = null;
    viewCompanyChoose.setOnClickListener(null);
    viewCompanyChoose = null;
    viewBackIn.setOnClickListener(null);
    viewBackIn = null;
    viewAudio.setOnClickListener(null);
    viewAudio = null;
    viewPackageIn.setOnClickListener(null);
    viewPackageIn = null;
    viewReduce.setOnClickListener(null);
    viewReduce = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
