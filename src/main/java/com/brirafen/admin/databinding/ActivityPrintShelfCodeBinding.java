/*
 * Holds nine views of the shelf-code print layout as public final fields: a print Button, an
 * InLimitEditText, five RelativeLayout rows and two TextViews. Each is assigned once in the
 * constructor. The static inflate and bind methods produce an instance for
 * activity_print_shelf_code through the default binding component.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;
import com.brirafen.admin.widget.InLimitEditText;

public abstract class ActivityPrintShelfCodeBinding extends ViewDataBinding {
  public final Button btnPrint;

  /**
   * Typed as the app's own InLimitEditText, so the implementing class must cast its slot to that
   * type.
   */
  public final InLimitEditText moudleOneArticleNumber;

  public final RelativeLayout rlDeliverSize;

  public final RelativeLayout rlNumber;

  public final RelativeLayout rlPrint;

  public final RelativeLayout rlPrintCount;

  public final RelativeLayout rlPrintSetting;

  public final TextView tvDeliverPrinter;

  public final TextView tvPagerSize;

  /**
   * Takes nine view arguments, in the order the implementing class reads slots 1–9.
   */
  protected ActivityPrintShelfCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnPrint, InLimitEditText moudleOneArticleNumber, RelativeLayout rlDeliverSize, RelativeLayout rlNumber, RelativeLayout rlPrint, RelativeLayout rlPrintCount, RelativeLayout rlPrintSetting, TextView tvDeliverPrinter, TextView tvPagerSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPrint = btnPrint;
    this.moudleOneArticleNumber = moudleOneArticleNumber;
    this.rlDeliverSize = rlDeliverSize;
    this.rlNumber = rlNumber;
    this.rlPrint = rlPrint;
    this.rlPrintCount = rlPrintCount;
    this.rlPrintSetting = rlPrintSetting;
    this.tvDeliverPrinter = tvDeliverPrinter;
    this.tvPagerSize = tvPagerSize;
  }

  public static ActivityPrintShelfCodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Returns the binding for the new root. When attachToRoot is false, root only supplies layout
    // parameters.
    return (ActivityPrintShelfCodeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_print_shelf_code, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPrintShelfCodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPrintShelfCodeBinding bind(View view) {
    return (ActivityPrintShelfCodeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_print_shelf_code);
  }
}
