/*
 * Connects the four view fields of LeaseBoxInfoActivity and routes clicks on iv_left, rl_right and
 * tv_enter to its OnClick method. iv_left is both a field and a click source, while the other two
 * are only click sources. Their views are kept so that unbind can detach the listeners before
 * nulling the fields and releasing the base binding.
 */
package com.brirafen.courier.view.work.activity;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class LeaseBoxInfoActivity_ViewBinding extends BaseManyActivity_ViewBinding {
    private LeaseBoxInfoActivity target;

    /**
     * Held only so that unbind can remove the click listeners set here.
     */
    private View ivLeftView;
    private View rlRightView;
    private View tvEnterView;

    @UiThread
    public LeaseBoxInfoActivity_ViewBinding(final LeaseBoxInfoActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws when the id is absent; the description names both the field and
        // the method, so the error points to either use.
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'OnClick'");
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        ivLeftView = view;
        // DebouncingOnClickListener drops a second click that arrives in quick succession, so a
        // fast double tap reaches OnClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three listeners forward to the same method, which tells the sources apart by
                // view id.
                target.OnClick(v);
            }
        });
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.boxFra = Utils.findRequiredViewAsType(source, R.id.box_fra, "field 'boxFra'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rl_right, "method 'OnClick'");
        rlRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_enter, "method 'OnClick'");
        tvEnterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        LeaseBoxInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLeft = null;
        target.viewPager = null;
        target.boxFra = null;
        target.recyclerView = null;

        // Detaching the listeners means the views no longer refer to the activity after unbind.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        rlRightView.setOnClickListener(null);
        rlRightView = null;
        tvEnterView.setOnClickListener(null);
        tvEnterView = null;

        super.unbind();
    }
}
