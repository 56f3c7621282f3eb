/*
 * Binds the parcel entry screen's views to fields of a CourierPackageComeActivity. Five of them
 * (the OCR, scan, listen, insert and upload controls) send taps to onViewClicked. The constructor
 * finds, casts and stores every view, and remembers each clickable one so unbind can detach its
 * listener. unbind clears the activity's fields and listeners once, then lets the base binding
 * finish.
 */
package com.brirafen.courier.view.work.activity;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class CourierPackageComeActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  /**
   * Set in the constructor and nulled at the start of unbind, which is how a second unbind call is
   * detected.
   */
  private CourierPackageComeActivity target;

  /**
   * Kept only so unbind can remove the listeners after the activity's own fields have been
   * cleared.
   */
  private View btnStartOcrView;
  private View ivScanView;
  private View ivListenView;
  private View btnInsertView;
  private View startUpView;

  @UiThread
  public CourierPackageComeActivity_ViewBinding(CourierPackageComeActivity target, View source) {
    // The base binding is set up first, and in unbind it is torn down last.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the quoted text names both the field
    // and the click method in that error.
    view = Utils.findRequiredView(source, R.id.btn_start_ocr, "field 'btnStartOcr' and method 'onViewClicked'");
    target.btnStartOcr = Utils.castView(view, R.id.btn_start_ocr, "field 'btnStartOcr'", Button.class);
    btnStartOcrView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // handled on the main thread, so a fast double tap on insert or upload reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSelectCom = Utils.findRequiredViewAsType(source, R.id.tv_select_com, "field 'tvSelectCom'", TextView.class);
    target.etDaofu = Utils.findRequiredViewAsType(source, R.id.et_daofu, "field 'etDaofu'", EditText.class);
    target.etDaifu = Utils.findRequiredViewAsType(source, R.id.et_daifu, "field 'etDaifu'", EditText.class);
    target.etExpressNo = Utils.findRequiredViewAsType(source, R.id.et_express_no, "field 'etExpressNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone field must be an AppCompatAutoCompleteTextView in the layout, or this cast fails
    // with an exception naming etPhoneNo.
    target.etPhoneNo = Utils.findRequiredViewAsType(source, R.id.et_phone_no, "field 'etPhoneNo'", AppCompatAutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_listen, "field 'ivListen' and method 'onViewClicked'");
    target.ivListen = Utils.castView(view, R.id.iv_listen, "field 'ivListen'", ImageView.class);
    ivListenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llInputPhone = Utils.findRequiredViewAsType(source, R.id.ll_input_phone, "field 'llInputPhone'", LinearLayout.class);
    target.llVisibleNumber = Utils.findRequiredViewAsType(source, R.id.ll_visible_number, "field 'llVisibleNumber'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_insert, "field 'btnInsert' and method 'onViewClicked'");
    target.btnInsert = Utils.castView(view, R.id.btn_insert, "field 'btnInsert'", Button.class);
    btnInsertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTitleSs = Utils.findRequiredViewAsType(source, R.id.ll_title_ss, "field 'llTitleSs'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.start_up, "field 'startUp' and method 'onViewClicked'");
    target.startUp = Utils.castView(view, R.id.start_up, "field 'startUp'", Button.class);
    startUpView = view;
    // The upload button uses the same handler as the others; onViewClicked tells the controls
    // apart by the id of the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CourierPackageComeActivity target = this.target;
    // Calling unbind twice throws rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, activity code such as the phone watcher or resetInputs must not run, or
    // it will fail on a null field.
    target.btnStartOcr = null;
    target.tvSelectCom = null;
    target.etDaofu = null;
    target.etDaifu = null;
    target.etExpressNo = null;
    target.ivScan = null;
    target.etPhoneNo = null;
    target.ivListen = null;
    target.llInputPhone = null;
    target.llVisibleNumber = null;
    target.btnInsert = null;
    target.llTitleSs = null;
    target.startUp = null;
    target.rv = null;

    // Removing the listeners drops the views' references to the activity, which each anonymous
    // listener captured from the constructor.
    btnStartOcrView.setOnClickListener(null);
    btnStartOcrView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    ivListenView.setOnClickListener(null);
    ivListenView = null;
    btnInsertView.setOnClickListener(null);
    btnInsertView = null;
    startUpView.setOnClickListener(null);
    startUpView = null;

    super.unbind();
  }
}
