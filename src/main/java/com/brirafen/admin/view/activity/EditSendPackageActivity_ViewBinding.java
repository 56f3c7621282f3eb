/*
 * Binds the send-package form of EditSendPackageActivity: sender and receiver name, phone, address
 * and ID fields, item and package-type text views, fee inputs and a bottom layout, each looked up
 * by id in the given layout root. Four of these views, the receiver area chooser, the company
 * chooser, the package-type row and the next button, also forward clicks to the activity's single
 * onViewClicked(View), which must tell them apart by the view passed in. The constructor fills the
 * fields after the base binding has bound its own. Unbind clears the fields, detaches the four
 * listeners and then releases the base views.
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

public class EditSendPackageActivity_ViewBinding extends BaseManyActivity_ViewBinding {
    /**
     * Non-null from construction until the first unbind; unbind uses null as its already-cleared
     * marker.
     */
    private EditSendPackageActivity target;

    /**
     * These four holders keep the clickable views apart from the target's fields, so their
     * listeners can still be removed in unbind after the target fields are nulled.
     */
    private View viewTlChooseAreaGet;

    private View viewTlCompanyChoosePackage;

    private View viewLlPackageType;

    private View viewBtnNext;

    @UiThread
    public EditSendPackageActivity_ViewBinding(final EditSendPackageActivity target, View source) {
        super(target, source);

        this.target = target;

        // Shared scratch variable: each clickable view is found untyped, cast into the target
        // field, remembered in its holder and then given a listener, in that order.
        View view;
        // Lookups run in field order; the first missing id or mismatched type throws
        // IllegalStateException with the quoted field description, and the fields after it stay
        // unset.
        target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", TextInputEditText.class);
        target.etNumberSend = Utils.findRequiredViewAsType(source, R.id.et_number_send, "field 'etNumberSend'", TextInputEditText.class);
        target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
        target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
        target.tvSendAddress = Utils.findRequiredViewAsType(source, R.id.tv_send_address, "field 'tvSendAddress'", TextView.class);
        target.rlChooseAreaJiajin = Utils.findRequiredViewAsType(source, R.id.rl_choose_area_jiajin, "field 'rlChooseAreaJiajin'", TextInputLayout.class);
        // This id is checked as an ImageView, so the layout must declare that type for this field.
        target.tvAddressLocation = Utils.findRequiredViewAsType(source, R.id.tv_address_location, "field 'tvAddressLocation'", ImageView.class);
        target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", TextInputEditText.class);
        target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", TextInputEditText.class);
        target.etGetPeople = Utils.findRequiredViewAsType(source, R.id.et_get_people, "field 'etGetPeople'", TextInputEditText.class);
        target.etNumberGet = Utils.findRequiredViewAsType(source, R.id.et_number_get, "field 'etNumberGet'", TextInputEditText.class);
        target.tvAddGet = Utils.findRequiredViewAsType(source, R.id.tv_add_get, "field 'tvAddGet'", TextView.class);
        target.tvHeadGet = Utils.findRequiredViewAsType(source, R.id.tv_head_get, "field 'tvHeadGet'", TextView.class);
        target.tvGetAddress = Utils.findRequiredViewAsType(source, R.id.tv_get_address, "field 'tvGetAddress'", TextView.class);
        // findRequiredView checks only that the view is present; the type check happens in the
        // castView call that follows.
        view = Utils.findRequiredView(source, R.id.tl_choose_area_get, "field 'tlChooseAreaGet' and method 'onViewClicked'");
        target.tlChooseAreaGet = Utils.castView(view, R.id.tl_choose_area_get, "field 'tlChooseAreaGet'", TextInputLayout.class);
        viewTlChooseAreaGet = view;
        // Each listener passes the clicked view itself, so onViewClicked receives this chooser and
        // has to branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etDetailAddressGet = Utils.findRequiredViewAsType(source, R.id.et_detail_address_get, "field 'etDetailAddressGet'", TextInputEditText.class);
        target.tvAccompanyFirst = Utils.findRequiredViewAsType(source, R.id.tv_accompany_first, "field 'tvAccompanyFirst'", TextView.class);
        target.tvAccompanySecond = Utils.findRequiredViewAsType(source, R.id.tv_accompany_second, "field 'tvAccompanySecond'", TextView.class);
        target.tvAccompanyThird = Utils.findRequiredViewAsType(source, R.id.tv_accompany_third, "field 'tvAccompanyThird'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tl_company_choose_package, "field 'tlCompanyChoosePackage' and method 'onViewClicked'");
        target.tlCompanyChoosePackage = Utils.castView(view, R.id.tl_company_choose_package, "field 'tlCompanyChoosePackage'", TextInputLayout.class);
        viewTlCompanyChoosePackage = view;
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
        // The layout must declare this row as a TextInputLayout; castView throws for any other
        // view type.
        target.llPackageType = Utils.castView(view, R.id.ll_package_type, "field 'llPackageType'", TextInputLayout.class);
        viewLlPackageType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etWeightDianzi = Utils.findRequiredViewAsType(source, R.id.et_weight_dianzi, "field 'etWeightDianzi'", TextInputEditText.class);
        target.etPostage = Utils.findRequiredViewAsType(source, R.id.et_postage, "field 'etPostage'", TextInputEditText.class);
        target.etYouhui = Utils.findRequiredViewAsType(source, R.id.et_youhui, "field 'etYouhui'", TextInputEditText.class);
        // These two fields are bound as editable TextInputEditText inputs.
        target.tvDabao = Utils.findRequiredViewAsType(source, R.id.tv_dabao, "field 'tvDabao'", TextInputEditText.class);
        target.tvProtectPrice = Utils.findRequiredViewAsType(source, R.id.tv_protect_price, "field 'tvProtectPrice'", TextInputEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        viewBtnNext = view;
        // Like the other three, this debounced listener ignores further clicks on any debounced
        // view until a re-enable posted to the main thread has run, so a fast double tap on next
        // calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llDianziButtom = Utils.findRequiredViewAsType(source, R.id.ll_dianzi_buttom, "field 'llDianziButtom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        EditSendPackageActivity target = this.target;
        // The first unbind nulls target, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to every view the constructor bound.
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

        // Removing each listener drops the view's reference to the anonymous listener, which
        // captures the activity, and then the holder is cleared too.
        viewTlChooseAreaGet.setOnClickListener(null);
        viewTlChooseAreaGet = null;
        viewTlCompanyChoosePackage.setOnClickListener(null);
        viewTlCompanyChoosePackage = null;
        viewLlPackageType.setOnClickListener(null);
        viewLlPackageType = null;
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;

        // The base binding releases its own views only after this subclass has finished.
        super.unbind();
    }
}
