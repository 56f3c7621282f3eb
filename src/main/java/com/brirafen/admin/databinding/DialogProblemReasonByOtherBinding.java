/*
 * Abstract binding for the dialog_problem_reason_by_other layout. It holds a ClearEditTextView, a
 * FlowView and three TextViews as final, non-null fields. Static inflate overloads pass
 * R.layout.dialog_problem_reason_by_other to ViewDataBinding.inflateInternal. bind overloads pass
 * the same id to the inherited bind call. Both cast the result to this type, and the shorter
 * overloads supply DataBindingUtil's default component. Views are assigned only through the
 * protected constructor.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;
import com.brirafen.admin.widget.ClearEditTextView;
import com.brirafen.admin.widget.FlowView;

public abstract class DialogProblemReasonByOtherBinding extends ViewDataBinding {

    @NonNull
    public final ClearEditTextView etReason;

    @NonNull
    public final FlowView flowView;

    @NonNull
    public final TextView tvCountCount;

    @NonNull
    public final TextView tvHistoryTitle;

    @NonNull
    public final TextView tvTotalCount;

    /**
     * The five views are stored in parameter order, which does not follow their slot numbers in
     * the Impl. For example, tvTotalCount is the last argument but comes from slot 2.
     */
    protected DialogProblemReasonByOtherBinding(Object _bindingComponent, View _root,
                                                int _localFieldCount, ClearEditTextView etReason, FlowView flowView, TextView tvCountCount,
                                                TextView tvHistoryTitle, TextView tvTotalCount) {
        // The Impl passes 0 here, so no observable fields are tracked by the parent.
        super(_bindingComponent, _root, _localFieldCount);
        this.etReason = etReason;
        this.flowView = flowView;
        this.tvCountCount = tvCountCount;
        this.tvHistoryTitle = tvHistoryTitle;
        this.tvTotalCount = tvTotalCount;
    }

    public static DialogProblemReasonByOtherBinding inflate(
            @NonNull LayoutInflater inflater) {
        // This goes through the two-argument overload, giving a detached view with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogProblemReasonByOtherBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot pass through unchanged; only the default component is added.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogProblemReasonByOtherBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated view becomes a child of root. With root null,
        // attachToRoot has nothing to attach to.
        return (DialogProblemReasonByOtherBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_problem_reason_by_other, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static DialogProblemReasonByOtherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The same as the four-argument overload with a null root and attachToRoot false.
        return (DialogProblemReasonByOtherBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_problem_reason_by_other, null, false, component);
    }

    public static DialogProblemReasonByOtherBinding bind(@NonNull View view) {
        // Uses the default component; the overload below performs the cast.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogProblemReasonByOtherBinding bind(@NonNull View view,
                                                         @Nullable Object bindingComponent) {
        // view must be the root of a dialog_problem_reason_by_other layout for the cast to this
        // type to be valid.
        return (DialogProblemReasonByOtherBinding)bind(bindingComponent, view, R.layout.dialog_problem_reason_by_other);
    }
}
