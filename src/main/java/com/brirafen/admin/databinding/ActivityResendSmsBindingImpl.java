/*
 * Concrete binding for the activity_resend_sms layout. It pulls six views out of the hierarchy by
 * id, casts them in slot order into the superclass fields, then registers itself on the root and
 * schedules one pass. With no variables or expressions, that pass only clears the dirty flag.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.brirafen.admin.R;
import com.google.android.material.tabs.TabLayout;

public class ActivityResendSmsBindingImpl extends ActivityResendSmsBinding {
  /**
   * Each id is assigned a fixed slot from 1 to 6. Slot 0 is kept for the root, which mapBindings
   * always places first.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.et_content, 1);
    sViewsWithIds.put(R.id.iv_clear, 2);
    sViewsWithIds.put(R.id.iv_scan, 3);
    sViewsWithIds.put(R.id.tab_layout, 4);
    sViewsWithIds.put(R.id.tv_search, 5);
    sViewsWithIds.put(R.id.vp_resendList, 6);
  }

  /**
   * All bits set initially, so a binding reads as pending until its first pass.
   */
  private long mDirtyFlags = -1L;

  public ActivityResendSmsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Seven slots: the root plus six identified views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private ActivityResendSmsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must agree with the view type in the layout. A mismatch throws ClassCastException
    // when the binding is constructed.
    super(bindingComponent, root, 0,
        (EditText) bindings[1],
        (ImageView) bindings[2],
        (ImageView) bindings[3],
        (TabLayout) bindings[4],
        (TextView) bindings[5],
        (ViewPager) bindings[6]);
    ((View) bindings[0]).setTag(null);
    // Lets the root view be mapped back to this binding later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules a pass rather than running one immediately.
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
    // Returns true for any id and stores nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so changes never trigger a rebind from here.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing to 0 makes hasPendingBindings return false.
      mDirtyFlags = 0;
    }
  }
}
