/*
 * Concrete binding for the PDF loading dialog. It maps six view ids to slots 1 to 6 and casts the
 * found views into the superclass fields. It keeps a dirty flag that a rebind only clears, since
 * no variables or watched fields exist.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public class DialogFacePdfLoadBindingImpl extends DialogFacePdfLoadBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root ConstraintLayout, so the ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_pdfcontent, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.pdfView, 3);
        sViewsWithIds.put(R.id.iv_face, 4);
        sViewsWithIds.put(R.id.cb_autoprint, 5);
        sViewsWithIds.put(R.id.btn_print, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogFacePdfLoadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogFacePdfLoadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The print button, mapped to slot 6, is passed first because it is the superclass's first
        // view parameter; slot 3 is cast to the library's PDFView type.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (com.github.barteksc.pdfviewer.PDFView) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            );
        // The root is read from slot 0 and its tag cleared before setRootTag records this binding
        // on the root view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing, returning true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // A rebind just resets the flag; no view values are set here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
