/*
 * Binds a DataStatisticsEditModel to the data-statistics screen. Its strings go into text views,
 * and its mainType and subType integers become visibility and enabled states. The model is the
 * single observed local field, in slot 0. setEditModel registers it, and each property change
 * reported through onFieldChange sets one bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits under the object's lock, calls only the getters
 * whose bits are set, and writes only the views that depend on them. Bit 0x1 (model replaced or
 * all properties changed) and bit 0x8000 (invalidateAll) are in every mask, so either one
 * refreshes every view.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brirafen.admin.R;

/**
 * The constructor reads views from a 30-slot bindings array by index. The two views listed in
 * sViewsWithIds sit in slots 28 and 29, and the rest come from slots 0 to 27.
 */
public class ActivityDataStatisticsBindingImpl extends ActivityDataStatisticsBinding {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two views registered by id are placed in slots 28 and 29 and passed to the
        // superclass. No bound value is written to them here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_expressCompanyArrow, 28);
        sViewsWithIds.put(R.id.ll_dateTopLabel, 29);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.view.View mboundView16;
    /**
     * This view gets its visibility from mainType and its text from problemLabel.
     */
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.ScrollView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.widget.TextView mboundView24;
    /**
     * This view gets its visibility from mainType and its text from filterD.
     */
    @NonNull
    private final android.widget.TextView mboundView25;
    @NonNull
    private final android.view.View mboundView26;
    @NonNull
    private final android.view.View mboundView27;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView9;

    public ActivityDataStatisticsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's hierarchy and returns an array of 30 slots, which the
        // private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityDataStatisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the edit model, registered in slot 0, is the only
        // observed object. The view arguments must follow the superclass constructor's parameter
        // order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[20]
            );
        // This clears the tags that mapBindings used to locate each bound view.
        this.ivDateSelectArrow.setTag(null);
        this.llCategoryKeySelect.setTag(null);
        this.llCategorySelect.setTag(null);
        this.llCategoryValueSelect.setTag(null);
        this.llDateSelect.setTag(null);
        this.llTableValue.setTag(null);
        this.llTypeSelect.setTag(null);
        // Views with no id are held only as private fields. The root is slot 0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.view.View) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.ScrollView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.view.View) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.view.View) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.rvDateList.setTag(null);
        this.tvCategoryKey.setTag(null);
        this.tvCategoryValue.setTag(null);
        this.tvDateSelect.setTag(null);
        this.tvExpressCompany.setTag(null);
        this.tvStatisticsHint.setTag(null);
        setRootTag(root);
        // Marks every binding dirty and schedules the first executeBindings. hasPendingBindings
        // returns true until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8000 is the full-refresh bit. Every mask tested in executeBindings contains
                // it, so every getter is read and every view is written, even with no model set.
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, whether from setEditModel, a property change or invalidateAll,
            // means executeBindings has not run since it was set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 21 is the same id that setEditModel reports through notifyPropertyChanged. Any other id
        // changes nothing and returns false.
        if (21 == variableId) {
            setEditModel((com.brirafen.admin.view.activity.function.datacenter.viewmodel.DataStatisticsEditModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEditModel(@Nullable com.brirafen.admin.view.activity.function.datacenter.viewmodel.DataStatisticsEditModel EditModel) {
        // Points the listener for local field 0 at the new model, so that model's later property
        // changes reach onFieldChange.
        updateRegistration(0, EditModel);
        this.mEditModel = EditModel;
        synchronized(this) {
            // Bit 0x1 is in every executeBindings mask, so replacing the model refreshes all
            // views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one. Any other id returns false and schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeEditModel((com.brirafen.admin.view.activity.function.datacenter.viewmodel.DataStatisticsEditModel) object, fieldId);
        }
        return false;
    }
    // each observed property of the edit model marks its own dirty bit
    private boolean onChangeEditModel(com.brirafen.admin.view.activity.function.datacenter.viewmodel.DataStatisticsEditModel EditModel, int fieldId) {
        // _all means any property may have changed. It sets 0x1, the same bit that replacing the
        // model sets, and so refreshes everything.
        if (fieldId == com.brirafen.admin.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 49) {
            // Bit 0x2 gates the subType read. A change to property 49 hits mask 0x8003, which
            // reruns the ten setVisible calls for subType.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 54) {
            // Bits 0x4 through 0x4000 follow the same pattern, with each bit gating one getter.
            // For example, 0x4 pairs with mask 0x8005 for primaryLabel, and 0x8 pairs with 0x8009
            // for mainType.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 58) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 59) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 60) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 62) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 63) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // An unrecognised property id returns false, so that change causes no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared inside the lock. A change that arrives while views are
            // being written therefore sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local. When it is null, every string stays null and both
        // type integers stay 0.
        com.brirafen.admin.view.activity.function.datacenter.viewmodel.DataStatisticsEditModel editModel = mEditModel;
        java.lang.String editModelStatusFilter = null;
        java.lang.String editModelSignCount = null;
        java.lang.String editModelFilterB = null;
        java.lang.String editModelCompanyLabel = null;
        java.lang.String editModelFilterD = null;
        java.lang.String editModelCurrentDate2 = null;
        java.lang.String editModelPrimaryLabel = null;
        int editModelSubType = 0;
        boolean editModelSubTypeInt1 = false;
        boolean editModelSubTypeInt2 = false;
        boolean editModelSubTypeInt3 = false;
        boolean editModelSubTypeInt4 = false;
        boolean editModelSubTypeInt3EditModelSubTypeInt2 = false;
        int editModelMainType = 0;
        boolean mainTypeInt0 = false;
        boolean mainTypeInt1 = false;
        boolean mainTypeInt2 = false;
        boolean mainTypeInt0MainTypeInt1 = false;
        int mainTypeInt2ViewGoneViewVisible = 0;
        int mainTypeInt0ViewGoneViewVisible = 0;
        int mainTypeInt0ViewVisibleViewGone = 0;
        int mainTypeInt1ViewVisibleViewGone = 0;
        java.lang.String editModelProblemLabel = null;
        java.lang.String editModelCountLabel = null;
        java.lang.String editModelFilterA = null;
        java.lang.String editModelCompanyType = null;
        boolean companyTypeAndroidStringSmsCompany = false;
        java.lang.String companyTypeAndroidStringSmsCompanyTvStatisticsHintAndroidStringDataStatisticsByCompanyTvStatisticsHintAndroidStringDataStatisticsByOperator = null;
        java.lang.String editModelFilterC = null;

        // 0xffff covers the model bit, the fourteen property bits and 0x8000. Getters are read
        // only inside this block.
        if ((dirtyFlags & 0xffffL) != 0) {

            // Each mask is property bit, 0x1 and 0x8000 ORed together. For example, 0x9001 is
            // 0x1000 (filterB) plus 0x8000 plus 0x1.
            if ((dirtyFlags & 0x8021L) != 0) {

                if (editModel != null) {
                    // read editModel.statusFilter
                    editModelStatusFilter = editModel.getStatusFilter();
                }
            }
            if ((dirtyFlags & 0x8201L) != 0) {

                if (editModel != null) {
                    // read editModel.signCountLabel
                    editModelSignCount = editModel.getSignCountLabel();
                }
            }
            if ((dirtyFlags & 0x9001L) != 0) {

                if (editModel != null) {
                    // read editModel.filterB
                    editModelFilterB = editModel.getFilterB();
                }
            }
            if ((dirtyFlags & 0x8081L) != 0) {

                if (editModel != null) {
                    // read editModel.companyLabel
                    editModelCompanyLabel = editModel.getCompanyLabel();
                }
            }
            if ((dirtyFlags & 0xc001L) != 0) {

                if (editModel != null) {
                    // read editModel.filterD
                    editModelFilterD = editModel.getFilterD();
                }
            }
            if ((dirtyFlags & 0x8041L) != 0) {

                if (editModel != null) {
                    // read editModel.currentDate2
                    editModelCurrentDate2 = editModel.getCurrentDate2();
                }
            }
            if ((dirtyFlags & 0x8005L) != 0) {

                if (editModel != null) {
                    // read editModel.primaryLabel
                    editModelPrimaryLabel = editModel.getPrimaryLabel();
                }
            }
            if ((dirtyFlags & 0x8003L) != 0) {

                if (editModel != null) {
                    // read editModel.subType
                    editModelSubType = editModel.getSubType();
                }

                // For subType 1 to 4, exactly one of these four is true. For any other value,
                // including 0 from a null model, all four are false.
                editModelSubTypeInt4 = editModelSubType == 4;
                editModelSubTypeInt3 = editModelSubType == 3;
                editModelSubTypeInt2 = editModelSubType == 2;
                editModelSubTypeInt1 = editModelSubType == 1;
                if ((dirtyFlags & 0x8003L) != 0) {
                    if (editModelSubTypeInt3) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x8009L) != 0) {

                if (editModel != null) {
                    // read editModel.mainType
                    editModelMainType = editModel.getMainType();
                }

                // mainType values 0, 1 and 2 each get a flag. Any other value, such as 3, leaves
                // all three false.
                mainTypeInt2 = editModelMainType == 2;
                mainTypeInt0 = editModelMainType == 0;
                mainTypeInt1 = editModelMainType == 1;
                if ((dirtyFlags & 0x8009L) != 0) {
                    if (mainTypeInt2) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                if ((dirtyFlags & 0x8009L) != 0) {
                    if (mainTypeInt0) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if ((dirtyFlags & 0x8009L) != 0) {
                    if (mainTypeInt1) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }

                // Worked case for mainType 1. The first value is VISIBLE because mainTypeInt2 is
                // false. The next two are VISIBLE and GONE because mainTypeInt0 is false. The last
                // is VISIBLE because mainTypeInt1 is true.
                mainTypeInt2ViewGoneViewVisible = mainTypeInt2 ? View.GONE : View.VISIBLE;
                mainTypeInt0ViewGoneViewVisible = mainTypeInt0 ? View.GONE : View.VISIBLE;
                mainTypeInt0ViewVisibleViewGone = mainTypeInt0 ? View.VISIBLE : View.GONE;
                mainTypeInt1ViewVisibleViewGone = mainTypeInt1 ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x8401L) != 0) {

                if (editModel != null) {
                    // read editModel.problemLabel
                    editModelProblemLabel = editModel.getProblemLabel();
                }
            }
            if ((dirtyFlags & 0x8101L) != 0) {

                if (editModel != null) {
                    // read editModel.countLabel
                    editModelCountLabel = editModel.getCountLabel();
                }
            }
            if ((dirtyFlags & 0x8801L) != 0) {

                if (editModel != null) {
                    // read editModel.filterA
                    editModelFilterA = editModel.getFilterA();
                }
            }
            if ((dirtyFlags & 0x8011L) != 0) {

                if (editModel != null) {
                    // read editModel.companyType
                    editModelCompanyType = editModel.getCompanyType();
                }

                // read companyType == R.string.sms_company
                companyTypeAndroidStringSmsCompany = tvStatisticsHint.getResources().getString(R.string.sms_company).equals(editModelCompanyType);
                if ((dirtyFlags & 0x8011L) != 0) {
                    if (companyTypeAndroidStringSmsCompany) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }

                // equals is called on the resource string, so a null companyType gives false and
                // the hint uses data_statistics_by_operator. Only an exact match with sms_company
                // selects data_statistics_by_company.
                companyTypeAndroidStringSmsCompanyTvStatisticsHintAndroidStringDataStatisticsByCompanyTvStatisticsHintAndroidStringDataStatisticsByOperator = companyTypeAndroidStringSmsCompany ? tvStatisticsHint.getResources().getString(R.string.data_statistics_by_company) : tvStatisticsHint.getResources().getString(R.string.data_statistics_by_operator);
            }
            if ((dirtyFlags & 0xa001L) != 0) {

                if (editModel != null) {
                    // read editModel.filterC
                    editModelFilterC = editModel.getFilterC();
                }
            }
        }
        if ((dirtyFlags & 0x8009L) != 0) {

            // This runs after the block above because mainTypeInt0 and mainTypeInt1 are set there.
            // It is true for mainType 0 or 1.
            mainTypeInt0MainTypeInt1 = mainTypeInt0 ? true : mainTypeInt1;
        }
        if ((dirtyFlags & 0x8003L) != 0) {

            // True for subType 2 or 3, both of which show llCategorySelect.
            editModelSubTypeInt3EditModelSubTypeInt2 = editModelSubTypeInt3 ? true : editModelSubTypeInt2;
        }
        if ((dirtyFlags & 0x8003L) != 0) {

            // subType selects one group of views. 1 shows llTypeSelect and tvExpressCompany. 2
            // shows llCategorySelect, mboundView6 and tvCategoryKey. 3 shows llCategorySelect,
            // mboundView9 and tvCategoryValue. 4 shows ivDateSelectArrow, llDateSelect and
            // tvDateSelect. Every other view in this block is passed false.
            com.brirafen.admin.utils.BindingAdapters.setVisible(this.ivDateSelectArrow, editModelSubTypeInt4);
            com.brirafen.admin.utils.BindingAdapters.setVisible(this.llCategorySelect, editModelSubTypeInt3EditModelSubTypeInt2);
            com.brirafen.admin.utils.BindingAdapters.setVisible(this.llDateSelect, editModelSubTypeInt4);
            com.brirafen.admin.utils.BindingAdapters.setVisible(this.llTypeSelect, editModelSubTypeInt1);
            com.brirafen.admin.utils.BindingAdapters.setVisible(this.mboundView6, editModelSubTypeInt2);
            com.brirafen.admin.utils.BindingAdapters.setVisible(this.mboundView9, editModelSubTypeInt3);
            com.brirafen.admin.utils.BindingAdapters.setVisible(this.tvCategoryKey, editModelSubTypeInt2);
            com.brirafen.admin.utils.BindingAdapters.setVisible(this.tvCategoryValue, editModelSubTypeInt3);
            com.brirafen.admin.utils.BindingAdapters.setVisible(this.tvDateSelect, editModelSubTypeInt4);
            com.brirafen.admin.utils.BindingAdapters.setVisible(this.tvExpressCompany, editModelSubTypeInt1);
        }
        if ((dirtyFlags & 0x8009L) != 0) {

            // mainType 0 enables both selectors, shows mboundView18 and rvDateList, and hides
            // llTableValue, mboundView25, mboundView26 and mboundView27. mainType 1 enables only
            // llCategoryValueSelect and shows mboundView25 and mboundView26. mainType 2 hides
            // mboundView16 and mboundView17.
            this.llCategoryKeySelect.setEnabled(mainTypeInt0);
            this.llCategoryValueSelect.setEnabled(mainTypeInt0MainTypeInt1);
            this.llTableValue.setVisibility(mainTypeInt0ViewGoneViewVisible);
            this.mboundView16.setVisibility(mainTypeInt2ViewGoneViewVisible);
            this.mboundView17.setVisibility(mainTypeInt2ViewGoneViewVisible);
            this.mboundView18.setVisibility(mainTypeInt0ViewVisibleViewGone);
            this.mboundView25.setVisibility(mainTypeInt1ViewVisibleViewGone);
            this.mboundView26.setVisibility(mainTypeInt1ViewVisibleViewGone);
            this.mboundView27.setVisibility(mainTypeInt0ViewGoneViewVisible);
            this.rvDateList.setVisibility(mainTypeInt0ViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x8081L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView13, editModelCompanyLabel);
        }
        if ((dirtyFlags & 0x8101L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView14, editModelCountLabel);
        }
        if ((dirtyFlags & 0x8201L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView15, editModelSignCount);
        }
        if ((dirtyFlags & 0x8401L) != 0) {

            // mboundView17's text is written here whatever visibility mainType gave it above.
            TextViewBindingAdapter.setText(this.mboundView17, editModelProblemLabel);
        }
        if ((dirtyFlags & 0x8801L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView22, editModelFilterA);
        }
        if ((dirtyFlags & 0x9001L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView23, editModelFilterB);
        }
        if ((dirtyFlags & 0xa001L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView24, editModelFilterC);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView25, editModelFilterD);
        }
        if ((dirtyFlags & 0x8011L) != 0) {

            // tvCategoryKey shows the raw companyType, while tvStatisticsHint shows the resource
            // string chosen from it. Both are guarded by 0x8011.
            TextViewBindingAdapter.setText(this.tvCategoryKey, editModelCompanyType);
            TextViewBindingAdapter.setText(this.tvStatisticsHint, companyTypeAndroidStringSmsCompanyTvStatisticsHintAndroidStringDataStatisticsByCompanyTvStatisticsHintAndroidStringDataStatisticsByOperator);
        }
        if ((dirtyFlags & 0x8021L) != 0) {

            TextViewBindingAdapter.setText(this.tvCategoryValue, editModelStatusFilter);
        }
        if ((dirtyFlags & 0x8041L) != 0) {

            TextViewBindingAdapter.setText(this.tvDateSelect, editModelCurrentDate2);
        }
        if ((dirtyFlags & 0x8005L) != 0) {

            TextViewBindingAdapter.setText(this.tvExpressCompany, editModelPrimaryLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
