/*
 * Binds the package-details dialog layout to typed view references and holds a view model for it.
 * The public constructor walks the inflated view tree once with mapBindings. It uses the static
 * id-to-slot table to place each tagged view in an array, then hands the slots to the superclass
 * constructor as fields. Dirty flags guard rebinding: invalidateAll marks the binding dirty and
 * asks for a rebind, and executeBindings only clears the flags, so no view is written from the
 * view model here.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public class DialogBoxPackageDetailsBindingImpl extends DialogBoxPackageDetailsBinding {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root, so the
        // 47 ids fill slots 1 to 47.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_handler, 1);
        sViewsWithIds.put(R.id.btn_close, 2);
        sViewsWithIds.put(R.id.ll_title, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_box_type, 5);
        sViewsWithIds.put(R.id.tv_pac_type, 6);
        sViewsWithIds.put(R.id.iv_lock, 7);
        sViewsWithIds.put(R.id.v_div, 8);
        sViewsWithIds.put(R.id.cl_desk_detail, 9);
        sViewsWithIds.put(R.id.ll_savetime, 10);
        sViewsWithIds.put(R.id.tv_savetime, 11);
        sViewsWithIds.put(R.id.ll_pac_number, 12);
        sViewsWithIds.put(R.id.tv_pac_number, 13);
        sViewsWithIds.put(R.id.ll_sender_phone, 14);
        sViewsWithIds.put(R.id.tv_sender_phone, 15);
        sViewsWithIds.put(R.id.ll_receiver_phone, 16);
        sViewsWithIds.put(R.id.tv_title_phone, 17);
        sViewsWithIds.put(R.id.tv_receiver_phone, 18);
        sViewsWithIds.put(R.id.btn_change_phone, 19);
        sViewsWithIds.put(R.id.btn_change_phone_commit, 20);
        sViewsWithIds.put(R.id.ll_company, 21);
        sViewsWithIds.put(R.id.tv_title_company, 22);
        sViewsWithIds.put(R.id.tv_company, 23);
        sViewsWithIds.put(R.id.btn_change_company, 24);
        sViewsWithIds.put(R.id.btn_change_company_commit, 25);
        sViewsWithIds.put(R.id.ll_packagePassword, 26);
        sViewsWithIds.put(R.id.tv_pac_pwd, 27);
        sViewsWithIds.put(R.id.ll_msg_type, 28);
        sViewsWithIds.put(R.id.tv_msg_type, 29);
        sViewsWithIds.put(R.id.ll_order_state, 30);
        sViewsWithIds.put(R.id.tv_order_state, 31);
        sViewsWithIds.put(R.id.ll_courier_phone, 32);
        sViewsWithIds.put(R.id.tv_courier_phone, 33);
        sViewsWithIds.put(R.id.ll_time_in, 34);
        sViewsWithIds.put(R.id.tv_time_in, 35);
        sViewsWithIds.put(R.id.ll_btn_container1, 36);
        sViewsWithIds.put(R.id.btn_open_box, 37);
        sViewsWithIds.put(R.id.btn_check_box, 38);
        sViewsWithIds.put(R.id.btn_resend_msg, 39);
        sViewsWithIds.put(R.id.ll_btn_container2, 40);
        sViewsWithIds.put(R.id.btn_admin_out, 41);
        sViewsWithIds.put(R.id.btn_call, 42);
        sViewsWithIds.put(R.id.ll_btn_idle, 43);
        sViewsWithIds.put(R.id.btn_opencheck, 44);
        sViewsWithIds.put(R.id.btn_createorder, 45);
        sViewsWithIds.put(R.id.ll_btn_opening, 46);
        sViewsWithIds.put(R.id.btn_cancelorder, 47);
    }
    /**
     * Root ConstraintLayout read from slot 0 and kept here, apart from the child views that go to
     * the superclass.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The array size of 48 is the root slot plus the 47 mapped ids.
     */
    public DialogBoxPackageDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the view type of its layout element and passes it in the superclass
     * constructor's parameter order, which differs from slot order. For example R.id.btn_close
     * sits in slot 2 and goes in ninth as an AppCompatImageView, and slot 18 is cast to EditText
     * rather than TextView. A cast that does not match the inflated view throws ClassCastException
     * here. The 0 means no observable fields are watched.
     */
    private DialogBoxPackageDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[41]
            , (android.widget.Button) bindings[42]
            , (android.widget.Button) bindings[47]
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[25]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[38]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.Button) bindings[45]
            , (android.widget.Button) bindings[37]
            , (android.widget.Button) bindings[44]
            , (android.widget.Button) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag, then setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind.
        invalidateAll();
    }

    /**
     * Sets the dirty flags to the single bit 0x2 instead of OR-ing it in, then requests a rebind,
     * which ends in executeBindings clearing the flags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set; the check runs under the same lock that
     * invalidateAll and executeBindings use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 69, which it routes to setViewModel with a cast; any other id
     * leaves the binding unchanged and returns false. A value of the wrong type for id 69 throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (69 == variableId) {
            setViewModel((com.brirafen.admin.view.activity.function.smartInfo.boxinfo.DyBoxInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model without setting a dirty flag or requesting a rebind, so this call does
     * not trigger executeBindings.
     */
    @Override
    public void setViewModel(@Nullable com.brirafen.admin.view.activity.function.smartInfo.boxinfo.DyBoxInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * Returns false because the binding watches no observable fields, so no change can mark it
     * dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears every dirty flag under the lock and updates no views, so a rebind only ends the
     * pending state reported by hasPendingBindings.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
