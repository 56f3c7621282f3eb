/*
 * Connects SingleNumOutFragment's fourteen view fields to the inflated layout and sends clicks
 * from eight of them to the fragment's one onClick(View). For those eight, the raw View is also
 * held in a private field, because unbind nulls the fragment's fields before it detaches listeners
 * and still has to reach each view. The source view must already contain every listed id; a
 * missing id or a view of the wrong class throws during construction. unbind clears everything and
 * throws if it is called again.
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

public class SingleNumOutFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind and null afterwards, which is how a repeated unbind is
   * detected.
   */
  private SingleNumOutFragment target;

  /**
   * One holder per clickable view. unbind uses these to remove the listeners and then nulls them.
   */
  private View ivSignView;
  private View ivRejectionView;
  private View ivBackView;
  private View singleSelectContentView;
  private View singleSelectXialaView;
  private View ivListenView;
  private View btnInsertView;
  private View startUpView;

  public SingleNumOutFragment_ViewBinding(final SingleNumOutFragment target, View source) {
    this.target = target;

    View view;
    // The message passed in names the field and the onClick method. It appears in the exception
    // Butter Knife throws when iv_single_sign is not found in source.
    view = Utils.findRequiredView(source, R.id.iv_single_sign, "field 'ivSign' and method 'onClick'");
    target.ivSign = Utils.castView(view, R.id.iv_single_sign, "field 'ivSign'", ImageView.class);
    ivSignView = view;
    // The anonymous listener closes over the final target parameter, so it keeps the fragment
    // reachable for as long as the view holds the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners forward here unchanged, so the fragment's onClick has to branch on
        // v's id.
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
    // Non-clickable views use a single find-and-cast call and get no private holder.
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
    // Same pattern as the clickable views above: find the view, cast it to ImageView, keep the raw
    // view, and attach the forwarding listener.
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
    // Copied to a local so the fields can still be cleared through it after this.target is nulled.
    SingleNumOutFragment target = this.target;
    // Fails on the second call. Without this check, a repeat call would fail with a
    // NullPointerException on the cleared target instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These fields are nulled first. Listener removal below goes through the private holders,
    // which are still set at this point.
    target.ivSign = null;
    target.ivRejection = null;
    target.ivBack = null;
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

    // Removing each listener drops the view's link to the captured fragment before the holder
    // itself is nulled.
    ivSignView.setOnClickListener(null);
    ivSignView = null;
    ivRejectionView.setOnClickListener(null);
    ivRejectionView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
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
