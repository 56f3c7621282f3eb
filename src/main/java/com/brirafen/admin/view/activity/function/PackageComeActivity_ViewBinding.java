/*
 * Looks up fourteen required views of the package-arrival screen and assigns them straight into
 * the activity's fields after the base binding has run. It attaches no listeners, so unbind only
 * has to null the fields once before delegating to the base class. A second unbind throws.
 */
package com.brirafen.admin.view.activity.function;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public final class PackageComeActivity_ViewBinding extends BaseManyActivity_ViewBinding {
    private PackageComeActivity target;

    public PackageComeActivity_ViewBinding(PackageComeActivity target, View view) {
        super(target, view);
        this.target = target;
        // Each findRequiredViewAsType call throws if the id is missing from the layout or the view
        // is not of the given class, so construction either fills every field or fails.
        target.ivScan = Utils.findRequiredViewAsType(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
        target.ivListen = Utils.findRequiredViewAsType(view, R.id.iv_listen, "field 'ivListen'", ImageView.class);
        target.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", RecyclerView.class);
        target.etExpressNo = Utils.findRequiredViewAsType(view, R.id.et_express_no, "field 'etExpressNo'", EditText.class);
        // etPhoneNo is typed as AppCompatAutoCompleteTextView, so the view under et_phone_no must
        // be that class or a subclass of it.
        target.etPhoneNo = Utils.findRequiredViewAsType(view, R.id.et_phone_no, "field 'etPhoneNo'", AppCompatAutoCompleteTextView.class);
        target.btnInsert = Utils.findRequiredViewAsType(view, R.id.btn_insert, "field 'btnInsert'", Button.class);
        target.tvSelectCom = Utils.findRequiredViewAsType(view, R.id.tv_select_com, "field 'tvSelectCom'", TextView.class);
        target.etDaifu = Utils.findRequiredViewAsType(view, R.id.et_daifu, "field 'etDaifu'", EditText.class);
        target.etDaofu = Utils.findRequiredViewAsType(view, R.id.et_daofu, "", EditText.class);
        // getBtnInsert is bound to the start_up view, not to btn_insert, which feeds btnInsert
        // above.
        target.getBtnInsert = Utils.findRequiredViewAsType(view, R.id.start_up, "field 'getBtnInsert'", Button.class);
        target.btnStartOcr = Utils.findRequiredViewAsType(view, R.id.btn_start_ocr, "field 'btnStartOcr'", Button.class);
        target.llInputPhone = Utils.findRequiredViewAsType(view, R.id.ll_input_phone, "field 'llInputPhone'", FrameLayout.class);
        target.llVisibleNumber = Utils.findRequiredViewAsType(view, R.id.ll_visible_number, "field 'llVisibleNumber'", LinearLayout.class);
        target.llComeOcr = Utils.findRequiredViewAsType(view, R.id.ll_come_ocr, "field 'llComeOcr'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PackageComeActivity target = this.target;
        // A null target means unbind already ran; throwing here keeps unbind one-shot.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared first, which marks the binding as released before the fields are
            // nulled and the base unbind runs.
            this.target = null;
            target.ivScan = null;
            target.ivListen = null;
            target.rv = null;
            target.etExpressNo = null;
            target.etPhoneNo = null;
            target.btnInsert = null;
            target.tvSelectCom = null;
            target.etDaifu = null;
            target.etDaofu = null;
            target.getBtnInsert = null;
            target.btnStartOcr = null;
            target.llInputPhone = null;
            target.llVisibleNumber = null;
            target.llComeOcr = null;
            // The base unbind runs last, after this class has released its own fields.
            super.unbind();
        }
    }
}
