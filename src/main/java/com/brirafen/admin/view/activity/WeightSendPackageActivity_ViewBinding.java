/*
 * Binds the sending-package screen's views to WeightSendPackageActivity and removes those bindings
 * again. The constructor first lets the base binding attach its own views, then looks up each
 * field by resource id in the source view and assigns it to the activity. Four views (receiver
 * area chooser, company package chooser, package type chooser and the next button) also get a
 * click listener, and all four forward to the single target.onViewClicked. Those four views are
 * kept in fields so that unbind can detach their listeners. unbind nulls every field, detaches the
 * listeners and then calls the base unbind; a second call throws.
 */
package com.brirafen.admin.view.activity;

import androidx.annotation.UiThread;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class WeightSendPackageActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  /**
   * Non-null only between construction and unbind; unbind uses it to detect that it has already
   * run.
   */
  private WeightSendPackageActivity target;

  /**
   * Raw view for each click-bound widget, kept only so unbind can clear its listener.
   */
  private View viewCompanyChoosePackage;

  private View viewChooseAreaGet;

  private View viewPackageType;

  private View viewNext;

  @UiThread
  public WeightSendPackageActivity_ViewBinding(final WeightSendPackageActivity target,
      View source) {
    // The base binding runs first, so the views it owns are bound before this screen's views.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is not in the source view or the view is not of the given
    // class, so the layout must hold every id listed here with a matching type. The quoted text
    // names the field in that error message.
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", TextInputEditText.class);
    target.etNumberSend = Utils.findRequiredViewAsType(source, R.id.et_number_send, "field 'etNumberSend'", TextInputEditText.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    target.tvSendAddress = Utils.findRequiredViewAsType(source, R.id.tv_send_address, "field 'tvSendAddress'", TextView.class);
    target.rlChooseAreaJiajin = Utils.findRequiredViewAsType(source, R.id.rl_choose_area_jiajin, "field 'rlChooseAreaJiajin'", TextInputLayout.class);
    // Bound as an ImageView, so this id must be an image in the layout despite the field name.
    target.tvAddressLocation = Utils.findRequiredViewAsType(source, R.id.tv_address_location, "field 'tvAddressLocation'", ImageView.class);
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", TextInputEditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", TextInputEditText.class);
    target.etGetPeople = Utils.findRequiredViewAsType(source, R.id.et_get_people, "field 'etGetPeople'", TextInputEditText.class);
    target.etNumberGet = Utils.findRequiredViewAsType(source, R.id.et_number_get, "field 'etNumberGet'", TextInputEditText.class);
    target.tvAddGet = Utils.findRequiredViewAsType(source, R.id.tv_add_get, "field 'tvAddGet'", TextView.class);
    target.tvHeadGet = Utils.findRequiredViewAsType(source, R.id.tv_head_get, "field 'tvHeadGet'", TextView.class);
    target.tvGetAddress = Utils.findRequiredViewAsType(source, R.id.tv_get_address, "field 'tvGetAddress'", TextView.class);
    // Found and cast in two steps because this view serves both as a field and as a click target;
    // the description names both so a missing id reports the field and the handler.
    view = Utils.findRequiredView(source, R.id.tl_choose_area_get, "field 'tlChooseAreaGet' and method 'onViewClicked'");
    target.tlChooseAreaGet = Utils.castView(view, R.id.tl_choose_area_get, "field 'tlChooseAreaGet'", TextInputLayout.class);
    // Kept so unbind can call setOnClickListener(null) on exactly this view.
    viewChooseAreaGet = view;
    // ButterKnife's debouncing listener drops further clicks until the first one has been handled
    // on the main thread, so fast double taps reach the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four click-bound views call this same method, so onViewClicked must tell them apart
        // by v's id.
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
    // Cast to TextInputLayout, so the view with this id must be that type in the layout.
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
    // Cast to TextInputEditText, so this id must be an input field even though the name begins
    // with tv; the same holds for tvProtectPrice below.
    target.tvDabao = Utils.findRequiredViewAsType(source, R.id.tv_dabao, "field 'tvDabao'", TextInputEditText.class);
    target.tvProtectPrice = Utils.findRequiredViewAsType(source, R.id.tv_protect_price, "field 'tvProtectPrice'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewNext = view;
    // Clicks on the next button go to the same onViewClicked as the three choosers above.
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
    WeightSendPackageActivity target = this.target;
    // The target is read into a local and cleared before the fields, so a repeated unbind fails
    // here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's references so the views are no longer reachable through it after
    // unbind.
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

    // Each listener holds the target, so it is detached before the view reference is dropped;
    // otherwise a view would still point to the activity.
    viewChooseAreaGet.setOnClickListener(null);
    viewChooseAreaGet = null;
    viewCompanyChoosePackage.setOnClickListener(null);
    viewCompanyChoosePackage = null;
    viewPackageType.setOnClickListener(null);
    viewPackageType = null;
    viewNext.setOnClickListener(null);
    viewNext = null;

    // The base unbind runs last, the reverse of the constructor, so its views are cleared after
    // this screen's.
    super.unbind();
  }
}
