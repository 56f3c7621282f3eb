/*
 * Binds the app settings layout with data binding. The static table maps 36 view ids to slots 1
 * through 36 of the bindings array. mapBindings fills that array, and the private constructor
 * hands each slot to the base class cast to its view type. The layout has no variables or observed
 * fields. setVariable accepts any id, onFieldChange reports no change, and executeBindings only
 * clears the dirty flag. The constructor marks the binding dirty and requests a first rebind.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.brirafen.admin.R;
import com.brirafen.admin.widget.ToggleButton;

public class ActivityAppSetingBindingImpl extends ActivityAppSetingBinding {
  /**
   * Maps a view id to its index in the bindings array; index 0 is the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.iv_jiantou_setting2, 1);
    sViewsWithIds.put(R.id.iv_setting8, 2);
    sViewsWithIds.put(R.id.rl_is_phone, 3);
    sViewsWithIds.put(R.id.setting_advert, 4);
    sViewsWithIds.put(R.id.setting_auto_company, 5);
    sViewsWithIds.put(R.id.setting_autoSaveScanPic, 6);
    sViewsWithIds.put(R.id.setting_auto_voice, 7);
    sViewsWithIds.put(R.id.setting_autoup_photo, 8);
    sViewsWithIds.put(R.id.setting_batch_upload, 9);
    sViewsWithIds.put(R.id.setting_enableMultiplePackageMerge, 10);
    sViewsWithIds.put(R.id.setting_enablePrivacyOrderDetect, 11);
    sViewsWithIds.put(R.id.setting_fast_warehouse_in, 12);
    sViewsWithIds.put(R.id.setting_fast_warehouse_out, 13);
    sViewsWithIds.put(R.id.setting_jd_package_compulsory_arrival, 14);
    sViewsWithIds.put(R.id.setting_jd_package_shelf, 15);
    sViewsWithIds.put(R.id.setting_must_arrival, 16);
    sViewsWithIds.put(R.id.setting_out_photo, 17);
    sViewsWithIds.put(R.id.setting_real_name, 18);
    sViewsWithIds.put(R.id.settingShelfCode, 19);
    sViewsWithIds.put(R.id.tv_autoSaveScanPic1, 20);
    sViewsWithIds.put(R.id.tv_autoSaveScanPic2, 21);
    sViewsWithIds.put(R.id.tv_batch_upload, 22);
    sViewsWithIds.put(R.id.tv_batch_upload1, 23);
    sViewsWithIds.put(R.id.tv_enableMultiplePackageMerge_hint, 24);
    sViewsWithIds.put(R.id.tv_enablePrivacyOrderDetect, 25);
    sViewsWithIds.put(R.id.tv_enablePrivacyOrderDetect_hint, 26);
    sViewsWithIds.put(R.id.tv_jd_package_compulsory_arrival, 27);
    sViewsWithIds.put(R.id.tv_jd_package_compulsory_arrival1, 28);
    sViewsWithIds.put(R.id.tv_jd_package_shelf, 29);
    sViewsWithIds.put(R.id.tv_jd_package_shelf2, 30);
    sViewsWithIds.put(R.id.tv_must_arrival, 31);
    sViewsWithIds.put(R.id.tv_must_arrival1, 32);
    sViewsWithIds.put(R.id.tvShelfCodeHint, 33);
    sViewsWithIds.put(R.id.tvShelfCodeName, 34);
    sViewsWithIds.put(R.id.tvShelfCodeTitle, 35);
    sViewsWithIds.put(R.id.tv_tv_enableMultiplePackageMerge, 36);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll brings it down to the single bit
   * 0x1.
   */
  private long mDirtyFlags = -1L;

  public ActivityAppSetingBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 37 slots: the root at 0 plus the 36 ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 37, null, sViewsWithIds));
  }

  private ActivityAppSetingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0. The casts must follow the table's indices: setting_advert is 4,
    // so bindings[4] is cast to ToggleButton.
    super(bindingComponent, root, 0,
        (ImageView) bindings[1],
        (ImageView) bindings[2],
        (RelativeLayout) bindings[3],
        (ToggleButton) bindings[4],
        (ToggleButton) bindings[5],
        (ToggleButton) bindings[6],
        (ToggleButton) bindings[7],
        (ToggleButton) bindings[8],
        (ToggleButton) bindings[9],
        (ToggleButton) bindings[10],
        (ToggleButton) bindings[11],
        (ToggleButton) bindings[12],
        (ToggleButton) bindings[13],
        (ToggleButton) bindings[14],
        (ToggleButton) bindings[15],
        (ToggleButton) bindings[16],
        (ToggleButton) bindings[17],
        (ToggleButton) bindings[18],
        (ToggleButton) bindings[19],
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
        (TextView) bindings[30],
        (TextView) bindings[31],
        (TextView) bindings[32],
        (TextView) bindings[33],
        (TextView) bindings[34],
        (TextView) bindings[35],
        (TextView) bindings[36]);
    ((View) bindings[0]).setTag(null);
    // Marks the root view with this binding.
    setRootTag(root);
    // Sets the dirty bit and asks for the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // One bit is enough because there are no variables to track separately.
      mDirtyFlags = 0x1L;
    }
    // Schedules a pass that ends in executeBindings.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True from construction until executeBindings clears the flag.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any id even though nothing is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, no change can require a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the flag is the whole pass; there are no expressions to evaluate.
      mDirtyFlags = 0;
    }
  }
}
