/*
 * Binds the activity's views for the Butter Knife library. The constructor runs the base binding
 * first, then looks up each view by id in source and writes it into the activity's package-visible
 * fields, failing with the given description if a view is missing or has the wrong type. The pay
 * button's clicks are routed to the activity's OnClick method, and unbind clears every field,
 * detaches that listener and then releases the base bindings.
 */
package com.brirafen.courier.view.work.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class LeaseOrderInfoActivity_ViewBinding extends BaseManyActivity_ViewBinding {

    /**
     * Held until unbind; a null value marks the bindings as already cleared.
     */
    private LeaseOrderInfoActivity target;
    /**
     * Kept so unbind can remove the click listener from the pay button.
     */
    private View viewSource;

    @UiThread
    public LeaseOrderInfoActivity_ViewBinding(final LeaseOrderInfoActivity target, View source) {
        super(target, source);

        this.target = target;

        // One lookup serves both the field and the click handler, and the description names both
        // for the error message.
        View view = Utils.findRequiredView(source, R.id.btn_go_pay, "field 'btnGoPay' and method 'OnClick'");
        target.btnGoPay = Utils.castView(view, R.id.btn_go_pay, "field 'btnGoPay'", Button.class);
        viewSource = view;
        // The debouncing listener drops a click that follows another too quickly, so a double tap
        // reaches OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        // Each lookup checks the view's type against the class given and fails with the quoted
        // description if the view is missing.
        target.tvMinute1 = Utils.findRequiredViewAsType(source, R.id.tv_minute1, "field 'tvMinute1'", TextView.class);
        target.tvMinute2 = Utils.findRequiredViewAsType(source, R.id.tv_minute2, "field 'tvMinute2'", TextView.class);
        target.tvSecond1 = Utils.findRequiredViewAsType(source, R.id.tv_second1, "field 'tvSecond1'", TextView.class);
        target.tvSecond2 = Utils.findRequiredViewAsType(source, R.id.tv_second2, "field 'tvSecond2'", TextView.class);
        target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
        target.tvOrderNote = Utils.findRequiredViewAsType(source, R.id.tv_order_note, "field 'tvOrderNote'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvSuper = Utils.findRequiredViewAsType(source, R.id.tv_super, "field 'tvSuper'", TextView.class);
        target.tvSuperCount = Utils.findRequiredViewAsType(source, R.id.tv_super_count, "field 'tvSuperCount'", TextView.class);
        target.tvBig = Utils.findRequiredViewAsType(source, R.id.tv_big, "field 'tvBig'", TextView.class);
        target.tvBigCount = Utils.findRequiredViewAsType(source, R.id.tv_big_count, "field 'tvBigCount'", TextView.class);
        target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
        target.tvMiddleCount = Utils.findRequiredViewAsType(source, R.id.tv_middle_count, "field 'tvMiddleCount'", TextView.class);
        target.tvSmall = Utils.findRequiredViewAsType(source, R.id.tv_small, "field 'tvSmall'", TextView.class);
        target.tvSmallCount = Utils.findRequiredViewAsType(source, R.id.tv_small_count, "field 'tvSmallCount'", TextView.class);
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
        target.tvExpireTime = Utils.findRequiredViewAsType(source, R.id.tv_expire_time, "field 'tvExpireTime'", TextView.class);
        target.tvAppoint = Utils.findRequiredViewAsType(source, R.id.tv_appoint, "field 'tvAppoint'", TextView.class);
        target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);

        target.llNoPay = Utils.findRequiredViewAsType(source, R.id.ll_no_pay, "field 'llNoPay'", LinearLayout.class);
        target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    }

    @Override
    public void unbind() {

        LeaseOrderInfoActivity target = this.target;
        // A second call to unbind throws instead of clearing the views twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target reference is dropped first, then every bound field is set to null so the
            // activity holds no views after teardown.
            this.target = null;
            target.btnGoPay = null;
            target.tvMinute1 = null;
            target.tvMinute2 = null;
            target.tvSecond1 = null;
            target.tvSecond2 = null;
            target.tvOrderState = null;
            target.tvOrderNote = null;
            target.tvName = null;
            target.tvAddress = null;
            target.tvSuper = null;
            target.tvSuperCount = null;
            target.tvBig = null;
            target.tvBigCount = null;
            target.tvMiddle = null;
            target.tvMiddleCount = null;
            target.tvSmall = null;
            target.tvSmallCount = null;
            target.tvTotalMoney = null;
            target.tvCreateTime = null;
            target.tvExpireTime = null;
            target.tvAppoint = null;
            target.tvOrder = null;
            target.llNoPay = null;
            target.llPay = null;
            // Removes the listener so the button no longer refers to the activity.
            viewSource.setOnClickListener(null);
            viewSource = null;
            // The base class releases its own bindings last, after this class's.
            super.unbind();
        }
    }
}
