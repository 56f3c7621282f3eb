/*
 * Connects RegistCodeActivity's five view fields to views in the inflated layout, and clears them
 * again on unbind. The constructor lets the superclass bind its own views first, then looks up
 * each id under source, checks its type and assigns it. unbind can run only once, because a second
 * call finds target already null and throws.
 */
package com.brirafen.courier.view.user;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;
import com.brirafen.admin.widget.WaveSideBar;

public class RegistCodeActivity_ViewBinding extends BaseManyActivity_ViewBinding {
    private RegistCodeActivity target;

    @UiThread
    public RegistCodeActivity_ViewBinding(RegistCodeActivity target, View source) {
        super(target, source);

        this.target = target;

        // Butter Knife throws if the id is missing or the view has another type; the quoted text
        // names the field in that error.
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
        target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.mSideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'mSideBar'", WaveSideBar.class);
    }

    @Override
    public void unbind() {
        RegistCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated unbind fails at the check above
        // instead of nulling fields twice.
        this.target = null;

        target.ivSearch = null;
        target.et = null;
        target.rlSearch = null;
        target.rv = null;
        target.mSideBar = null;

        super.unbind();
    }
}
