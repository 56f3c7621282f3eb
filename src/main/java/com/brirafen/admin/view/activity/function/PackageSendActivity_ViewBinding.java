/*
 * Binds PackageSendActivity's tab, pager, search box and two icons by id, and wires the search and
 * scan icons to onViewClicked. The two clickable views are also kept in their own fields so unbind
 * can remove their listeners after nulling the activity fields.
 */
package com.brirafen.admin.view.activity.function;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;
import com.flyco.tablayout.SlidingTabLayout;

public class PackageSendActivity_ViewBinding extends BaseManyActivity_ViewBinding {
    private PackageSendActivity target;

    private View viewIvSearch;
    private View viewIvScan;

    public PackageSendActivity_ViewBinding(PackageSendActivity target, View source) {
        super(target, source);

        this.target = target;

        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.stl_send_thing, "field 'slidingTabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_send_thing, "field 'viewPager'", ViewPager.class);
        View view;
        // The description names both the field and the method and appears in the exception if the
        // view is missing.
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
        target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        viewIvSearch = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etSendSearch = Utils.findRequiredViewAsType(source, R.id.et_send_search, "field 'etSendSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
        target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
        viewIvScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PackageSendActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.slidingTabLayout = null;
        target.viewPager = null;
        target.ivSearch = null;
        target.etSendSearch = null;
        target.ivScan = null;

        // Removing the listeners drops the target each anonymous listener captured.
        viewIvSearch.setOnClickListener(null);
        viewIvSearch = null;
        viewIvScan.setOnClickListener(null);
        viewIvScan = null;

        super.unbind();
    }
}
