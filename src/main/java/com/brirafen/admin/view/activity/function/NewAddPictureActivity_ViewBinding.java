/*
 * Wires NewAddPictureActivity's eight form inputs and labels and its next button to its fields.
 * Taps on the button and two region rows go to its onClick, which switches on the tapped view's
 * id. The base binding is done first, in super. unbind clears fields and listeners before calling
 * the base unbind, so any field read afterwards is null.
 */
package com.brirafen.admin.view.activity.function;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class NewAddPictureActivity_ViewBinding extends BaseManyActivity_ViewBinding {
    /**
     * Held until unbind. A null value means the bindings were already cleared, and a further
     * unbind throws.
     */
    private NewAddPictureActivity target6;
    private View btnNextView;
    /**
     * The two region rows have no activity field, only a click handler, so these references are
     * the sole handle unbind has to detach them.
     */
    private View rlGetChooseView;
    private View rlGetAreaView;

    public NewAddPictureActivity_ViewBinding(final NewAddPictureActivity target, View source) {
        super(target, source);
        target6 = target;

        View view;
        // Each input is fetched and type-checked together. A missing id or a wrong type throws
        // IllegalStateException naming the field, so a layout that drops one fails at bind time.
        target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
        target.etNumberSend = Utils.findRequiredViewAsType(source, R.id.et_number_send, "field 'etNumberSend'", EditText.class);
        target.tvSendProvince = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvSendProvince'", TextView.class);
        target.etSendAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etSendAddress'", EditText.class);
        target.etGetName = Utils.findRequiredViewAsType(source, R.id.et_get_name, "field 'etGetName'", EditText.class);
        target.etNumberGet = Utils.findRequiredViewAsType(source, R.id.et_number_get, "field 'etNumberGet'", EditText.class);
        target.tvGetHead = Utils.findRequiredViewAsType(source, R.id.tv_get_head, "field 'tvGetHead'", TextView.class);
        target.etGetAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address_get, "field 'etGetAddress'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound for clicks only, hence the 'method' description. onClick maps this row to receiver
        // picking and rl_get_area to sender picking.
        view = Utils.findRequiredView(source, R.id.rl_get_choose, "method 'onClick'");
        rlGetChooseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_get_area, "method 'onClick'");
        rlGetAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NewAddPictureActivity target = target6;
        if (target == null) {
            // Reached on a second unbind, after target6 was already set to null.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target6 = null;
            target.etRealName = null;
            target.etNumberSend = null;
            target.tvSendProvince = null;
            target.etSendAddress = null;
            target.etGetName = null;
            target.etNumberGet = null;
            target.tvGetHead = null;
            target.etGetAddress = null;
            target.btnNext = null;
            // Detaching the three listeners stops a late tap from reaching an activity whose
            // fields are now null.
            btnNextView.setOnClickListener(null);
            btnNextView = null;
            rlGetChooseView.setOnClickListener(null);
            rlGetChooseView = null;
            rlGetAreaView.setOnClickListener(null);
            rlGetAreaView = null;
            super.unbind();
        }
    }
}
