/*
 * Links the empty view, printer list, add button and refresh layout to PrintSettingActivity
 * fields. A debounced click on the add button is forwarded to the activity's onClick, which also
 * checks the id. unbind clears all four fields, detaches the listener and then runs the base
 * unbind. A second call throws IllegalStateException.
 */
package com.brirafen.admin.view.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PrintSettingActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  private PrintSettingActivity target;

  private View viewAddPrint;

  public PrintSettingActivity_ViewBinding(final PrintSettingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_print, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_add_print, "field 'btnPrint' and method 'onClick'");
    target.btnPrint = Utils.castView(view, R.id.btn_add_print, "field 'btnPrint'", Button.class);
    // Kept so unbind can remove the listener from this same view.
    viewAddPrint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound after the button. Each lookup is independent, so the order of these bindings does not
    // matter.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PrintSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llEmpty = null;
    target.recyclerView = null;
    target.btnPrint = null;
    target.refreshLayout = null;

    // Removing the listener drops the button's reference to the activity once bindings are
    // cleared.
    viewAddPrint.setOnClickListener(null);
    viewAddPrint = null;

    super.unbind();
  }
}
