/*
 * Binds the tab and viewpager fields of DispatchPagerActivity to required views from the layout,
 * and nulls them on unbind before the base binding is released.
 */
package com.brirafen.courier.view.work.activity;

import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class DispatchPagerActivity_ViewBinding extends BaseManyActivity_ViewBinding {
    private DispatchPagerActivity target;

    @UiThread
    public DispatchPagerActivity_ViewBinding(DispatchPagerActivity target, View source) {
        super(target, source);

        this.target = target;

        // A missing or mistyped view makes the lookup throw, so the layout must contain both ids.
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        DispatchPagerActivity target = this.target;
        // Throws if the bindings were already cleared by an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tab = null;
        target.viewpager = null;

        super.unbind();
    }
}
