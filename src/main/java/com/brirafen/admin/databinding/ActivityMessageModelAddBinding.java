/*
 * Holds typed references to five views of R.layout.activity_message_model_add: a button, a
 * SpannalEdittext, a FlowView and two text views. The subclass casts the found views to these
 * types, so the layout must declare matching classes or construction fails with a
 * ClassCastException. Callers obtain instances through inflate or bind, which hand the layout id
 * and default component to the data-binding runtime.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;
import com.brirafen.admin.widget.FlowView;
import com.brirafen.admin.widget.SpannalEdittext;

public abstract class ActivityMessageModelAddBinding extends ViewDataBinding {
  public final Button messageModelAddButton;

  public final SpannalEdittext messageModelAddEdittext;

  public final FlowView messageModelAddFlowview;

  public final TextView messageModelAddLimit;

  public final TextView tvTips;

  /**
   * Called only from the subclass, with the views in id-slot order 1 to 5.
   */
  protected ActivityMessageModelAddBinding(Object _bindingComponent, View _root, int _localFieldCount, Button messageModelAddButton, SpannalEdittext messageModelAddEdittext, FlowView messageModelAddFlowview, TextView messageModelAddLimit, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageModelAddButton = messageModelAddButton;
    this.messageModelAddEdittext = messageModelAddEdittext;
    this.messageModelAddFlowview = messageModelAddFlowview;
    this.messageModelAddLimit = messageModelAddLimit;
    this.tvTips = tvTips;
  }

  public static ActivityMessageModelAddBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (ActivityMessageModelAddBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_message_model_add, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching.
   */
  public static ActivityMessageModelAddBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMessageModelAddBinding bind(View view) {
    return (ActivityMessageModelAddBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_message_model_add);
  }
}
