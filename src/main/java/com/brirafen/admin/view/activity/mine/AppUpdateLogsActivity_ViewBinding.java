/*
 * Binds the single RecyclerView of AppUpdateLogsActivity to its rv field after the base binding
 * has run, and clears it on unbind before handing back to the base class. A layout without the rv
 * id makes construction throw.
 */
package com.brirafen.admin.view.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class AppUpdateLogsActivity_ViewBinding extends BaseManyActivity_ViewBinding {
    private AppUpdateLogsActivity target;

    public AppUpdateLogsActivity_ViewBinding(AppUpdateLogsActivity target, View source) {
        super(target, source);

        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AppUpdateLogsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;

        super.unbind();
    }
}
