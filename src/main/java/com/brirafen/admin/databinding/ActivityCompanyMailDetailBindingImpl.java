/*
 * Collects thirty views of the company mail detail layout in one pass over the inflated tree and
 * hands them to the base constructor. They are one Button, one EditText, four ImageViews, four
 * LinearLayouts, one ConstraintLayout and nineteen TextViews. No variables or observable fields
 * are bound, so the update cycle is just a dirty flag: raised by invalidateAll at construction,
 * reported by hasPendingBindings and cleared by executeBindings. The root is tagged with this
 * binding, so a later bind on the same view returns it.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.brirafen.admin.R;

public class ActivityCompanyMailDetailBindingImpl extends ActivityCompanyMailDetailBinding {
  /**
   * Slots follow the alphabetical order of the id names, not their layout order, so btn_ok is 1
   * and tv_weight is 30.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.btn_ok, 1);
    sViewsWithIds.put(R.id.et_weight, 2);
    sViewsWithIds.put(R.id.iv_addWeight, 3);
    sViewsWithIds.put(R.id.iv_itemTypeArrow, 4);
    sViewsWithIds.put(R.id.iv_priceArrow, 5);
    sViewsWithIds.put(R.id.iv_reduceWeight, 6);
    sViewsWithIds.put(R.id.ll_expressNo, 7);
    sViewsWithIds.put(R.id.ll_itemType, 8);
    // ll_optionWeight is cast to ConstraintLayout at slot 9 even though it shares the ll_ prefix
    // with the LinearLayouts around it; the cast follows the view's real type in the layout.
    sViewsWithIds.put(R.id.ll_optionWeight, 9);
    sViewsWithIds.put(R.id.ll_totalPrice, 10);
    sViewsWithIds.put(R.id.ll_totalPriceItem, 11);
    sViewsWithIds.put(R.id.tv_discountPrice, 12);
    sViewsWithIds.put(R.id.tv_expressCompany, 13);
    sViewsWithIds.put(R.id.tv_expressNo, 14);
    sViewsWithIds.put(R.id.tv_itemNumber, 15);
    sViewsWithIds.put(R.id.tv_itemType, 16);
    sViewsWithIds.put(R.id.tv_packagePrice, 17);
    sViewsWithIds.put(R.id.tv_postPrice, 18);
    sViewsWithIds.put(R.id.tv_receiveAddress, 19);
    sViewsWithIds.put(R.id.tv_receiveLabel, 20);
    sViewsWithIds.put(R.id.tv_receiveName, 21);
    sViewsWithIds.put(R.id.tv_receivePhone, 22);
    sViewsWithIds.put(R.id.tv_sendAddress, 23);
    sViewsWithIds.put(R.id.tv_sendLabel, 24);
    sViewsWithIds.put(R.id.tv_sendName, 25);
    sViewsWithIds.put(R.id.tv_sendPhone, 26);
    sViewsWithIds.put(R.id.tv_supportPrice, 27);
    sViewsWithIds.put(R.id.tv_totalPrice, 28);
    sViewsWithIds.put(R.id.tv_totalPriceTip, 29);
    sViewsWithIds.put(R.id.tv_weight, 30);
  }

  /**
   * -1L has all 64 bits set. The constructor's invalidateAll narrows it to 1, and only bit 0 is
   * ever used.
   */
  private long mDirtyFlags = -1L;

  public ActivityCompanyMailDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Thirty-one slots: the root at index 0 plus the thirty mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 31, null, sViewsWithIds));
  }

  private ActivityCompanyMailDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The thirty casts must stay aligned with the table: bindings[9] is the ConstraintLayout and
    // bindings[12] through bindings[30] are all TextViews. Inserting an id in the middle shifts
    // every later slot, both here and in the static block.
    super(bindingComponent, root, 0,
        (Button) bindings[1],
        (EditText) bindings[2],
        (ImageView) bindings[3],
        (ImageView) bindings[4],
        (ImageView) bindings[5],
        (ImageView) bindings[6],
        (LinearLayout) bindings[7],
        (LinearLayout) bindings[8],
        (ConstraintLayout) bindings[9],
        (LinearLayout) bindings[10],
        (LinearLayout) bindings[11],
        (TextView) bindings[12],
        (TextView) bindings[13],
        (TextView) bindings[14],
        (TextView) bindings[15],
        (TextView) bindings[16],
        (TextView) bindings[17],
        (TextView) bindings[18],
        (TextView) bindings[19],
        (TextView) bindings[20],
        (TextView) bindings[21],
        (TextView) bindings[22],
        (TextView) bindings[23],
        (TextView) bindings[24],
        (TextView) bindings[25],
        (TextView) bindings[26],
        (TextView) bindings[27],
        (TextView) bindings[28],
        (TextView) bindings[29],
        (TextView) bindings[30]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Requests the first rebind; until it runs, hasPendingBindings returns true.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    // Returns true for any id without storing the value, so no variable reaches the views.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false: zero local fields were registered, so no field change is ever reported here.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the flag and writes no view property, so the views keep whatever the layout and
    // callers have set.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
