/*
 * Exposes the nineteen id-carrying views of activity_privacy_authority as public final fields.
 * They are six RelativeLayout rows and thirteen TextViews: titles, status labels and a lookPrivacy
 * text. Instances come only from the static inflate and bind methods, which pass this layout's
 * resource id to the data binding library. The library then builds the concrete subclass, and that
 * subclass gathers the views once and hands them to the protected constructor. The fields are
 * assigned once there and never reassigned. Because the field names and the numbering in the
 * subclass differ, the pairing of rows with titles and statuses cannot be read from the names
 * alone.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class ActivityPrivacyAuthorityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout audioPermission;

  @NonNull
  public final TextView audioStatus;

  @NonNull
  public final RelativeLayout cameraPermission;

  @NonNull
  public final TextView cameraStatus;

  @NonNull
  public final TextView cellPhoneStatus;

  @NonNull
  public final RelativeLayout localPermission;

  @NonNull
  public final TextView localStatus;

  @NonNull
  public final TextView lookPrivacy;

  @NonNull
  public final RelativeLayout phonePermission;

  @NonNull
  public final TextView phoneStatus;

  @NonNull
  public final RelativeLayout phoneStatusPermission;

  @NonNull
  public final RelativeLayout storagePermission;

  @NonNull
  public final TextView storageStatus;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView title4;

  @NonNull
  public final TextView title5;

  /**
   * All nineteen views arrive in alphabetical order of field name, from audioPermission to title5,
   * and a subclass must pass them that way; most are TextViews, so a swap between two of them goes
   * unnoticed at run time.
   */
  protected ActivityPrivacyAuthorityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout audioPermission, TextView audioStatus,
      RelativeLayout cameraPermission, TextView cameraStatus, TextView cellPhoneStatus,
      RelativeLayout localPermission, TextView localStatus, TextView lookPrivacy,
      RelativeLayout phonePermission, TextView phoneStatus, RelativeLayout phoneStatusPermission,
      RelativeLayout storagePermission, TextView storageStatus, TextView title, TextView title1,
      TextView title2, TextView title3, TextView title4, TextView title5) {
    // The count of observed local fields is forwarded to the library before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.audioPermission = audioPermission;
    this.audioStatus = audioStatus;
    this.cameraPermission = cameraPermission;
    this.cameraStatus = cameraStatus;
    this.cellPhoneStatus = cellPhoneStatus;
    this.localPermission = localPermission;
    this.localStatus = localStatus;
    this.lookPrivacy = lookPrivacy;
    this.phonePermission = phonePermission;
    this.phoneStatus = phoneStatus;
    this.phoneStatusPermission = phoneStatusPermission;
    this.storagePermission = storagePermission;
    this.storageStatus = storageStatus;
    this.title = title;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.title4 = title4;
    // Once these assignments run, every field points at a view in the tree rooted at the root view
    // passed to the library.
    this.title5 = title5;
  }

  @NonNull
  public static ActivityPrivacyAuthorityBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component from DataBindingUtil so the deprecated overload does the
    // actual inflation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPrivacyAuthorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Lets the caller pick a parent and attach policy while keeping the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPrivacyAuthorityBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_privacy_authority without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrivacyAuthorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object root) {
    // A null parent and false attach return a detached root whose layout parameters are not
    // applied.
    return (ActivityPrivacyAuthorityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_privacy_authority, null, false, root);
  }

  @NonNull
  @Deprecated
  public static ActivityPrivacyAuthorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object root) {
    // If attachToParent is true the root is added to parent as it is inflated; the returned object
    // still wraps the layout root.
    return (ActivityPrivacyAuthorityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_privacy_authority, parent, attachToParent, root);
  }

  @Deprecated
  public static ActivityPrivacyAuthorityBinding bind(@NonNull View view, @Nullable Object root) {
    // The layout id makes the library resolve this layout's subclass; the component comes first,
    // unlike the public bind.
    return (ActivityPrivacyAuthorityBinding)ViewDataBinding.bind(root, view, R.layout.activity_privacy_authority);
  }
}
