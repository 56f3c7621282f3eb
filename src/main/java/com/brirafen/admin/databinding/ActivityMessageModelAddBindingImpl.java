/*
 * Concrete binding for the message-model-add layout. Its constructor walks the view tree once and
 * casts slots 1 to 5 to the parent's field types. It then tags the root with itself and schedules
 * a first rebind. Afterwards only the dirty flag changes, since nothing is bound to data.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.brirafen.admin.R;
import com.brirafen.admin.widget.FlowView;
import com.brirafen.admin.widget.SpannalEdittext;

public class ActivityMessageModelAddBindingImpl extends ActivityMessageModelAddBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.message_model_add_button, 1);
    sViewsWithIds.put(R.id.message_model_add_edittext, 2);
    sViewsWithIds.put(R.id.message_model_add_flowview, 3);
    sViewsWithIds.put(R.id.message_model_add_limit, 4);
    sViewsWithIds.put(R.id.tv_tips, 5);
  }

  private long mDirtyFlags = -1L;

  public ActivityMessageModelAddBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Six slots: five ids plus the root at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private ActivityMessageModelAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the class the layout declares for that id, or construction throws a
    // ClassCastException.
    super(bindingComponent, root, 0,
        (Button) bindings[1],
        (SpannalEdittext) bindings[2],
        (FlowView) bindings[3],
        (TextView) bindings[4],
        (TextView) bindings[5]);
    ((View) bindings[0]).setTag(null);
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
    // Returning false means no observed change ever requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
