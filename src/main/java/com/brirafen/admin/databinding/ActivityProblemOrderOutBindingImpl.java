/*
 * Finds the problem-order-out layout's views, watches one OutForm view model, and copies its
 * values into those views on rebind. setViewModel and each property change from the view model set
 * bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears the bits under
 * the object lock. It then reads only the getters whose bits are set and updates only the matching
 * views. Bit 0x1 stands for the whole view model, bits 0x2 to 0x200 for single properties, and
 * 0x400 for a full refresh.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.brirafen.admin.R;
import com.brirafen.admin.view.activity.function.warehouse.out.OutForm;

public class ActivityProblemOrderOutBindingImpl extends ActivityProblemOrderOutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Views referenced only by id get binding slots 15 to 31. Slots 0 to 14 hold the root and the
    // views that executeBindings writes into.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_title, 15);
    sViewsWithIds.put(R.id.ivBack, 16);
    sViewsWithIds.put(R.id.tv_title, 17);
    sViewsWithIds.put(R.id.ivSetting, 18);
    sViewsWithIds.put(R.id.parentView, 19);
    sViewsWithIds.put(R.id.ctReasonSelect, 20);
    sViewsWithIds.put(R.id.tvTypeSelectTitle, 21);
    sViewsWithIds.put(R.id.view2, 22);
    sViewsWithIds.put(R.id.ivTypeSelect, 23);
    sViewsWithIds.put(R.id.toggleOutWareHouseTakePicture, 24);
    sViewsWithIds.put(R.id.btnEditExpressNumber, 25);
    sViewsWithIds.put(R.id.tvTypeTitle, 26);
    sViewsWithIds.put(R.id.tvOutWarehouseTakePictureTitle, 27);
    sViewsWithIds.put(R.id.ivLine, 28);
    sViewsWithIds.put(R.id.tvReasonIcon, 29);
    sViewsWithIds.put(R.id.btnCancel, 30);
    sViewsWithIds.put(R.id.btnConfirm, 31);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  /**
   * Bound views without a public field. Slot 3 gets a text color, and slots 7 and 8 share the
   * photo-required visibility.
   */
  @NonNull
  private final TextView mboundView3;
  @NonNull
  private final View mboundView7;
  @NonNull
  private final ConstraintLayout mboundView8;
  // variables
  private long mDirtyFlags = -1L;

  /**
   * mapBindings fills a 32-slot array (indices 0 to 31) from root, using sViewsWithIds for the
   * id-only slots. The private constructor then unpacks that array.
   */
  public ActivityProblemOrderOutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
  }
  private ActivityProblemOrderOutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count: one observable slot, index 0, used for the OutForm. The
    // array indices below must match the slot numbers above, or the casts fail or wrong views get
    // bound.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[30]
        , (android.widget.TextView) bindings[31]
        , (android.widget.ImageView) bindings[25]
        , (android.widget.ImageView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
        , (android.widget.ImageView) bindings[16]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (android.widget.ImageView) bindings[28]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.ImageView) bindings[23]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[19]
        , (android.widget.RelativeLayout) bindings[15]
        , (android.widget.TextView) bindings[4]
        , (com.brirafen.admin.widget.ToggleButton) bindings[24]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[12]
        , (android.widget.ImageView) bindings[29]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[26]
        , (android.view.View) bindings[22]
        );
    // Clears the tags of the bound views once they are found, then records this binding on root
    // through setRootTag.
    this.btnSwitchLight.setTag(null);
    this.ivExpressCompanyLogo.setTag(null);
    this.llPdaType.setTag(null);
    this.llTab.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView7 = (android.view.View) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
    this.mboundView8.setTag(null);
    this.textView7.setTag(null);
    this.tvExpressCompany.setTag(null);
    this.tvExpressNumber.setTag(null);
    this.tvOutWarehouseReason.setTag(null);
    this.tvOutWarehouseTakePicture.setTag(null);
    this.tvOutWarehouseType.setTag(null);
    this.tvType.setTag(null);
    setRootTag(root);
    // Schedules the first full bind. Until then mDirtyFlags holds -1, so hasPendingBindings
    // already reports true.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 1024 is 0x400, the refresh bit, which appears in every mask executeBindings tests. The
        // next pass therefore rereads every getter and rewrites every bound view. Assigning
        // instead of OR-ing drops pending single-property bits, which the refresh bit already
        // covers.
        mDirtyFlags = 1024L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value, including the starting -1, means a rebind is still owed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 69 is accepted. Any other id returns false and leaves the binding
    // unchanged.
    if (69 == variableId) {
      setViewModel((OutForm) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable OutForm ViewModel) {
    // Registers the new object as observed slot 0, so its property changes arrive in
    // onFieldChange.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x1 alone forces a full rebind, since every view mask includes it.
      // notifyPropertyChanged then tells listeners of this binding that variable 69 changed.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(69);
    // Schedules executeBindings instead of binding immediately.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 is ever registered, so any other slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.brirafen.admin.view.activity.function.warehouse.out.OutForm) object, fieldId);
    }
    return false;
  }
  // field ids come from the generated BR class; each marks its own dirty bit
  private boolean onChangeViewModel(com.brirafen.admin.view.activity.function.warehouse.out.OutForm ViewModel, int fieldId) {
    // Field id 0 means all properties changed and marks the whole-model bit 0x1. Each other listed
    // id marks one property bit. For example, 43 sets 0x2, which executeBindings tests only in the
    // 0x403 mask for editable. Returning true reports that the change affects this binding;
    // unknown ids return false and set nothing.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 43) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 47) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 33) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 30) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 31) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 32) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 38) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == 64) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    else if (fieldId == 34) {
      synchronized(this) {
          mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the pending bits under the lock. A change arriving during this pass then
    // sets fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These defaults apply when the view model is null. In that case the texts are null, the photo
    // views GONE, and the non-editable visibilities and colors apply.
    int viewModelPhotoRequiredViewVISIBLEViewGONE = 0;
    java.lang.String viewModelSignType = null;
    java.lang.String viewModelSignRemark = null;
    boolean viewModelPhotoRequired = false;
    java.lang.String viewModelExceptionNote = null;
    java.lang.String viewModelBillCode = null;
    java.lang.String viewModelCourier = null;
    boolean viewModelUploading = false;
    java.lang.String viewModelUploadingText = null;
    int viewModelEditableViewGONEViewVISIBLE = 0;
    int viewModelEditableViewVISIBLEViewGONE = 0;
    java.lang.String viewModelPhone = null;
    int viewModelEditableTabColor = 0;
    int viewModelEditableTextColor = 0;
    boolean viewModelEditable = false;
    // Read once into a local, so the whole pass works on a single view model reference.
    com.brirafen.admin.view.activity.function.warehouse.out.OutForm viewModel = mViewModel;

    // 0x7ff covers bits 0x1 through 0x400, which are all the bits this binding sets from outside,
    // so every read is skipped when none of them is dirty.
    if ((dirtyFlags & 0x7ffL) != 0) {


        // Each mask is 0x400 | 0x1 | one property bit. Here 0x481 pairs signType with field id 38
        // (bit 0x80).
        if (((dirtyFlags & 0x481L) != 0) && (viewModel != null)) {
          // read viewModel.signType
          viewModelSignType = viewModel.getSignType();
        }
        if (((dirtyFlags & 0x601L) != 0) && (viewModel != null)) {
          // read viewModel.signRemark
          viewModelSignRemark = viewModel.getSignRemark();
        }
        if (((dirtyFlags & 0x409L) != 0)) {
          if (viewModel != null) {
            // read viewModel.photoRequired
            viewModelPhotoRequired = viewModel.isPhotoRequired();
          }
          if((dirtyFlags & 0x409L) != 0) {
            if(viewModelPhotoRequired) {
                dirtyFlags |= 0x100000L;
            }
            else {
                dirtyFlags |= 0x80000L;
            }
          }
          // photoRequired true gives VISIBLE. False, or a null model, gives GONE.
          viewModelPhotoRequiredViewVISIBLEViewGONE = ((viewModelPhotoRequired) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if (((dirtyFlags & 0x405L) != 0) && (viewModel != null)) {
          // read viewModel.exceptionNote
          viewModelExceptionNote = viewModel.getExceptionNote();
        }
        if (((dirtyFlags & 0x411L) != 0) && (viewModel != null)) {
          // read viewModel.billCode
          viewModelBillCode = viewModel.getBillCode();
        }
        if (((dirtyFlags & 0x441L) != 0) && (viewModel != null)) {
          // read viewModel.courier
          viewModelCourier = viewModel.getCourier();
        }
        // uploading drives one text: "是" when true, "否" when false or when the model is null.
        // Among single-property ids, only 64 (bit 0x100) reaches this block.
        if (((dirtyFlags & 0x501L) != 0)) {
          if (viewModel != null) {
            // read viewModel.uploading
            viewModelUploading = viewModel.isUploading();
          }
          if((dirtyFlags & 0x501L) != 0) {
            if(viewModelUploading) {
                dirtyFlags |= 0x4000L;
            }
            else {
                dirtyFlags |= 0x2000L;
            }
          }
          // read viewModel.uploading ? "是" : "否"
          viewModelUploadingText = ((viewModelUploading) ? ("是") : ("否"));
        }
        // editable (field id 43, bit 0x2) feeds four values. When true: btnSwitchLight and
        // textView7 GONE, llPdaType VISIBLE, a black141F33 tab background and black141F33 text.
        // When false or null: the visibilities invert, and the tab uses the half-transparent color
        // with white text.
        if (((dirtyFlags & 0x403L) != 0)) {
          if (viewModel != null) {
            // read viewModel.editable
            viewModelEditable = viewModel.isEditable();
          }
          if((dirtyFlags & 0x403L) != 0) {
            if(viewModelEditable) {
                dirtyFlags |= 0x400000L;
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x40000L;
            }
            else {
                dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x20000L;
            }
          }
          viewModelEditableViewGONEViewVISIBLE = ((viewModelEditable) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
          viewModelEditableViewVISIBLEViewGONE = ((viewModelEditable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
          // Each color is resolved through its target view's context.
          viewModelEditableTabColor = ((viewModelEditable) ? (getColorFromResource(llTab, R.color.black141F33)) : (getColorFromResource(llTab, R.color.black141F33_transparent_50)));
          viewModelEditableTextColor = ((viewModelEditable) ? (getColorFromResource(mboundView3, R.color.black141F33)) : (getColorFromResource(mboundView3, R.color.white)));
        }
        if (((dirtyFlags & 0x421L) != 0) && (viewModel != null)) {
          // read viewModel.phone
          viewModelPhone = viewModel.getPhone();
        }
    }
    // Each setter block reuses the mask of the read that feeds it, so a single property change
    // touches only its own views. This block applies the four editable values to five views.
    if ((dirtyFlags & 0x403L) != 0) {

      this.btnSwitchLight.setVisibility(viewModelEditableViewGONEViewVISIBLE);
      this.llPdaType.setVisibility(viewModelEditableViewVISIBLEViewGONE);
      // The color int is wrapped as a drawable before becoming llTab's background.
      ViewBindingAdapter.setBackground(this.llTab, Converters.convertColorToDrawable(viewModelEditableTabColor));
      this.mboundView3.setTextColor(viewModelEditableTextColor);
      this.textView7.setVisibility(viewModelEditableViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x411L) != 0) {

      // The logo comes from billCode through the app's BindingAdapters.loadImage, which receives
      // null when the model is null.
      com.brirafen.admin.utils.BindingAdapters.loadImage(this.ivExpressCompanyLogo, viewModelBillCode);
    }
    // Both photo views share one visibility value, refreshed by field id 33 (bit 0x8).
    if ((dirtyFlags & 0x409L) != 0) {

      this.mboundView7.setVisibility(viewModelPhotoRequiredViewVISIBLEViewGONE);
      this.mboundView8.setVisibility(viewModelPhotoRequiredViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x421L) != 0) {

      // tvExpressCompany shows phone (bit 0x20), and tvExpressNumber below shows courier (bit
      // 0x40).
      TextViewBindingAdapter.setText(this.tvExpressCompany, viewModelPhone);
    }
    if ((dirtyFlags & 0x441L) != 0) {

      TextViewBindingAdapter.setText(this.tvExpressNumber, viewModelCourier);
    }
    if ((dirtyFlags & 0x601L) != 0) {

      TextViewBindingAdapter.setText(this.tvOutWarehouseReason, viewModelSignRemark);
    }
    if ((dirtyFlags & 0x501L) != 0) {

      TextViewBindingAdapter.setText(this.tvOutWarehouseTakePicture, viewModelUploadingText);
    }
    if ((dirtyFlags & 0x481L) != 0) {

      TextViewBindingAdapter.setText(this.tvOutWarehouseType, viewModelSignType);
    }
    // tvType shows exceptionNote, refreshed by field id 47 (bit 0x4).
    if ((dirtyFlags & 0x405L) != 0) {

      TextViewBindingAdapter.setText(this.tvType, viewModelExceptionNote);
    }
  }
}
