/*
 * Concrete binding for layout_team_add_menu, whose root is a LinearLayout with no variables, ids
 * or includes. The constructor maps the view tree, clears the root's tag, records the binding on
 * the root and marks it dirty. Because there is nothing to bind, executeBindings only clears the
 * dirty flag.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutTeamAddMenuBindingImpl extends LayoutTeamAddMenuBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Bit 0x1 marks a pending full rebind: the value is -1 before the constructor's invalidateAll,
   * 0x1 after it and 0 once executeBindings runs.
   */
  private long mDirtyFlags = -1L;

  public LayoutTeamAddMenuBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // With sViewsWithIds null, mapBindings fills a one-slot array holding only the root at index
    // 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private LayoutTeamAddMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // setRootTag stores this binding on the root so that DataBindingUtil can return it for that
    // view later.
    setRootTag(root);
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
    boolean variableSet = true;
      // Accepts every variableId and ignores the value, since the layout declares no variables.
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
