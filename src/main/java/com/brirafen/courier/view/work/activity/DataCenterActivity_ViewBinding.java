/*
 * Connects DataCenterActivity to its inflated layout. The constructor looks up each view by id in
 * source and writes it into the activity's fields. For clickable ids it installs a debouncing
 * listener that forwards to the activity's single onClick. The base binding runs first through
 * super, and unbind undoes everything in reverse, finishing with super.unbind; each binding can be
 * unbound only once.
 */
package com.brirafen.courier.view.work.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;
import com.github.mikephil.charting.charts.LineChart;

public class DataCenterActivity_ViewBinding extends BaseManyActivity_ViewBinding {
    /**
     * unbind sets this to null, which is how a second unbind call is detected.
     */
    private DataCenterActivity target;

    /**
     * Views that carry click listeners. Five of them (the three ll_type containers and the two rl_
     * containers) have no field in the activity, so these references are the only way unbind can
     * detach their listeners.
     */
    private View viewDataSenderTotal;
    private View viewDataPackageTotal;
    private View viewDateBefore;
    private View viewDateDate;
    private View viewDateAfter;
    private View viewTypeOne;
    private View viewTypeTwo;
    private View viewTypeThree;
    private View viewDispatchMore;
    private View viewSenderMore;

    @UiThread
    public DataCenterActivity_ViewBinding(DataCenterActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception whose message uses the description string
        // when the id is missing from the layout or the view has another type, so a layout that
        // loses an id fails here, at binding time.
        target.mLineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart'", LineChart.class);
        target.tvTodayIncome = Utils.findRequiredViewAsType(source, R.id.tv_today_income, "field 'tvTodayIncome'", TextView.class);
        target.tvTodayConsumption = Utils.findRequiredViewAsType(source, R.id.tv_today_consumption, "field 'tvTodayConsumption'", TextView.class);
        target.tvMsgError = Utils.findRequiredViewAsType(source, R.id.tv_msg_error, "field 'tvMsgError'", TextView.class);
        target.tvTodayInput = Utils.findRequiredViewAsType(source, R.id.tv_today_input, "field 'tvTodayInput'", TextView.class);
        target.tvOutAll = Utils.findRequiredViewAsType(source, R.id.tv_out_all, "field 'tvOutAll'", TextView.class);
        target.tvOutLoading = Utils.findRequiredViewAsType(source, R.id.tv_out_loading, "field 'tvOutLoading'", TextView.class);
        target.tvOutOutdate = Utils.findRequiredViewAsType(source, R.id.tv_out_outdate, "field 'tvOutOutdate'", TextView.class);
        target.tvOutBox = Utils.findRequiredViewAsType(source, R.id.tv_out_box, "field 'tvOutBox'", TextView.class);
        target.tvInAll = Utils.findRequiredViewAsType(source, R.id.tv_in_all, "field 'tvInAll'", TextView.class);
        target.tvInLoad = Utils.findRequiredViewAsType(source, R.id.tv_in_load, "field 'tvInLoad'", TextView.class);
        target.tvInCancel = Utils.findRequiredViewAsType(source, R.id.tv_in_cancel, "field 'tvInCancel'", TextView.class);
        target.textView7 = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'textView7'", TextView.class);

        // An id that is both a field and a click target is found once, cast into the field with
        // castView, kept for unbind, and given its listener.
        view = Utils.findRequiredView(source, R.id.tv_data_sender_total, "field 'tvDataSenderTotal' and method 'onClick'");
        target.tvDataSenderTotal = Utils.castView(view, R.id.tv_data_sender_total, "field 'tvDataSenderTotal'", TextView.class);
        viewDataSenderTotal = view;
        // DebouncingOnClickListener ignores further clicks on any debouncing listener until a
        // re-enable posted to the main thread has run, then calls doClick. Every listener passes
        // its own View so that onClick can switch on the id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_data_package_total, "field 'tvDataPackageTotal' and method 'onClick'");
        target.tvDataPackageTotal = Utils.castView(view, R.id.tv_data_package_total, "field 'tvDataPackageTotal'", TextView.class);
        viewDataPackageTotal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.tvTypeOne = Utils.findRequiredViewAsType(source, R.id.tv_type_one, "field 'tvTypeOne'", TextView.class);
        // The underline views are bound as plain View, so no cast is needed.
        target.tvViewOne = Utils.findRequiredView(source, R.id.tv_view_one, "field 'tvViewOne'");
        target.tvTypeTwo = Utils.findRequiredViewAsType(source, R.id.tv_type_two, "field 'tvTypeTwo'", TextView.class);
        target.tvViewTwo = Utils.findRequiredView(source, R.id.tv_view_two, "field 'tvViewTwo'");
        target.tvTypeThree = Utils.findRequiredViewAsType(source, R.id.tv_type_three, "field 'tvTypeThree'", TextView.class);
        target.tvViewThree = Utils.findRequiredView(source, R.id.tv_view_three, "field 'tvViewThree'");

        view = Utils.findRequiredView(source, R.id.tv_date_before, "field 'tvDateBefore' and method 'onClick'");
        target.tvDateBefore = Utils.castView(view, R.id.tv_date_before, "field 'tvDateBefore'", ImageView.class);
        viewDateBefore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_date_date, "field 'tvDateDate' and method 'onClick'");
        target.tvDateDate = Utils.castView(view, R.id.tv_date_date, "field 'tvDateDate'", TextView.class);
        viewDateDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_date_after, "field 'tvDateAfter' and method 'onClick'");
        target.tvDateAfter = Utils.castView(view, R.id.tv_date_after, "field 'tvDateAfter'", ImageView.class);
        viewDateAfter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // These containers exist only as click targets: the description names just the method, and
        // the reference is kept solely so unbind can remove the listener.
        view = Utils.findRequiredView(source, R.id.ll_type_one, "method 'onClick'");
        viewTypeOne = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_type_two, "method 'onClick'");
        viewTypeTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_type_three, "method 'onClick'");
        viewTypeThree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_dispatch_more, "method 'onClick'");
        viewDispatchMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_sender_more, "method 'onClick'");
        viewSenderMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        DataCenterActivity temp = target;
        if (temp == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        temp.mLineChart = null;
        temp.tvTodayIncome = null;
        temp.tvTodayConsumption = null;
        temp.tvMsgError = null;
        temp.tvTodayInput = null;
        temp.tvOutAll = null;
        temp.tvOutLoading = null;
        temp.tvOutOutdate = null;
        temp.tvOutBox = null;
        temp.tvInAll = null;
        temp.tvInLoad = null;
        temp.tvInCancel = null;
        temp.textView7 = null;
        temp.tvDataSenderTotal = null;
        temp.tvDataPackageTotal = null;
        temp.tvTypeOne = null;
        temp.tvViewOne = null;
        temp.tvTypeTwo = null;
        temp.tvViewTwo = null;
        temp.tvTypeThree = null;
        temp.tvViewThree = null;
        temp.tvDateBefore = null;
        temp.tvDateDate = null;
        temp.tvDateAfter = null;

        viewDataSenderTotal.setOnClickListener(null);
        viewDataSenderTotal = null;

        viewDataPackageTotal.setOnClickListener(null);
        viewDataPackageTotal = null;

        viewDateBefore.setOnClickListener(null);
        viewDateBefore = null;

        viewDateDate.setOnClickListener(null);
        viewDateDate = null;

        viewDateAfter.setOnClickListener(null);
        viewDateAfter = null;

        viewTypeOne.setOnClickListener(null);
        viewTypeOne = null;

        viewTypeTwo.setOnClickListener(null);
        viewTypeTwo = null;

        viewTypeThree.setOnClickListener(null);
        viewTypeThree = null;

        viewDispatchMore.setOnClickListener(null);
        viewDispatchMore = null;

        viewSenderMore.setOnClickListener(null);
        viewSenderMore = null;

        // The base binding is released last, the reverse of the constructor, which bound it first.
        super.unbind();
    }
}
