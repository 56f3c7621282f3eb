/*
 * Binds the fragment's list, its two count texts, its stop button and its operations layout by id,
 * and unbind clears all of them.
 */
package com.brirafen.admin.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirafen.admin.R;

public class PackageDeliverBackFragment_ViewBinding implements Unbinder {
  private PackageDeliverBackFragment target;

  public PackageDeliverBackFragment_ViewBinding(PackageDeliverBackFragment target,
      View source) {
    this.target = target;

    // This runs from ButterKnife.bind in the fragment's onCreateView. Each lookup throws when the
    // id is missing from the inflated layout or belongs to a view of another type, so the layout
    // must contain all five ids.
    target.fragmentDeliverBackList = Utils.findRequiredViewAsType(source, R.id.fragment_deliver_back_list, "field 'fragmentDeliverBackList'", ListView.class);
    target.fragmentDeliverBackWaiting = Utils.findRequiredViewAsType(source, R.id.fragment_deliver_back_waiting, "field 'fragmentDeliverBackWaiting'", TextView.class);
    target.fragmentDeliverBackFialing = Utils.findRequiredViewAsType(source, R.id.fragment_deliver_back_fialing, "field 'fragmentDeliverBackFialing'", TextView.class);
    target.fragmentDeliverBackStop = Utils.findRequiredViewAsType(source, R.id.fragment_deliver_back_stop, "field 'fragmentDeliverBackStop'", Button.class);
    target.fragmentHuishouCaozuo = Utils.findRequiredViewAsType(source, R.id.fragment_huishou_caozuo, "field 'fragmentHuishouCaozuo'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PackageDeliverBackFragment target = this.target;
    // A second unbind throws, because the first call clears the target; the fragment calls unbind
    // once, in onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed views once onDestroyView
    // has run.
    target.fragmentDeliverBackList = null;
    target.fragmentDeliverBackWaiting = null;
    target.fragmentDeliverBackFialing = null;
    target.fragmentDeliverBackStop = null;
    target.fragmentHuishouCaozuo = null;
  }
}
