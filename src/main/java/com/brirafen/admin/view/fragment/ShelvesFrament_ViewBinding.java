/*
 * Wires ShelvesFrament to its inflated layout. The constructor looks up fifteen views by resource
 * id, casts each to the type of the fragment field it fills, and gives nine of them a click
 * listener that forwards to the fragment's single onClick(View). Those nine views are also kept in
 * private fields, so unbind can still detach their listeners after it has nulled the fragment's
 * own fields. Construction needs every listed id to be present in source, and unbind may run only
 * once per instance; a second call throws.
 */
package com.brirafen.admin.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;

public class ShelvesFrament_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set to null in unbind, and that null is what marks this
   * binding as already used.
   */
  private ShelvesFrament target;

  /**
   * Views that carry listeners are held here as plain Views, so unbind can reach them without the
   * fragment's fields, which it clears first.
   */
  private View ivSignView;
  private View ivRejectionView;
  private View ivBackView;
  private View ivChangeView;
  private View singleSelectContentView;
  private View singleSelectXialaView;
  private View ivListenView;
  private View btnInsertView;
  private View startUpView;

  public ShelvesFrament_ViewBinding(final ShelvesFrament target, View source) {
    this.target = target;

    // Scratch slot reused for every lookup that also needs a listener, because the raw View is
    // needed both for the cast and for setOnClickListener.
    View view;
    // Butter Knife throws IllegalStateException when the id is not in source. The quoted
    // description goes into that message and names both the field and the onClick method that
    // depend on the view.
    view = Utils.findRequiredView(source, R.id.iv_single_sign, "field 'ivSign' and method 'onClick'");
    // castView throws if the found view is not an ImageView, so a widget-type change in the layout
    // fails here at bind time.
    target.ivSign = Utils.castView(view, R.id.iv_single_sign, "field 'ivSign'", ImageView.class);
    ivSignView = view;
    // Every listener calls the same target.onClick(v), so the fragment must tell the nine sources
    // apart by v's id. DebouncingOnClickListener shares one enabled flag across all its instances,
    // so a click on any bound view blocks the others until a re-enable posted to the main thread
    // has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_single_rejection, "field 'ivRejection' and method 'onClick'");
    target.ivRejection = Utils.castView(view, R.id.iv_single_rejection, "field 'ivRejection'", ImageView.class);
    ivRejectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_single_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_single_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_single_change, "field 'ivChange' and method 'onClick'");
    target.ivChange = Utils.castView(view, R.id.iv_single_change, "field 'ivChange'", ImageView.class);
    ivChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler are found and cast in one call and get no private holder, so
    // unbind only nulls the fragment's field for them.
    target.rvSingleOrder = Utils.findRequiredViewAsType(source, R.id.rv_single_order, "field 'rvSingleOrder'", RecyclerView.class);
    target.singleSelectTitle = Utils.findRequiredViewAsType(source, R.id.single_select_title, "field 'singleSelectTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.single_select_content, "field 'singleSelectContent' and method 'onClick'");
    target.singleSelectContent = Utils.castView(view, R.id.single_select_content, "field 'singleSelectContent'", TextView.class);
    singleSelectContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llSelection1 = Utils.findRequiredViewAsType(source, R.id.ll_selection1, "field 'llSelection1'", LinearLayout.class);
    target.singleSelectEt = Utils.findRequiredViewAsType(source, R.id.single_select_et, "field 'singleSelectEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.single_select_xiala, "field 'singleSelectXiala' and method 'onClick'");
    target.singleSelectXiala = Utils.castView(view, R.id.single_select_xiala, "field 'singleSelectXiala'", ImageView.class);
    singleSelectXialaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_listen, "field 'ivListen' and method 'onClick'");
    target.ivListen = Utils.castView(view, R.id.iv_listen, "field 'ivListen'", ImageView.class);
    ivListenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etExpressNumber = Utils.findRequiredViewAsType(source, R.id.et_express_number, "field 'etExpressNumber'", EditText.class);
    target.llSingleMain = Utils.findRequiredViewAsType(source, R.id.ll_single_main, "field 'llSingleMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_insert, "field 'btn_insert' and method 'onClick'");
    target.btn_insert = Utils.castView(view, R.id.btn_insert, "field 'btn_insert'", Button.class);
    btnInsertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // If any lookup throws, the fields and listeners set by earlier steps stay in place, because
    // the constructor does not roll them back.
    view = Utils.findRequiredView(source, R.id.start_up, "field 'start_up' and method 'onClick'");
    target.start_up = Utils.castView(view, R.id.start_up, "field 'start_up'", Button.class);
    startUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShelvesFrament target = this.target;
    // Guards against a second unbind. The local copy lets the body keep using the fragment after
    // the field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so the check above trips on every later call.
    this.target = null;

    // Releases the fragment's references to views of this layout, so the fragment no longer holds
    // them after unbind.
    target.ivSign = null;
    target.ivRejection = null;
    target.ivBack = null;
    target.ivChange = null;
    target.rvSingleOrder = null;
    target.singleSelectTitle = null;
    target.singleSelectContent = null;
    target.llSelection1 = null;
    target.singleSelectEt = null;
    target.singleSelectXiala = null;
    target.ivListen = null;
    target.etExpressNumber = null;
    target.llSingleMain = null;
    target.btn_insert = null;
    target.start_up = null;

    // Each anonymous listener captured target, so removing it stops the view from keeping the
    // fragment reachable. The holder is nulled right after.
    ivSignView.setOnClickListener(null);
    ivSignView = null;
    ivRejectionView.setOnClickListener(null);
    ivRejectionView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivChangeView.setOnClickListener(null);
    ivChangeView = null;
    singleSelectContentView.setOnClickListener(null);
    singleSelectContentView = null;
    singleSelectXialaView.setOnClickListener(null);
    singleSelectXialaView = null;
    ivListenView.setOnClickListener(null);
    ivListenView = null;
    btnInsertView.setOnClickListener(null);
    btnInsertView = null;
    startUpView.setOnClickListener(null);
    startUpView = null;
  }
}
