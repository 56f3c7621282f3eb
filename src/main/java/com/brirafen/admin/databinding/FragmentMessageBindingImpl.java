/*
 * Makes the concrete fragment_message binding: mapBindings collects the three id-tagged views into
 * a 4-slot array, the private constructor casts them into the parent's fields, and a single dirty
 * flag tracks whether a rebind pass is still pending.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.brirafen.admin.R;
import com.flyco.tablayout.SlidingTabLayout;

public class FragmentMessageBindingImpl extends FragmentMessageBinding {
  /**
   * Indexes 1 to 3 must match the cast order in the private constructor: main_fragment,
   * main_fragment_container, then stl_message.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.main_fragment, 1);
    sViewsWithIds.put(R.id.main_fragment_container, 2);
    sViewsWithIds.put(R.id.stl_message, 3);
  }

  /**
   * Starts at -1L so hasPendingBindings is true before the first rebind.
   */
  private long mDirtyFlags = -1L;

  public FragmentMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Size 4 is the three mapped views plus slot 0 for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private FragmentMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (FrameLayout) bindings[1],
        (ViewPager) bindings[2],
        (SlidingTabLayout) bindings[3]);
    ((View) bindings[0]).setTag(null);
    // Before this step the view at slot 0 has its tag cleared; setRootTag then stores this binding
    // on the root so later lookups on that view find this instance.
    setRootTag(root);
    // Sets the dirty flag to 0x1 and schedules a rebind, so hasPendingBindings stays true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Written under the same lock that hasPendingBindings and executeBindings take, so the three
      // never see a half-updated flag.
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
    // Every variableId is reported as accepted and nothing is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Resetting to 0 is the whole rebind, because no view in this layout is filled from an
      // expression.
      mDirtyFlags = 0;
    }
  }
}
