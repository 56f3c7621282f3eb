/*
 * Binds the edit-send-package layout into the target activity's fields. Those fields cover sender
 * and receiver details, area pickers, package type, weight and pricing inputs, and the next and
 * cancel controls. Six of the views also forward clicks to the target's onViewClicked. The base
 * binding runs first through super, and unbind reverses the work: it clears this class's fields
 * and listeners, then calls super.unbind last.
 */
package com.brirafen.admin.view.activity.function;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class EditSendPackageActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  /**
   * Non-null only while bound; unbind uses it to detect a second call and to reach the fields it
   * must clear.
   */
  private EditSendPackageActivity target;

  /**
   * Each of the six View fields holds a clickable view purely so unbind can remove its listener
   * after the target's own fields have been nulled.
   */
  private View rlChooseAreaJiajinView;

  private View tlChooseAreaGetView;

  private View tlCompanyChoosePackageView;

  private View llPackageTypeView;

  private View btnNextView;

  private View tvCancelSaveView;

  public EditSendPackageActivity_ViewBinding(EditSendPackageActivity target, View source) {
    // The base class binds its shared views before this class touches any field of the target.
    super(target, source);

    this.target = target;

    // Each lookup finds the view by id and casts it to the given class. It throws if the view is
    // missing or of another type, and the quoted text names the field in that error.
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", TextInputEditText.class);
    target.etNumberSend = Utils.findRequiredViewAsType(source, R.id.et_number_send, "field 'etNumberSend'", TextInputEditText.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    target.tvSendAddress = Utils.findRequiredViewAsType(source, R.id.tv_send_address, "field 'tvSendAddress'", TextView.class);
    View view;
    // Views that are both a field and a click source are looked up once as plain Views. castView
    // then types them for the target's field, and the raw View is kept for listener removal.
    view = Utils.findRequiredView(source, R.id.rl_choose_area_jiajin, "field 'rlChooseAreaJiajin' and method 'onViewClicked'");
    target.rlChooseAreaJiajin = Utils.castView(view, R.id.rl_choose_area_jiajin, "field 'rlChooseAreaJiajin'", TextInputLayout.class);
    rlChooseAreaJiajinView = view;
    // Every click listener here forwards the clicked view itself to the same onViewClicked method
    // on the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddressLocation = Utils.findRequiredViewAsType(source, R.id.tv_address_location, "field 'tvAddressLocation'", ImageView.class);
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", TextInputEditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", TextInputEditText.class);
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
    target.tvAccompanyFirst = Utils.findRequiredViewAsType(source, R.id.tv_accompany_first, "field 'tvAccompanyFirst'", TextView.class);
    target.tvAccompanySecond = Utils.findRequiredViewAsType(source, R.id.tv_accompany_second, "field 'tvAccompanySecond'", TextView.class);
    target.tvAccompanyThird = Utils.findRequiredViewAsType(source, R.id.tv_accompany_third, "field 'tvAccompanyThird'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tl_company_choose_package, "field 'tlCompanyChoosePackage' and method 'onViewClicked'");
    target.tlCompanyChoosePackage = Utils.castView(view, R.id.tl_company_choose_package, "field 'tlCompanyChoosePackage'", TextInputLayout.class);
    tlCompanyChoosePackageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPackageTypeFirst = Utils.findRequiredViewAsType(source, R.id.tv_package_type_first, "field 'tvPackageTypeFirst'", TextView.class);
    target.tvPackageTypeSecond = Utils.findRequiredViewAsType(source, R.id.tv_package_type_second, "field 'tvPackageTypeSecond'", TextView.class);
    target.tvPackageTypeThird = Utils.findRequiredViewAsType(source, R.id.tv_package_type_third, "field 'tvPackageTypeThird'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_package_type, "field 'llPackageType' and method 'onViewClicked'");
    target.llPackageType = Utils.castView(view, R.id.ll_package_type, "field 'llPackageType'", TextInputLayout.class);
    llPackageTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etWeightDianzi = Utils.findRequiredViewAsType(source, R.id.et_weight_dianzi, "field 'etWeightDianzi'", TextInputEditText.class);
    target.etPostage = Utils.findRequiredViewAsType(source, R.id.et_postage, "field 'etPostage'", TextInputEditText.class);
    target.etYouhui = Utils.findRequiredViewAsType(source, R.id.et_youhui, "field 'etYouhui'", TextInputEditText.class);
    // These two ids must hold TextInputEditText views in the layout, or binding fails right away
    // instead of at first use.
    target.tvDabao = Utils.findRequiredViewAsType(source, R.id.tv_dabao, "field 'tvDabao'", TextInputEditText.class);
    target.tvProtectPrice = Utils.findRequiredViewAsType(source, R.id.tv_protect_price, "field 'tvProtectPrice'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Not clickable, so no raw view is kept for it.
    target.llDianziButtom = Utils.findRequiredViewAsType(source, R.id.ll_dianzi_buttom, "field 'llDianziButtom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_save, "field 'tvCancelSave' and method 'onViewClicked'");
    target.tvCancelSave = Utils.castView(view, R.id.tv_cancel_save, "field 'tvCancelSave'", TextView.class);
    tvCancelSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets this.target be nulled first while its fields are still cleared through the
    // copy.
    EditSendPackageActivity target = this.target;
    // Calling unbind twice throws, because this.target is already null on the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field of the target is set to null so the activity no longer holds views from
    // this layout after unbind.
    target.etRealName = null;
    target.etNumberSend = null;
    target.tvAdd = null;
    target.tvHead = null;
    target.tvSendAddress = null;
    target.rlChooseAreaJiajin = null;
    target.tvAddressLocation = null;
    target.etDetailAddress = null;
    target.etIdCard = null;
    target.etGetPeople = null;
    target.etNumberGet = null;
    target.tvAddGet = null;
    target.tvHeadGet = null;
    target.tvGetAddress = null;
    target.tlChooseAreaGet = null;
    target.etDetailAddressGet = null;
    target.tvAccompanyFirst = null;
    target.tvAccompanySecond = null;
    target.tvAccompanyThird = null;
    target.tlCompanyChoosePackage = null;
    target.tvPackageTypeFirst = null;
    target.tvPackageTypeSecond = null;
    target.tvPackageTypeThird = null;
    target.llPackageType = null;
    target.etWeightDianzi = null;
    target.etPostage = null;
    target.etYouhui = null;
    target.tvDabao = null;
    target.tvProtectPrice = null;
    target.btnNext = null;
    target.llDianziButtom = null;
    target.tvCancelSave = null;

    // The listeners are removed through the saved raw views, since the target's matching fields
    // were already nulled above.
    rlChooseAreaJiajinView.setOnClickListener(null);
    rlChooseAreaJiajinView = null;
    tlChooseAreaGetView.setOnClickListener(null);
    tlChooseAreaGetView = null;
    tlCompanyChoosePackageView.setOnClickListener(null);
    tlCompanyChoosePackageView = null;
    llPackageTypeView.setOnClickListener(null);
    llPackageTypeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    tvCancelSaveView.setOnClickListener(null);
    tvCancelSaveView = null;

    // The base bindings are released last, mirroring the constructor, where super ran first.
    super.unbind();
  }
}
