/*
 * Attaches DataDaysActivity's date text, its select button and six count and money labels, and
 * forwards taps on the first two to the activity's OnClick. Every view is fetched by id from
 * source and cast to its field's class. A missing or mismatched view throws an
 * IllegalStateException that names the field. Only the two clickable views are stored here, so
 * unbind can detach their listeners.
 */
package com.brirafen.admin.view.activity.function;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class DataDaysActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  /**
   * Set once here. unbind nulls it first, so a repeated unbind throws.
   */
  private DataDaysActivity target;

  private View viewData;

  private View viewSelect;

  public DataDaysActivity_ViewBinding(final DataDaysActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_data, "field 'tvData' and method 'OnClick'");
    target.tvData = Utils.castView(view, R.id.tv_data, "field 'tvData'", TextView.class);
    viewData = view;
    // Both listeners are debounced and share OnClick, which receives the tapped view, either
    // tvData or btnSelect.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select, "field 'btnSelect' and method 'OnClick'");
    target.btnSelect = Utils.castView(view, R.id.btn_select, "field 'btnSelect'", Button.class);
    viewSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The six count and money labels get no listener in this binding and are only assigned.
    target.tvSenderCount = Utils.findRequiredViewAsType(source, R.id.tv_sender_count, "field 'tvSenderCount'", TextView.class);
    target.tvSenderMoney = Utils.findRequiredViewAsType(source, R.id.tv_sender_money, "field 'tvSenderMoney'", TextView.class);
    target.tvPostCount = Utils.findRequiredViewAsType(source, R.id.tv_post_count, "field 'tvPostCount'", TextView.class);
    target.tvPostMoney = Utils.findRequiredViewAsType(source, R.id.tv_post_money, "field 'tvPostMoney'", TextView.class);
    target.tvHushCount = Utils.findRequiredViewAsType(source, R.id.tv_hush_count, "field 'tvHushCount'", TextView.class);
    target.tvHushMoney = Utils.findRequiredViewAsType(source, R.id.tv_hush_money, "field 'tvHushMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    DataDaysActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvData = null;
    target.btnSelect = null;
    target.tvSenderCount = null;
    target.tvSenderMoney = null;
    target.tvPostCount = null;
    target.tvPostMoney = null;
    target.tvHushCount = null;
    target.tvHushMoney = null;

    // Listeners are removed after the activity's fields are nulled, and then the base class
    // releases its bindings.
    viewData.setOnClickListener(null);
    viewData = null;
    viewSelect.setOnClickListener(null);
    viewSelect = null;

    super.unbind();
  }
}
