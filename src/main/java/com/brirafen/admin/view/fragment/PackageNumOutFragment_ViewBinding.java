/*
 * Connects PackageNumOutFragment to its inflated layout. The constructor looks up each view by
 * resource id in the source view, casts it to the type of the matching fragment field and assigns
 * it. For ten of those views it also installs a click listener that forwards to the fragment's
 * single onClick(View), and keeps each of those views in a field here so unbind() can detach the
 * listener later. The fragment's view fields are usable only between construction and unbind();
 * after unbind() they are null again, and a second unbind() throws.
 */
package com.brirafen.admin.view.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PackageNumOutFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields get filled; unbind() sets this to null, and that null is how a
     * repeated unbind() is detected.
     */
    private PackageNumOutFragment target;

    /**
     * Each of these holds a view that received a click listener, kept only so unbind() can remove
     * it; they are separate from the fragment's fields because iv_listen has no fragment field.
     */
    private View viewIvSign;
    private View viewIvRejection;
    private View viewIvBack;
    private View viewIvChange;
    private View viewSingleSelectContent;
    private View viewSingleSelectXiala;
    private View viewBtnInsert;
    private View viewStartUp;
    private View viewLlAllCheckOut;
    private View viewIvListen;

    /**
     * This must run on the UI thread, since it sets listeners on views. findRequiredView throws if
     * an id is missing from source, and the quoted description names the field or method in the
     * error. castView throws if the view is not the given class. So a layout change that removes
     * or retypes one of these views fails here rather than later with a null or a cast error.
     */
    @UiThread
    public PackageNumOutFragment_ViewBinding(final PackageNumOutFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_single_sign, "field 'ivSign' and method 'onClick'");
        target.ivSign = Utils.castView(view, R.id.iv_single_sign, "field 'ivSign'", ImageView.class);
        viewIvSign = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it
        // after the current one. That flag is shared by all such listeners, so a quick double tap,
        // even across two of these views, reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view here calls the same onClick, so the fragment must tell them
                // apart by v's id.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_single_rejection, "field 'ivRejection' and method 'onClick'");
        target.ivRejection = Utils.castView(view, R.id.iv_single_rejection, "field 'ivRejection'", ImageView.class);
        viewIvRejection = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_single_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_single_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_single_change, "field 'ivChange' and method 'onClick'");
        target.ivChange = Utils.castView(view, R.id.iv_single_change, "field 'ivChange'", ImageView.class);
        viewIvChange = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without a handler are looked up and cast in one step, since nothing else needs the
        // raw view.
        target.rvSingleOrder = Utils.findRequiredViewAsType(source, R.id.rv_single_order, "field 'rvSingleOrder'", RecyclerView.class);
        target.singleSelectTitle = Utils.findRequiredViewAsType(source, R.id.single_select_title, "field 'singleSelectTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.single_select_content, "field 'singleSelectContent' and method 'onClick'");
        target.singleSelectContent = Utils.castView(view, R.id.single_select_content, "field 'singleSelectContent'", TextView.class);
        viewSingleSelectContent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llSelection1 = Utils.findRequiredViewAsType(source, R.id.ll_selection1, "field 'llSelection1'", LinearLayout.class);
        target.singleSelectEt = Utils.findRequiredViewAsType(source, R.id.single_select_et, "field 'singleSelectEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.single_select_xiala, "field 'singleSelectXiala' and method 'onClick'");
        target.singleSelectXiala = Utils.castView(view, R.id.single_select_xiala, "field 'singleSelectXiala'", ImageView.class);
        viewSingleSelectXiala = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etExpressNumber = Utils.findRequiredViewAsType(source, R.id.et_express_number, "field 'etExpressNumber'", EditText.class);
        target.llSingleMain = Utils.findRequiredViewAsType(source, R.id.ll_single_main, "field 'llSingleMain'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_insert, "field 'btn_insert' and method 'onClick'");
        target.btn_insert = Utils.castView(view, R.id.btn_insert, "field 'btn_insert'", Button.class);
        viewBtnInsert = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.start_up, "field 'start_up' and method 'onClick'");
        target.start_up = Utils.castView(view, R.id.start_up, "field 'start_up'", Button.class);
        viewStartUp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.fragment_package_num_cb, "field 'checkBox'", ImageView.class);
        target.tv_select_count = Utils.findRequiredViewAsType(source, R.id.fragment_package_num_select, "field 'tv_select_count'", TextView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_refresh_out, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_all_check_out, "field 'll_all_check_out' and method 'onClick'");
        target.ll_all_check_out = Utils.castView(view, R.id.ll_all_check_out, "field 'll_all_check_out'", LinearLayout.class);
        viewLlAllCheckOut = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // iv_listen is bound only for its click; the fragment gets no field for it, so the view is
        // held solely in viewIvListen.
        view = Utils.findRequiredView(source, R.id.iv_listen, "method 'onClick'");
        viewIvListen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is cleared before any other work, so a
        // repeated call fails the null check instead of running the clean-up twice.
        PackageNumOutFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view field set in the constructor, so the fragment holds no references into
        // the discarded layout.
        target.ivSign = null;
        target.ivRejection = null;
        target.ivBack = null;
        target.ivChange = null;
        target.rvSingleOrder = null;
        target.singleSelectTitle = null;
        target.singleSelectContent = null;
        target.llSelection1 = null;
        target.singleSelectEt = null;
        target.singleSelectXiala = null;
        target.etExpressNumber = null;
        target.llSingleMain = null;
        target.btn_insert = null;
        target.start_up = null;
        target.checkBox = null;
        target.tv_select_count = null;
        target.smartRefreshLayout = null;
        target.ll_all_check_out = null;

        // Each listener is removed before its view reference is dropped, so these views stop
        // calling onClick on a fragment whose fields are now null.
        viewIvSign.setOnClickListener(null);
        viewIvSign = null;
        viewIvRejection.setOnClickListener(null);
        viewIvRejection = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewIvChange.setOnClickListener(null);
        viewIvChange = null;
        viewSingleSelectContent.setOnClickListener(null);
        viewSingleSelectContent = null;
        viewSingleSelectXiala.setOnClickListener(null);
        viewSingleSelectXiala = null;
        viewBtnInsert.setOnClickListener(null);
        viewBtnInsert = null;
        viewStartUp.setOnClickListener(null);
        viewStartUp = null;
        viewLlAllCheckOut.setOnClickListener(null);
        viewLlAllCheckOut = null;
        viewIvListen.setOnClickListener(null);
        viewIvListen = null;
    }
}
