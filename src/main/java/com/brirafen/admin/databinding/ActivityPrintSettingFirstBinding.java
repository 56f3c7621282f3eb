/*
 * Wraps the first print-setting layout, which has no view fields. It serves only to inflate
 * activity_print_setting_first, or bind an existing view of it, through the default binding
 * component.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class ActivityPrintSettingFirstBinding extends ViewDataBinding {
  /**
   * Only forwards to the base class, since there are no child views to store.
   */
  protected ActivityPrintSettingFirstBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ActivityPrintSettingFirstBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (ActivityPrintSettingFirstBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_print_setting_first, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPrintSettingFirstBinding inflate(LayoutInflater inflater) {
    // Inflates detached, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  public static ActivityPrintSettingFirstBinding bind(View view) {
    return (ActivityPrintSettingFirstBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_print_setting_first);
  }
}
