/*
 * Wires the views of the express-company electronic sheet screen into an
 * ExpressCompanyElectronActivity and removes that wiring again. The constructor looks up each
 * required view by id in the source layout and stores it in the activity's field. For four of
 * those views it also keeps a local reference and attaches a click listener that forwards to the
 * activity's single onClick(View). unbind() must run once after construction: it clears the
 * activity's fields first, then detaches the four listeners, then lets the base binding release
 * its own views.
 */
package com.brirafen.admin.view.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class ExpressCompanyElectronActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  /**
   * Held so unbind() can clear the activity's fields; the first unbind() sets it to null, which is
   * how a second call is detected.
   */
  private ExpressCompanyElectronActivity target;

  /**
   * The four clickable views are kept here because unbind() must remove their listeners after the
   * activity's own fields have already been nulled.
   */
  private View submitView;
  private View eleTypeView;
  private View eleTypeIconView;
  private View expressCardView;

  /**
   * The base binding runs first, so inherited views are bound before this screen's own; any id
   * missing from source makes Utils throw with the field name in the message.
   */
  public ExpressCompanyElectronActivity_ViewBinding(ExpressCompanyElectronActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Scratch variable reused for each clickable view: it is fetched untyped, cast for the
    // activity field, then used as the listener target.
    View view;
    target.expressMdOne = Utils.findRequiredViewAsType(source, R.id.express_md_one, "field 'expressMdOne'", EditText.class);
    target.expressMdTwo = Utils.findRequiredViewAsType(source, R.id.express_md_two, "field 'expressMdTwo'", EditText.class);
    target.expressMdThree = Utils.findRequiredViewAsType(source, R.id.express_md_three, "field 'expressMdThree'", EditText.class);
    target.rlExpressMdOne = Utils.findRequiredViewAsType(source, R.id.rl_express_md_one, "field 'rlExpressMdOne'", RelativeLayout.class);
    target.rlExpressMdTwo = Utils.findRequiredViewAsType(source, R.id.rl_express_md_two, "field 'rlExpressMdTwo'", RelativeLayout.class);
    target.rlExpressMdThree = Utils.findRequiredViewAsType(source, R.id.rl_express_md_three, "field 'rlExpressMdThree'", RelativeLayout.class);
    target.ivExpressMdOne = Utils.findRequiredViewAsType(source, R.id.iv_express_md_one, "field 'ivExpressMdOne'", ImageView.class);
    target.ivExpressMdTwo = Utils.findRequiredViewAsType(source, R.id.iv_express_md_two, "field 'ivExpressMdTwo'", ImageView.class);
    target.ivExpressMdThree = Utils.findRequiredViewAsType(source, R.id.iv_express_md_three, "field 'ivExpressMdThree'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.express_md_submit, "field 'expressMdSubmit' and method 'onClick'");
    target.expressMdSubmit = Utils.castView(view, R.id.express_md_submit, "field 'expressMdSubmit'", Button.class);
    submitView = view;
    // All four listeners call the same target.onClick, so the activity must tell the submit
    // button, type label, type icon and express card apart by v.getId(); the debouncing base drops
    // taps that arrive while an earlier one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvEleT = Utils.findRequiredViewAsType(source, R.id.tv_ele_t, "field 'tvEleT'", TextView.class);
    target.cvEle = Utils.findRequiredViewAsType(source, R.id.cv_ele, "field 'cvEle'", CardView.class);
    target.tvCompanyTitle = Utils.findRequiredViewAsType(source, R.id.tv_company_title, "field 'tvCompanyTitle'", TextView.class);
    target.tvEleTitle = Utils.findRequiredViewAsType(source, R.id.tv_ele_title, "field 'tvEleTitle'", TextView.class);
    // The label and the icon beside it are separate click targets with separate listeners, both
    // routed to the same handler.
    view = Utils.findRequiredView(source, R.id.tv_ele_type, "field 'tvEleType' and method 'onClick'");
    target.tvEleType = Utils.castView(view, R.id.tv_ele_type, "field 'tvEleType'", TextView.class);
    eleTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ele_type, "field 'ivEleType' and method 'onClick'");
    target.ivEleType = Utils.castView(view, R.id.iv_ele_type, "field 'ivEleType'", ImageView.class);
    eleTypeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivExpressMdFour = Utils.findRequiredViewAsType(source, R.id.iv_express_md_four, "field 'ivExpressMdFour'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cv_express, "field 'cvExpress' and method 'onClick'");
    target.cvExpress = Utils.castView(view, R.id.cv_express, "field 'cvExpress'", CardView.class);
    expressCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ExpressCompanyElectronActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expressMdOne = null;
    target.expressMdTwo = null;
    target.expressMdThree = null;
    target.rlExpressMdOne = null;
    target.rlExpressMdTwo = null;
    target.rlExpressMdThree = null;
    target.ivExpressMdOne = null;
    target.ivExpressMdTwo = null;
    target.ivExpressMdThree = null;
    target.expressMdSubmit = null;
    target.tvCompanyName = null;
    target.tvEleT = null;
    target.cvEle = null;
    target.tvCompanyTitle = null;
    target.tvEleTitle = null;
    target.tvEleType = null;
    target.ivEleType = null;
    target.ivExpressMdFour = null;
    target.cvExpress = null;

    // The anonymous listeners capture target, so detaching them stops the views from keeping the
    // activity reachable.
    submitView.setOnClickListener(null);
    submitView = null;
    eleTypeView.setOnClickListener(null);
    eleTypeView = null;
    eleTypeIconView.setOnClickListener(null);
    eleTypeIconView = null;
    expressCardView.setOnClickListener(null);
    expressCardView = null;

    // Base cleanup runs last, mirroring the constructor, where super ran first.
    super.unbind();
  }
}
