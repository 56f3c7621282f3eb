/*
 * Holds typed references to sixteen views of the activity_report_express_company2 layout: four
 * EditTexts, five LinearLayouts and seven TextViews. It declares no binding variable, so nothing
 * here updates the views; whoever holds the binding works with them directly. Static factories
 * either bind an already inflated view or inflate the layout. The factories without a component
 * argument fill in DataBindingUtil's default and forward to deprecated overloads, which delegate
 * to ViewDataBinding and cast the result.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

/**
 * Abstract, so a concrete binding built from the mapped view array supplies the views through the
 * constructor.
 */
public abstract class ActivityReportExpressCompany2Binding extends ViewDataBinding {
    public final TextView btnReport;
    public final LinearLayout clReportAccount;
    public final LinearLayout clReportAccountName;
    public final LinearLayout clReportJDAccount;
    /**
     * The four EditText fields are the only editable inputs; text entered there is not read back
     * by this class.
     */
    public final EditText etId;
    public final EditText etReportAccount;
    public final EditText etReportAccountName;
    public final EditText etReportJDAccount;
    public final LinearLayout llExpressId;
    public final LinearLayout llExpressTitle;
    public final TextView tvExpressContent;
    public final TextView tvExpressTitle;
    public final TextView tvIDHint;
    public final TextView tvReportAccount;
    public final TextView tvReportAccountName;
    public final TextView tvReportJDAccount;

    
    /**
     * Each argument is stored unchanged in the field of the same name; _localFieldCount goes to
     * ViewDataBinding, which sizes its observer slots from it.
     */
    protected ActivityReportExpressCompany2Binding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnReport, LinearLayout clReportAccount, LinearLayout clReportAccountName, LinearLayout clReportJDAccount, EditText etId, EditText etReportAccount, EditText etReportAccountName, EditText etReportJDAccount, LinearLayout llExpressId, LinearLayout llExpressTitle, TextView tvExpressContent, TextView tvExpressTitle, TextView tvIDHint, TextView tvReportAccount, TextView tvReportAccountName, TextView tvReportJDAccount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnReport = btnReport;
        this.clReportAccount = clReportAccount;
        this.clReportAccountName = clReportAccountName;
        this.clReportJDAccount = clReportJDAccount;
        this.etId = etId;
        this.etReportAccount = etReportAccount;
        this.etReportAccountName = etReportAccountName;
        this.etReportJDAccount = etReportJDAccount;
        this.llExpressId = llExpressId;
        this.llExpressTitle = llExpressTitle;
        this.tvExpressContent = tvExpressContent;
        this.tvExpressTitle = tvExpressTitle;
        this.tvIDHint = tvIDHint;
        this.tvReportAccount = tvReportAccount;
        this.tvReportAccountName = tvReportAccountName;
        this.tvReportJDAccount = tvReportJDAccount;
    }

    public static ActivityReportExpressCompany2Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityReportExpressCompany2Binding bind(View view, Object component) {
        // Passes the layout id, so ViewDataBinding builds the binding that belongs to
        // activity_report_express_company2 for the given view.
        return (ActivityReportExpressCompany2Binding) ViewDataBinding.bind(component, view, R.layout.activity_report_express_company2);
    }

    public static ActivityReportExpressCompany2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityReportExpressCompany2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityReportExpressCompany2Binding inflate(LayoutInflater inflater, Object component) {
        // Passing a null parent and false means the inflated root is returned unattached.
        return (ActivityReportExpressCompany2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_report_express_company2, null, false, component);
    }

    @Deprecated
    public static ActivityReportExpressCompany2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true, the layout is added to root as part of inflation.
        return (ActivityReportExpressCompany2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_report_express_company2, root, attachToRoot, component);
    }
}
