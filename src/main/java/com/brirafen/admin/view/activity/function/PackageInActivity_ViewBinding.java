/*
 * Binds the five PackageInActivity view fields to the views with matching ids in the given layout
 * after the base binding runs, and on unbind clears them before handing over to the base.
 */
package com.brirafen.admin.view.activity.function;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class PackageInActivity_ViewBinding extends BaseManyActivity_ViewBinding {
    private PackageInActivity target;

    public PackageInActivity_ViewBinding(PackageInActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, so the
        // layout must hold all five views.
        target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
        target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
        target.rbHuojia = Utils.findRequiredViewAsType(source, R.id.rb_huojia, "field 'rbHuojia'", RadioButton.class);
        target.rbWaisong = Utils.findRequiredViewAsType(source, R.id.rb_waisong, "field 'rbWaisong'", RadioButton.class);
        target.rbTougui = Utils.findRequiredViewAsType(source, R.id.rb_tougui, "field 'rbTougui'", RadioButton.class);
    }

    @Override
    public void unbind() {
        PackageInActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rg = null;
        target.flContainer = null;
        target.rbHuojia = null;
        target.rbWaisong = null;
        target.rbTougui = null;

        super.unbind();
    }
}
