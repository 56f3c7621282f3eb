/*
 * Concrete binding for settings_activity: a LinearLayout root holding the FrameLayout with id
 * settings, with no variables or includes. The constructor maps views into a two-slot array,
 * passes slot 1 up as settings and keeps slot 0 as the root. It then tags the root and requests a
 * first rebind. Rebinding has no work, so executeBindings only clears the dirty flag that
 * invalidateAll set.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public class SettingsActivityBindingImpl extends SettingsActivityBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 1 holds R.id.settings and slot 0 is always the root, hence the array size of 2 below.
    sViewsWithIds.put(R.id.settings, 1);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * The value is -1 before the constructor's invalidateAll, 0x1 after it and 0 once bound.
   */
  private long mDirtyFlags = -1L;

  public SettingsActivityBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private SettingsActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        );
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
      // Accepts any id and ignores the value, because the layout declares no variables.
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
