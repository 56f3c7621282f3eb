/*
 * Exposes the eleven views of the authentication layout as public final fields: two EditTexts, two
 * Buttons, an ImageView, a TextView and five LinearLayouts. inflate creates the layout together
 * with its binding. bind attaches a binding to a tree already inflated from
 * activity_authentication. The protected constructor only stores the views handed to it; finding
 * them in the tree is left to the subclass, which passes them in a fixed order.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class ActivityAuthenticationBinding extends ViewDataBinding {
  public final EditText authenticationIdcard;

  public final LinearLayout authenticationMainOne;

  public final LinearLayout authenticationMainThree;

  public final LinearLayout authenticationMainTwo;

  public final EditText authenticationName;

  public final Button authenticationNext;

  public final LinearLayout authenticationPageOne;

  public final LinearLayout authenticationPageTwo;

  public final Button authenticationSubmit;

  public final ImageView ivAuthenticationBack;

  public final TextView tvTitle;

  /**
   * The views arrive in alphabetical order of field name, and the subclass must keep that order.
   * Several parameters share a type, so swapping two of them still compiles but wires the wrong
   * widget to a field.
   */
  protected ActivityAuthenticationBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText authenticationIdcard, LinearLayout authenticationMainOne, LinearLayout authenticationMainThree, LinearLayout authenticationMainTwo, EditText authenticationName, Button authenticationNext, LinearLayout authenticationPageOne, LinearLayout authenticationPageTwo, Button authenticationSubmit, ImageView ivAuthenticationBack, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authenticationIdcard = authenticationIdcard;
    this.authenticationMainOne = authenticationMainOne;
    this.authenticationMainThree = authenticationMainThree;
    this.authenticationMainTwo = authenticationMainTwo;
    this.authenticationName = authenticationName;
    this.authenticationNext = authenticationNext;
    this.authenticationPageOne = authenticationPageOne;
    this.authenticationPageTwo = authenticationPageTwo;
    this.authenticationSubmit = authenticationSubmit;
    this.ivAuthenticationBack = ivAuthenticationBack;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the process-wide default binding component, so any custom component set on
   * DataBindingUtil applies here as well.
   */
  public static ActivityAuthenticationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (ActivityAuthenticationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_authentication, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with a null parent, so the root element's layout params are not resolved
   * against any parent.
   */
  public static ActivityAuthenticationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAuthenticationBinding bind(View view) {
    return (ActivityAuthenticationBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_authentication);
  }
}
