/*
 * Gives typed access to a settings layout named activity_app_seting through 36 public final view
 * fields and a set of static bind and inflate helpers. The helpers without a component argument
 * fetch the default binding component from DataBindingUtil and forward to deprecated overloads.
 * Those overloads call the binding library with this layout id and cast the result. A concrete
 * subclass supplies the views by calling the protected constructor, whose parameters follow the
 * field declaration order: two ImageViews, a RelativeLayout, sixteen ToggleButtons, then seventeen
 * TextViews. The ToggleButton type is this app's own widget class.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;
import com.brirafen.admin.widget.ToggleButton;

public abstract class ActivityAppSetingBinding extends ViewDataBinding {

    public static ActivityAppSetingBinding bind(View view) {
        // Attaches to an already inflated tree of this layout, using the default component.
        return ActivityAppSetingBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAppSetingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Forwards the same parent and attach choice, adding only the default component.
        return ActivityAppSetingBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAppSetingBinding bind(View view, Object component) {
        // The cast holds only when the library's mapper returns this class, or a subclass of it,
        // for the activity_app_seting id.
        return (ActivityAppSetingBinding) ViewDataBinding.bind(component, view, R.layout.activity_app_seting);
    }

    @Deprecated
    public static ActivityAppSetingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // When attachToParent is false the parent only supplies layout parameters, and the caller
        // adds the root itself.
        return (ActivityAppSetingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_app_seting, parent, attachToParent, component);
    }

    public static ActivityAppSetingBinding inflate(LayoutInflater inflater) {
        // Builds a tree without a parent, so no container layout parameters apply to its root.
        return ActivityAppSetingBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAppSetingBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with attachToParent false always yields a detached root.
        return (ActivityAppSetingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_app_seting, null, false, component);
    }

    /**
     * The two ImageViews and the RelativeLayout below are plain framework views, unlike the
     * toggles that follow.
     */
    public final ImageView ivJiantouSetting2;
    public final ImageView ivSetting8;
    public final RelativeLayout rlIsPhone;
    /**
     * These sixteen fields are typed as the app's own ToggleButton widget, so any API used on them
     * comes from that class, not from android.widget.ToggleButton.
     */
    public final ToggleButton settingAdvert;
    public final ToggleButton settingAutoCompany;
    public final ToggleButton settingAutoSaveScanPic;
    public final ToggleButton settingAutoVoice;
    public final ToggleButton settingAutoupPhoto;
    public final ToggleButton settingBatchUpload;
    public final ToggleButton settingEnableMultiplePackageMerge;
    public final ToggleButton settingEnablePrivacyOrderDetect;
    public final ToggleButton settingFastWarehouseIn;
    public final ToggleButton settingFastWarehouseOut;
    public final ToggleButton settingJdPackageCompulsoryArrival;
    public final ToggleButton settingJdPackageShelf;
    public final ToggleButton settingMustArrival;
    public final ToggleButton settingOutPhoto;
    public final ToggleButton settingRealName;
    public final ToggleButton settingShelfCode;
    /**
     * The seventeen TextViews below hold references to views only; this binding sets no text on
     * them.
     */
    public final TextView tvAutoSaveScanPic1;
    public final TextView tvAutoSaveScanPic2;
    public final TextView tvBatchUpload;
    public final TextView tvBatchUpload1;
    public final TextView tvEnableMultiplePackageMergeHint;
    public final TextView tvEnablePrivacyOrderDetect;
    public final TextView tvEnablePrivacyOrderDetectHint;
    public final TextView tvJdPackageCompulsoryArrival;
    public final TextView tvJdPackageCompulsoryArrival1;
    public final TextView tvJdPackageShelf;
    public final TextView tvJdPackageShelf2;
    public final TextView tvMustArrival;
    public final TextView tvMustArrival1;
    public final TextView tvShelfCodeHint;
    public final TextView tvShelfCodeName;
    public final TextView tvShelfCodeTitle;
    public final TextView tvTvEnableMultiplePackageMerge;

    /**
     * Thirty-six views arrive positionally, so a subclass that swaps two arguments of the same
     * type compiles yet binds the wrong views to the two fields.
     */
    protected ActivityAppSetingBinding(Object component, View root, int localFieldCount, ImageView ivJiantouSetting2, ImageView ivSetting8, RelativeLayout rlIsPhone, ToggleButton settingAdvert, ToggleButton settingAutoCompany, ToggleButton settingAutoSaveScanPic, ToggleButton settingAutoVoice, ToggleButton settingAutoupPhoto, ToggleButton settingBatchUpload, ToggleButton settingEnableMultiplePackageMerge, ToggleButton settingEnablePrivacyOrderDetect, ToggleButton settingFastWarehouseIn, ToggleButton settingFastWarehouseOut, ToggleButton settingJdPackageCompulsoryArrival, ToggleButton settingJdPackageShelf, ToggleButton settingMustArrival, ToggleButton settingOutPhoto, ToggleButton settingRealName, ToggleButton settingShelfCode, TextView tvAutoSaveScanPic1, TextView tvAutoSaveScanPic2, TextView tvBatchUpload, TextView tvBatchUpload1, TextView tvEnableMultiplePackageMergeHint, TextView tvEnablePrivacyOrderDetect, TextView tvEnablePrivacyOrderDetectHint, TextView tvJdPackageCompulsoryArrival, TextView tvJdPackageCompulsoryArrival1, TextView tvJdPackageShelf, TextView tvJdPackageShelf2, TextView tvMustArrival, TextView tvMustArrival1, TextView tvShelfCodeHint, TextView tvShelfCodeName, TextView tvShelfCodeTitle, TextView tvTvEnableMultiplePackageMerge) {
        // The superclass records the root and the observable field count before any view field is
        // assigned.
        super(component, root, localFieldCount);
        // Each assignment copies one parameter into the field of the same name, and the order
        // matches the declarations above.
        this.ivJiantouSetting2 = ivJiantouSetting2;
        this.ivSetting8 = ivSetting8;
        this.rlIsPhone = rlIsPhone;
        // Toggle fields are assigned in declaration order, from settingAdvert through
        // settingShelfCode.
        this.settingAdvert = settingAdvert;
        this.settingAutoCompany = settingAutoCompany;
        this.settingAutoSaveScanPic = settingAutoSaveScanPic;
        this.settingAutoVoice = settingAutoVoice;
        this.settingAutoupPhoto = settingAutoupPhoto;
        this.settingBatchUpload = settingBatchUpload;
        this.settingEnableMultiplePackageMerge = settingEnableMultiplePackageMerge;
        this.settingEnablePrivacyOrderDetect = settingEnablePrivacyOrderDetect;
        this.settingFastWarehouseIn = settingFastWarehouseIn;
        this.settingFastWarehouseOut = settingFastWarehouseOut;
        this.settingJdPackageCompulsoryArrival = settingJdPackageCompulsoryArrival;
        this.settingJdPackageShelf = settingJdPackageShelf;
        this.settingMustArrival = settingMustArrival;
        this.settingOutPhoto = settingOutPhoto;
        this.settingRealName = settingRealName;
        this.settingShelfCode = settingShelfCode;
        // TextView fields follow in declaration order, ending with tvTvEnableMultiplePackageMerge.
        this.tvAutoSaveScanPic1 = tvAutoSaveScanPic1;
        this.tvAutoSaveScanPic2 = tvAutoSaveScanPic2;
        this.tvBatchUpload = tvBatchUpload;
        this.tvBatchUpload1 = tvBatchUpload1;
        this.tvEnableMultiplePackageMergeHint = tvEnableMultiplePackageMergeHint;
        this.tvEnablePrivacyOrderDetect = tvEnablePrivacyOrderDetect;
        this.tvEnablePrivacyOrderDetectHint = tvEnablePrivacyOrderDetectHint;
        this.tvJdPackageCompulsoryArrival = tvJdPackageCompulsoryArrival;
        this.tvJdPackageCompulsoryArrival1 = tvJdPackageCompulsoryArrival1;
        this.tvJdPackageShelf = tvJdPackageShelf;
        this.tvJdPackageShelf2 = tvJdPackageShelf2;
        this.tvMustArrival = tvMustArrival;
        this.tvMustArrival1 = tvMustArrival1;
        this.tvShelfCodeHint = tvShelfCodeHint;
        this.tvShelfCodeName = tvShelfCodeName;
        this.tvShelfCodeTitle = tvShelfCodeTitle;
        this.tvTvEnableMultiplePackageMerge = tvTvEnableMultiplePackageMerge;
    }
}
