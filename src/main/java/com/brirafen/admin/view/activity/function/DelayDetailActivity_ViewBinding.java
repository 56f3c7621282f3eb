/*
 * Binds the RecyclerView of a DelayDetailActivity from its layout, after the base class bindings,
 * and unbind clears that field once, throwing if called again.
 */
package com.brirafen.admin.view.activity.function;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class DelayDetailActivity_ViewBinding extends BaseManyActivity_ViewBinding {
    private DelayDetailActivity activity;

    public DelayDetailActivity_ViewBinding(DelayDetailActivity target, View source) {
        super(target, source);
        this.activity = target;

        // The field recyclerView is filled from the id rl_delay; a missing id or non-RecyclerView
        // fails binding.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rl_delay, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DelayDetailActivity target = this.activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        target.recyclerView = null;
        super.unbind();
    }
}
