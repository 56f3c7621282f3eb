/*
 * Binds the tab strip and the pager from source into the activity, failing if either is missing or
 * has the wrong type. unbind clears both fields once and then calls the base unbind.
 */
package com.brirafen.courier.view.work.activity;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;
import com.flyco.tablayout.SlidingTabLayout;

public class MyLeaseActivity_ViewBinding extends BaseManyActivity_ViewBinding {
    private MyLeaseActivity target;

    @UiThread
    public MyLeaseActivity_ViewBinding(MyLeaseActivity target, View source) {
        super(target, source);

        this.target = target;

        // The base binding has already run. Both views are required.
        target.stl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'stl'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MyLeaseActivity target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stl = null;
        target.vp = null;

        super.unbind();
    }
}
