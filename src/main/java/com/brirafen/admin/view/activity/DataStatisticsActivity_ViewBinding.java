/*
 * Wires DataStatisticsActivity's fields to views found in the inflated layout, and routes clicks
 * on fourteen of those views to the activity's single OnClick method. Views that only need a click
 * and no field are still kept, in private members of this binding, so that unbind can later detach
 * every listener. The constructor must run once, after the layout exists. unbind then nulls the
 * activity's fields, removes the listeners and finally lets the base binding clean up its own
 * views. After the first unbind the binding is spent, and a second call throws.
 */
package com.brirafen.admin.view.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class DataStatisticsActivity_ViewBinding extends BaseManyActivity_ViewBinding {
	/**
	 * Non-null from construction until unbind; unbind uses null here to detect that it has already
	 * run.
	 */
	private DataStatisticsActivity target;

	@UiThread
	public DataStatisticsActivity_ViewBinding(DataStatisticsActivity target, View source) {
		// The base binding binds its own views first, so the fields it manages are set before the
		// ones below.
		super(target, source);

		this.target = target;

		// Throws if tv_type is missing from the layout or is not a TextView, so a layout edit that
		// drops or retypes a view fails here at bind time rather than later with a null field.
		target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
		// One local is reused for every clickable view; each value is copied into its own member
		// before the local is overwritten.
		View view;
		// The description string appears in the exception message when the id is absent, naming
		// both the field and the click method that needed it.
		view = Utils.findRequiredView(source, R.id.ll_total_type, "field 'llTotalType' and method 'OnClick'");
		target.llTotalType = Utils.castView(view, R.id.ll_total_type, "field 'llTotalType'", LinearLayout.class);
		// Kept so unbind can clear this view's listener even after target.llTotalType has been
		// nulled.
		viewTotalType = view;
		// The debouncing listener ignores further clicks until the current one has been
		// dispatched, so a double tap calls OnClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// Every clickable view calls the same method, so OnClick has to tell them apart by
				// the id of p0.
				target.OnClick(p0);
			}
		});
		target.tvSelction2 = Utils.findRequiredViewAsType(source, R.id.tv_selction2, "field 'tvSelction2'", TextView.class);
		target.tvKuaidigongsi = Utils.findRequiredViewAsType(source, R.id.tv_kuaidigongsi, "field 'tvKuaidigongsi'", TextView.class);
		view = Utils.findRequiredView(source, R.id.ll_company, "field 'llCompany' and method 'OnClick'");
		target.llCompany = Utils.castView(view, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
		viewCompany = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_day_month, "field 'ivDayMonth' and method 'OnClick'");
		target.ivDayMonth = Utils.castView(view, R.id.iv_day_month, "field 'ivDayMonth'", ImageView.class);
		viewDayMonth = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_data, "field 'tvData' and method 'OnClick'");
		target.tvData = Utils.castView(view, R.id.tv_data, "field 'tvData'", TextView.class);
		viewData = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_select, "field 'btnSelect' and method 'OnClick'");
		target.btnSelect = Utils.castView(view, R.id.btn_select, "field 'btnSelect'", Button.class);
		viewSelect = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnClick(p0);
			}
		});
		// Bound as a field only; no click listener is attached to this container.
		target.listSelections = Utils.findRequiredViewAsType(source, R.id.list_selections, "field 'listSelections'", LinearLayout.class);
		target.tvRuku = Utils.findRequiredViewAsType(source, R.id.tv_ruku, "field 'tvRuku'", TextView.class);
		view = Utils.findRequiredView(source, R.id.ll_ruku, "field 'llRuku' and method 'OnClick'");
		target.llRuku = Utils.castView(view, R.id.ll_ruku, "field 'llRuku'", LinearLayout.class);
		viewRuku = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnClick(p0);
			}
		});
		target.tvPaijian = Utils.findRequiredViewAsType(source, R.id.tv_paijian, "field 'tvPaijian'", TextView.class);
		view = Utils.findRequiredView(source, R.id.ll_paijian, "field 'llPaijian' and method 'OnClick'");
		target.llPaijian = Utils.castView(view, R.id.ll_paijian, "field 'llPaijian'", LinearLayout.class);
		viewPaijian = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnClick(p0);
			}
		});
		target.tvQiandan = Utils.findRequiredViewAsType(source, R.id.tv_qiandan, "field 'tvQiandan'", TextView.class);
		view = Utils.findRequiredView(source, R.id.ll_qiandan, "field 'llQiandan' and method 'OnClick'");
		target.llQiandan = Utils.castView(view, R.id.ll_qiandan, "field 'llQiandan'", LinearLayout.class);
		viewQiandan = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnClick(p0);
			}
		});
		target.tvDaipai = Utils.findRequiredViewAsType(source, R.id.tv_daipai, "field 'tvDaipai'", TextView.class);
		view = Utils.findRequiredView(source, R.id.ll_daipai, "field 'llDaipai' and method 'OnClick'");
		target.llDaipai = Utils.castView(view, R.id.ll_daipai, "field 'llDaipai'", LinearLayout.class);
		viewDaipai = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnClick(p0);
			}
		});
		target.tvDaiqian = Utils.findRequiredViewAsType(source, R.id.tv_daiqian, "field 'tvDaiqian'", TextView.class);
		view = Utils.findRequiredView(source, R.id.ll_daiqian, "field 'llDaiqian' and method 'OnClick'");
		target.llDaiqian = Utils.castView(view, R.id.ll_daiqian, "field 'llDaiqian'", LinearLayout.class);
		viewDaiqian = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnClick(p0);
			}
		});
		target.tvQianshou = Utils.findRequiredViewAsType(source, R.id.tv_qianshou, "field 'tvQianshou'", TextView.class);
		view = Utils.findRequiredView(source, R.id.ll_qianshou, "field 'llQianshou' and method 'OnClick'");
		target.llQianshou = Utils.castView(view, R.id.ll_qianshou, "field 'llQianshou'", LinearLayout.class);
		viewQianshou = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnClick(p0);
			}
		});
		target.tvWeti = Utils.findRequiredViewAsType(source, R.id.tv_weti, "field 'tvWeti'", TextView.class);
		view = Utils.findRequiredView(source, R.id.ll_wenti, "field 'llWenti' and method 'OnClick'");
		target.llWenti = Utils.castView(view, R.id.ll_wenti, "field 'llWenti'", LinearLayout.class);
		viewWenti = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnClick(p0);
			}
		});
		// The three ScrollViews statics_type_order, statics_type_sender and statics_type_money are
		// bound as fields with no listeners.
		target.staticsTypeOrder = Utils.findRequiredViewAsType(source, R.id.statics_type_order, "field 'staticsTypeOrder'", ScrollView.class);
		target.staticsTypeSender = Utils.findRequiredViewAsType(source, R.id.statics_type_sender, "field 'staticsTypeSender'", ScrollView.class);
		target.tvLanjianCount = Utils.findRequiredViewAsType(source, R.id.tv_lanjian_count, "field 'tvLanjianCount'", TextView.class);
		target.tvLanjianMoney = Utils.findRequiredViewAsType(source, R.id.tv_lanjian_money, "field 'tvLanjianMoney'", TextView.class);
		target.tvZizhimiandan = Utils.findRequiredViewAsType(source, R.id.tv_zizhimiandan, "field 'tvZizhimiandan'", TextView.class);
		target.tvDianzimiandan = Utils.findRequiredViewAsType(source, R.id.tv_dianzimiandan, "field 'tvDianzimiandan'", TextView.class);
		target.tvShangmenqujian = Utils.findRequiredViewAsType(source, R.id.tv_shangmenqujian, "field 'tvShangmenqujian'", TextView.class);
		target.tvDaozhanjijian = Utils.findRequiredViewAsType(source, R.id.tv_daozhanjijian, "field 'tvDaozhanjijian'", TextView.class);
		target.tvSuccessMessage = Utils.findRequiredViewAsType(source, R.id.tv_success_message, "field 'tvSuccessMessage'", TextView.class);
		target.tvFailMessage = Utils.findRequiredViewAsType(source, R.id.tv_fail_message, "field 'tvFailMessage'", TextView.class);
		target.staticsTypeMoney = Utils.findRequiredViewAsType(source, R.id.statics_type_money, "field 'staticsTypeMoney'", ScrollView.class);
		target.tvMoneyIn = Utils.findRequiredViewAsType(source, R.id.tv_money_in, "field 'tvMoneyIn'", TextView.class);
		target.tvMoneyOut = Utils.findRequiredViewAsType(source, R.id.tv_money_out, "field 'tvMoneyOut'", TextView.class);
		target.tvTimeMoneyIn = Utils.findRequiredViewAsType(source, R.id.tv_time_money_in, "field 'tvTimeMoneyIn'", TextView.class);
		// The field tvTimeMoneyOut is bound to the id tv_time_out, so renaming that id in the
		// layout requires changing this line.
		target.tvTimeMoneyOut = Utils.findRequiredViewAsType(source, R.id.tv_time_out, "field 'tvTimeMoneyOut'", TextView.class);
		// ll_message has a click handler but no field on the activity, so this binding's
		// viewMessage is the only reference that lets unbind detach it.
		view = Utils.findRequiredView(source, R.id.ll_message, "method 'OnClick'");
		viewMessage = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnClick(p0);
			}
		});
		// Same as ll_message: ll_fail is click-only and is tracked only through viewFail.
		view = Utils.findRequiredView(source, R.id.ll_fail, "method 'OnClick'");
		viewFail = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		DataStatisticsActivity target = this.target;
		// A second unbind fails fast instead of calling setOnClickListener on the members already
		// nulled below.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// Cleared before the fields so that any later unbind hits the guard above.
		this.target = null;

		// Nulling the view fields stops the activity from keeping the view tree reachable after
		// unbind.
		target.tvType = null;
		target.llTotalType = null;
		target.tvSelction2 = null;
		target.tvKuaidigongsi = null;
		target.llCompany = null;
		target.ivDayMonth = null;
		target.tvData = null;
		target.btnSelect = null;
		target.listSelections = null;
		target.tvRuku = null;
		target.llRuku = null;
		target.tvPaijian = null;
		target.llPaijian = null;
		target.tvQiandan = null;
		target.llQiandan = null;
		target.tvDaipai = null;
		target.llDaipai = null;
		target.tvDaiqian = null;
		target.llDaiqian = null;
		target.tvQianshou = null;
		target.llQianshou = null;
		target.tvWeti = null;
		target.llWenti = null;
		target.staticsTypeOrder = null;
		target.staticsTypeSender = null;
		target.tvLanjianCount = null;
		target.tvLanjianMoney = null;
		target.tvZizhimiandan = null;
		target.tvDianzimiandan = null;
		target.tvShangmenqujian = null;
		target.tvDaozhanjijian = null;
		target.tvSuccessMessage = null;
		target.tvFailMessage = null;
		target.staticsTypeMoney = null;
		target.tvMoneyIn = null;
		target.tvMoneyOut = null;
		target.tvTimeMoneyIn = null;
		target.tvTimeMoneyOut = null;

		// The anonymous listeners capture target, so removing them releases the activity from the
		// views as well as stopping late clicks.
		viewTotalType.setOnClickListener(null);
		viewTotalType = null;
		viewCompany.setOnClickListener(null);
		viewCompany = null;
		viewDayMonth.setOnClickListener(null);
		viewDayMonth = null;
		viewData.setOnClickListener(null);
		viewData = null;
		viewSelect.setOnClickListener(null);
		viewSelect = null;
		viewRuku.setOnClickListener(null);
		viewRuku = null;
		viewPaijian.setOnClickListener(null);
		viewPaijian = null;
		viewQiandan.setOnClickListener(null);
		viewQiandan = null;
		viewDaipai.setOnClickListener(null);
		viewDaipai = null;
		viewDaiqian.setOnClickListener(null);
		viewDaiqian = null;
		viewQianshou.setOnClickListener(null);
		viewQianshou = null;
		viewWenti.setOnClickListener(null);
		viewWenti = null;
		viewMessage.setOnClickListener(null);
		viewMessage = null;
		viewFail.setOnClickListener(null);
		viewFail = null;

		// The base binding is cleaned up last, mirroring the constructor, where it was bound
		// first.
		super.unbind();
	}

	/**
	 * Clickable views, set only in the constructor and nulled only in unbind; unbind dereferences
	 * each one, so all must be set.
	 */
	private View viewTotalType;
	private View viewCompany;
	private View viewDayMonth;
	private View viewData;
	private View viewSelect;
	private View viewRuku;
	private View viewPaijian;
	private View viewQiandan;
	private View viewDaipai;
	private View viewDaiqian;
	private View viewQianshou;
	private View viewWenti;
	private View viewMessage;
	private View viewFail;
}
