/*
 * Holds typed references to the twelve views of the activity_contact_info layout: a confirm
 * button, two images, two edit texts, a relative layout and six text views. The inflate overloads
 * create the tree from the layout resource, and bind wraps an existing one. Both route through the
 * data binding library with its default component, which selects a subclass that supplies all
 * twelve views through the protected constructor. The fields are public and final, so callers read
 * the views directly and no setter exists.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class ActivityContactInfoBinding extends ViewDataBinding {
  /**
   * The button with id contact_info_enter.
   */
  public final Button contactInfoEnter;

  public final ImageView contactInfoIv;

  public final ImageView contactInfoIv2;

  public final EditText contactInfoName;

  public final EditText contactInfoPhone;

  /**
   * The container with id contact_info_rl_two.
   */
  public final RelativeLayout contactInfoRlTwo;

  public final TextView contactInfoTimeEnd;

  public final TextView contactInfoTimeStart;

  public final TextView contactInfoTimeStartOne;

  public final TextView contactInfoTimeStartTwo;

  public final TextView contactInfoTv;

  public final TextView contactInfoTv2;

  /**
   * Views are assigned positionally, so a subclass must keep the argument order identical to the
   * field order below; swapping two TextView arguments would compile but bind the wrong views.
   */
  protected ActivityContactInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, Button contactInfoEnter, ImageView contactInfoIv, ImageView contactInfoIv2, EditText contactInfoName, EditText contactInfoPhone, RelativeLayout contactInfoRlTwo, TextView contactInfoTimeEnd, TextView contactInfoTimeStart, TextView contactInfoTimeStartOne, TextView contactInfoTimeStartTwo, TextView contactInfoTv, TextView contactInfoTv2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactInfoEnter = contactInfoEnter;
    this.contactInfoIv = contactInfoIv;
    this.contactInfoIv2 = contactInfoIv2;
    this.contactInfoName = contactInfoName;
    this.contactInfoPhone = contactInfoPhone;
    this.contactInfoRlTwo = contactInfoRlTwo;
    this.contactInfoTimeEnd = contactInfoTimeEnd;
    this.contactInfoTimeStart = contactInfoTimeStart;
    this.contactInfoTimeStartOne = contactInfoTimeStartOne;
    this.contactInfoTimeStartTwo = contactInfoTimeStartTwo;
    this.contactInfoTv = contactInfoTv;
    this.contactInfoTv2 = contactInfoTv2;
  }

  public static ActivityContactInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Uses the layout resource id to inflate and returns the binding the library creates for it,
    // cast to this type.
    return (ActivityContactInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_contact_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityContactInfoBinding inflate(LayoutInflater inflater) {
    // With no parent and no attachment, the caller receives a standalone root view.
    return inflate(inflater, null, false);
  }

  public static ActivityContactInfoBinding bind(View view) {
    // Wraps an existing root view of activity_contact_info instead of inflating a new one.
    return (ActivityContactInfoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_contact_info);
  }
}
