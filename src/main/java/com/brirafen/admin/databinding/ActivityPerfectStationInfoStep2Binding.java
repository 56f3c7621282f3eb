/*
 * Exposes six views of the second station-info step layout as public final fields assigned in the
 * constructor: a next-step Button, three EditTexts, a LinearLayout and a label TextView. Static
 * inflate overloads create activity_perfect_station_info_step2 through the default component, and
 * bind wraps a view already inflated from it.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class ActivityPerfectStationInfoStep2Binding extends ViewDataBinding {
  public final Button btnNextStep;

  public final EditText etJdAccount;

  public final EditText etJdBranchId;

  public final EditText etRealName;

  public final LinearLayout llRealName;

  public final TextView tvJdAccountLabel;

  /**
   * Parameter order is fixed because the implementing class passes slots 1–6 positionally.
   * Reordering here means reordering its casts.
   */
  protected ActivityPerfectStationInfoStep2Binding(Object _bindingComponent, View _root, int _localFieldCount, Button btnNextStep, EditText etJdAccount, EditText etJdBranchId, EditText etRealName, LinearLayout llRealName, TextView tvJdAccountLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNextStep = btnNextStep;
    this.etJdAccount = etJdAccount;
    this.etJdBranchId = etJdBranchId;
    this.etRealName = etRealName;
    this.llRealName = llRealName;
    this.tvJdAccountLabel = tvJdAccountLabel;
  }

  public static ActivityPerfectStationInfoStep2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (ActivityPerfectStationInfoStep2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_perfect_station_info_step2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPerfectStationInfoStep2Binding inflate(LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent for layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  public static ActivityPerfectStationInfoStep2Binding bind(View view) {
    return (ActivityPerfectStationInfoStep2Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_perfect_station_info_step2);
  }
}
