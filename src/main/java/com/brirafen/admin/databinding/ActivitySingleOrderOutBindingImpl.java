/*
 * Keeps the views of the single-order-out screen in step with an OutForm view model. It tracks
 * which model properties changed in a bit mask and rewrites only the affected views. setViewModel
 * and onChangeViewModel set bits in mDirtyFlags and request a rebind. executeBindings later
 * snapshots and clears the mask, reads the needed getters from the model, and writes visibility,
 * text, colors and images. Bit 0x1 stands for the whole model and bit 0x2000 for a full
 * invalidation; every write guard includes both, so either one refreshes every bound value. All
 * access to mDirtyFlags happens under the object's lock, so flags set during a pass are not lost.
 */
package com.brirafen.admin.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.brirafen.admin.R;
import com.brirafen.admin.utils.BindingAdapters;
import com.brirafen.admin.view.activity.function.warehouse.out.OutForm;

public class ActivitySingleOrderOutBindingImpl extends ActivitySingleOrderOutBinding {
  /**
   * No included layouts, so mapBindings has no nested bindings to create.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots 19 through 37 of the bindings array; slots 0 through 18 hold views that
   * carry binding expressions and are located by their tags instead.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.rl_title, 19);
    sViewsWithIds.put(R.id.ivBack, 20);
    sViewsWithIds.put(R.id.tv_title, 21);
    sViewsWithIds.put(R.id.ivSetting, 22);
    sViewsWithIds.put(R.id.tv_appointOrder, 23);
    sViewsWithIds.put(R.id.parentView, 24);
    sViewsWithIds.put(R.id.tabLayoutOutWareHouse, 25);
    sViewsWithIds.put(R.id.toggleOutWareHouseTakePicture, 26);
    sViewsWithIds.put(R.id.btnEditExpressNumber, 27);
    sViewsWithIds.put(R.id.rv_photolist, 28);
    sViewsWithIds.put(R.id.btn_tookpicture, 29);
    sViewsWithIds.put(R.id.tvTypeTitle, 30);
    sViewsWithIds.put(R.id.tvOutWarehouseTakePictureTitle, 31);
    sViewsWithIds.put(R.id.ivLine, 32);
    sViewsWithIds.put(R.id.tvOutWarehouseReason, 33);
    sViewsWithIds.put(R.id.tvOutWarehouseReason2, 34);
    sViewsWithIds.put(R.id.tvOutWarehouseReason3, 35);
    sViewsWithIds.put(R.id.btnCancel, 36);
    sViewsWithIds.put(R.id.btnConfirm, 37);
  }

  /**
   * Bound views without a public field: slot 0 is the root, slot 2 shows the customer name, slot 4
   * takes a text color, and slot 8 is a plain View whose visibility follows the order-info flag.
   */
  private final ConstraintLayout mboundView0;

  private final TextView mboundView2;

  private final TextView mboundView4;

  private final View mboundView8;

  /**
   * Starts with every bit set; the constructor's invalidateAll call replaces this with 0x2000
   * before any binding pass runs.
   */
  private long mDirtyFlags = -1L;

  public ActivitySingleOrderOutBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 38 is the size of the bindings array, one slot per indexed view, matching the highest index
    // 37 used in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
  }

  private ActivitySingleOrderOutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 1 as the local field count for the single view-model registration, then the views in
    // the order the base constructor declares; each index must name a view of the cast's type, or
    // construction fails with a ClassCastException.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[36]
        , (android.widget.TextView) bindings[37]
        , (android.widget.ImageView) bindings[27]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[29]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (android.widget.ImageView) bindings[20]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (android.widget.ImageView) bindings[32]
        , (android.widget.ImageView) bindings[22]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[24]
        , (android.widget.RelativeLayout) bindings[19]
        , (androidx.recyclerview.widget.RecyclerView) bindings[28]
        , (com.google.android.material.tabs.TabLayout) bindings[25]
        , (android.widget.TextView) bindings[5]
        , (com.brirafen.admin.widget.ToggleButton) bindings[26]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[33]
        , (android.widget.TextView) bindings[34]
        , (android.widget.TextView) bindings[35]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[31]
        , (android.widget.TextView) bindings[14]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[30]
        );
    // The tags on slots 0 through 18 were only needed for mapBindings to find these views, so they
    // are cleared once the views are held in fields.
    this.btnSwitchLight.setTag(null);
    this.clOrderinfo.setTag(null);
    this.ivExpressCompanyLogo.setTag(null);
    this.llPdaType.setTag(null);
    this.llTab.setTag(null);
    this.llTopTip.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView8 = (android.view.View) bindings[8];
    this.mboundView8.setTag(null);
    this.textView7.setTag(null);
    this.tvExpressCompany.setTag(null);
    this.tvExpressNumber.setTag(null);
    this.tvOutName.setTag(null);
    this.tvOutWarehouseTakePicture.setTag(null);
    this.tvOutWarehouseType.setTag(null);
    this.tvReasonIcon.setTag(null);
    this.tvReasonIcon2.setTag(null);
    this.tvReasonIcon3.setTag(null);
    // invalidateAll runs last, after every field is assigned, so the first pass can write to all
    // bound views.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 8192 is 0x2000, a bit included in every guard of executeBindings, so the next pass rereads
      // all properties; assignment rather than OR is enough because this bit already covers every
      // pending change.
      mDirtyFlags = 8192L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True when any dirty bit is set, including the initial full invalidation before the first
      // pass.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 69 is the same property id that setViewModel passes to notifyPropertyChanged; any other id
    // is reported as not handled by returning false.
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
    // Registers the new model in slot 0 before storing it, so its property changes are routed to
    // onFieldChange; bit 0x1 appears in every guard mask, so a new or null model refreshes every
    // bound value.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(69);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only registered slot, the one setViewModel fills; other slot numbers return
    // false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((OutForm) object, fieldId);
    }
    return false;
  }
  /**
   * Maps each model property id to its own dirty bit: for example, 32 maps to 0x2 for the customer
   * name, 36 to 0x8 for order info, and 28 to 0x1000 for tvReasonIcon3, while fieldId 0 marks the
   * whole model. Returning true reports the change as handled; an unlisted id returns false and
   * sets no bit.
   */
  private boolean onChangeViewModel(OutForm ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 32) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 43) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 36) {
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
    else if (fieldId == 47) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 39) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == 38) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    else if (fieldId == 37) {
      synchronized(this) {
          mDirtyFlags |= 0x200L;
      }
      return true;
    }
    else if (fieldId == 35) {
      synchronized(this) {
          mDirtyFlags |= 0x400L;
      }
      return true;
    }
    else if (fieldId == 64) {
      synchronized(this) {
          mDirtyFlags |= 0x800L;
      }
      return true;
    }
    else if (fieldId == 28) {
      synchronized(this) {
          mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the mask under the lock, so a property change arriving during this pass
    // sets fresh bits and schedules another pass instead of being erased.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These defaults are what the views receive when viewModel is null: null text and false flags,
    // which the branches below turn into hidden order info and a hidden top tip.
    java.lang.String viewModelBillCode = null;
    int viewModelMViewStyleColorLlTab = 0;
    int viewModelMViewStyleGoneBtnSwitchLight = 0;
    int viewModelMViewStyleVisibleLlPdaType = 0;
    boolean viewModelIsShowOrderInfo = false;
    int viewModelIsShowOrderInfoViewVISIBLEViewGONE = 0;
    boolean viewModelIsUploading = false;
    java.lang.String viewModelIsUploadingText = null;
    int viewModelCustomerNameIsEmptyViewGONEViewVISIBLE = 0;
    java.lang.String viewModelGetSignType = null;
    int viewModelMViewStyleColorMboundView4 = 0;
    boolean viewModelMViewStyle = false;
    boolean viewModelIsPrintEnabled = false;
    boolean viewModelIsAutoNotify = false;
    java.lang.String viewModelOutName = null;
    java.lang.String viewModelCustomerName = null;
    java.lang.String viewModelCourier = null;
    com.brirafen.admin.view.activity.function.warehouse.out.OutForm viewModel = mViewModel;
    boolean viewModelIsSmsEnabled = false;
    java.lang.String viewModelExpressCompany = null;

    // 0x3fff covers the fourteen bits from 0x1 through 0x2000; when none of them is set, no getter
    // is read.
    if ((dirtyFlags & 0x3fffL) != 0) {

        // Each guard joins the full-invalidation bit 0x2000, the whole-model bit 0x1 and one
        // property bit. For instance, a change to property 38 sets 0x100, which only 0x2101 tests,
        // so only the sign type is reread and written to tvOutWarehouseType.
        if ((dirtyFlags & 0x2101L) != 0) {
          if (viewModel != null) {
            // read viewModel.getSignType()
            viewModelGetSignType = viewModel.getSignType();
          }
        }
        if ((dirtyFlags & 0x2081L) != 0) {
          if (viewModel != null) {
            // read viewModel.outName
            viewModelOutName = viewModel.getOutName();
          }
        }
        // The order-info flag comes from viewModel.isPhotoRequired(); with a null model it stays
        // false, and both clOrderinfo and mboundView8 are set to GONE.
        if ((dirtyFlags & 0x2009L) != 0) {

          if (viewModel != null) {
            // read viewModel.isShowOrderInfo
            viewModelIsShowOrderInfo = viewModel.isPhotoRequired();
          }
          if((dirtyFlags & 0x2009L) != 0) {
            if(viewModelIsShowOrderInfo) {
                dirtyFlags |= 0x8000000L;
            }
            else {
                dirtyFlags |= 0x4000000L;
            }
          }

            // order info is shown only when the view model asks for it
            viewModelIsShowOrderInfoViewVISIBLEViewGONE = viewModelIsShowOrderInfo ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x2801L) != 0) {
          if (viewModel != null) {
            // read viewModel.isPrintEnabled
            viewModelIsPrintEnabled = viewModel.isPrintEnabled();
          }
        }
        if ((dirtyFlags & 0x2011L) != 0) {
          if (viewModel != null) {
            // read viewModel.billCode
            viewModelBillCode = viewModel.getBillCode();
          }
        }
        if ((dirtyFlags & 0x2041L) != 0) {
          if (viewModel != null) {
            // read viewModel.courier
            viewModelCourier = viewModel.getCourier();
          }
        }
        if ((dirtyFlags & 0x2201L) != 0) {

          if (viewModel != null) {
            // read viewModel.isUploading
            viewModelIsUploading = viewModel.isUploading();
          }
          if((dirtyFlags & 0x2201L) != 0) {
            if(viewModelIsUploading) {
                dirtyFlags |= 0x80000L;
            }
            else {
                dirtyFlags |= 0x40000L;
            }
          }

            // Picks one of two fixed strings for tvOutWarehouseTakePicture, depending on
            // isUploading.
            viewModelIsUploadingText = viewModelIsUploading ? "是" : "否";
        }
        if ((dirtyFlags & 0x2401L) != 0) {
          if (viewModel != null) {
            // read viewModel.isAutoNotify
            viewModelIsAutoNotify = viewModel.isAutoNotify();
          }
        }
        if ((dirtyFlags & 0x3001L) != 0) {
          if (viewModel != null) {
            // read viewModel.isSmsEnabled
            viewModelIsSmsEnabled = viewModel.isSmsEnabled();
          }
        }
        if ((dirtyFlags & 0x2003L) != 0) {

          if (viewModel != null) {
            // read viewModel.customerName
            viewModelCustomerName = viewModel.getCustomerName();
          }
          // TextUtils.isEmpty is true for both null and a zero-length string, so a missing model
          // or an empty name both hide llTopTip.
          boolean viewModelCustomerNameIsEmpty = TextUtils.isEmpty(viewModelCustomerName);
          if((dirtyFlags & 0x2003L) != 0) {
            if(viewModelCustomerNameIsEmpty) {
                dirtyFlags |= 0x2000000L;
            }
            else {
                dirtyFlags |= 0x1000000L;
            }
          }

            // the top tip is hidden when there is no customer name
            viewModelCustomerNameIsEmptyViewGONEViewVISIBLE = viewModelCustomerNameIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // isEditable() drives four values at once. When it is true, btnSwitchLight and textView7
        // are GONE, llPdaType is VISIBLE, and both colors use black141F33. When it is false, the
        // switch is shown, llPdaType is hidden, mboundView4 turns white, and llTab takes the
        // transparent variant.
        if ((dirtyFlags & 0x2005L) != 0) {

          if (viewModel != null) {
            // read viewModel.mViewStyle
            viewModelMViewStyle = viewModel.isEditable();
          }

          if((dirtyFlags & 0x2005L) != 0) {
            if(viewModelMViewStyle) {
                dirtyFlags |= 0x8000L;
                dirtyFlags |= 0x20000L;
                dirtyFlags |= 0x200000L;
                dirtyFlags |= 0x800000L;
            }
            else {
                dirtyFlags |= 0x4000L;
                dirtyFlags |= 0x10000L;
                dirtyFlags |= 0x100000L;
                dirtyFlags |= 0x400000L;
            }
          }

            // Colors are resolved from resources through the target view, only in passes where the
            // editable flag or the model changed.
            viewModelMViewStyleColorMboundView4 = viewModelMViewStyle ? androidx.databinding.ViewDataBinding.getColorFromResource(mboundView4, R.color.black141F33) : androidx.databinding.ViewDataBinding.getColorFromResource(mboundView4, R.color.white);
            viewModelMViewStyleColorLlTab = viewModelMViewStyle ? androidx.databinding.ViewDataBinding.getColorFromResource(llTab, R.color.black141F33) : androidx.databinding.ViewDataBinding.getColorFromResource(llTab, R.color.black141F33_transparent_50);
            viewModelMViewStyleGoneBtnSwitchLight = viewModelMViewStyle ? android.view.View.GONE : android.view.View.VISIBLE;
            viewModelMViewStyleVisibleLlPdaType = viewModelMViewStyle ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The text shown in tvExpressCompany is the value of viewModel.getPhone(); a null model
        // leaves it null.
        if ((dirtyFlags & 0x2021L) != 0) {
          if (viewModel != null) {
            // read viewModel.expressCompany
            viewModelExpressCompany = viewModel.getPhone();
          }
        }
    }

    // Writes run only after every needed value is computed, each behind the same mask as the read
    // that produced it, so a view is touched only when its source changed or a full refresh is
    // pending.
    if ((dirtyFlags & 0x2005L) != 0) {

      this.btnSwitchLight.setVisibility(viewModelMViewStyleGoneBtnSwitchLight);
      this.llPdaType.setVisibility(viewModelMViewStyleVisibleLlPdaType);
      ViewBindingAdapter.setBackground(this.llTab, Converters.convertColorToDrawable(viewModelMViewStyleColorLlTab));
      this.mboundView4.setTextColor(viewModelMViewStyleColorMboundView4);
      // textView7 shares the btnSwitchLight visibility value, so both appear and disappear
      // together.
      this.textView7.setVisibility(viewModelMViewStyleGoneBtnSwitchLight);
    }
    if ((dirtyFlags & 0x2009L) != 0) {

      this.clOrderinfo.setVisibility(viewModelIsShowOrderInfoViewVISIBLEViewGONE);
      this.mboundView8.setVisibility(viewModelIsShowOrderInfoViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x2011L) != 0) {

      // The express-company logo is loaded from the bill code string through
      // BindingAdapters.loadImage, and a null bill code is passed through as is.
      com.brirafen.admin.utils.BindingAdapters.loadImage(this.ivExpressCompanyLogo, viewModelBillCode);
    }
    if ((dirtyFlags & 0x2003L) != 0) {

      this.llTopTip.setVisibility(viewModelCustomerNameIsEmptyViewGONEViewVISIBLE);
      TextViewBindingAdapter.setText(this.mboundView2, viewModelCustomerName);
    }
    if ((dirtyFlags & 0x2021L) != 0) {

      TextViewBindingAdapter.setText(this.tvExpressCompany, viewModelExpressCompany);
    }
    if ((dirtyFlags & 0x2041L) != 0) {

      // tvExpressNumber is filled from viewModel.getCourier().
      TextViewBindingAdapter.setText(this.tvExpressNumber, viewModelCourier);
    }
    if ((dirtyFlags & 0x2081L) != 0) {

      TextViewBindingAdapter.setText(this.tvOutName, viewModelOutName);
    }
    if ((dirtyFlags & 0x2201L) != 0) {

      TextViewBindingAdapter.setText(this.tvOutWarehouseTakePicture, viewModelIsUploadingText);
    }
    if ((dirtyFlags & 0x2101L) != 0) {

      TextViewBindingAdapter.setText(this.tvOutWarehouseType, viewModelGetSignType);
    }
    if ((dirtyFlags & 0x2401L) != 0) {

      // Each of the three reason icons has its own flag and dirty bit (0x400, 0x800 and 0x1000),
      // so toggling one flag redraws only its icon.
      com.brirafen.admin.utils.BindingAdapters.setIconVisible(this.tvReasonIcon, viewModelIsAutoNotify);
    }
    if ((dirtyFlags & 0x2801L) != 0) {

      com.brirafen.admin.utils.BindingAdapters.setIconVisible(this.tvReasonIcon2, viewModelIsPrintEnabled);
    }
    if ((dirtyFlags & 0x3001L) != 0) {

      com.brirafen.admin.utils.BindingAdapters.setIconVisible(this.tvReasonIcon3, viewModelIsSmsEnabled);
    }
  }
}
