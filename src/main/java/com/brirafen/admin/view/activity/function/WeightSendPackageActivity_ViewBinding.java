/*
 * Butterknife view binding for WeightSendPackageActivity. The constructor looks up every view by
 * id in the source view and assigns it to the activity's fields. It also wires four clickable
 * views to the activity's single onViewClicked handler. Those four views are kept in this
 * binding's own fields so unbind can remove their listeners. unbind clears every field, rejects a
 * second call and then hands over to the base binding.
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

public class WeightSendPackageActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  /**
   * The activity being bound; unbind sets it to null and checks that null to reject a repeated
   * unbind.
   */
  private WeightSendPackageActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view; the other three View fields
   * below serve the same purpose.
   */
  private View viewChooseAreaGet;

  private View viewCompanyChoosePackage;

  private View viewPackageType;

  private View viewBtnNext;

  /**
   * Must be given the inflated layout, since every lookup below is required and fails when its id
   * is absent from source.
   */
  public WeightSendPackageActivity_ViewBinding(final WeightSendPackageActivity target, View source
      ) {
    // The base binding runs first, before any field below is assigned.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field in the description
    // string when the id is missing or the view is not of the given class, so layout and field
    // types must match.
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", TextInputEditText.class);
    target.etNumberSend = Utils.findRequiredViewAsType(source, R.id.et_number_send, "field 'etNumberSend'", TextInputEditText.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    target.tvSendAddress = Utils.findRequiredViewAsType(source, R.id.tv_send_address, "field 'tvSendAddress'", TextView.class);
    target.rlChooseAreaJiajin = Utils.findRequiredViewAsType(source, R.id.rl_choose_area_jiajin, "field 'rlChooseAreaJiajin'", TextInputLayout.class);
    target.tvAddressLocation = Utils.findRequiredViewAsType(source, R.id.tv_address_location, "field 'tvAddressLocation'", ImageView.class);
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", TextInputEditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", TextInputEditText.class);
    target.etGetPeople = Utils.findRequiredViewAsType(source, R.id.et_get_people, "field 'etGetPeople'", TextInputEditText.class);
    target.etNumberGet = Utils.findRequiredViewAsType(source, R.id.et_number_get, "field 'etNumberGet'", TextInputEditText.class);
    target.tvAddGet = Utils.findRequiredViewAsType(source, R.id.tv_add_get, "field 'tvAddGet'", TextView.class);
    target.tvHeadGet = Utils.findRequiredViewAsType(source, R.id.tv_head_get, "field 'tvHeadGet'", TextView.class);
    target.tvGetAddress = Utils.findRequiredViewAsType(source, R.id.tv_get_address, "field 'tvGetAddress'", TextView.class);
    // A view that is both a field and a click target is found untyped first, so the same View can
    // be cast for the field and also kept and given the listener.
    view = Utils.findRequiredView(source, R.id.tl_choose_area_get, "field 'tlChooseAreaGet' and method 'onViewClicked'");
    target.tlChooseAreaGet = Utils.castView(view, R.id.tl_choose_area_get, "field 'tlChooseAreaGet'", TextInputLayout.class);
    viewChooseAreaGet = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its next posted
    // task, so a double tap calls onViewClicked once. Its flag is shared by all such listeners, so
    // a quick tap on another of the four views is also dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four click targets call the same handler with the tapped view, so onViewClicked must
        // branch on the view's id.
        target.onViewClicked(v);
      }
    });
    target.etDetailAddressGet = Utils.findRequiredViewAsType(source, R.id.et_detail_address_get, "field 'etDetailAddressGet'", TextInputEditText.class);
    target.tvAccompanyFirst = Utils.findRequiredViewAsType(source, R.id.tv_accompany_first, "field 'tvAccompanyFirst'", TextView.class);
    target.tvAccompanySecond = Utils.findRequiredViewAsType(source, R.id.tv_accompany_second, "field 'tvAccompanySecond'", TextView.class);
    target.tvAccompanyThird = Utils.findRequiredViewAsType(source, R.id.tv_accompany_third, "field 'tvAccompanyThird'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tl_company_choose_package, "field 'tlCompanyChoosePackage' and method 'onViewClicked'");
    target.tlCompanyChoosePackage = Utils.castView(view, R.id.tl_company_choose_package, "field 'tlCompanyChoosePackage'", TextInputLayout.class);
    viewCompanyChoosePackage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPackageTypeFirst = Utils.findRequiredViewAsType(source, R.id.tv_package_type_first, "field 'tvPackageTypeFirst'", TextView.class);
    target.tvPackageTypeSecond = Utils.findRequiredViewAsType(source, R.id.tv_package_type_second, "field 'tvPackageTypeSecond'", TextView.class);
    target.tvPackageTypeThird = Utils.findRequiredViewAsType(source, R.id.tv_package_type_third, "field 'tvPackageTypeThird'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_package_type, "field 'llPackageType' and method 'onViewClicked'");
    // The view with id ll_package_type must be a TextInputLayout here, or castView throws.
    target.llPackageType = Utils.castView(view, R.id.ll_package_type, "field 'llPackageType'", TextInputLayout.class);
    viewPackageType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etWeightDianzi = Utils.findRequiredViewAsType(source, R.id.et_weight_dianzi, "field 'etWeightDianzi'", TextInputEditText.class);
    target.etPostage = Utils.findRequiredViewAsType(source, R.id.et_postage, "field 'etPostage'", TextInputEditText.class);
    target.etYouhui = Utils.findRequiredViewAsType(source, R.id.et_youhui, "field 'etYouhui'", TextInputEditText.class);
    // tvDabao and tvProtectPrice are bound as TextInputEditText, not TextView, so the layout must
    // use that class for both ids.
    target.tvDabao = Utils.findRequiredViewAsType(source, R.id.tv_dabao, "field 'tvDabao'", TextInputEditText.class);
    target.tvProtectPrice = Utils.findRequiredViewAsType(source, R.id.tv_protect_price, "field 'tvProtectPrice'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llDianziButtom = Utils.findRequiredViewAsType(source, R.id.ll_dianzi_buttom, "field 'llDianziButtom'", LinearLayout.class);
    target.tvTotalMoneyWeight = Utils.findRequiredViewAsType(source, R.id.tv_total_money_weight, "field 'tvTotalMoneyWeight'", TextView.class);
    target.tvCancelSave = Utils.findRequiredViewAsType(source, R.id.tv_cancel_save, "field 'tvCancelSave'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the field be cleared before the activity's fields are nulled.
    WeightSendPackageActivity target = this.target;
    // A second unbind call fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views; activity code that runs
    // after unbind sees null views.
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
    target.tvTotalMoneyWeight = null;
    target.tvCancelSave = null;

    // Each anonymous listener holds the activity through target, so removing them keeps a view
    // that outlives the activity from keeping it reachable.
    viewChooseAreaGet.setOnClickListener(null);
    viewChooseAreaGet = null;
    viewCompanyChoosePackage.setOnClickListener(null);
    viewCompanyChoosePackage = null;
    viewPackageType.setOnClickListener(null);
    viewPackageType = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;

    // The base class bindings are released last, after this class's own fields.
    super.unbind();
  }
}
