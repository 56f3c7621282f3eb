/*
 * Exposes seven views of the shelf-number print layout as public final fields set in the
 * constructor: a start Button, a number EditText, two RelativeLayout rows and three TextViews.
 * Static helpers inflate activity_print_shelf_number or bind an existing view of it, always
 * through the default binding component.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class ActivityPrintShelfNumberBinding extends ViewDataBinding {
  public final Button btnStartPrint;

  public final EditText etNo;

  public final RelativeLayout rlChooseMould;

  public final RelativeLayout rlPaperChoose;

  public final TextView tvCopy;

  public final TextView tvPaperChoose;

  public final TextView tvPrintNo;

  /**
   * Views must arrive in the order the implementing class casts slots 1–7. A null argument is
   * stored as is.
   */
  protected ActivityPrintShelfNumberBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnStartPrint, EditText etNo, RelativeLayout rlChooseMould, RelativeLayout rlPaperChoose, TextView tvCopy, TextView tvPaperChoose, TextView tvPrintNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartPrint = btnStartPrint;
    this.etNo = etNo;
    this.rlChooseMould = rlChooseMould;
    this.rlPaperChoose = rlPaperChoose;
    this.tvCopy = tvCopy;
    this.tvPaperChoose = tvPaperChoose;
    this.tvPrintNo = tvPrintNo;
  }

  public static ActivityPrintShelfNumberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (ActivityPrintShelfNumberBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_print_shelf_number, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPrintShelfNumberBinding inflate(LayoutInflater inflater) {
    // Detached inflation, with no parent ViewGroup and no attachment.
    return inflate(inflater, null, false);
  }

  public static ActivityPrintShelfNumberBinding bind(View view) {
    // For a view already inflated from activity_print_shelf_number, returns its binding.
    return (ActivityPrintShelfNumberBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_print_shelf_number);
  }
}
