/*
 * Concrete binding for the dialog_problem_reason_by_other layout. It finds five id-marked views
 * and a ConstraintLayout root, hands them to DialogProblemReasonByOtherBinding and runs a binding
 * cycle that only clears state. After mapping, the constructor clears the root's tag, stores this
 * binding on the root and invalidates to schedule a pass. executeBindings clears the dirty flag.
 * hasPendingBindings reads that flag to report whether a pass is still due.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;
import com.brirafen.admin.widget.ClearEditTextView;
import com.brirafen.admin.widget.FlowView;

public class DialogProblemReasonByOtherBindingImpl extends DialogProblemReasonByOtherBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids fill slots 1 to 5 in this order, and slot 0 holds the root.
        sViewsWithIds.put(R.id.etReason, 1);
        sViewsWithIds.put(R.id.tvTotalCount, 2);
        sViewsWithIds.put(R.id.tvCountCount, 3);
        sViewsWithIds.put(R.id.tvHistoryTitle, 4);
        sViewsWithIds.put(R.id.flowView, 5);
    }
    /**
     * The ConstraintLayout root from slot 0; it is kept so its tag can be cleared.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public DialogProblemReasonByOtherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 6 is the root plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogProblemReasonByOtherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order: etReason from slot 1 first, then
        // flowView from slot 5, then the three TextViews from slots 3, 4 and 2.
        super(bindingComponent, root, 0
            , (ClearEditTextView) bindings[1]
            , (FlowView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's previous tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until the first executeBindings, since the flag starts with every bit set and
            // invalidateAll leaves it at 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and value and stores nothing; this class has no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag changes; no view is written to.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
