/*
 * Binding class that ButterKnife looks up for SendOrderSearchActivity. Its constructor fills ten
 * view fields and routes five click sources to the activity's OnClick. unbind() removes those
 * listeners, clears the fields and then calls the base binding's unbind.
 */
package com.brirafen.admin.view.activity.function;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

/** Binds SendOrderSearchActivity's fields and the clicks its OnClick handles. */
public class SendOrderSearchActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  /**
   * Null once unbind has run, which unbind checks to reject a second call.
   */
  private SendOrderSearchActivity activity;

  /**
   * The five views that get listeners, kept so unbind can remove them.
   */
  private View[] clickViews;

  public SendOrderSearchActivity_ViewBinding(final SendOrderSearchActivity activity, View view) {
    super(activity, view);
    this.activity = activity;
    // Each lookup throws if the layout lacks the id or the view has another type. The text in
    // quotes names the field in that error.
    activity.orderSearchEt = Utils.findRequiredViewAsType(view, R.id.order_search_et, "field 'orderSearchEt'", EditText.class);
    activity.btn_send_again = Utils.findRequiredViewAsType(view, R.id.btn_send_again, "field 'btn_send_again'", Button.class);
    activity.iv_select_state = Utils.findRequiredViewAsType(view, R.id.iv_select_state, "field 'iv_select_state'", ImageView.class);
    activity.tv_select_count = Utils.findRequiredViewAsType(view, R.id.tv_select_count, "field 'tv_select_count'", TextView.class);
    activity.orderSearchFoot = Utils.findRequiredViewAsType(view, R.id.order_search_foot, "field 'orderSearchFoot'", RelativeLayout.class);
    activity.orderSearchClear = Utils.findRequiredViewAsType(view, R.id.order_search_clear, "field 'orderSearchClear'", Button.class);
    activity.orderSearchHis = Utils.findRequiredViewAsType(view, R.id.order_search_his, "field 'orderSearchHis'", RecyclerView.class);
    activity.orderSearchRecy = Utils.findRequiredViewAsType(view, R.id.order_search_recy, "field 'orderSearchRecy'", RecyclerView.class);
    activity.iv_scan = Utils.findRequiredViewAsType(view, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
    activity.order_search_cancel = Utils.findRequiredViewAsType(view, R.id.order_search_cancel, "field 'order_search_cancel'", ImageView.class);
    // The search field itself is a click source, so tapping orderSearchEt also reaches OnClick.
    // order_search_search is looked up only for its click and gets no field.
    clickViews = new View[]{activity.iv_scan, Utils.findRequiredView(view, R.id.order_search_search, "method 'OnClick'"),
        activity.orderSearchClear, activity.order_search_cancel, activity.orderSearchEt};
    for (View v : clickViews) {
      // Debounced: after one click, ButterKnife ignores more clicks until the main thread's next
      // pass.
      v.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          // OnClick gets the tapped view and tells the five sources apart by it.
          activity.OnClick(clickedView);
        }
      });
    }
  }

  @Override
  public void unbind() {
    SendOrderSearchActivity target = activity;
    // Calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;
    // Listeners are removed before the fields are nulled, so no click can reach the activity after
    // this point.
    for (View v : clickViews) {
      v.setOnClickListener(null);
    }
    clickViews = null;
    target.orderSearchEt = null;
    target.btn_send_again = null;
    target.iv_select_state = null;
    target.tv_select_count = null;
    target.orderSearchFoot = null;
    target.orderSearchClear = null;
    target.orderSearchHis = null;
    target.orderSearchRecy = null;
    target.iv_scan = null;
    target.order_search_cancel = null;
    // The base binding is unbound only after this class has cleared its own fields.
    super.unbind();
  }
}
