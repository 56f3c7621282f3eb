/*
 * Looks up the tab strip, pager, edit label and search box in the source view and assigns them to
 * the activity's fields, and sends the edit label's clicks to the activity's OnClick through a
 * debouncing listener. unbind reverses this: it clears the fields, detaches the listener and then
 * lets the base binding unbind.
 */
package com.brirafen.admin.view.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;
import com.flyco.tablayout.SlidingTabLayout;

public class YellowAndWhiteListActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  private YellowAndWhiteListActivity target;

  /**
   * Kept separately so that unbind can still detach the click listener after the activity's tvEdit
   * field has been cleared.
   */
  private View tvEditView;

  public YellowAndWhiteListActivity_ViewBinding(final YellowAndWhiteListActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.stl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'stl'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    View view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'OnClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    // The debouncing wrapper keeps near-simultaneous repeat taps from calling OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    YellowAndWhiteListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stl = null;
    target.vp = null;
    target.tvEdit = null;
    target.etSearch = null;

    tvEditView.setOnClickListener(null);
    tvEditView = null;

    super.unbind();
  }
}
