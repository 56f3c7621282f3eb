/*
 * Binds MineCourierFragment's twelve annotated fields to views in the given source view and
 * releases them on unbind. It has no parent binding, so it implements Unbinder directly, and its
 * unbind ends without a super call. The CallSuper mark makes any subclass that overrides unbind
 * call this version too. Each lookup uses findRequiredViewAsType, so a missing id or a wrong view
 * class fails when binding rather than at first use.
 */
package com.brirafen.courier.view.mine.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirafen.admin.R;

public class MineCourierFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the binding as released.
   */
  private MineCourierFragment target;

  @UiThread
  public MineCourierFragment_ViewBinding(MineCourierFragment target, View source) {
    this.target = target;

    // Assigned directly, so every bound field must stay non-private in the fragment, which shares
    // this package.
    target.rl_me_money = Utils.findRequiredViewAsType(source, R.id.rl_me_money, "field 'rl_me_money'", RelativeLayout.class);
    target.rl_online_help = Utils.findRequiredViewAsType(source, R.id.rl_online_help, "field 'rl_online_help'", RelativeLayout.class);
    target.rl_system_setup = Utils.findRequiredViewAsType(source, R.id.rl_system_setup, "field 'rl_system_setup'", RelativeLayout.class);
    target.rl_version = Utils.findRequiredViewAsType(source, R.id.rl_version, "field 'rl_version'", RelativeLayout.class);
    target.user_head = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'user_head'", RelativeLayout.class);
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'ivPortrait'", ImageView.class);
    target.mineFragName = Utils.findRequiredViewAsType(source, R.id.mine_frag_name, "field 'mineFragName'", TextView.class);
    target.tvStationMannager = Utils.findRequiredViewAsType(source, R.id.tv_station_mannager, "field 'tvStationMannager'", TextView.class);
    target.llNameRegion = Utils.findRequiredViewAsType(source, R.id.ll_name_region, "field 'llNameRegion'", LinearLayout.class);
    target.tvEditPersonalInfo = Utils.findRequiredViewAsType(source, R.id.tv_edit_personal_info, "field 'tvEditPersonalInfo'", TextView.class);
    target.tvMeMoney = Utils.findRequiredViewAsType(source, R.id.tv_me_money, "field 'tvMeMoney'", TextView.class);
    target.tvMeVersion = Utils.findRequiredViewAsType(source, R.id.tv_me_version, "field 'tvMeVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCourierFragment target = this.target;
    // Calling unbind twice throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the views; the binding's own target
    // reference was already cleared above.
    target.rl_me_money = null;
    target.rl_online_help = null;
    target.rl_system_setup = null;
    target.rl_version = null;
    target.user_head = null;
    target.ivPortrait = null;
    target.mineFragName = null;
    target.tvStationMannager = null;
    target.llNameRegion = null;
    target.tvEditPersonalInfo = null;
    target.tvMeMoney = null;
    target.tvMeVersion = null;
  }
}
