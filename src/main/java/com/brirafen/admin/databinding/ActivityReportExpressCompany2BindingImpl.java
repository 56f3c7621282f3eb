/*
 * Gives typed access to the views of one report screen's layout and keeps a dirty flag for pending
 * rebinds. The constructor has mapBindings gather sixteen views by their registered slots, casts
 * each one, hands them to the superclass and then marks the binding dirty. Nothing here reads
 * variables or evaluates expressions, so each binding pass only clears the flag.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.brirafen.admin.R;

public class ActivityReportExpressCompany2BindingImpl extends ActivityReportExpressCompany2Binding {
  /**
   * Maps each layout view id to its slot in the array that mapBindings fills. Slot 0 is the root
   * view, so numbering starts at 1, and every slot must match the cast at the same index in the
   * private constructor.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.btnReport, 1);
    sViewsWithIds.put(R.id.clReportAccount, 2);
    sViewsWithIds.put(R.id.clReportAccountName, 3);
    sViewsWithIds.put(R.id.clReportJDAccount, 4);
    sViewsWithIds.put(R.id.etId, 5);
    sViewsWithIds.put(R.id.etReportAccount, 6);
    sViewsWithIds.put(R.id.etReportAccountName, 7);
    sViewsWithIds.put(R.id.etReportJDAccount, 8);
    sViewsWithIds.put(R.id.ll_express_id, 9);
    sViewsWithIds.put(R.id.ll_express_title, 10);
    sViewsWithIds.put(R.id.tv_express_content, 11);
    sViewsWithIds.put(R.id.tv_express_title, 12);
    sViewsWithIds.put(R.id.tvIDHint, 13);
    sViewsWithIds.put(R.id.tvReportAccount, 14);
    sViewsWithIds.put(R.id.tvReportAccountName, 15);
    sViewsWithIds.put(R.id.tvReportJDAccount, 16);
  }

  /**
   * Starts with every bit set, so hasPendingBindings reports true even before the constructor
   * calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ActivityReportExpressCompany2BindingImpl(DataBindingComponent bindingComponent, View root) {
    // The array has seventeen slots: the root view plus the sixteen ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
  }

  private ActivityReportExpressCompany2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The cast order fixes which view lands in which superclass field. Slot 1 is a TextView, slots
    // 2 to 4 are LinearLayouts and slots 5 to 8 are EditTexts.
    super(bindingComponent, root, 0,
        (TextView) bindings[1],
        (LinearLayout) bindings[2],
        (LinearLayout) bindings[3],
        (LinearLayout) bindings[4],
        (EditText) bindings[5],
        (EditText) bindings[6],
        (EditText) bindings[7],
        (EditText) bindings[8],
        (LinearLayout) bindings[9],
        (LinearLayout) bindings[10],
        (TextView) bindings[11],
        (TextView) bindings[12],
        (TextView) bindings[13],
        (TextView) bindings[14],
        (TextView) bindings[15],
        (TextView) bindings[16]);
    ((View) bindings[0]).setTag(null);
    // Stores this binding on the root view so the library can find it from that view later.
    setRootTag(root);
    // Runs after the fields are assigned, so the scheduled pass sees a fully built binding.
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
    // Returns true for every variable id and ignores the value.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Nothing is pushed into the views. Clearing the flag from 1, or from -1, to 0 makes
      // hasPendingBindings return false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
