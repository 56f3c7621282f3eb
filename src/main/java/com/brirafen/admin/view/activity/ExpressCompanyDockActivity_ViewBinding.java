/*
 * Butter Knife binding that puts the back ImageView from the dock screen's layout into the
 * activity's field and clears it on unbind.
 */
package com.brirafen.admin.view.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class ExpressCompanyDockActivity_ViewBinding extends BaseManyActivity_ViewBinding {
    private ExpressCompanyDockActivity target;

    @UiThread
    public ExpressCompanyDockActivity_ViewBinding(ExpressCompanyDockActivity target, View source) {
        super(target, source);

        this.target = target;

        // A required lookup, so a layout without this id fails while binding rather than later on
        // click.
        target.ivBackThis = Utils.findRequiredViewAsType(source, R.id.iv_back_this, "field 'ivBackThis'", ImageView.class);
    }

    @Override
    public void unbind() {
        ExpressCompanyDockActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBackThis = null;

        super.unbind();
    }
}
