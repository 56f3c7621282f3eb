/*
 * Declares the view references and the view-model slot for the team-member details layout, plus
 * the static factories that inflate or bind that layout. The view-model setter and the binding
 * logic are left to a concrete subclass. inflate and bind pass either DataBindingUtil's default
 * component or the one given, and ViewDataBinding picks the concrete class for
 * R.layout.activity_team_member_details.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;
import com.brirafen.admin.view.activity.mine.team.viewmodel.TeamMemberEditInfo;

public abstract class ActivityTeamMemberDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountLabel;

  @NonNull
  public final TextView tvAccountStatus;

  @NonNull
  public final EditText tvMobile;

  @NonNull
  public final TextView tvMobileLabel;

  @NonNull
  public final EditText tvName;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvPasswordLabel;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  @NonNull
  public final View vLine4;

  @NonNull
  public final View vTop;

  /**
   * Written by the subclass's setViewModel and read by getViewModel and by the subclass's binding
   * code; null until a view model is set.
   */
  protected TeamMemberEditInfo mViewModel;

  /**
   * Takes views the subclass has already located, in this fixed order, and stores them.
   * _localFieldCount tells ViewDataBinding how many observed objects to track.
   */
  protected ActivityTeamMemberDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSave, ImageView ivStatus, TextView tvAccount,
      TextView tvAccountLabel, TextView tvAccountStatus, EditText tvMobile, TextView tvMobileLabel,
      EditText tvName, TextView tvNameLabel, TextView tvPasswordLabel, View vLine1, View vLine2,
      View vLine3, View vLine4, View vTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.ivStatus = ivStatus;
    this.tvAccount = tvAccount;
    this.tvAccountLabel = tvAccountLabel;
    this.tvAccountStatus = tvAccountStatus;
    this.tvMobile = tvMobile;
    this.tvMobileLabel = tvMobileLabel;
    this.tvName = tvName;
    this.tvNameLabel = tvNameLabel;
    this.tvPasswordLabel = tvPasswordLabel;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
    this.vLine4 = vLine4;
    this.vTop = vTop;
  }

  /**
   * Implementations store the view model, observe its property changes and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable TeamMemberEditInfo viewModel);

  @Nullable
  public TeamMemberEditInfo getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTeamMemberDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component; attachToRoot decides whether the inflated root is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeamMemberDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTeamMemberDetailsBinding>inflateInternal(inflater, R.layout.activity_team_member_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTeamMemberDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeamMemberDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTeamMemberDetailsBinding>inflateInternal(inflater, R.layout.activity_team_member_details, null, false, component);
  }

  /**
   * Binds an already inflated view tree; the cast expects that tree to come from
   * activity_team_member_details.
   */
  public static ActivityTeamMemberDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTeamMemberDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityTeamMemberDetailsBinding)bind(component, view, R.layout.activity_team_member_details);
  }
}
