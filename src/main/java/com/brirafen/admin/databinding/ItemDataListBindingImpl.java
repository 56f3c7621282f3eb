/*
 * Fills a statistics row from a StatisticsDeliveryBean. Each setter stores its value, sets its own
 * dirty bit, reports the property change and schedules a rebind; executeBindings then writes the
 * name and three counts as text. The isExpressCompany flag chooses between the arrive and send
 * order counts for tvSendOrderCount. Only the order-count view has an id; the other three are
 * reached through binding tags.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.brirafen.admin.BR;
import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.StatisticsDeliveryBean;

public class ItemDataListBindingImpl extends ItemDataListBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tvSendOrderCount, 1);
  }

  /**
   * Slots 2 to 4 hold views with no entry in sViewsWithIds. mapBindings locates them through their
   * binding tags, which the constructor then clears.
   */
  private final TextView mboundView2;
  private final TextView mboundView3;
  private final TextView mboundView4;
  private long mDirtyFlags = -1L;

  public ItemDataListBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ItemDataListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (TextView) bindings[1]);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bits: 0x1 is isExpressCompany, 0x2 position, 0x4 viewModel and 0x8 a full refresh, so 0xf
      // marks all four.
      mDirtyFlags = 0xfL;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.isExpressCompany == variableId) {
      setIsExpressCompany((Boolean) variable);
      return true;
    }
    if (BR.position == variableId) {
      setPosition((Integer) variable);
      return true;
    }
    if (BR.viewModel == variableId) {
      setViewModel((StatisticsDeliveryBean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setIsExpressCompany(Boolean isExpressCompany) {
    this.mIsExpressCompany = isExpressCompany;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.isExpressCompany);
    requestRebind();
  }

  @Override
  public void setPosition(Integer position) {
    this.mPosition = position;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.position);
    requestRebind();
  }

  @Override
  public void setViewModel(StatisticsDeliveryBean viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Mask 0xd covers isExpressCompany, viewModel and full refresh but not position. So
    // setPosition(3) alone, with flags 0x2, changes no text, while setIsExpressCompany(true), with
    // flags 0x1, recomputes all four strings.
    if ((dirtyFlags & 0xdL) != 0) {
      StatisticsDeliveryBean viewModel = mViewModel;
      String bodyName = null, orderCount = null, signedCount = null, abnormalCount = null;
      if (viewModel != null) {
        bodyName = viewModel.getBodyName();
        // safeUnbox turns a null flag into false, so an unset flag shows the send count and true
        // shows the arrive count. String.valueOf turns the chosen number into text.
        orderCount = String.valueOf(safeUnbox(mIsExpressCompany) ? viewModel.getArriveOrderCount() : viewModel.getSendOrderCount());
        signedCount = String.valueOf(viewModel.getSignedOrderCount());
        abnormalCount = String.valueOf(viewModel.getAbnormalOrderCount());
      }
      // A null view model leaves all four strings null, which empties the four TextViews instead
      // of keeping the previous row's values.
      mboundView2.setText(bodyName);
      tvSendOrderCount.setText(orderCount);
      mboundView3.setText(signedCount);
      mboundView4.setText(abnormalCount);
    }
  }
}
