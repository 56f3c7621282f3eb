/*
 * Holds 32 views of the activity_deliver_confirm layout as public final fields for direct access
 * from code. The static inflate and bind methods pass R.layout.activity_deliver_confirm to
 * ViewDataBinding.inflateInternal or bind. ActivityDeliverConfirmBindingImpl then fills every
 * field through the protected constructor. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to the ones that take one. The fields are
 * final and are assigned only in the constructor, so callers read them but cannot replace them.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class ActivityDeliverConfirmBinding extends ViewDataBinding {
    public final Button btnBoxCancel;

    /**
     * A TextView despite the btn prefix. Click listeners still work on it, but Button-only styling
     * and APIs do not apply. btnOpenFinish and btnStartScan are the same kind of TextView.
     */
    public final TextView btnInputEnter;

    public final TextView btnOpenFinish;

    public final Button btnPhoneEdit;

    public final Button btnSetBad;

    public final TextView btnStartScan;

    /**
     * A ConstraintLayout container inside the tree, held at slot 4. It is not the root, which the
     * subclass keeps as a LinearLayout in slot 0.
     */
    public final ConstraintLayout clConfirmPage;

    public final EditText etInputNo;

    public final EditText etInputPhone;

    public final EditText etOutputPhone;

    public final ImageView ivInputListen;

    /**
     * llInputPage and llWaitPage are container views. Changing their visibility hides or shows all
     * of their children together.
     */
    public final LinearLayout llInputPage;

    public final LinearLayout llWaitPage;

    public final TextView openBoxName;

    public final TextView tvBoxCompany;

    public final TextView tvBoxNo;

    public final TextView tvBoxNumber;

    public final TextView tvBoxNumberInfo;

    public final TextView tvBoxPhone;

    public final TextView tvBoxPhoneInfo;

    /**
     * The name is kept exactly as it is spelled here. The field name and the resource id
     * R.id.tvCancleMerge must stay in step for mapBindings to find the view.
     */
    public final TextView tvCancleMerge;

    public final TextView tvInputCompany;

    public final TextView tvInputInfo;

    public final TextView tvMerge;

    public final TextView tvMergeBox;

    public final TextView tvOpenBoxCount;

    public final TextView tvOutputCompany;

    public final TextView tvOutputNumber;

    public final TextView tvOutputPhoneTitle;

    public final TextView tvPackageInfo;

    public final TextView tvUploadTime;

    public final TextView tvUploadTitle;

    /**
     * Receives each view already found in the inflated tree, in the declared parameter order, and
     * stores it once. _localFieldCount goes to the superclass as the number of observable fields
     * to track. ActivityDeliverConfirmBindingImpl passes 0.
     */
    protected ActivityDeliverConfirmBinding(Object _bindingComponent, View _root,
                                            int _localFieldCount, Button btnBoxCancel, TextView btnInputEnter,
                                            TextView btnOpenFinish, Button btnPhoneEdit, Button btnSetBad,
                                            TextView btnStartScan, ConstraintLayout clConfirmPage,
                                            EditText etInputNo, EditText etInputPhone, EditText etOutputPhone,
                                            ImageView ivInputListen, LinearLayout llInputPage,
                                            LinearLayout llWaitPage, TextView openBoxName,
                                            TextView tvBoxCompany, TextView tvBoxNo, TextView tvBoxNumber,
                                            TextView tvBoxNumberInfo, TextView tvBoxPhone,
                                            TextView tvBoxPhoneInfo, TextView tvCancleMerge,
                                            TextView tvInputCompany, TextView tvInputInfo,
                                            TextView tvMerge, TextView tvMergeBox, TextView tvOpenBoxCount,
                                            TextView tvOutputCompany, TextView tvOutputNumber,
                                            TextView tvOutputPhoneTitle, TextView tvPackageInfo,
                                            TextView tvUploadTime, TextView tvUploadTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBoxCancel = btnBoxCancel;
        this.btnInputEnter = btnInputEnter;
        this.btnOpenFinish = btnOpenFinish;
        this.btnPhoneEdit = btnPhoneEdit;
        this.btnSetBad = btnSetBad;
        this.btnStartScan = btnStartScan;
        this.clConfirmPage = clConfirmPage;
        this.etInputNo = etInputNo;
        this.etInputPhone = etInputPhone;
        this.etOutputPhone = etOutputPhone;
        this.ivInputListen = ivInputListen;
        this.llInputPage = llInputPage;
        this.llWaitPage = llWaitPage;
        this.openBoxName = openBoxName;
        this.tvBoxCompany = tvBoxCompany;
        this.tvBoxNo = tvBoxNo;
        this.tvBoxNumber = tvBoxNumber;
        this.tvBoxNumberInfo = tvBoxNumberInfo;
        this.tvBoxPhone = tvBoxPhone;
        this.tvBoxPhoneInfo = tvBoxPhoneInfo;
        this.tvCancleMerge = tvCancleMerge;
        this.tvInputCompany = tvInputCompany;
        this.tvInputInfo = tvInputInfo;
        this.tvMerge = tvMerge;
        this.tvMergeBox = tvMergeBox;
        this.tvOpenBoxCount = tvOpenBoxCount;
        this.tvOutputCompany = tvOutputCompany;
        this.tvOutputNumber = tvOutputNumber;
        this.tvOutputPhoneTitle = tvOutputPhoneTitle;
        this.tvPackageInfo = tvPackageInfo;
        this.tvUploadTime = tvUploadTime;
        this.tvUploadTitle = tvUploadTitle;
    }

    /**
     * The usual entry point. With attachToRoot false, root only supplies layout parameters and the
     * caller adds getRoot() to a parent itself. With true, the tree is attached to root at once.
     */
    public static ActivityDeliverConfirmBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated. The component is passed unchanged to inflateInternal with the fixed
     * layout id, and both overloads that take a root end here.
     */
    @Deprecated

    public static ActivityDeliverConfirmBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_deliver_confirm, root, attachToRoot, component);
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the root's layout parameters are not
     * resolved against any parent.
     */
    public static ActivityDeliverConfirmBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDeliverConfirmBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_deliver_confirm, null, false, component);
    }

    /**
     * Wraps a view tree that was already inflated from activity_deliver_confirm, for example by
     * setContentView, instead of inflating again.
     */
    public static ActivityDeliverConfirmBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDeliverConfirmBinding bind(View view, Object component) {
        // The cast holds only when view was inflated from activity_deliver_confirm, the layout id
        // passed with it.
        return (ActivityDeliverConfirmBinding) bind(component, view, R.layout.activity_deliver_confirm);
    }
}
