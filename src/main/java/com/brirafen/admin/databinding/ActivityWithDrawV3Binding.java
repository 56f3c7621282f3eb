/*
 * Declares the thirteen views of the V3 withdrawal layout as final typed fields, plus static
 * factories for the binding. The protected constructor stores what a subclass passes in. inflate
 * builds R.layout.activity_with_draw_v3 through ViewDataBinding.inflateInternal, and bind wraps a
 * view already built from it. The overloads without a component argument add
 * DataBindingUtil.getDefaultComponent and call the deprecated versions. Callers reach the amount
 * field, the two withdrawal-way rows, the account number texts and the submit button through these
 * fields.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class ActivityWithDrawV3Binding extends ViewDataBinding {
    @NonNull
    public final Button btnOutMoney;
    /**
     * Both withdrawal-way controls are LinearLayout rows, not buttons, so click handling is set on
     * the row views.
     */
    @NonNull
    public final LinearLayout btnWithdarwWayZfb;
    @NonNull
    public final LinearLayout btnWithdrawWayBank;
    /**
     * This is the only editable view in the binding. All other text fields are display-only
     * TextViews.
     */
    @NonNull
    public final EditText etMoney;
    @NonNull
    public final ImageView ivMark;
    @NonNull
    public final TextView tvAll;
    @NonNull
    public final TextView tvBankNumber;
    @NonNull
    public final TextView tvBankTitle;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvPmoney;
    @NonNull
    public final TextView tvPoundage;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final TextView tvZfbNumber;

    /**
     * The parameter order is alphabetical by field name, not the order the views appear in the
     * layout. The implementation must pass its slots in this order.
     */
    protected ActivityWithDrawV3Binding(Object _bindingComponent, View _root, int _localFieldCount,
                                        Button btnOutMoney, LinearLayout btnWithdarwWayZfb, LinearLayout btnWithdrawWayBank
            , EditText etMoney, ImageView ivMark, TextView tvAll, TextView tvBankNumber
            , TextView tvBankTitle, TextView tvMoney, TextView tvPmoney, TextView tvPoundage
            , TextView tvTip, TextView tvZfbNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOutMoney = btnOutMoney;
        this.btnWithdarwWayZfb = btnWithdarwWayZfb;
        this.btnWithdrawWayBank = btnWithdrawWayBank;
        this.etMoney = etMoney;
        this.ivMark = ivMark;
        this.tvAll = tvAll;
        this.tvBankNumber = tvBankNumber;
        this.tvBankTitle = tvBankTitle;
        this.tvMoney = tvMoney;
        this.tvPmoney = tvPmoney;
        this.tvPoundage = tvPoundage;
        this.tvTip = tvTip;
        this.tvZfbNumber = tvZfbNumber;
    }

    @NonNull
    public static ActivityWithDrawV3Binding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, through the overload that passes null and false to
        // inflateInternal.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWithDrawV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds only the default component and keeps the caller's parent and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWithDrawV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated views are added to root. Otherwise root only
        // supplies layout parameters.
        return ViewDataBinding.<ActivityWithDrawV3Binding>inflateInternal(inflater, R.layout.activity_with_draw_v3, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityWithDrawV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This is the same as the four-argument form with a null parent and attachToRoot false.
        return ViewDataBinding.<ActivityWithDrawV3Binding>inflateInternal(inflater, R.layout.activity_with_draw_v3, null, false, component);
    }

    public static ActivityWithDrawV3Binding bind(@NonNull View view) {
        // The view must be inflated from this layout, because the lookup below uses its layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWithDrawV3Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the general binding returned for this layout id.
        return (ActivityWithDrawV3Binding) bind(component, view, R.layout.activity_with_draw_v3);
    }
}
