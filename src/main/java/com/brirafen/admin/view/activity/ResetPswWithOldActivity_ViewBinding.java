/*
 * Looks up the four views of the change-password screen by id and stores them in the activity's
 * fields. No click listeners are attached here; the activity sets the button's listener itself in
 * initView. unbind nulls the fields and then clears the base binding.
 */
package com.brirafen.admin.view.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class ResetPswWithOldActivity_ViewBinding extends BaseManyActivity_ViewBinding {
    private ResetPswWithOldActivity target;

    @UiThread
    public ResetPswWithOldActivity_ViewBinding(ResetPswWithOldActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view is not an EditText
        // or Button.
        target.passwordOld = Utils.findRequiredViewAsType(source, R.id.password_old, "field 'passwordOld'", EditText.class);
        target.passwordNewOne = Utils.findRequiredViewAsType(source, R.id.password_new_one, "field 'passwordNewOne'", EditText.class);
        target.passwordNewTwo = Utils.findRequiredViewAsType(source, R.id.password_new_two, "field 'passwordNewTwo'", EditText.class);
        target.passwordEnter = Utils.findRequiredViewAsType(source, R.id.password_enter, "field 'passwordEnter'", Button.class);

    }

    @Override
    public void unbind() {
        ResetPswWithOldActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target before the fields makes a repeated unbind throw at the null check above.
        this.target = null;

        target.passwordOld = null;
        target.passwordNewOne = null;
        target.passwordNewTwo = null;
        target.passwordEnter = null;

        super.unbind();

    }
}
