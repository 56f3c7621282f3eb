/*
 * Binds MineFragment's portrait, name and station labels, edit link, list and sync button from the
 * inflated layout, and sets them back to null on unbind. Every lookup goes through ButterKnife's
 * Utils, which throws if an id is missing or the view has an unexpected type. A second unbind
 * throws because target is already null.
 */
package com.brirafen.admin.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirafen.admin.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'ivPortrait'", ImageView.class);
    target.tvStationMannager = Utils.findRequiredViewAsType(source, R.id.tv_station_mannager, "field 'tvStationMannager'", TextView.class);
    target.llNameRegion = Utils.findRequiredViewAsType(source, R.id.ll_name_region, "field 'llNameRegion'", LinearLayout.class);
    target.tvEditPersonalInfo = Utils.findRequiredViewAsType(source, R.id.tv_edit_personal_info, "field 'tvEditPersonalInfo'", TextView.class);
    target.tvMyRecy = Utils.findRequiredViewAsType(source, R.id.tv_my_recy, "field 'tvMyRecy'", RecyclerView.class);
    // This field is typed as a Button even though its name begins with tv, so the layout view must
    // be a Button.
    target.tvMyDataSycn = Utils.findRequiredViewAsType(source, R.id.tv_my_data_sycn, "field 'tvMyDataSycn'", Button.class);
    // The field tvName is bound from the id mine_frag_name, so renaming that id in the layout
    // breaks this lookup.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.mine_frag_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPortrait = null;
    target.tvStationMannager = null;
    target.llNameRegion = null;
    target.tvEditPersonalInfo = null;
    target.tvMyRecy = null;
    target.tvMyDataSycn = null;
    target.tvName = null;
  }
}
