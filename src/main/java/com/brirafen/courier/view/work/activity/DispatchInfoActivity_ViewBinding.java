/*
 * Wires the fifteen annotated view fields of DispatchInfoActivity to views in the inflated layout,
 * and clears them again on unbind. The constructor runs the base binding first and then assigns
 * each field by id. unbind nulls the fields and then hands off to the base class, so the two
 * levels are released in reverse order.
 */
package com.brirafen.courier.view.work.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class DispatchInfoActivity_ViewBinding extends BaseManyActivity_ViewBinding {
    /**
     * Non-null from construction until the first unbind; null marks the bindings as already
     * cleared.
     */
    private DispatchInfoActivity target;

    @UiThread
    public DispatchInfoActivity_ViewBinding(DispatchInfoActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup is required: findRequiredViewAsType throws if the id is missing from source
        // or the view has a different type, and the message names the field.
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.ivStation = Utils.findRequiredViewAsType(source, R.id.iv_station, "field 'ivStation'", ImageView.class);
        target.tvStation = Utils.findRequiredViewAsType(source, R.id.tv_station, "field 'tvStation'", TextView.class);
        target.tvHuohao = Utils.findRequiredViewAsType(source, R.id.tv_huohao, "field 'tvHuohao'", TextView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tvSender = Utils.findRequiredViewAsType(source, R.id.tv_sender, "field 'tvSender'", TextView.class);
        target.tvInTime = Utils.findRequiredViewAsType(source, R.id.tv_in_time, "field 'tvInTime'", TextView.class);
        target.tvOutTime = Utils.findRequiredViewAsType(source, R.id.tv_out_time, "field 'tvOutTime'", TextView.class);
        target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DispatchInfoActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields is what makes the llMain check in showOrderDetail skip rendering
        // after teardown.
        target.ivLogo = null;
        target.tvName = null;
        target.tvNo = null;
        target.tvPhone = null;
        target.ivStation = null;
        target.tvStation = null;
        target.tvHuohao = null;
        target.tvMessage = null;
        target.tvState = null;
        target.tvSender = null;
        target.tvInTime = null;
        target.tvOutTime = null;
        target.tvCollect = null;
        target.tvAddress = null;
        target.llMain = null;

        // Base bindings are released last, mirroring the constructor, which bound them first.
        super.unbind();
    }
}
