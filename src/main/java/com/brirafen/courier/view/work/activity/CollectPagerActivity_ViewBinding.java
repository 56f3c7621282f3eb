/*
 * Binds CollectPagerActivity's tab and viewpager fields to their views after the superclass
 * binding, and nulls them once on unbind; a second unbind throws.
 */
package com.brirafen.courier.view.work.activity;

import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class CollectPagerActivity_ViewBinding extends BaseManyActivity_ViewBinding {
    private CollectPagerActivity target;

    @UiThread
    public CollectPagerActivity_ViewBinding(CollectPagerActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        CollectPagerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The local copy lets the fields be nulled after this.target is cleared.
        this.target = null;

        target.tab = null;
        target.viewpager = null;

        super.unbind();
    }
}
