/*
 * Abstract typed handle for the activity_reset_psw_with_old layout. It holds seven views: one
 * Button, three EditTexts and an ImageView paired with each EditText, all stored in final fields.
 * The constructor receives the views already located and cast by
 * ActivityResetPswWithOldBindingImpl. Static factories create an instance by inflating the layout
 * or by binding a view that is already inflated, both through the default binding component.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class ActivityResetPswWithOldBinding extends ViewDataBinding {
  /**
   * The only Button in this layout, taken from slot 1.
   */
  public final Button passwordEnter;

  /**
   * The EditText and ImageView fields alternate in pairs: new-one, new-two and old, in slots 2 to
   * 7.
   */
  public final EditText passwordNewOne;

  public final ImageView passwordNewOneEye;

  public final EditText passwordNewTwo;

  public final ImageView passwordNewTwoEye;

  public final EditText passwordOld;

  public final ImageView passwordOldEye;

  /**
   * The argument order follows the slot numbers in the implementation's id map. Two EditTexts
   * swapped here would compile and run, but they would land in the wrong fields.
   */
  protected ActivityResetPswWithOldBinding(Object _bindingComponent, View _root, int _localFieldCount, Button passwordEnter, EditText passwordNewOne, ImageView passwordNewOneEye, EditText passwordNewTwo, ImageView passwordNewTwoEye, EditText passwordOld, ImageView passwordOldEye) {
    super(_bindingComponent, _root, _localFieldCount);
    this.passwordEnter = passwordEnter;
    this.passwordNewOne = passwordNewOne;
    this.passwordNewOneEye = passwordNewOneEye;
    this.passwordNewTwo = passwordNewTwo;
    this.passwordNewTwoEye = passwordNewTwoEye;
    this.passwordOld = passwordOld;
    this.passwordOldEye = passwordOldEye;
  }

  public static ActivityResetPswWithOldBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Inflates through the library so that the correct implementation class is created for this
    // layout id.
    return (ActivityResetPswWithOldBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_reset_psw_with_old, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityResetPswWithOldBinding inflate(LayoutInflater inflater) {
    // Passes null as the parent with attach false, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  public static ActivityResetPswWithOldBinding bind(View view) {
    // Binds an existing view of this layout instead of inflating one.
    return (ActivityResetPswWithOldBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_reset_psw_with_old);
  }
}
