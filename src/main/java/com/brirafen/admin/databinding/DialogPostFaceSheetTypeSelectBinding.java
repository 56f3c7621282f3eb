/*
 * Abstract binding for the dialog_post_face_sheet_type_select layout. It keeps final references to
 * one RelativeLayout, one RecyclerView and one TextView. Its static inflate and bind factories all
 * pass that layout id to ViewDataBinding and cast the result to this type. The overloads without a
 * component argument fill in DataBindingUtil's default component. Concrete views reach the fields
 * only through the protected constructor.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;

public abstract class DialogPostFaceSheetTypeSelectBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rlCancel;

    @NonNull
    public final RecyclerView rvCompanyList;

    @NonNull
    public final TextView tvCancel;

    /**
     * Stores the three views in parameter order. They must come from this layout and be non-null
     * to match the NonNull final fields.
     */
    protected DialogPostFaceSheetTypeSelectBinding(Object _bindingComponent, View _root,
                                                   int _localFieldCount, RelativeLayout rlCancel, RecyclerView rvCompanyList, TextView tvCancel) {
        // The Impl subclass passes 0 for _localFieldCount, so the parent tracks no observable
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.rlCancel = rlCancel;
        this.rvCompanyList = rvCompanyList;
        this.tvCancel = tvCancel;
    }

    public static DialogPostFaceSheetTypeSelectBinding inflate(
            @NonNull LayoutInflater inflater) {
        // This resolves to the (inflater, component) overload, so the result has no parent and is
        // not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogPostFaceSheetTypeSelectBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards the caller's root and attachToRoot unchanged and adds only the default
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPostFaceSheetTypeSelectBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // When attachToRoot is true, the new view is added to root. Otherwise root, if given, only
        // supplies layout parameters.
        return (DialogPostFaceSheetTypeSelectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_post_face_sheet_type_select, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static DialogPostFaceSheetTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Fixed to a null parent and no attachment.
        return (DialogPostFaceSheetTypeSelectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_post_face_sheet_type_select, null, false, component);
    }

    public static DialogPostFaceSheetTypeSelectBinding bind(@NonNull View view) {
        // Uses the default component; the cast happens in the overload below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPostFaceSheetTypeSelectBinding bind(@NonNull View view,
                                                            @Nullable Object bindingComponent) {
        // view must be the root of a dialog_post_face_sheet_type_select layout for the cast to
        // this type to hold.
        return (DialogPostFaceSheetTypeSelectBinding)bind(bindingComponent, view, R.layout.dialog_post_face_sheet_type_select);
    }
}
