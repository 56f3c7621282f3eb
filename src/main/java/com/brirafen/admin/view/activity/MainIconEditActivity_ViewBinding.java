/*
 * Binds MainIconEditActivity's RecyclerView field to the rl_edit view after the base bindings are
 * set up, and clears it again in unbind before the base bindings are released.
 */
package com.brirafen.admin.view.activity;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

/**
 * 首页Icon编辑
 */
public class MainIconEditActivity_ViewBinding extends BaseManyActivity_ViewBinding {
    private MainIconEditActivity target;

    @UiThread
    public MainIconEditActivity_ViewBinding(MainIconEditActivity target, View source) {
        super(target, source);
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MainIconEditActivity target = this.target;
        // Calling unbind twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        // The base bindings are released after this subclass's field is cleared.
        super.unbind();
    }
}
