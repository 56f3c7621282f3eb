/*
 * Concrete binding for activity_bind_divider_tag that locates its views once and then does no
 * per-frame work. sViewsWithIds maps each view id to a slot, mapBindings walks the root tree and
 * fills a 27-slot array whose slot 0 is the root, and the private constructor casts each slot into
 * the matching superclass field. The layout has no variables or observed fields, so the dirty-flag
 * cycle of invalidateAll, requestRebind and executeBindings only sets and clears a single bit.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirafen.admin.R;
import com.brirafen.admin.widget.ScanRectCoverView;
import com.brirafen.ocr.ViewFinderView;

public class ActivityBindDividerTagBindingImpl extends ActivityBindDividerTagBinding  {

    /**
     * No included layouts, so mapBindings has nothing to expand.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.ivSetting, 4);
        sViewsWithIds.put(R.id.finderView, 5);
        sViewsWithIds.put(R.id.ll_gate_info, 6);
        sViewsWithIds.put(R.id.ll_deviceName, 7);
        sViewsWithIds.put(R.id.tv_dividergate_name, 8);
        sViewsWithIds.put(R.id.ll_option_pull, 9);
        sViewsWithIds.put(R.id.tv_dividergate_id, 10);
        sViewsWithIds.put(R.id.ll_option_push, 11);
        sViewsWithIds.put(R.id.tv_divider_count, 12);
        sViewsWithIds.put(R.id.rl_scan, 13);
        sViewsWithIds.put(R.id.viewDetectLine, 14);
        sViewsWithIds.put(R.id.tv_scantip, 15);
        sViewsWithIds.put(R.id.coverView, 16);
        sViewsWithIds.put(R.id.ll_tags_info, 17);
        sViewsWithIds.put(R.id.ll_newbind, 18);
        sViewsWithIds.put(R.id.tv_new_gatename, 19);
        sViewsWithIds.put(R.id.tv_new_shelfcode, 20);
        sViewsWithIds.put(R.id.tv_new_dividerid, 21);
        sViewsWithIds.put(R.id.btn_cancelbind, 22);
        sViewsWithIds.put(R.id.refreshLayout, 23);
        sViewsWithIds.put(R.id.tv_empty, 24);
        sViewsWithIds.put(R.id.recyclerViewOrderGoodsShelf, 25);
        sViewsWithIds.put(R.id.fl_gate_empty, 26);
    }

    public ActivityBindDividerTagBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 27 is the array size: the root plus the 26 ids mapped above. Adding a view id needs both
        // a new map entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityBindDividerTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must read the slot assigned to its id, not its argument position:
        // R.id.btn_cancelbind maps to 22, so bindings[22] becomes btnCancelbind, the first view
        // argument. The leading 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (TextView) bindings[22]
            , (ScanRectCoverView) bindings[16]
            , (ViewFinderView) bindings[5]
            , (FrameLayout) bindings[26]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[17]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[25]
            , (SwipeRefreshLayout) bindings[23]
            , (RelativeLayout) bindings[13]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[24]
            , (TextView) bindings[21]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[15]
            , (TextView) bindings[3]
            , (View) bindings[14]
            );
        // Clears the layout tag that mapBindings has already read, before setRootTag records this
        // binding on the root view.
        this.parentView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first executeBindings pass gets scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-bits starting value with the one bit this layout uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings write under.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout declares no variables, so the id is ignored and true comes back for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag; no view is updated, because the layout binds no expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
