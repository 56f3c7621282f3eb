/*
 * Binds LaunchActivity's imageView to the iv_icon view through ButterKnife when constructed, and
 * clears that reference on unbind; both steps chain to the BaseTitleActivity binding.
 */
package com.brirafen.entrance.login;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseTitleActivity_ViewBinding;

public class LaunchActivity_ViewBinding extends BaseTitleActivity_ViewBinding  {
    private LaunchActivity target;


    @UiThread
    public LaunchActivity_ViewBinding(LaunchActivity target, View source) {
        super(target, source);
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        LaunchActivity target = this.target;
        // A second unbind fails fast because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;

        super.unbind();
    }
}
