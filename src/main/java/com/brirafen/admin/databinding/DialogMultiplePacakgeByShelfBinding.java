/*
 * Declares typed view handles for the dialog_multiple_pacakge_by_shelf layout, plus static entry
 * points that inflate or attach that layout through the default data binding component. Callers
 * get the list and title views as public final fields instead of looking them up by id.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;

public abstract class DialogMultiplePacakgeByShelfBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final TextView tvTitle;

  protected DialogMultiplePacakgeByShelfBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  public static DialogMultiplePacakgeByShelfBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (DialogMultiplePacakgeByShelfBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_multiple_pacakge_by_shelf, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogMultiplePacakgeByShelfBinding inflate(LayoutInflater inflater) {
    // With no parent, the layout params of the layout's root are not applied until the caller adds
    // the view to a container.
    return inflate(inflater, null, false);
  }

  public static DialogMultiplePacakgeByShelfBinding bind(View view) {
    return (DialogMultiplePacakgeByShelfBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_multiple_pacakge_by_shelf);
  }
}
