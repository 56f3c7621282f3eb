/*
 * Holds final references to twelve views of the activity_check_courier_set_up layout: five Switch
 * widgets, five RelativeLayout containers and two Buttons. inflate builds the tree from that
 * layout resource, and bind adopts a tree that already exists. Both reach ViewDataBinding, which
 * constructs the concrete subclass; that subclass finds the views and passes them into the
 * protected constructor. The component-free overloads supply DataBindingUtil's default component
 * and delegate to the deprecated overloads.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class ActivityCheckCourierSetUpBinding extends ViewDataBinding {
  @NonNull
  public final Button btnMultimode;

  @NonNull
  public final Switch but1;

  @NonNull
  public final Switch but2;

  @NonNull
  public final Switch but3;

  @NonNull
  public final Switch but4;

  @NonNull
  public final Switch but5;

  @NonNull
  public final RelativeLayout relative1;

  @NonNull
  public final RelativeLayout relative2;

  @NonNull
  public final RelativeLayout relative3;

  @NonNull
  public final RelativeLayout relative4;

  @NonNull
  public final RelativeLayout relative5;

  @NonNull
  public final Button toggleBtn;

  /**
   * Arguments are positional and must match the subclass's call. That call passes butN from slot
   * 2N and relativeN from slot 2N-1, with the two Buttons first and last.
   */
  protected ActivityCheckCourierSetUpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnMultimode, Switch but1, Switch but2, Switch but3,
      Switch but4, Switch but5, RelativeLayout relative1, RelativeLayout relative2,
      RelativeLayout relative3, RelativeLayout relative4, RelativeLayout relative5, Button toggleBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMultimode = btnMultimode;
    this.but1 = but1;
    this.but2 = but2;
    this.but3 = but3;
    this.but4 = but4;
    this.but5 = but5;
    this.relative1 = relative1;
    this.relative2 = relative2;
    this.relative3 = relative3;
    this.relative4 = relative4;
    this.relative5 = relative5;
    this.toggleBtn = toggleBtn;
  }

  @NonNull
  public static ActivityCheckCourierSetUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root only supplies layout params unless attachToRoot is true, in which case the tree is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCheckCourierSetUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckCourierSetUpBinding>inflateInternal(inflater, R.layout.activity_check_courier_set_up, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCheckCourierSetUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCheckCourierSetUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckCourierSetUpBinding>inflateInternal(inflater, R.layout.activity_check_courier_set_up, null, false, component);
  }

  public static ActivityCheckCourierSetUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCheckCourierSetUpBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view tree inflated from activity_check_courier_set_up, since that layout id
    // selects the binding class being cast.
    return (ActivityCheckCourierSetUpBinding)ViewDataBinding.bind(component, view, R.layout.activity_check_courier_set_up);
  }
}
