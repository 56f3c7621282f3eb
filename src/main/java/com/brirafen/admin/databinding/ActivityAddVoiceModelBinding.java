/*
 * Exposes typed fields for eight views of the activity_add_voice_model layout, an upload button, a
 * LinearLayout and six text views, with static factories that inflate the layout or bind an
 * inflated view to obtain an instance. The factories without a component use DataBindingUtil's
 * default component and delegate to the deprecated overloads, which call ViewDataBinding and cast
 * the result to this type. No binding variables are declared, so an instance only carries view
 * references.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class ActivityAddVoiceModelBinding extends ViewDataBinding {
  public final Button btnUpload;

  public final LinearLayout llGoFile;

  public final TextView tvFileError;

  public final TextView tvFileName;

  public final TextView tvGoFile;

  public final TextView tvTips;

  public final TextView tvTipsContent;

  public final TextView tvTipsTitle;

  protected ActivityAddVoiceModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnUpload, LinearLayout llGoFile, TextView tvFileError, TextView tvFileName,
      TextView tvGoFile, TextView tvTips, TextView tvTipsContent, TextView tvTipsTitle) {
    // The superclass is set up before the eight final view fields are assigned; each is set only
    // here.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpload = btnUpload;
    this.llGoFile = llGoFile;
    this.tvFileError = tvFileError;
    this.tvFileName = tvFileName;
    this.tvGoFile = tvGoFile;
    this.tvTips = tvTips;
    this.tvTipsContent = tvTipsContent;
    this.tvTipsTitle = tvTipsTitle;
  }

  public static ActivityAddVoiceModelBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddVoiceModelBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast relies on R.layout.activity_add_voice_model yielding this binding type; with
    // attachToRoot true the layout is added to root.
    return (ActivityAddVoiceModelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_voice_model, root, attachToRoot, component);
  }

  public static ActivityAddVoiceModelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddVoiceModelBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent the inflated root is returned detached, and the caller is responsible for
    // attaching it.
    return (ActivityAddVoiceModelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_voice_model, null, false, component);
  }

  public static ActivityAddVoiceModelBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddVoiceModelBinding bind(View view, Object component) {
    // view must be the root of an inflated activity_add_voice_model hierarchy for the cast to this
    // type to hold.
    return (ActivityAddVoiceModelBinding)bind(component, view, R.layout.activity_add_voice_model);
  }
}
