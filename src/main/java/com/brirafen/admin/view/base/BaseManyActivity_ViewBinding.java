/*
 * Binds the title-bar views of a BaseManyActivity from a source view into the activity's fields,
 * and sends clicks on the back icon, both right icons and the right text to the activity's
 * onViewClicked. The constructor does every lookup at once. unbind later nulls the activity's
 * fields and removes the four click listeners, which is why the binding keeps its own references
 * to the clicked views.
 */
package com.brirafen.admin.view.base;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;

public class BaseManyActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; a second unbind call is detected by that null.
   */
  private BaseManyActivity target;

  /**
   * The four click targets are kept here rather than read back from the activity, so unbind can
   * still reach them after it has nulled the activity's fields.
   */
  private View ivBackView;

  private View ivRight1View;

  private View ivRightView;

  private View tvRightView;

  public BaseManyActivity_ViewBinding(final BaseManyActivity target, View source) {
    this.target = target;

    View view;
    // This is a required lookup: a missing id throws, and the quoted description names the field
    // and method in the error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops rapid repeat clicks. All four views share one handler, which
    // has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    // The field rlTitleLayout comes from the id rl_title_layout2, so the layout must keep that id.
    target.rlTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_title_layout2, "field 'rlTitleLayout'", RelativeLayout.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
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
  public void unbind() {
    BaseManyActivity target = this.target;
    // Unbinding twice throws, so each binding may be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.ivRight1 = null;
    target.ivRight = null;
    target.rlTitleLayout = null;
    target.viewLine = null;
    target.fullBaseContent = null;
    target.tvRight = null;

    // Removing the listeners lets go of the anonymous listener objects, and each of those holds
    // the activity.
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
