/*
 * Binds the seven view fields of ResetPswWithOldActivity, which are the old password, the new
 * password twice, the confirm button and one eye icon per password box, and clears them on unbind.
 * No click listeners are attached in this binding; the button and the eye icons are bound as plain
 * fields only.
 */
package com.brirafen.admin.view.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class ResetPswWithOldActivity_ViewBinding extends BaseManyActivity_ViewBinding {
    private ResetPswWithOldActivity target;

    public ResetPswWithOldActivity_ViewBinding(ResetPswWithOldActivity target, View source) {
        // Base bindings run before this screen's own.
        super(target, source);

        this.target = target;

        // Each lookup throws if the ID is absent or the view is not of the stated type, and the
        // message names the field.
        target.passwordOld = Utils.findRequiredViewAsType(source, R.id.password_old, "field 'passwordOld'", EditText.class);
        target.passwordNewOne = Utils.findRequiredViewAsType(source, R.id.password_new_one, "field 'passwordNewOne'", EditText.class);
        target.passwordNewTwo = Utils.findRequiredViewAsType(source, R.id.password_new_two, "field 'passwordNewTwo'", EditText.class);
        target.passwordEnter = Utils.findRequiredViewAsType(source, R.id.password_enter, "field 'passwordEnter'", Button.class);
        target.passwordOldEye = Utils.findRequiredViewAsType(source, R.id.password_old_eye, "field 'passwordOldEye'", ImageView.class);
        target.passwordNewOneEye = Utils.findRequiredViewAsType(source, R.id.password_new_one_eye, "field 'passwordNewOneEye'", ImageView.class);
        target.passwordNewTwoEye = Utils.findRequiredViewAsType(source, R.id.password_new_two_eye, "field 'passwordNewTwoEye'", ImageView.class);
    }

    @Override
    public void unbind() {
        ResetPswWithOldActivity target = this.target;
        // Unbinding twice throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.passwordOld = null;
        target.passwordNewOne = null;
        target.passwordNewTwo = null;
        target.passwordEnter = null;
        target.passwordOldEye = null;
        target.passwordNewOneEye = null;
        target.passwordNewTwoEye = null;

        // Base unbind runs last, after this screen's own fields are cleared.
        super.unbind();
    }
}
