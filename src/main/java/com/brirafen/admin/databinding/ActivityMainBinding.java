/*
 * Gives typed access to the four radio buttons of R.layout.activity_main. The static factories
 * delegate inflation or binding to the data-binding runtime using the default component. The
 * constructor, which only the concrete subclass calls, fills the final fields.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  public final RadioButton rbMessage;

  public final RadioButton rbPackage;

  public final RadioButton rbPersonal;

  public final RadioButton rbWork;

  /**
   * The buttons are passed in the order message, package, personal, work, matching id slots 1 to 4
   * in the subclass.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton rbMessage, RadioButton rbPackage, RadioButton rbPersonal, RadioButton rbWork) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbMessage = rbMessage;
    this.rbPackage = rbPackage;
    this.rbPersonal = rbPersonal;
    this.rbWork = rbWork;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding bind(View view) {
    return (ActivityMainBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_main);
  }
}
