/*
 * Looks up seven views by id through mapBindings and passes them, cast to their widget types, to
 * LayoutBaseTitleActivityBinding. Nothing is bound to a variable: setVariable ignores its input
 * and returns true, onFieldChange never reports a change, and executeBindings just clears
 * mDirtyFlags.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.brirafen.admin.R;

public class LayoutBaseTitleActivityBindingImpl extends LayoutBaseTitleActivityBinding {
  /**
   * Maps each view id to its slot in the array mapBindings returns. Slot 0 is kept for the root,
   * so the ids take slots 1 through 7.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.fullBase_content, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.iv_right, 3);
    sViewsWithIds.put(R.id.iv_right1, 4);
    sViewsWithIds.put(R.id.rl_title_layout2, 5);
    sViewsWithIds.put(R.id.tv_right, 6);
    sViewsWithIds.put(R.id.tv_title, 7);
  }

  private long mDirtyFlags = -1L;

  public LayoutBaseTitleActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Eight slots hold the root plus the seven mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private LayoutBaseTitleActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (FrameLayout) bindings[1],
        (ImageView) bindings[2],
        (ImageView) bindings[3],
        (ImageView) bindings[4],
        (RelativeLayout) bindings[5],
        (TextView) bindings[6],
        (TextView) bindings[7]);
    ((View) bindings[0]).setTag(null);
    // The root's own tag was cleared just before this call. Recording this binding on the root
    // lets the binding be found from that view later.
    setRootTag(root);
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
