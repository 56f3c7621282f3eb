/*
 * Connects EditSendPeopleActivity's view fields to the views under a root view by ID, and routes
 * clicks on the sender area row, the receiver area row and the confirm button to its
 * onViewClicked. The constructor binds the base class first and then each field. unbind clears the
 * fields and click listeners and hands off to the base class last.
 */
package com.brirafen.admin.view.activity.function;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class EditSendPeopleActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  /**
   * Kept so unbind can clear the activity's fields; set to null once unbound.
   */
  private EditSendPeopleActivity target;

  /**
   * The clickable views are held only so unbind can detach their listeners.
   */
  private View rlChooseAreaJiajinView;

  private View tlChooseAreaGetView;

  private View btnEnterView;

  public EditSendPeopleActivity_ViewBinding(final EditSendPeopleActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the ID is missing from the layout
    // or the view has another type, and the quoted description names the field in that message.
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", TextInputEditText.class);
    target.etNumberSend = Utils.findRequiredViewAsType(source, R.id.et_number_send, "field 'etNumberSend'", TextInputEditText.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    target.tvSendAddress = Utils.findRequiredViewAsType(source, R.id.tv_send_address, "field 'tvSendAddress'", TextView.class);
    View view;
    // The area row is both a field and a click target, so it is looked up once as a plain View,
    // cast for the field, and kept for listener cleanup.
    view = Utils.findRequiredView(source, R.id.rl_choose_area_jiajin, "field 'rlChooseAreaJiajin' and method 'onViewClicked'");
    target.rlChooseAreaJiajin = Utils.castView(view, R.id.rl_choose_area_jiajin, "field 'rlChooseAreaJiajin'", TextInputLayout.class);
    rlChooseAreaJiajinView = view;
    // The debouncing listener ignores a click that follows too quickly on the previous one, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddressLocation = Utils.findRequiredViewAsType(source, R.id.tv_address_location, "field 'tvAddressLocation'", ImageView.class);
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", TextInputEditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", TextInputEditText.class);
    target.llRealName = Utils.findRequiredViewAsType(source, R.id.ll_real_name, "field 'llRealName'", TextInputLayout.class);
    target.etGetPeople = Utils.findRequiredViewAsType(source, R.id.et_get_people, "field 'etGetPeople'", TextInputEditText.class);
    target.etNumberGet = Utils.findRequiredViewAsType(source, R.id.et_number_get, "field 'etNumberGet'", TextInputEditText.class);
    target.tvAddGet = Utils.findRequiredViewAsType(source, R.id.tv_add_get, "field 'tvAddGet'", TextView.class);
    target.tvHeadGet = Utils.findRequiredViewAsType(source, R.id.tv_head_get, "field 'tvHeadGet'", TextView.class);
    target.tvGetAddress = Utils.findRequiredViewAsType(source, R.id.tv_get_address, "field 'tvGetAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tl_choose_area_get, "field 'tlChooseAreaGet' and method 'onViewClicked'");
    target.tlChooseAreaGet = Utils.castView(view, R.id.tl_choose_area_get, "field 'tlChooseAreaGet'", TextInputLayout.class);
    tlChooseAreaGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDetailAddressGet = Utils.findRequiredViewAsType(source, R.id.et_detail_address_get, "field 'etDetailAddressGet'", TextInputEditText.class);
    // The confirm button has no field; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.btn_enter, "method 'onViewClicked'");
    btnEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditSendPeopleActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRealName = null;
    target.etNumberSend = null;
    target.tvAdd = null;
    target.tvHead = null;
    target.tvSendAddress = null;
    target.rlChooseAreaJiajin = null;
    target.tvAddressLocation = null;
    target.etDetailAddress = null;
    target.etIdCard = null;
    target.llRealName = null;
    target.etGetPeople = null;
    target.etNumberGet = null;
    target.tvAddGet = null;
    target.tvHeadGet = null;
    target.tvGetAddress = null;
    target.tlChooseAreaGet = null;
    target.etDetailAddressGet = null;

    // Removing the listeners stops the views from holding the activity through the anonymous click
    // handlers.
    rlChooseAreaJiajinView.setOnClickListener(null);
    rlChooseAreaJiajinView = null;
    tlChooseAreaGetView.setOnClickListener(null);
    tlChooseAreaGetView = null;
    btnEnterView.setOnClickListener(null);
    btnEnterView = null;

    // The base class is unbound last, after this class's own bindings.
    super.unbind();
  }
}
