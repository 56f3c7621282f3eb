/*
 * Binds the print-order screen's layout views into fields of PrintOrderNumberActivity and sends
 * clicks on four of them (paper row, template row, start-print button, QR image) to the activity's
 * single onClick(View). The base binding's constructor runs first, then each view is looked up by
 * id in source. unbind undoes this in reverse: it nulls the activity's fields, detaches the four
 * listeners through the views kept here, and only then clears the base binding.
 */
package com.brirafen.admin.view.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;
import com.brirafen.admin.widget.InLimitEditText;

public class PrintOrderNumberActivity_ViewBinding extends BaseManyActivity_ViewBinding {
    /**
     * Cleared by unbind; null here means the bindings are already gone.
     */
    private PrintOrderNumberActivity target;
    /**
     * The four clickable views are kept here so unbind can remove their listeners after the
     * activity's own fields have been nulled.
     */
    private View viewPaperChoose;
    private View viewChooseMould;
    private View viewStartPrint;
    private View viewQrCode;

    @UiThread
    public PrintOrderNumberActivity_ViewBinding(PrintOrderNumberActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, so the layout must contain
        // every id used below; the description string only appears in that error message.
        view = Utils.findRequiredView(source, R.id.rl_paper_choose, "field 'rl_paper_choose' and method 'onClick'");
        // castView throws if the view is not a RelativeLayout, so the layout's widget type must
        // match the field type.
        target.rl_paper_choose = Utils.castView(view, R.id.rl_paper_choose, "field 'rl_paper_choose'", RelativeLayout.class);
        viewPaperChoose = view;
        // ButterKnife's debouncing listener collapses rapid repeat clicks, so the activity's
        // onClick is not run several times for one burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_paper_choose = Utils.findRequiredViewAsType(source, R.id.tv_paper_choose, "field 'tv_paper_choose'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_choose_mould, "field 'rl_choose_mould' and method 'onClick'");
        target.rl_choose_mould = Utils.castView(view, R.id.rl_choose_mould, "field 'rl_choose_mould'", RelativeLayout.class);
        viewChooseMould = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_mould = Utils.findRequiredViewAsType(source, R.id.tv_mould, "field 'tv_mould'", TextView.class);
        target.rl_mould_one = Utils.findRequiredViewAsType(source, R.id.rl_mould_one, "field 'rl_mould_one'", RelativeLayout.class);
        // The ids here are spelled "moudle" while the field is spelled "mould"; a rename has to
        // update the layout id, this line and the activity field together.
        target.rl_mould_two = Utils.findRequiredViewAsType(source, R.id.rl_moudle_two, "field 'rl_mould_two'", RelativeLayout.class);
        target.rl_mould_three = Utils.findRequiredViewAsType(source, R.id.rl_moudle_three, "field 'rl_mould_three'", RelativeLayout.class);
        target.rl_moudle_fore = Utils.findRequiredViewAsType(source, R.id.rl_moudle_fore, "field 'rl_moudle_fore'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_start_print, "field 'btn_start_print' and method 'onClick'");
        target.btn_start_print = Utils.castView(view, R.id.btn_start_print, "field 'btn_start_print'", Button.class);
        viewStartPrint = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // All ten text inputs must be InLimitEditText in the layout, or the typed lookup fails.
        target.et_print_num = Utils.findRequiredViewAsType(source, R.id.et_print_num, "field 'et_print_num'", InLimitEditText.class);
        target.moudle_one_article_number = Utils.findRequiredViewAsType(source, R.id.moudle_one_article_number, "field 'moudle_one_article_number'", InLimitEditText.class);
        target.moudle_two_name = Utils.findRequiredViewAsType(source, R.id.moudle_two_name, "field 'moudle_two_name'", InLimitEditText.class);
        target.moudle_two_article_number = Utils.findRequiredViewAsType(source, R.id.moudle_two_article_number, "field 'moudle_two_article_number'", InLimitEditText.class);
        target.et_three_title = Utils.findRequiredViewAsType(source, R.id.et_three_title, "field 'et_three_title'", InLimitEditText.class);
        target.et_three_huohao = Utils.findRequiredViewAsType(source, R.id.et_three_huohao, "field 'et_three_huohao'", InLimitEditText.class);
        target.et_three_other = Utils.findRequiredViewAsType(source, R.id.et_three_other, "field 'et_three_other'", InLimitEditText.class);
        target.moudle_four_day = Utils.findRequiredViewAsType(source, R.id.moudle_four_day, "field 'moudle_four_day'", InLimitEditText.class);
        target.moudle_four_huohao = Utils.findRequiredViewAsType(source, R.id.moudle_four_huohao, "field 'moudle_four_huohao'", InLimitEditText.class);
        target.moudle_four_huojiahao = Utils.findRequiredViewAsType(source, R.id.moudle_four_huojiahao, "field 'moudle_four_huojiahao'", InLimitEditText.class);

        // The QR image is clickable and goes to the same onClick as the rows and button, which
        // tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.moudle_three_qr_code, "field 'moudle_three_qr_code' and method 'onClick'");
        target.moudle_three_qr_code = Utils.castView(view, R.id.moudle_three_qr_code, "field 'moudle_three_qr_code'", ImageView.class);
        viewQrCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.print_order_erweima = Utils.findRequiredViewAsType(source, R.id.print_order_erweima, "field 'print_order_erweima'", ImageView.class);

    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field cleared first, so a second unbind finds
        // null and throws instead of clearing twice.
        PrintOrderNumberActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;


        target.rl_paper_choose = null;
        target.tv_paper_choose = null;
        target.rl_choose_mould = null;
        target.tv_mould = null;
        target.rl_mould_one = null;
        target.rl_mould_two = null;
        target.rl_mould_three = null;
        target.rl_moudle_fore = null;
        target.btn_start_print = null;
        target.et_print_num = null;
        target.moudle_one_article_number = null;
        target.moudle_two_name = null;
        target.moudle_two_article_number = null;
        target.et_three_title = null;
        target.et_three_huohao = null;
        target.et_three_other = null;
        target.moudle_four_day = null;
        target.moudle_four_huohao = null;
        target.moudle_four_huojiahao = null;
        target.moudle_three_qr_code = null;
        target.print_order_erweima = null;

        // Listeners are removed through the saved views because the target's fields were nulled
        // just above.
        viewPaperChoose.setOnClickListener(null);
        viewPaperChoose = null;
        viewChooseMould.setOnClickListener(null);
        viewChooseMould = null;
        viewStartPrint.setOnClickListener(null);
        viewStartPrint = null;
        viewQrCode.setOnClickListener(null);
        viewQrCode = null;

        // The base class is cleared last, after this subclass has released everything it bound.
        super.unbind();
    }
}
