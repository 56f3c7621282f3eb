/*
 * Exposes the views of layout activity_print_huohao as public final fields: the Buttons btnClear
 * and btnCreateLink, the RelativeLayout llHaveNext, the RecyclerView rvPrint and the TextViews
 * tvCount, tvLastIndex and tvNextIndex. Every inflate and bind overload resolves to
 * ViewDataBinding with R.layout.activity_print_huohao and casts the result to this type. The
 * generated ActivityPrintHuohaoBindingImpl supplies each view through the protected constructor.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;

public abstract class ActivityPrintHuohaoBinding extends ViewDataBinding {
    public final Button btnClear;

    public final Button btnCreateLink;

    public final RelativeLayout llHaveNext;

    public final RecyclerView rvPrint;

    public final TextView tvCount;

    public final TextView tvLastIndex;

    public final TextView tvNextIndex;

    /**
     * Parameters are in alphabetical order of field name and must line up with the subclass's
     * super call. btnClear and btnCreateLink share a type, so swapping them would compile but wire
     * each button to the other's field.
     */
    protected ActivityPrintHuohaoBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnClear,
                                         Button btnCreateLink, RelativeLayout llHaveNext, RecyclerView rvPrint, TextView tvCount,
                                         TextView tvLastIndex, TextView tvNextIndex) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClear = btnClear;
        this.btnCreateLink = btnCreateLink;
        this.llHaveNext = llHaveNext;
        this.rvPrint = rvPrint;
        this.tvCount = tvCount;
        this.tvLastIndex = tvLastIndex;
        this.tvNextIndex = tvNextIndex;
    }

    /**
     * Supplies DataBindingUtil's default component; attachToRoot decides whether the tree is added
     * to root or only sized by it.
     */
    public static ActivityPrintHuohaoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPrintHuohaoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                     Object bindingComponent) {
        return (ActivityPrintHuohaoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_print_huohao, root, attachToRoot, bindingComponent);
    }

    /**
     * Uses a null parent, so the caller must attach the returned root itself.
     */
    public static ActivityPrintHuohaoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPrintHuohaoBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ActivityPrintHuohaoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_print_huohao, null, false, bindingComponent);
    }

    /**
     * view must be the root of an inflated activity_print_huohao for the cast to succeed.
     */
    public static ActivityPrintHuohaoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPrintHuohaoBinding bind(View view, Object bindingComponent) {
        return (ActivityPrintHuohaoBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_print_huohao);
    }
}
