/*
 * Wires the lease-result screen's btn_info and btn_go_home buttons to the activity's OnClick
 * handler. unbind undoes that wiring, then lets the parent binding clear its own views.
 */
package com.brirafen.courier.view.work.activity;

import androidx.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class LeaseBoxResultActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  private LeaseBoxResultActivity target;

  private View viewBtnInfo;

  private View viewBtnGoHome;

  @UiThread
  public LeaseBoxResultActivity_ViewBinding(final LeaseBoxResultActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the layout has no btn_info view. The quoted text only names this binding in that
    // error message.
    view = Utils.findRequiredView(source, R.id.btn_info, "method 'OnClick'");
    viewBtnInfo = view;
    // Uses a debounced listener, so a rapid second tap is dropped and one tap gives one OnClick
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_home, "method 'OnClick'");
    viewBtnGoHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Removing the listeners stops the buttons from keeping the activity reachable after
    // unbinding.
    viewBtnInfo.setOnClickListener(null);
    viewBtnInfo = null;
    viewBtnGoHome.setOnClickListener(null);
    viewBtnGoHome = null;

    super.unbind();
  }
}
