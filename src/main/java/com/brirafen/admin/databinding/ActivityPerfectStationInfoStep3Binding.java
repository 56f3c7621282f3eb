/*
 * Holds typed references to the twelve views of the activity_perfect_station_info_step3 layout:
 * text inputs, their row containers, a tip text, a divider and a button. It also offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * overload without a component argument supplies DataBindingUtil.getDefaultComponent() and
 * forwards to its deprecated twin, which hands the layout id to ViewDataBinding. A concrete
 * subclass passes the located views into the protected constructor, so every field is set once and
 * never reassigned.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class ActivityPerfectStationInfoStep3Binding extends ViewDataBinding {
  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final EditText etContactsName;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etStationName;

  @NonNull
  public final LinearLayout llContactsName;

  @NonNull
  public final LinearLayout llStationAddress;

  @NonNull
  public final LinearLayout llStationAddressDetail;

  @NonNull
  public final LinearLayout llStationName;

  @NonNull
  public final TextView tvStationAddress;

  /**
   * Declared as EditText, not TextView, so this field holds editable text, while tvStationAddress
   * above is a plain TextView.
   */
  @NonNull
  public final EditText tvStationAddressDetail;

  @NonNull
  public final View vLine;

  @NonNull
  public final TextView vTopTip;

  /**
   * Parameter order is the contract the subclass follows when it passes the mapped views, so any
   * change here needs the same change there; _localFieldCount goes to ViewDataBinding as the
   * number of observable fields this binding watches.
   */
  protected ActivityPerfectStationInfoStep3Binding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNextStep, EditText etContactsName, EditText etPhoneNumber,
      EditText etStationName, LinearLayout llContactsName, LinearLayout llStationAddress,
      LinearLayout llStationAddressDetail, LinearLayout llStationName, TextView tvStationAddress,
      EditText tvStationAddressDetail, View vLine, TextView vTopTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNextStep = btnNextStep;
    this.etContactsName = etContactsName;
    this.etPhoneNumber = etPhoneNumber;
    this.etStationName = etStationName;
    this.llContactsName = llContactsName;
    this.llStationAddress = llStationAddress;
    this.llStationAddressDetail = llStationAddressDetail;
    this.llStationName = llStationName;
    this.tvStationAddress = tvStationAddress;
    this.tvStationAddressDetail = tvStationAddressDetail;
    this.vLine = vLine;
    this.vTopTip = vTopTip;
  }

  @NonNull
  public static ActivityPerfectStationInfoStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPerfectStationInfoStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout id lets ViewDataBinding build the concrete binding class that belongs to this
    // layout.
    return ViewDataBinding.<ActivityPerfectStationInfoStep3Binding>inflateInternal(inflater, R.layout.activity_perfect_station_info_step3, null, false, component);
  }

  @NonNull
  public static ActivityPerfectStationInfoStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the inflated top view; LayoutInflater adds the view to root
    // only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPerfectStationInfoStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPerfectStationInfoStep3Binding>inflateInternal(inflater, R.layout.activity_perfect_station_info_step3, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPerfectStationInfoStep3Binding bind(@NonNull View view) {
    // For a view already inflated from this layout; the default component is filled in here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPerfectStationInfoStep3Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having come from activity_perfect_station_info_step3, whose id
    // is passed so the matching binding is built.
    return (ActivityPerfectStationInfoStep3Binding)bind(component, view, R.layout.activity_perfect_station_info_step3);
  }
}
