/*
 * Binds the fragment's RecyclerView: the constructor finds R.id.rv in the source view and assigns
 * it to target.rv, and throws if the view is missing or is not a RecyclerView. unbind clears that
 * field again.
 */
package com.brirafen.admin.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirafen.admin.R;

public class YellowAndWhiteFragment_ViewBinding implements Unbinder {

    private YellowAndWhiteFragment target;


    public YellowAndWhiteFragment_ViewBinding(YellowAndWhiteFragment target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        YellowAndWhiteFragment target = this.target;
        // The first unbind nulls target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
    }
}
