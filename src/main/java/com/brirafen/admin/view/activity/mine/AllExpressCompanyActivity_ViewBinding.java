/*
 * Connects AllExpressCompanyActivity to its layout: the constructor finds a search icon, a text
 * input, a search container, a list and a side index bar in the view tree and stores them in the
 * activity's fields, and unbind clears them again. The base binding runs first through super and
 * is released last, so its fields stay set for the whole life of this binding.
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

public class AllExpressCompanyActivity_ViewBinding extends BaseManyActivity_ViewBinding {
    private AllExpressCompanyActivity target;

    public AllExpressCompanyActivity_ViewBinding(AllExpressCompanyActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, and the quoted text
        // names the field in that error.
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
        target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.mSideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'mSideBar'", WaveSideBar.class);
    }

    @Override
    public void unbind() {
        AllExpressCompanyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSearch = null;
        target.et = null;
        target.rlSearch = null;
        target.rv = null;
        target.mSideBar = null;

        super.unbind();
    }
}
