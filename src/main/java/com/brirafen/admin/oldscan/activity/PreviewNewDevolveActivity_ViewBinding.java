/*
 * Looks up the activity's views by id when the layout is bound and stores them in its fields. Four
 * of the views (back, company choice, audio and package-in) get debouncing click listeners that
 * all call the activity's onClick. unbind clears those fields and listeners, and then the binding
 * cannot be used again.
 */
package com.brirafen.admin.oldscan.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;

public class PreviewNewDevolveActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private PreviewNewDevolveActivity target;

  /**
   * These views keep the click listeners so unbind can detach them.
   */
  private View ivBackView;

  private View llCompanyChooseView;

  private View ivAudioView;

  private View tvPackageInView;

  /**
   * findRequiredView throws if the layout lacks an id, so every view listed here must exist in the
   * bound layout.
   */
  public PreviewNewDevolveActivity_ViewBinding(final PreviewNewDevolveActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Every clickable view sends its click to the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company_choose, "field 'llCompanyChoose' and method 'onClick'");
    target.llCompanyChoose = Utils.castView(view, R.id.ll_company_choose, "field 'llCompanyChoose'", LinearLayout.class);
    llCompanyChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are only assigned to fields; none of them gets a click listener here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvExpressName = Utils.findRequiredViewAsType(source, R.id.tv_express_name, "field 'tvExpressName'", TextView.class);
    target.etExpressNumber = Utils.findRequiredViewAsType(source, R.id.et_express_number, "field 'etExpressNumber'", EditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_audio, "field 'ivAudio' and method 'onClick'");
    target.ivAudio = Utils.castView(view, R.id.iv_audio, "field 'ivAudio'", ImageView.class);
    ivAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_package_in, "field 'tvPackageIn' and method 'onClick'");
    target.tvPackageIn = Utils.castView(view, R.id.tv_package_in, "field 'tvPackageIn'", TextView.class);
    tvPackageInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvDevolve = Utils.findRequiredViewAsType(source, R.id.rv_devolve, "field 'rvDevolve'", RecyclerView.class);
  }

  /**
   * Clears the activity's fields and then detaches the listeners, so the views no longer hold a
   * reference to the activity.
   */
  @Override
  public void unbind() {
    PreviewNewDevolveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.llCompanyChoose = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvType = null;
    target.tvExpressName = null;
    target.etExpressNumber = null;
    target.etPhoneNumber = null;
    target.ivAudio = null;
    target.tvPackageIn = null;
    target.rvDevolve = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llCompanyChooseView.setOnClickListener(null);
    llCompanyChooseView = null;
    ivAudioView.setOnClickListener(null);
    ivAudioView = null;
    tvPackageInView.setOnClickListener(null);
    tvPackageInView = null;
  }
}
