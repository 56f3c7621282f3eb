/*
 * Binds the order-detail screen's views to fields of a NewSendOrderInfoActivity and sends clicks
 * on eight of them to the activity's single OnViewClick method. The constructor calls the base
 * binding, then finds each id in source, checks its widget class and assigns it to the activity.
 * Most fields have no listener and are bound in a single step. The clickable ones are also kept
 * here so unbind can detach them. unbind clears the activity's fields, removes the listeners, then
 * calls the base unbind; a second call throws.
 */
package com.brirafen.admin.view.activity.function;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class NewSendOrderInfoActivity_ViewBinding extends BaseManyActivity_ViewBinding {

  /**
   * Non-null only between construction and unbind; its null value is the guard that stops a double
   * release.
   */
  private NewSendOrderInfoActivity target;

  /**
   * This and the seven View fields below are the only references unbind uses to remove listeners,
   * because the matching activity fields are nulled first.
   */
  private View viewEdit;

  private View viewAdd;

  private View viewDes;

  private View viewPrice;

  private View viewScan;

  private View viewPrint;

  private View viewProduct;

  private View viewCompany;

  public NewSendOrderInfoActivity_ViewBinding(final NewSendOrderInfoActivity target, View source) {
    // Parent views are bound before these, so a failure in the base binding leaves every field
    // here unset.
    super(target, source);

    this.target = target;

    View view;
    // Each of these lookups throws if the id is missing or its widget is not the stated class, so
    // the layout must match these classes exactly.
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.ivCirBlue = Utils.findRequiredViewAsType(source, R.id.iv_cir_blue, "field 'ivCirBlue'", ImageView.class);
    target.tvSendName = Utils.findRequiredViewAsType(source, R.id.tv_send_name, "field 'tvSendName'", TextView.class);
    target.tvTi = Utils.findRequiredViewAsType(source, R.id.tv_ti, "field 'tvTi'", TextView.class);
    target.tvSendPhone = Utils.findRequiredViewAsType(source, R.id.tv_send_phone, "field 'tvSendPhone'", TextView.class);
    // A clickable field takes two steps: findRequiredView returns a plain View that is stored for
    // unbind, and castView then checks it before assigning it to tvEdit.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'OnViewClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    viewEdit = view;
    // The debounced listener dispatches one click per burst of taps; since all eight views call
    // OnViewClick, the activity must branch on v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewClick(v);
      }
    });
    target.tvSendAddress = Utils.findRequiredViewAsType(source, R.id.tv_send_address, "field 'tvSendAddress'", TextView.class);
    target.ivCirYellow = Utils.findRequiredViewAsType(source, R.id.iv_cir_yellow, "field 'ivCirYellow'", ImageView.class);
    target.tvReceiveName = Utils.findRequiredViewAsType(source, R.id.tv_receive_name, "field 'tvReceiveName'", TextView.class);
    target.tvReceivePhone = Utils.findRequiredViewAsType(source, R.id.tv_receive_phone, "field 'tvReceivePhone'", TextView.class);
    target.tvReceiveAddress = Utils.findRequiredViewAsType(source, R.id.tv_receive_address, "field 'tvReceiveAddress'", TextView.class);
    // Despite the tv prefix, tvIdcard is checked as an EditText, and so are tvCount and tvCode
    // below; declaring them as TextView in the layout would not satisfy this check.
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", EditText.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'OnViewClick'");
    // btnAdd and btnDes below are ImageViews, not Buttons, so the layout's image elements must
    // keep those ids.
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", ImageView.class);
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewClick(v);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_des, "field 'btnDes' and method 'OnViewClick'");
    target.btnDes = Utils.castView(view, R.id.btn_des, "field 'btnDes'", ImageView.class);
    viewDes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewClick(v);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // A CardView as a whole is clickable here, so taps anywhere in the card reach OnViewClick;
    // cardProduct and cardCompany below work the same way.
    view = Utils.findRequiredView(source, R.id.card_price, "field 'cardPrice' and method 'OnViewClick'");
    target.cardPrice = Utils.castView(view, R.id.card_price, "field 'cardPrice'", CardView.class);
    viewPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewClick(v);
      }
    });
    target.cardCode = Utils.findRequiredViewAsType(source, R.id.card_code, "field 'cardCode'", CardView.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'OnViewClick'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    viewScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewClick(v);
      }
    });
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", EditText.class);
    // The llEidt field and the ll_eidt id are spelled alike, so renaming one requires renaming the
    // other to match.
    target.llEidt = Utils.findRequiredViewAsType(source, R.id.ll_eidt, "field 'llEidt'", LinearLayout.class);
    target.tvTypeOne = Utils.findRequiredViewAsType(source, R.id.tv_type_one, "field 'tvTypeOne'", TextView.class);
    target.tvCompanyOne = Utils.findRequiredViewAsType(source, R.id.tv_company_one, "field 'tvCompanyOne'", TextView.class);
    target.tvPriceOne = Utils.findRequiredViewAsType(source, R.id.tv_price_one, "field 'tvPriceOne'", TextView.class);
    target.cardVis = Utils.findRequiredViewAsType(source, R.id.card_vis, "field 'cardVis'", CardView.class);
    // The fields ending in One are TextViews, while tvIdcard, tvCount and tvCode above are
    // EditTexts; each pair is bound from its own id.
    target.tvIdcardOne = Utils.findRequiredViewAsType(source, R.id.tv_idcard_one, "field 'tvIdcardOne'", TextView.class);
    target.tvCountOne = Utils.findRequiredViewAsType(source, R.id.tv_count_one, "field 'tvCountOne'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_print, "field 'btnPrint' and method 'OnViewClick'");
    // btnPrint is the only control bound here as a real Button; it shares OnViewClick with the
    // others.
    target.btnPrint = Utils.castView(view, R.id.btn_print, "field 'btnPrint'", Button.class);
    viewPrint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewClick(v);
      }
    });
    target.rlCodeOne = Utils.findRequiredViewAsType(source, R.id.rl_code_one, "field 'rlCodeOne'", RelativeLayout.class);
    target.tvCodeOne = Utils.findRequiredViewAsType(source, R.id.tv_code_one, "field 'tvCodeOne'", TextView.class);
    view = Utils.findRequiredView(source, R.id.card_product, "field 'cardProduct' and method 'OnViewClick'");
    target.cardProduct = Utils.castView(view, R.id.card_product, "field 'cardProduct'", CardView.class);
    viewProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_company, "field 'cardCompany' and method 'OnViewClick'");
    target.cardCompany = Utils.castView(view, R.id.card_company, "field 'cardCompany'", CardView.class);
    viewCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewSendOrderInfoActivity target = this.target;
    // Throws if unbind runs again, instead of dereferencing listener views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared at once, so a repeated call stops at the check above.
    this.target = null;

    // Once these are null, the activity drops its references to the view tree, and any later use
    // of these fields in the activity gets null.
    target.llType = null;
    target.ivCirBlue = null;
    target.tvSendName = null;
    target.tvTi = null;
    target.tvSendPhone = null;
    target.tvEdit = null;
    target.tvSendAddress = null;
    target.ivCirYellow = null;
    target.tvReceiveName = null;
    target.tvReceivePhone = null;
    target.tvReceiveAddress = null;
    target.tvIdcard = null;
    target.tvType = null;
    target.tvCompany = null;
    target.btnAdd = null;
    target.tvCount = null;
    target.btnDes = null;
    target.tvPrice = null;
    target.cardPrice = null;
    target.cardCode = null;
    target.ivScan = null;
    target.tvCode = null;
    target.llEidt = null;
    target.tvTypeOne = null;
    target.tvCompanyOne = null;
    target.tvPriceOne = null;
    target.cardVis = null;
    target.tvIdcardOne = null;
    target.tvCountOne = null;
    target.btnPrint = null;
    target.rlCodeOne = null;
    target.tvCodeOne = null;
    target.cardProduct = null;
    target.cardCompany = null;

    // The listeners are removed through the binding's own references, because the activity fields
    // were just nulled; each removed listener was holding the activity.
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewDes.setOnClickListener(null);
    viewDes = null;
    viewPrice.setOnClickListener(null);
    viewPrice = null;
    viewScan.setOnClickListener(null);
    viewScan = null;
    viewPrint.setOnClickListener(null);
    viewPrint = null;
    viewProduct.setOnClickListener(null);
    viewProduct = null;
    viewCompany.setOnClickListener(null);
    viewCompany = null;

    // Base cleanup runs last, mirroring the constructor, where the base binding ran first.
    super.unbind();
  }
}
