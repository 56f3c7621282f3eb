/*
 * Binds BaseTitleActivity's title-bar views from a source view. It attaches click listeners to the
 * back button and the three right-side controls, and each listener forwards to
 * target.onViewClicked. The clickable views are also stored here so that unbind, after nulling the
 * activity's fields, can detach their listeners.
 */
package com.brirafen.admin.view.base;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;

public class BaseTitleActivity_ViewBinding implements Unbinder {
  private BaseTitleActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View ivBackView;
  private View ivRight1View;
  private View ivRightView;
  private View tvRightView;

  @UiThread
  public BaseTitleActivity_ViewBinding(BaseTitleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. The description names both the field and the
    // click method, so the error shows which binding needs the view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView throws if the view found is not an ImageView.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores a click that follows too closely after an earlier one. It
    // passes the clicked view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are looked up and type-checked in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right1, "field 'ivRight1' and method 'onViewClicked'");
    target.ivRight1 = Utils.castView(view, R.id.iv_right1, "field 'ivRight1'", ImageView.class);
    ivRight1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_title_layout, "field 'rlTitleLayout'", RelativeLayout.class);
    target.fullBaseContent = Utils.findRequiredViewAsType(source, R.id.fullBase_content, "field 'fullBaseContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseTitleActivity target = this.target;
    // Fails on a second call because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.ivRight1 = null;
    target.ivRight = null;
    target.rlTitleLayout = null;
    target.fullBaseContent = null;
    target.tvRight = null;

    // Removing the listeners lets the views drop their references to these listeners and, through
    // the captured target, to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRight1View.setOnClickListener(null);
    ivRight1View = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
