/*
 * Concrete binding for activity_bind_goods_shelf that finds its views once and performs no
 * expression binding. sViewsWithIds maps each view id to a slot, mapBindings fills a 16-slot array
 * with slot 0 as the root, and the private constructor casts each slot into the superclass field
 * for that id. With no variables or observed fields, the dirty flag only toggles one bit between
 * invalidateAll and executeBindings.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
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
import com.brirafen.admin.widget.ClearEditTextView;
import com.brirafen.admin.widget.ScanRectCoverView;
import com.brirafen.ocr.ViewFinderView;

public class ActivityBindGoodsShelfBindingImpl extends ActivityBindGoodsShelfBinding  {

    /**
     * No included layouts, so mapBindings has nothing to expand.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Values 1 to 15 index the bindings array; slot 0 belongs to the root, which needs no
        // entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.ivSetting, 4);
        sViewsWithIds.put(R.id.finderView, 5);
        sViewsWithIds.put(R.id.rl_scan, 6);
        sViewsWithIds.put(R.id.viewDetectLine, 7);
        sViewsWithIds.put(R.id.coverView, 8);
        sViewsWithIds.put(R.id.tvShelfNumberTitle, 9);
        sViewsWithIds.put(R.id.btnGoodsShelfNumberAdd, 10);
        sViewsWithIds.put(R.id.etGoodsShelfNumber, 11);
        sViewsWithIds.put(R.id.textView8, 12);
        sViewsWithIds.put(R.id.linearLayout3, 13);
        sViewsWithIds.put(R.id.refreshLayout, 14);
        sViewsWithIds.put(R.id.recyclerViewOrderGoodsShelf, 15);
    }

    public ActivityBindGoodsShelfBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 16 slots: the root plus the 15 mapped ids. A new view id needs both a map entry and a
        // larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityBindGoodsShelfBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot of its own id: R.id.btnGoodsShelfNumberAdd maps to 10, so
        // bindings[10] becomes btnGoodsShelfNumberAdd. The leading 0 means no observable fields.
        super(bindingComponent, root, 0
            , (Button) bindings[10]
            , (ScanRectCoverView) bindings[8]
            , (ClearEditTextView) bindings[11]
            , (ViewFinderView) bindings[5]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[13]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[15]
            , (SwipeRefreshLayout) bindings[14]
            , (RelativeLayout) bindings[6]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            , (View) bindings[7]
            );
        // Clears the layout tag mapBindings already consumed, then setRootTag records this binding
        // on the root.
        this.parentView.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so a first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-bits starting value with the single bit this layout uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers of mDirtyFlags use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout has no variables, so any id is accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; there are no expressions to apply to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
