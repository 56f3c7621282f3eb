/*
 * Connects RegistCodeActivity's five view fields to the views with matching IDs in the inflated
 * layout and clears them again on unbind.
 */
package com.brirafen.admin.view.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;
import com.brirafen.admin.widget.WaveSideBar;

public class RegistCodeActivity_ViewBinding extends BaseManyActivity_ViewBinding {
    private RegistCodeActivity target;

    public RegistCodeActivity_ViewBinding(RegistCodeActivity target, View source) {
        // The base binding runs first, so inherited view fields are set before this screen's own.
        super(target, source);

        this.target = target;

        // Each lookup fails at once with an error naming the field when the ID is missing or the
        // view has another type, instead of leaving the field null.
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
        target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.mSideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'mSideBar'", WaveSideBar.class);
    }

    @Override
    public void unbind() {
        RegistCodeActivity target = this.target;
        // A second unbind is an error, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSearch = null;
        target.et = null;
        target.rlSearch = null;
        target.rv = null;
        target.mSideBar = null;

        // Base unbind runs last, after this screen's own fields are cleared.
        super.unbind();
    }
}
