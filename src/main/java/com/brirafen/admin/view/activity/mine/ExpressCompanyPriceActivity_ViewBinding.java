/*
 * Connects the express company price screen's views to fields on its activity, and sends taps on
 * the back icon and on the submit view to the activity's onClick. The constructor runs after the
 * base binding. It looks up each required view by id and keeps both clickable views so their
 * listeners can be removed later. unbind undoes all of this once; a second call finds target null
 * and throws.
 */
package com.brirafen.admin.view.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class ExpressCompanyPriceActivity_ViewBinding extends BaseManyActivity_ViewBinding {
    private ExpressCompanyPriceActivity target;

    /**
     * Clickable views are kept only so unbind can detach their listeners. The submit view has no
     * field on the activity; only its click is bound.
     */
    private View backView;
    private View submitView;

    public ExpressCompanyPriceActivity_ViewBinding(final ExpressCompanyPriceActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back_this, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back_this, "field 'ivBack'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener ignores a tap that arrives right after a handled one, so a
        // quick double tap on back calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvATitle = Utils.findRequiredViewAsType(source, R.id.tv_atitle, "field 'tvATitle'", TextView.class);
        target.itemExpressCompanyPrice = Utils.findRequiredViewAsType(source, R.id.item_express_company_price, "field 'itemExpressCompanyPrice'", EditText.class);
        view = Utils.findRequiredView(source, R.id.express_company_submit, "method 'onClick'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ExpressCompanyPriceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes any later unbind call fail at the check above
        // instead of nulling fields twice.
        this.target = null;

        target.ivBack = null;
        target.tvATitle = null;
        target.itemExpressCompanyPrice = null;

        backView.setOnClickListener(null);
        backView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        
        super.unbind();
    }
}
