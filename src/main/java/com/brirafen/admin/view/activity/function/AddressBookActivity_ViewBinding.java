/*
 * Binds the address book screen's list, search field, search icon, refresh layout and add-address
 * row onto AddressBookActivity, sending clicks on both the add row and the search icon to the
 * activity's onClick(View). The two clickable views are retained here so unbind can remove their
 * listeners after the activity fields are cleared, then the base binding is unbound.
 */
package com.brirafen.admin.view.activity.function;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddressBookActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  private AddressBookActivity target;

  /**
   * Kept only so unbind can detach the click listeners; the activity also holds these views in
   * llAddAddress and ivSearch, but those fields are nulled first.
   */
  private View llAddAddressView;

  private View ivSearchView;

  public AddressBookActivity_ViewBinding(AddressBookActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the field assignment and the click listener; a missing id or a view
    // that is not a LinearLayout throws.
    view = Utils.findRequiredView(source, R.id.ll_add_address, "field 'llAddAddress' and method 'onClick'");
    target.llAddAddress = Utils.castView(view, R.id.ll_add_address, "field 'llAddAddress'", LinearLayout.class);
    llAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvAddressList = Utils.findRequiredViewAsType(source, R.id.rv_address_list, "field 'rvAddressList'", RecyclerView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The class check requires the layout to declare a SmartRefreshLayout or a subclass under this
    // id.
    target.slRefresh = Utils.findRequiredViewAsType(source, R.id.sl_refresh, "field 'slRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AddressBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAddAddress = null;
    target.rvAddressList = null;
    target.tvSearch = null;
    target.ivSearch = null;
    target.slRefresh = null;

    // Detaching the debouncing listeners drops their reference to the activity captured through
    // target.
    llAddAddressView.setOnClickListener(null);
    llAddAddressView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;

    super.unbind();
  }
}
