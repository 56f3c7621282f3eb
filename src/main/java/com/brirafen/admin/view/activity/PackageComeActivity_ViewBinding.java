/*
 * Binds the views of a PackageComeActivity layout to the activity's fields and sends clicks from
 * six of them to its single ViewClicked method. unbind later undoes the binding. The constructor
 * runs the base title binding first. It then looks up each required view by id and casts it to the
 * field's type. For each clickable view it also keeps the raw View, so unbind can detach the
 * listener later. unbind clears the fields and listeners before the base class clears its own
 * bindings.
 */
package com.brirafen.admin.view.activity;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseTitleActivity_ViewBinding;

public class PackageComeActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  /**
   * The activity being bound. unbind sets it to null, and that null is what marks the bindings as
   * cleared.
   */
  private PackageComeActivity target;

  /**
   * These raw views are kept only so unbind can remove their click listeners. Note that
   * getBtnInsertView holds the view with id start_up, not btn_insert.
   */
  private View ivScanView;
  private View ivListenView;
  private View btnInsertView;
  private View tvSelectComView;
  private View getBtnInsertView;
  private View btnStartOcrView;

  @UiThread
  public PackageComeActivity_ViewBinding(PackageComeActivity target, View source) {
    // The base bindings are made before this class assigns any of its own fields.
    super(target, source);

    this.target = target;

    View view;
    // The description string is used only in the error raised when the id is missing or the view
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'ViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    // Every clickable view calls the same ViewClicked method, so that method has to tell the views
    // apart by the clicked view it receives. The debouncing listener drops a click that comes too
    // soon after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_listen, "field 'ivListen' and method 'ViewClicked'");
    target.ivListen = Utils.castView(view, R.id.iv_listen, "field 'ivListen'", ImageView.class);
    ivListenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ViewClicked(clickedView);
      }
    });
    // Views with no click handling are found and cast in one step, and no raw reference to them is
    // kept.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.etExpressNo = Utils.findRequiredViewAsType(source, R.id.et_express_no, "field 'etExpressNo'", EditText.class);
    target.etPhoneNo = Utils.findRequiredViewAsType(source, R.id.et_phone_no, "field 'etPhoneNo'", AppCompatAutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_insert, "field 'btnInsert' and method 'ViewClicked'");
    target.btnInsert = Utils.castView(view, R.id.btn_insert, "field 'btnInsert'", Button.class);
    btnInsertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_com, "field 'tvSelectCom' and method 'ViewClicked'");
    target.tvSelectCom = Utils.castView(view, R.id.tv_select_com, "field 'tvSelectCom'", TextView.class);
    tvSelectComView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ViewClicked(clickedView);
      }
    });
    target.etDaifu = Utils.findRequiredViewAsType(source, R.id.et_daifu, "field 'etDaifu'", EditText.class);
    target.etDaofu = Utils.findRequiredViewAsType(source, R.id.et_daofu, "field 'etDaofu'", EditText.class);
    // The field named getBtnInsert is bound to the view with id start_up.
    view = Utils.findRequiredView(source, R.id.start_up, "field 'getBtnInsert' and method 'ViewClicked'");
    target.getBtnInsert = Utils.castView(view, R.id.start_up, "field 'getBtnInsert'", Button.class);
    getBtnInsertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start_ocr, "field 'btnStartOcr' and method 'ViewClicked'");
    target.btnStartOcr = Utils.castView(view, R.id.btn_start_ocr, "field 'btnStartOcr'", Button.class);
    btnStartOcrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ViewClicked(clickedView);
      }
    });
    // Despite its ll_ prefix, this field is bound as a FrameLayout.
    target.ll_input_phone = Utils.findRequiredViewAsType(source, R.id.ll_input_phone, "field 'll_input_phone'", FrameLayout.class);
    target.ll_visible_number = Utils.findRequiredViewAsType(source, R.id.ll_visible_number, "field 'll_visible_number'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PackageComeActivity target = this.target;
    // A second call to unbind fails here, because target was already set to null by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivScan = null;
    target.ivListen = null;
    target.rv = null;
    target.etExpressNo = null;
    target.etPhoneNo = null;
    target.btnInsert = null;
    target.tvSelectCom = null;
    target.etDaifu = null;
    target.etDaofu = null;
    target.getBtnInsert = null;
    target.btnStartOcr = null;
    target.ll_input_phone = null;
    target.ll_visible_number = null;

    // Listeners are removed because each anonymous listener holds the activity through target.
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    ivListenView.setOnClickListener(null);
    ivListenView = null;
    btnInsertView.setOnClickListener(null);
    btnInsertView = null;
    tvSelectComView.setOnClickListener(null);
    tvSelectComView = null;
    getBtnInsertView.setOnClickListener(null);
    getBtnInsertView = null;
    btnStartOcrView.setOnClickListener(null);
    btnStartOcrView = null;

    // The base class clears its bindings last, after this class has released its own.
    super.unbind();
  }
}
