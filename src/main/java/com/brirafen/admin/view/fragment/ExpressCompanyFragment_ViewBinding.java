/*
 * Binds the single list view by id into the fragment's rv field and nulls it on unbind. Binding
 * throws when the id is absent, and a second unbind throws IllegalStateException.
 */
package com.brirafen.admin.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirafen.admin.R;

public class ExpressCompanyFragment_ViewBinding implements Unbinder {
  private ExpressCompanyFragment target;

  public ExpressCompanyFragment_ViewBinding(ExpressCompanyFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExpressCompanyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
