/*
 * Binds the views of one activity layout to typed fields, with no variables or expressions. A
 * static table gives each view ID a slot, the library fills a 36-entry array by walking the
 * inflated tree, and the private constructor passes the slots to the superclass. The rebind cycle
 * only tracks one dirty flag: invalidateAll sets it and requests a rebind, hasPendingBindings
 * reports it, and executeBindings clears it without touching any view.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public class ActivityExpressCompanyPriceBindingImpl extends ActivityExpressCompanyPriceBinding  {

    /**
     * No included layouts are merged, so mapBindings gets null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to slots in the bindings array. Slot 0 is kept for the root, so numbering
     * starts at 1 and the 35 IDs need an array of 36.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view4, 1);
        sViewsWithIds.put(R.id.card, 2);
        sViewsWithIds.put(R.id.ivExpressCompanyLogo, 3);
        sViewsWithIds.put(R.id.tvExpressCompanyName, 4);
        sViewsWithIds.put(R.id.rlReportStatus, 5);
        sViewsWithIds.put(R.id.tvDeliveryReportStateHint, 6);
        sViewsWithIds.put(R.id.ivDeliveryReportState, 7);
        sViewsWithIds.put(R.id.tvDeliveryReportSetting, 8);
        sViewsWithIds.put(R.id.tvDeliveryReportState, 9);
        sViewsWithIds.put(R.id.rlDeliveryEnable, 10);
        sViewsWithIds.put(R.id.ivExpressCompanyEnable, 11);
        sViewsWithIds.put(R.id.rl_fixexpress, 12);
        sViewsWithIds.put(R.id.iv_fixexpress, 13);
        sViewsWithIds.put(R.id.ll_fixexpress, 14);
        // Slot 15 is cast to LinearLayout in the constructor, whatever its ID prefix suggests.
        sViewsWithIds.put(R.id.rl_fixexpress_mode, 15);
        sViewsWithIds.put(R.id.tv_fixexpress_mode_tag, 16);
        sViewsWithIds.put(R.id.rb_fixexpressmode, 17);
        sViewsWithIds.put(R.id.rb_fixmode_1, 18);
        sViewsWithIds.put(R.id.rb_fixmode_2, 19);
        sViewsWithIds.put(R.id.tv_fixexpress_mode, 20);
        sViewsWithIds.put(R.id.iv_fixexpress_mode, 21);
        sViewsWithIds.put(R.id.rlDeliveryAutoTimeOutCancel, 22);
        sViewsWithIds.put(R.id.ivDeliveryAutoTimeOutCancel, 23);
        sViewsWithIds.put(R.id.llDeliveryAutoTimeOutSignTime, 24);
        sViewsWithIds.put(R.id.rlDeliveryAutoTimeOutSignTime, 25);
        sViewsWithIds.put(R.id.tvDeliveryAutoTimeOutSignTimeTag, 26);
        sViewsWithIds.put(R.id.ivDeliveryAutoTimeOutSignTime, 27);
        sViewsWithIds.put(R.id.tvDeliveryAutoTimeOutSignTime, 28);
        sViewsWithIds.put(R.id.rlStayTime, 29);
        sViewsWithIds.put(R.id.ivStayTime, 30);
        sViewsWithIds.put(R.id.tvStayTime, 31);
        sViewsWithIds.put(R.id.rlIsClosedJDSync, 32);
        sViewsWithIds.put(R.id.ivIsClosedJDSync, 33);
        sViewsWithIds.put(R.id.tvIsClosedJDSyncHint, 34);
        sViewsWithIds.put(R.id.btnSave, 35);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * mapBindings walks root once and returns an array indexed by the slots in sViewsWithIds. The
     * size must exceed the highest slot, or btnSave at slot 35 would fall outside it.
     */
    public ActivityExpressCompanyPriceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    /**
     * Casts follow the superclass parameter order, not slot order: bindings[35] (btnSave) comes
     * first and bindings[1] (view4) last. A cast that does not match the view's real class throws
     * ClassCastException here. The leading 0 is the count of observed local fields.
     */
    private ActivityExpressCompanyPriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[35]
            , (CardView) bindings[2]
            , (ImageView) bindings[23]
            , (ImageView) bindings[27]
            , (ImageView) bindings[7]
            , (ImageView) bindings[11]
            , (ImageView) bindings[3]
            , (ImageView) bindings[13]
            , (ImageView) bindings[21]
            , (ImageView) bindings[33]
            , (ImageView) bindings[30]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[14]
            , (RadioGroup) bindings[17]
            , (RadioButton) bindings[18]
            , (RadioButton) bindings[19]
            , (RelativeLayout) bindings[22]
            , (RelativeLayout) bindings[25]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[12]
            , (LinearLayout) bindings[15]
            , (RelativeLayout) bindings[32]
            , (ConstraintLayout) bindings[5]
            , (RelativeLayout) bindings[29]
            , (TextView) bindings[28]
            , (TextView) bindings[26]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[20]
            , (TextView) bindings[16]
            , (TextView) bindings[34]
            , (TextView) bindings[31]
            , (View) bindings[1]
            );
        // Slot 0 is the root ConstraintLayout, which has no ID entry. Its plain tag is cleared
        // before setRootTag attaches this binding to root.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so every field is set before the first rebind is requested. It lowers the flag
        // from all ones to 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // There are no variables, so bit 1 is the only flag; any nonzero value means a
                // pass is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same monitor that invalidateAll and executeBindings use to write the
            // flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and every variableId, known or not, is reported as handled.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions, clearing the flag is the whole pass. hasPendingBindings then
            // returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
