/*
 * Binds fifteen views from the source into the activity's fields, each by id with a type check,
 * and clears the same fields in unbind. No click listeners are attached here, so the action
 * button's listener is set in bindPageTwo. findRequiredViewAsType fails if an id is missing or its
 * view has a different type, and the message names the field concerned. unbind may run only once:
 * target is nulled before the fields are cleared, so a repeated call fails fast.
 */
package com.brirafen.courier.view.message.activity;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class SystemMessageInfoActivity_ViewBinding extends BaseManyActivity_ViewBinding {
    private SystemMessageInfoActivity target;

    @UiThread
    public SystemMessageInfoActivity_ViewBinding(SystemMessageInfoActivity target, View source) {
        super(target, source);

        this.target = target;

        // The layout must contain all three pages' views, including those left hidden, because any
        // missing id stops the whole binding.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerview'", RecyclerView.class);
        target.pageOne = Utils.findRequiredViewAsType(source, R.id.smi_page_one, "field 'pageOne'", LinearLayout.class);
        target.pageTwo = Utils.findRequiredViewAsType(source, R.id.smi_page_two, "field 'pageTwo'", NestedScrollView.class);
        target.pageThree = Utils.findRequiredViewAsType(source, R.id.smi_page_three, "field 'pageThree'", NestedScrollView.class);
        target.smiIcon = Utils.findRequiredViewAsType(source, R.id.smi_icon, "field 'smiIcon'", ImageView.class);
        target.smiName = Utils.findRequiredViewAsType(source, R.id.smi_name, "field 'smiName'", TextView.class);
        target.smiMoney = Utils.findRequiredViewAsType(source, R.id.smi_money, "field 'smiMoney'", TextView.class);
        target.smiState = Utils.findRequiredViewAsType(source, R.id.smi_state, "field 'smiState'", TextView.class);
        target.smiIconTwo = Utils.findRequiredViewAsType(source, R.id.smi_icon_two, "field 'smiIconTwo'", ImageView.class);
        target.smiNameTwo = Utils.findRequiredViewAsType(source, R.id.smi_name_two, "field 'smiNameTwo'", TextView.class);
        target.smiTime = Utils.findRequiredViewAsType(source, R.id.smi_time, "field 'smiTime'", TextView.class);
        target.smiContent = Utils.findRequiredViewAsType(source, R.id.smi_content, "field 'smiContent'", TextView.class);
        target.smiButtonRight = Utils.findRequiredViewAsType(source, R.id.smi_button_right, "field 'smiButtonRight'", Button.class);
        target.smiUpdateState = Utils.findRequiredViewAsType(source, R.id.smi_update_state, "field 'smiUpdateState'", Button.class);
        target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    }

    @Override
    public void unbind() {
        SystemMessageInfoActivity target = this.target;

        // A second unbind throws here, since the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The order of clearing matches the order of binding, which makes it easy to check that no
        // field is left set.
        target.recyclerview = null;
        target.pageOne = null;
        target.pageTwo = null;
        target.pageThree = null;
        target.smiIcon = null;
        target.smiName = null;
        target.smiMoney = null;
        target.smiState = null;
        target.smiIconTwo = null;
        target.smiNameTwo = null;
        target.smiTime = null;
        target.smiContent = null;
        target.smiButtonRight = null;
        target.smiUpdateState = null;
        target.tvNotice = null;

        // The superclass clears its own bindings last, after this activity's fields are released.
        super.unbind();
    }
}
