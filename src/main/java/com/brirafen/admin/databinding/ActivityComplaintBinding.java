/*
 * Holds typed references to the button, the text input and the picture list of the
 * activity_complaint layout. It also provides the inflate and bind entry points, which use the
 * data binding library's default component and return the matching concrete subclass. That
 * subclass fills the final fields once through the protected constructor.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;

public abstract class ActivityComplaintBinding extends ViewDataBinding {
  public final Button btnSubmit;

  public final EditText etContent;

  public final RecyclerView rlPictureSuccess;

  /**
   * Each argument is stored in its final field exactly as given, so a subclass must pass the views
   * in this order: button, edit text, recycler view.
   */
  protected ActivityComplaintBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSubmit, EditText etContent, RecyclerView rlPictureSuccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etContent = etContent;
    this.rlPictureSuccess = rlPictureSuccess;
  }

  public static ActivityComplaintBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (ActivityComplaintBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_complaint, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityComplaintBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a detached tree, which the caller must place
    // itself, for example with setContentView.
    return inflate(inflater, null, false);
  }

  public static ActivityComplaintBinding bind(View view) {
    // Expects the root view of an inflated activity_complaint layout.
    return (ActivityComplaintBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_complaint);
  }
}
