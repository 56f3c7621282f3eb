/*
 * Holds the close icon, parent linear layout and viewExpend view of the
 * layout_order_upload_preview layout, together with the UploadCount bound to it. It creates
 * instances by inflating that layout or binding an inflated root through the default
 * DataBindingComponent.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;
import com.brirafen.admin.widget.UploadCount;

public abstract class LayoutOrderUploadPreviewBinding extends ViewDataBinding {
  public final ImageView ivClose;

  public final LinearLayout llParent;

  public final View viewExpend;

  /**
   * LayoutOrderUploadPreviewBindingImpl's setUploadCount assigns this field; until then
   * getUploadCount returns null.
   */
  @Bindable
  protected UploadCount mUploadCount;

  protected LayoutOrderUploadPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, LinearLayout llParent, View viewExpend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.llParent = llParent;
    this.viewExpend = viewExpend;
  }

  /**
   * LayoutOrderUploadPreviewBindingImpl stores the value, raises a property change for uploadCount
   * and schedules a rebind.
   */
  public abstract void setUploadCount(UploadCount uploadCount);

  public UploadCount getUploadCount() {
    return mUploadCount;
  }

  public static LayoutOrderUploadPreviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (LayoutOrderUploadPreviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_order_upload_preview, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutOrderUploadPreviewBinding inflate(LayoutInflater inflater) {
    // With no parent, the root element's layout parameters are dropped.
    return inflate(inflater, null, false);
  }

  public static LayoutOrderUploadPreviewBinding bind(View view) {
    return (LayoutOrderUploadPreviewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_order_upload_preview);
  }
}
