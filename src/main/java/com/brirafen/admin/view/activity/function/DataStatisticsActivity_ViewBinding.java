/*
 * Binds the data statistics screen's views from an inflated layout onto the fields of a
 * DataStatisticsActivity and later releases them. The constructor runs the base class binding
 * first, then looks up each view by resource id, casts it to the field's type and assigns it to
 * the activity. Fifteen of these views also get a debouncing click listener, and every listener
 * forwards to the activity's single OnClick method. The binding keeps the activity and each
 * clickable view so that unbind can null the activity's fields, detach every listener and then let
 * the base class clear its own bindings.
 */
package com.brirafen.admin.view.activity.function;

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
     * Target whose fields this binding fills; unbind sets it to null, and a null value is how a
     * second unbind call is detected.
     */
    private DataStatisticsActivity activity;
    /**
     * Each of these fields holds one clickable view found in the constructor, kept only so unbind
     * can remove its listener; they match the fifteen listener registrations one for one.
     */
    private View totalTypeView;
    private View companyView;
    private View dayMonthView;
    private View dataView;
    private View selectView;
    private View rukuView;
    private View paijianView;
    private View qiandanView;
    private View daipaiView;
    private View daiqianView;
    private View qianshouView;
    private View wentiView;
    private View shelvesView;
    private View messageView;
    private View failView;

    /**
     * Every lookup below is a required one, so a missing id in source or a view of the wrong class
     * makes binding fail at once; the description string passed with each id names the field or
     * method for that error message, and the layout and this class must change together.
     */
    public DataStatisticsActivity_ViewBinding(DataStatisticsActivity target, View source) {
        super(target, source);

        this.activity = target;

        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        // Reused for each clickable view: it is looked up once, cast into the activity field,
        // stored in this binding for unbind, and then given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.ll_total_type, "field 'llTotalType' and method 'OnClick'");
        target.llTotalType = Utils.castView(view, R.id.ll_total_type, "field 'llTotalType'", LinearLayout.class);
        this.totalTypeView = view;
        // The debouncing listener drops a click that comes in right after another one, so a quick
        // double tap reaches OnClick once; since all listeners call the same OnClick, that method
        // has to tell the views apart by v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // These two text views are bound as fields only and get no click listener.
        target.tvSelction2 = Utils.findRequiredViewAsType(source, R.id.tv_selction2, "field 'tvSelction2'", TextView.class);
        target.tvKuaidigongsi = Utils.findRequiredViewAsType(source, R.id.tv_kuaidigongsi, "field 'tvKuaidigongsi'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_company, "field 'llCompany' and method 'OnClick'");
        target.llCompany = Utils.castView(view, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
        this.companyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // Bound as an ImageView rather than a layout, so the id iv_day_month must stay on an image
        // view in the layout or the cast fails.
        view = Utils.findRequiredView(source, R.id.iv_day_month, "field 'ivDayMonth' and method 'OnClick'");
        target.ivDayMonth = Utils.castView(view, R.id.iv_day_month, "field 'ivDayMonth'", ImageView.class);
        this.dayMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_data, "field 'tvData' and method 'OnClick'");
        target.tvData = Utils.castView(view, R.id.tv_data, "field 'tvData'", TextView.class);
        this.dataView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_select, "field 'btnSelect' and method 'OnClick'");
        target.btnSelect = Utils.castView(view, R.id.btn_select, "field 'btnSelect'", Button.class);
        this.selectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // Bound as a container only; nothing here attaches a listener to it.
        target.listSelections = Utils.findRequiredViewAsType(source, R.id.list_selections, "field 'listSelections'", LinearLayout.class);
        target.tvRuku = Utils.findRequiredViewAsType(source, R.id.tv_ruku, "field 'tvRuku'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_ruku, "field 'llRuku' and method 'OnClick'");
        target.llRuku = Utils.castView(view, R.id.ll_ruku, "field 'llRuku'", LinearLayout.class);
        this.rukuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.tvPaijian = Utils.findRequiredViewAsType(source, R.id.tv_paijian, "field 'tvPaijian'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_paijian, "field 'llPaijian' and method 'OnClick'");
        target.llPaijian = Utils.castView(view, R.id.ll_paijian, "field 'llPaijian'", LinearLayout.class);
        this.paijianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.tvQiandan = Utils.findRequiredViewAsType(source, R.id.tv_qiandan, "field 'tvQiandan'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_qiandan, "field 'llQiandan' and method 'OnClick'");
        target.llQiandan = Utils.castView(view, R.id.ll_qiandan, "field 'llQiandan'", LinearLayout.class);
        this.qiandanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.tvDaipai = Utils.findRequiredViewAsType(source, R.id.tv_daipai, "field 'tvDaipai'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_daipai, "field 'llDaipai' and method 'OnClick'");
        target.llDaipai = Utils.castView(view, R.id.ll_daipai, "field 'llDaipai'", LinearLayout.class);
        this.daipaiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.tvDaiqian = Utils.findRequiredViewAsType(source, R.id.tv_daiqian, "field 'tvDaiqian'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_daiqian, "field 'llDaiqian' and method 'OnClick'");
        target.llDaiqian = Utils.castView(view, R.id.ll_daiqian, "field 'llDaiqian'", LinearLayout.class);
        this.daiqianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.tvQianshou = Utils.findRequiredViewAsType(source, R.id.tv_qianshou, "field 'tvQianshou'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_qianshou, "field 'llQianshou' and method 'OnClick'");
        target.llQianshou = Utils.castView(view, R.id.ll_qianshou, "field 'llQianshou'", LinearLayout.class);
        this.qianshouView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // The field tvWeti is filled from the id tv_weti while the row around it uses ll_wenti, so
        // each name must be matched exactly as written.
        target.tvWeti = Utils.findRequiredViewAsType(source, R.id.tv_weti, "field 'tvWeti'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_wenti, "field 'llWenti' and method 'OnClick'");
        target.llWenti = Utils.castView(view, R.id.ll_wenti, "field 'llWenti'", LinearLayout.class);
        this.wentiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // Three scroll views, for order, sender and money statistics, are bound as plain fields;
        // this binding shows or hides none of them.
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
        // The field tvTimeMoneyOut is filled from the id tv_time_out, not from an id that follows
        // the field's name, so renaming either one means updating this line.
        target.tvTimeMoneyOut = Utils.findRequiredViewAsType(source, R.id.tv_time_out, "field 'tvTimeMoneyOut'", TextView.class);
        target.tvShelves = Utils.findRequiredViewAsType(source, R.id.tv_shelves, "field 'tvShelves'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_shelves, "field 'llShelves' and method 'OnClick'");
        target.llShelves = Utils.castView(view, R.id.ll_shelves, "field 'llShelves'", LinearLayout.class);
        this.shelvesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // The ll_message and ll_fail views have no activity field; they are looked up only to
        // attach a listener, which is why the description names only the method and no cast
        // follows.
        view = Utils.findRequiredView(source, R.id.ll_message, "method 'OnClick'");
        this.messageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fail, "method 'OnClick'");
        this.failView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    /**
     * Clears everything the constructor set, in the order activity reference, activity fields,
     * listeners, then base bindings.
     */
    @Override
    public void unbind() {
        DataStatisticsActivity target = this.activity;
        // A binding can be released once only; a second call finds the activity already null and
        // throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so the binding counts as released from this point on.
        this.activity = null;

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
        target.tvShelves = null;
        target.llShelves = null;

        // Each stored view has its listener removed, since the listener refers to target, and is
        // then dropped from this binding.
        totalTypeView.setOnClickListener(null);
        totalTypeView = null;
        companyView.setOnClickListener(null);
        companyView = null;
        dayMonthView.setOnClickListener(null);
        dayMonthView = null;
        dataView.setOnClickListener(null);
        dataView = null;
        selectView.setOnClickListener(null);
        selectView = null;
        rukuView.setOnClickListener(null);
        rukuView = null;
        paijianView.setOnClickListener(null);
        paijianView = null;
        qiandanView.setOnClickListener(null);
        qiandanView = null;
        daipaiView.setOnClickListener(null);
        daipaiView = null;
        daiqianView.setOnClickListener(null);
        daiqianView = null;
        qianshouView.setOnClickListener(null);
        qianshouView = null;
        wentiView.setOnClickListener(null);
        wentiView = null;
        shelvesView.setOnClickListener(null);
        shelvesView = null;
        messageView.setOnClickListener(null);
        messageView = null;
        failView.setOnClickListener(null);
        failView = null;
        // Runs after this class has cleared its own state, the reverse of the constructor, where
        // the base class binds first.
        super.unbind();
    }
}
