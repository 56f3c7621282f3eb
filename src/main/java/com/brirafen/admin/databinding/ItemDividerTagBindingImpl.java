/*
 * Binds one divider-tag list row whose only variable is an Integer position, and paints the row
 * root's background from that position's parity. setPosition stores the value in the inherited
 * mPosition, marks dirty bit 0x1 and asks for a rebind, while invalidateAll marks bit 0x2.
 * executeBindings later takes and clears the flags under the lock and, when either bit is set,
 * uses R.color.white for odd positions and R.color.colorF5F7FA otherwise. The four text views
 * mapped from the layout are handed to ItemDividerTagBinding and get no values here.
 */
package com.brirafen.admin.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public class ItemDividerTagBindingImpl extends ItemDividerTagBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout view id to its slot in the bindings array; slot 0 is kept for the root
     * LinearLayout, so four mapped views need the array size of 5 passed to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_id, 1);
        sViewsWithIds.put(R.id.tv_electricquantity, 2);
        sViewsWithIds.put(R.id.tv_shelf_no, 3);
        sViewsWithIds.put(R.id.tv_check, 4);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ItemDividerTagBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemDividerTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the order the superclass constructor takes them, which is not slot
        // order: slots 4, 2, 1, 3, so adding a view means changing both the slot map and this
        // list.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2, so the first pass paints the background
        // even if no position has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 46 is accepted; any other id returns false so the caller knows nothing
        // was stored, and a value that is not an Integer fails the cast.
        if (46 == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so a setPosition made while this pass
            // runs sets its bit again and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer Position = mPosition;
        int androidxDatabindingViewDataBindingSafeUnboxPosition = 0;
        int mboundView0AndroidColorWhiteMboundView0AndroidColorColorF5F7FA = 0;
        boolean PositionModOne = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // read Position % 2
                androidxDatabindingViewDataBindingSafeUnboxPosition = androidx.databinding.ViewDataBinding.safeUnbox(Position);
                // A null position unboxes to 0 and counts as even; a negative odd value such as -3
                // gives -3 % 2 == -1, so it also takes the R.color.colorF5F7FA branch.
                if (androidxDatabindingViewDataBindingSafeUnboxPosition % 2 == 1) {
                    PositionModOne = true;
                } else {
                    PositionModOne = false;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(PositionModOne) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }


                // read androidxDatabindingViewDataBindingSafeUnboxPosition % 2 == 1 ? @color/white : @color/colorF5F7FA
                mboundView0AndroidColorWhiteMboundView0AndroidColorColorF5F7FA = PositionModOne ? getColorFromResource(mboundView0, R.color.white) : getColorFromResource(mboundView0, R.color.colorF5F7FA);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView0AndroidColorWhiteMboundView0AndroidColorColorF5F7FA));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
