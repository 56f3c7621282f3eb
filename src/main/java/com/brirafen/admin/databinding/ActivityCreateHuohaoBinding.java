/*
 * Holds typed references to the six views of the activity_create_huohao layout, one of which is
 * the app's own InLimitEditText widget. The inflate overloads build a new tree from the layout
 * resource and bind wraps an existing one. Both use the data binding library's default component,
 * which creates a subclass that passes the views into the protected constructor once.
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

public abstract class ActivityCreateHuohaoBinding extends ViewDataBinding {
  public final Button btnAddView;

  /**
   * Typed as InLimitEditText rather than a platform EditText, so the layout must declare that
   * widget at this id.
   */
  public final InLimitEditText etInput;

  public final RelativeLayout rlTypeChoose;

  public final TextView tvChooseInput;

  public final TextView tvIndex;

  public final TextView tvPaperChoose;

  /**
   * Stores the views positionally in field order: button, InLimitEditText, relative layout, then
   * three text views.
   */
  protected ActivityCreateHuohaoBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnAddView, InLimitEditText etInput, RelativeLayout rlTypeChoose, TextView tvChooseInput, TextView tvIndex, TextView tvPaperChoose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddView = btnAddView;
    this.etInput = etInput;
    this.rlTypeChoose = rlTypeChoose;
    this.tvChooseInput = tvChooseInput;
    this.tvIndex = tvIndex;
    this.tvPaperChoose = tvPaperChoose;
  }

  public static ActivityCreateHuohaoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.activity_create_huohao and casts the library's result to this type.
    return (ActivityCreateHuohaoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_huohao, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCreateHuohaoBinding inflate(LayoutInflater inflater) {
    // No parent and no attachment, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  public static ActivityCreateHuohaoBinding bind(View view) {
    // The view passed in must be the root of an inflated activity_create_huohao layout.
    return (ActivityCreateHuohaoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_create_huohao);
  }
}
