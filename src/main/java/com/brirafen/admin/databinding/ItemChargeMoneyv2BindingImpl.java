/*
 * Binds a ChargeMoneyBeanV2 to the item_charge_moneyv2 row. setBean, or setVariable with BR.bean,
 * stores the bean and marks it dirty, and executeBindings later copies the bean's name into
 * tvName. The EditText is only looked up here; nothing in this class writes to it or reads from
 * it.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.brirafen.admin.BR;
import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.charge.ChargeMoneyBeanV2;

public class ItemChargeMoneyv2BindingImpl extends ItemChargeMoneyv2Binding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.et_value, 1);
    sViewsWithIds.put(R.id.tvName, 2);
  }

  private long mDirtyFlags = -1L;

  public ItemChargeMoneyv2BindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ItemChargeMoneyv2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (EditText) bindings[1],
        (TextView) bindings[2]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x1 tracks the bean and bit 0x2 marks a full refresh, so both bits are set here.
      mDirtyFlags = 0x3L;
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
    if (BR.bean == variableId) {
      setBean((ChargeMoneyBeanV2) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setBean(ChargeMoneyBeanV2 bean) {
    this.mBean = bean;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.bean);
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
    // Runs when either bit is set. For example, after setBean(b) the flags are 0x1, so tvName gets
    // b.getName(). A null bean leaves tvName with null text, which a TextView shows as empty.
    if ((dirtyFlags & 0x3L) != 0) {
      tvName.setText(mBean != null ? mBean.getName() : null);
    }
  }
}
