/*
 * Butter Knife view binding for ExpressCompanyManageAcitivity. The constructor runs the base
 * binding, then finds the tab strip, the pager and the edit label in the source view and writes
 * them into the activity's fields. unbind clears those fields before letting the base binding
 * clear its own.
 */
package com.brirafen.admin.view.activity;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;
import com.flyco.tablayout.SlidingTabLayout;

public class ExpressCompanyManageAcitivity_ViewBinding extends BaseManyActivity_ViewBinding {
    private ExpressCompanyManageAcitivity activity;

    @UiThread
    public ExpressCompanyManageAcitivity_ViewBinding(ExpressCompanyManageAcitivity activity, View source) {
        super(activity, source);
        this.activity = activity;

        activity.stl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'stl'", SlidingTabLayout.class);
        activity.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        activity.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    }

    @Override
    public void unbind() {
        ExpressCompanyManageAcitivity activity = this.activity;
        // A binding can be cleared only once; a second unbind finds activity null and throws
        // instead of touching the fields again.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.stl = null;
        activity.vp = null;
        activity.tvEdit = null;

        super.unbind();
    }
}
