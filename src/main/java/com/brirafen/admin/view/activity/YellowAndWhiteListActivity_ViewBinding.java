/*
 * Binds the tab strip, pager, bottom edit button and search box of YellowAndWhiteListActivity, and
 * routes clicks on the edit button to its OnClick method. Each lookup throws if the id is missing
 * or has the wrong type. The edit button's view is kept so unbind can remove its listener. unbind
 * nulls the four fields, detaches that listener and then calls the base unbind; a second call
 * throws.
 */
package com.brirafen.admin.view.activity;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;
import com.flyco.tablayout.SlidingTabLayout;

public class YellowAndWhiteListActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  private YellowAndWhiteListActivity target;

  private View viewEdit;

  @UiThread
  public YellowAndWhiteListActivity_ViewBinding(final YellowAndWhiteListActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.stl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'stl'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // Looked up once and then cast, because this view is both a field and the click target of
    // OnClick.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'OnClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    viewEdit = view;
    // The debouncing listener lets rapid repeated taps reach OnClick only once, so one tap adds or
    // deletes once.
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

    // The listener holds the activity, so it is cleared before the view reference is dropped.
    viewEdit.setOnClickListener(null);
    viewEdit = null;

    super.unbind();
  }
}
