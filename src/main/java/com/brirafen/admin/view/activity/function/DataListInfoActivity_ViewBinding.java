/*
 * Connects the layout's views to DataListInfoActivity's fields and its OnClick handler. The
 * constructor finds each required view in source, casts it to the field's type and gives six
 * clickable views a debouncing listener that forwards to OnClick. unbind undoes this, nulling the
 * fields and removing the listeners. ButterKnife's required lookups throw when a view id is
 * missing, so the layout must contain every id used here.
 */
package com.brirafen.admin.view.activity.function;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DataListInfoActivity_ViewBinding extends BaseManyActivity_ViewBinding {
    private DataListInfoActivity target;

    /**
     * These views are kept only so unbind can remove their click listeners later.
     */
    private View ivSearchView;
    private View ivSelectStateView;
    private View tvTypeView;
    private View btnSendAgainView;
    private View ivOcrView;
    private View tvDateView;

    public DataListInfoActivity_ViewBinding(DataListInfoActivity target, View source) {
        // The base binding handles the views that belong to the parent activity classes.
        super(target, source);

        this.target = target;

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", RelativeLayout.class);

        View view;
        // The description names both the field and the method, so a missing view produces an error
        // that points to both.
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'OnClick'");
        target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        ivSearchView = view;
        // ButterKnife's debouncing listener drops a click that comes straight after another one,
        // so a double tap calls OnClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_select_state, "field 'ivSelectState' and method 'OnClick'");
        target.ivSelectState = Utils.castView(view, R.id.iv_select_state, "field 'ivSelectState'", ImageView.class);
        ivSelectStateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });

        target.tvSelectCount = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'tvSelectCount'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'OnClick'");
        target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
        tvTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });

        target.llAllCheck = Utils.findRequiredViewAsType(source, R.id.ll_all_check, "field 'llAllCheck'", RelativeLayout.class);

        view = Utils.findRequiredView(source, R.id.btn_send_again, "field 'btnSendAgain' and method 'OnClick'");
        target.btnSendAgain = Utils.castView(view, R.id.btn_send_again, "field 'btnSendAgain'", Button.class);
        btnSendAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });

        target.llShelves = Utils.findRequiredViewAsType(source, R.id.ll_shelves, "field 'llShelves'", LinearLayout.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);

        // iv_ocr and tv_date have no fields in the activity and are bound only for their click
        // handler.
        ivOcrView = Utils.findRequiredView(source, R.id.iv_ocr, "method 'OnClick'");
        ivOcrView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });

        tvDateView = Utils.findRequiredView(source, R.id.tv_date, "method 'OnClick'");
        tvDateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        DataListInfoActivity target = this.target;
        // A second unbind throws, because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding on to its views after unbinding.
        target.etSearch = null;
        target.recyclerView = null;
        target.swipeRefresh = null;
        target.llSearch = null;
        target.ivSearch = null;
        target.ivSelectState = null;
        target.tvSelectCount = null;
        target.tvType = null;
        target.llAllCheck = null;
        target.btnSendAgain = null;
        target.llShelves = null;
        target.rlTop = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // call into the activity.
        ivSearchView.setOnClickListener(null);
        ivSearchView = null;
        ivSelectStateView.setOnClickListener(null);
        ivSelectStateView = null;
        tvTypeView.setOnClickListener(null);
        tvTypeView = null;
        btnSendAgainView.setOnClickListener(null);
        btnSendAgainView = null;
        ivOcrView.setOnClickListener(null);
        ivOcrView = null;
        tvDateView.setOnClickListener(null);
        tvDateView = null;

        // The parent binding is unbound last, after this class has released its own views.
        super.unbind();
    }
}
