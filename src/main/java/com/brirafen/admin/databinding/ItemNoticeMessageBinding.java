/*
 * Declares the binding contract for the item_notice_message layout: an ImageView and four
 * TextViews that callers can reach directly, plus the NoticeMessageBean model that the subclass
 * renders. Instances come from inflate, which builds the view tree from this layout, or from bind,
 * which attaches to an existing tree. setViewModel then supplies the model.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.NoticeMessageBean;

public abstract class ItemNoticeMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Protected state read back by getViewModel; it changes only through the subclass's setViewModel
   * and is null until one is set.
   */
  @Bindable
  protected NoticeMessageBean mViewModel;

  protected ItemNoticeMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLabel, TextView tvContent, TextView tvDetails, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLabel = ivLabel;
    this.tvContent = tvContent;
    this.tvDetails = tvDetails;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable NoticeMessageBean viewModel);

  @Nullable
  public NoticeMessageBean getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemNoticeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component shortcut that forwards to the four-argument form, which inflates with this
    // layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNoticeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoticeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNoticeMessageBinding>inflateInternal(inflater, R.layout.item_notice_message, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemNoticeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with no parent and no attachment, for callers that add the view themselves.
    return ViewDataBinding.<ItemNoticeMessageBinding>inflateInternal(inflater, R.layout.item_notice_message, null, false, component);
  }

  public static ItemNoticeMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNoticeMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view built from item_notice_message, so callers must pass a view
    // from that layout.
    return (ItemNoticeMessageBinding)bind(component, view, R.layout.item_notice_message);
  }
}
