/*
 * Binds a PrintOrderNumberActivity's view fields to the views in its layout, sends clicks on four
 * of those views to the activity's onClick, and undoes all of it in unbind. The constructor first
 * lets the base binding do its own lookups, then fills each field by id. A missing id or a view of
 * the wrong type makes the Utils lookup fail, and the quoted description names the field involved.
 * The four clickable views are also kept in this binding's own fields, so unbind can detach their
 * listeners after it has nulled the activity's fields. target8 doubles as the "still bound" flag,
 * so unbind works only once.
 */
package com.brirafen.admin.view.activity.function;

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
     * Holds the activity only so unbind can reach it; unbind sets it to null and uses that null to
     * detect a second call.
     */
    private PrintOrderNumberActivity target8;

    /**
     * These are the same objects as the activity's clickable fields, kept here because unbind
     * nulls the activity's fields before it detaches the listeners.
     */
    private View paperChooseView;
    private View mouldChooseView;
    private View startPrintView;
    private View qrCodeView;

    public PrintOrderNumberActivity_ViewBinding(final PrintOrderNumberActivity target, View source) {
        super(target, source);
        target8 = target;

        View view;
        // Clickable views use findRequiredView and then castView, because the listener needs the
        // untyped View while the field needs the typed one; the description mentions both the
        // field and the method, so a failure names both uses.
        view = Utils.findRequiredView(source, R.id.rl_paper_choose, "field 'rl_paper_choose' and method 'onClick'");
        target.rl_paper_choose = Utils.castView(view, R.id.rl_paper_choose, "field 'rl_paper_choose'", RelativeLayout.class);
        paperChooseView = view;
        // All four listeners call the activity's single onClick and pass it the clicked view; the
        // debouncing base class from ButterKnife drops clicks that come too close together.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_paper_choose = Utils.findRequiredViewAsType(source, R.id.tv_paper_choose, "field 'tv_paper_choose'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_choose_mould, "field 'rl_choose_mould' and method 'onClick'");
        target.rl_choose_mould = Utils.castView(view, R.id.rl_choose_mould, "field 'rl_choose_mould'", RelativeLayout.class);
        mouldChooseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_mould = Utils.findRequiredViewAsType(source, R.id.tv_mould, "field 'tv_mould'", TextView.class);

        target.rl_mould_one = Utils.findRequiredViewAsType(source, R.id.rl_mould_one, "field 'rl_mould_one'", RelativeLayout.class);
        // The ids rl_moudle_two and rl_moudle_three are spelled differently from the fields
        // rl_mould_two and rl_mould_three; each name has to match its own declaration, so renaming
        // only one side breaks this line.
        target.rl_mould_two = Utils.findRequiredViewAsType(source, R.id.rl_moudle_two, "field 'rl_mould_two'", RelativeLayout.class);
        target.rl_mould_three = Utils.findRequiredViewAsType(source, R.id.rl_moudle_three, "field 'rl_mould_three'", RelativeLayout.class);
        target.rl_moudle_fore = Utils.findRequiredViewAsType(source, R.id.rl_moudle_fore, "field 'rl_moudle_fore'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_start_print, "field 'btn_start_print' and method 'onClick'");
        target.btn_start_print = Utils.castView(view, R.id.btn_start_print, "field 'btn_start_print'", Button.class);

        startPrintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The InLimitEditText fields get no listener; the lookup checks only the id and the cast
        // type.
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
        view = Utils.findRequiredView(source, R.id.moudle_three_qr_code, "field 'moudle_three_qr_code' and method 'onClick'");
        target.moudle_three_qr_code = Utils.castView(view, R.id.moudle_three_qr_code, "field 'moudle_three_qr_code'", ImageView.class);
        qrCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // print_order_erweima is bound as a plain field with no click handler, unlike
        // moudle_three_qr_code above.
        target.print_order_erweima = Utils.findRequiredViewAsType(source, R.id.print_order_erweima, "field 'print_order_erweima'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Copying target8 into a local before nulling it lets the rest of the method use the
        // activity while the binding already counts as cleared.
        PrintOrderNumberActivity target = target8;
        // A second call stops here; without this check it would go on to paperChooseView, which is
        // already null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target8 = null;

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

        // Removing the listeners drops each anonymous class's reference to target, so the views no
        // longer keep the activity reachable through this binding.
        paperChooseView.setOnClickListener(null);
        paperChooseView = null;
        mouldChooseView.setOnClickListener(null);
        mouldChooseView = null;
        startPrintView.setOnClickListener(null);
        startPrintView = null;
        qrCodeView.setOnClickListener(null);
        qrCodeView = null;

        // The base binding clears its own fields last, after this subclass has finished.
        super.unbind();
    }
}
