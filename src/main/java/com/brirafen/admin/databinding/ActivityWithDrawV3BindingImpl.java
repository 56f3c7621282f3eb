package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

/**
 * Implements the V3 withdrawal binding over a LinearLayout root. A static table gives the thirteen
 * id-tagged views slots 1 to 13. The constructor has mapBindings fill a fourteen-slot array and
 * casts each slot into the superclass parameter it belongs to. It then records itself on the root
 * view and requests a first pass. Nothing is bound or observed, so a pass only clears the dirty
 * flag that invalidateAll sets and hasPendingBindings checks.
 */
public class ActivityWithDrawV3BindingImpl extends ActivityWithDrawV3Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The slot numbers follow the layout order. For example, btn_out_money is given 12 and tv_tip
     * 13.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_withdarw_way_zfb, 1);
        sViewsWithIds.put(R.id.tv_zfb_number, 2);
        sViewsWithIds.put(R.id.btn_withdraw_way_bank, 3);
        sViewsWithIds.put(R.id.tv_bank_title, 4);
        sViewsWithIds.put(R.id.tv_bank_number, 5);
        sViewsWithIds.put(R.id.iv_mark, 6);
        sViewsWithIds.put(R.id.et_money, 7);
        sViewsWithIds.put(R.id.tv_poundage, 8);
        sViewsWithIds.put(R.id.tv_pmoney, 9);
        sViewsWithIds.put(R.id.tv_money, 10);
        sViewsWithIds.put(R.id.tv_all, 11);
        sViewsWithIds.put(R.id.btn_out_money, 12);
        sViewsWithIds.put(R.id.tv_tip, 13);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * All bits are set at first. invalidateAll in the constructor turns the value into 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityWithDrawV3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root in slot 0 plus the thirteen ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityWithDrawV3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot goes to its alphabetical superclass parameter. For example, btnOutMoney comes
        // first, so bindings[12] leads, and tvZfbNumber comes last, so bindings[2] ends the list.
        super(bindingComponent, root, 0
                , (Button) bindings[12]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[3]
                , (EditText) bindings[7]
                , (ImageView) bindings[6]
                , (TextView) bindings[11]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[13]
                , (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on it so a later lookup on
        // the root returns it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Makes hasPendingBindings true until the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable fields exist, so nothing is stored and the call reports true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag, under the same lock invalidateAll uses.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
