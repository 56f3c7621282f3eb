/*
 * Concrete binding for pop_list_itemv2: a LinearLayout root holding the tv_num TextView, with no
 * bound variables. The constructor maps the view tree into a two-slot array, passes slot 1 up as
 * tvNum, keeps slot 0 as the root and requests a first rebind. executeBindings only resets the
 * dirty flag.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public class PopListItemv2BindingImpl extends PopListItemv2Binding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Maps R.id.tv_num to slot 1 of the array that mapBindings fills, because slot 0 is reserved
    // for the root.
    sViewsWithIds.put(R.id.tv_num, 1);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * The value is -1 before the constructor's invalidateAll, 0x1 while a rebind is pending and 0
   * after executeBindings.
   */
  private long mDirtyFlags = -1L;

  public PopListItemv2BindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 2 sizes that array to hold the root plus tv_num.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private PopListItemv2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);

    setRootTag(root);
    // invalidateAll sets the dirty bit and schedules a rebind, so hasPendingBindings reports true
    // until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any id is accepted and the value is ignored, since no variables exist.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
