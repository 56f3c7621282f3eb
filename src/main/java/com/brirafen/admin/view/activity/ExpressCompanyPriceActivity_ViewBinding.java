/*
 * Butter Knife view binding for ExpressCompanyPriceActivity. The constructor fills the back icon,
 * the title and the price field into the activity. It also attaches debouncing click listeners to
 * the back icon and the submit button, and both forward to the activity's onClick, which switches
 * on the view id. The two clicked views are kept here so that unbind can remove their listeners
 * after clearing the activity's fields.
 */
package com.brirafen.admin.view.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class ExpressCompanyPriceActivity_ViewBinding extends BaseManyActivity_ViewBinding {
    private ExpressCompanyPriceActivity activity;

    private View ivBackView;
    private View submitView;

    @UiThread
    public ExpressCompanyPriceActivity_ViewBinding(final ExpressCompanyPriceActivity activity, View source) {
        super(activity, source);
        this.activity = activity;

        View view;
        // The back icon is both a bound field and a click target, so it is found once and then
        // cast to ImageView.
        view = Utils.findRequiredView(source, R.id.iv_back_this, "field 'ivBack' and method 'onClick'");
        activity.ivBack = Utils.castView(view, R.id.iv_back_this, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });
        activity.tvATitle = Utils.findRequiredViewAsType(source, R.id.tv_atitle, "field 'tvATitle'", TextView.class);
        activity.itemExpressCompanyPrice = Utils.findRequiredViewAsType(source, R.id.item_express_company_price, "field 'itemExpressCompanyPrice'", EditText.class);
        // The submit button has no field in the activity; it is looked up only to receive the
        // listener.
        view = Utils.findRequiredView(source, R.id.express_company_submit, "method 'onClick'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ExpressCompanyPriceActivity activity = this.activity;
        // A second unbind throws because the activity reference is already cleared.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.ivBack = null;
        activity.tvATitle = null;
        activity.itemExpressCompanyPrice = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
        submitView.setOnClickListener(null);
        submitView = null;

        super.unbind();
    }
}
