/*
 * Exposes the activity_edit_post_express_price_by_box views as typed fields (four EditText inputs,
 * the tvArea and tvAreasHint labels and a commit TextView) and provides static factories that
 * inflate the layout or bind a root of it that already exists. The public overloads fill in
 * DataBindingUtil's default component and defer to the deprecated ones. Those pass the layout id
 * to ViewDataBinding and cast the result to this type.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class ActivityEditPostExpressPriceByBoxBinding extends ViewDataBinding {
  /**
   * The four level fields are separate EditText views. The subclass fills level 1 from slot 6 and
   * level 4 from slot 3, the reverse of their numbering.
   */
  public final EditText etBoxPriceByLevel1;

  public final EditText etBoxPriceByLevel2;

  public final EditText etBoxPriceByLevel3;

  public final EditText etBoxPriceByLevel4;

  public final TextView tvArea;

  public final TextView tvAreasHint;

  public final TextView tvCommit;

  /**
   * The fields keep the instances passed in here. The base class receives only the component, the
   * root and the observed-field count.
   */
  protected ActivityEditPostExpressPriceByBoxBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etBoxPriceByLevel1, EditText etBoxPriceByLevel2,
      EditText etBoxPriceByLevel3, EditText etBoxPriceByLevel4, TextView tvArea,
      TextView tvAreasHint, TextView tvCommit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etBoxPriceByLevel1 = etBoxPriceByLevel1;
    this.etBoxPriceByLevel2 = etBoxPriceByLevel2;
    this.etBoxPriceByLevel3 = etBoxPriceByLevel3;
    this.etBoxPriceByLevel4 = etBoxPriceByLevel4;
    this.tvArea = tvArea;
    this.tvAreasHint = tvAreasHint;
    this.tvCommit = tvCommit;
  }

  public static ActivityEditPostExpressPriceByBoxBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityEditPostExpressPriceByBoxBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as inflating with a null parent and attachToRoot false.
   */
  public static ActivityEditPostExpressPriceByBoxBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditPostExpressPriceByBoxBinding bind(View view, Object component) {
    return (ActivityEditPostExpressPriceByBoxBinding)bind(component, view, R.layout.activity_edit_post_express_price_by_box);
  }

  @Deprecated
  public static ActivityEditPostExpressPriceByBoxBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ActivityEditPostExpressPriceByBoxBinding)inflateInternal(inflater, R.layout.activity_edit_post_express_price_by_box, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityEditPostExpressPriceByBoxBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ActivityEditPostExpressPriceByBoxBinding)inflateInternal(inflater, R.layout.activity_edit_post_express_price_by_box, null, false, component);
  }
}
