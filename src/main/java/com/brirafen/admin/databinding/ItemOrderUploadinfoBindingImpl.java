/*
 * Looks up sixteen id-bearing views of the order upload info row (a CardView, three LinearLayouts
 * and twelve TextViews) and passes them to ItemOrderUploadinfoBinding. It binds no data:
 * invalidateAll sets the flag and executeBindings clears it, so this class writes nothing to the
 * views.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.brirafen.admin.R;

public class ItemOrderUploadinfoBindingImpl extends ItemOrderUploadinfoBinding {
  /**
   * Each id's slot number must equal the position of its cast in the private constructor. For
   * example, tv_express_name is slot 9 and is passed as a TextView ninth in the list. A slot bound
   * to the wrong view type would fail the cast when the row is created.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.cv_order_type, 1);
    sViewsWithIds.put(R.id.ll_orderin, 2);
    sViewsWithIds.put(R.id.ll_orderout, 3);
    sViewsWithIds.put(R.id.ll_package_top, 4);
    sViewsWithIds.put(R.id.tv_express_in_error, 5);
    sViewsWithIds.put(R.id.tv_express_in_time, 6);
    sViewsWithIds.put(R.id.tv_express_in_upload_state, 7);
    sViewsWithIds.put(R.id.tv_express_in_upload_time, 8);
    sViewsWithIds.put(R.id.tv_express_name, 9);
    sViewsWithIds.put(R.id.tv_express_out_error, 10);
    sViewsWithIds.put(R.id.tv_express_out_time, 11);
    sViewsWithIds.put(R.id.tv_express_out_upload_state, 12);
    sViewsWithIds.put(R.id.tv_express_out_upload_time, 13);
    sViewsWithIds.put(R.id.tv_package_no, 14);
    sViewsWithIds.put(R.id.tv_package_password, 15);
    sViewsWithIds.put(R.id.tv_packageType, 16);
  }

  private long mDirtyFlags = -1L;

  public ItemOrderUploadinfoBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 17 is the slot count: the root at slot 0 plus the sixteen mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
  }

  private ItemOrderUploadinfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (CardView) bindings[1],
        (LinearLayout) bindings[2],
        (LinearLayout) bindings[3],
        (LinearLayout) bindings[4],
        (TextView) bindings[5],
        (TextView) bindings[6],
        (TextView) bindings[7],
        (TextView) bindings[8],
        (TextView) bindings[9],
        (TextView) bindings[10],
        (TextView) bindings[11],
        (TextView) bindings[12],
        (TextView) bindings[13],
        (TextView) bindings[14],
        (TextView) bindings[15],
        (TextView) bindings[16]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A single bit is enough because there are no variables to track.
      mDirtyFlags = 0x1L;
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
    // Returns true for any id and keeps nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
