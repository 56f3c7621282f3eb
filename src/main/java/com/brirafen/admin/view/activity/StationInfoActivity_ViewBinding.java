/*
 * Binds StationInfoActivity's four row layouts and four text views from the root view, and routes
 * clicks on the rows to the activity's single onClick method. The constructor runs the base
 * binding first. The lookups are independent of each other, so the name row being bound after the
 * text views has no effect. unbind clears the fields, removes the four listeners, and then calls
 * the base unbind.
 */
package com.brirafen.admin.view.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class StationInfoActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  /**
   * The bound activity. It is nulled by unbind, so a second call throws.
   */
  private StationInfoActivity activity;

  /**
   * The saved row views. Each is kept only so unbind can remove its click listener.
   */
  private View addressClickView;

  private View phoneClickView;

  private View timeClickView;

  private View nameClickView;

  @UiThread
  public StationInfoActivity_ViewBinding(final StationInfoActivity activity, View view) {
    // The base binding runs before this class's lookups.
    super(activity, view);
    this.activity = activity;

    View view1;
    // Each row view is found once, cast for the field, saved for unbind, and then wired to
    // onClick. A missing id makes the lookup throw, with an error naming both the field and the
    // method.
    view1 = Utils.findRequiredView(view, R.id.station_info_address, "field 'stationInfoAddress' and method 'onClick'");
    activity.stationInfoAddress =  Utils.castView(view1, R.id.station_info_address, "field 'stationInfoAddress'", RelativeLayout.class);
    addressClickView = view1;
    // The debouncing listener drops a click that arrives before the previous one has been handled.
    // All four rows call the same onClick, which switches on the view id.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override

      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });

    view1 = Utils.findRequiredView(view, R.id.station_info_phone, "field 'stationInfoPhone' and method 'onClick'");
    activity.stationInfoPhone = Utils.castView(view1, R.id.station_info_phone, "field 'stationInfoPhone'", RelativeLayout.class);
    phoneClickView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override

      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });

    view1 = Utils.findRequiredView(view, R.id.station_info_time, "field 'stationInfoTime' and method 'onClick'");
    activity.stationInfoTime = Utils.castView(view1, R.id.station_info_time, "field 'stationInfoTime'", RelativeLayout.class);
    timeClickView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override

      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    // The text views are plain lookups with no click handler. The activity fills them in on
    // resume.
    activity.stationInfoAddressTv = Utils.findRequiredViewAsType(view, R.id.station_info_address_tv, "field 'stationInfoAddressTv'", TextView.class);
    activity.stationInfoPhoneTv = Utils.findRequiredViewAsType(view, R.id.station_info_phone_tv, "field 'stationInfoPhoneTv'", TextView.class);
    activity.stationInfoTimeTv = Utils.findRequiredViewAsType(view, R.id.station_info_time_tv, "field 'stationInfoTimeTv'", TextView.class);
    activity.stationInfoNameTv = Utils.findRequiredViewAsType(view, R.id.station_info_name_tv, "field 'stationInfoNameTv'", TextView.class);
    view1 = Utils.findRequiredView(view, R.id.station_info_name, "field 'stationInfoName' and method 'onClick'");
    activity.stationInfoName = Utils.castView(view1, R.id.station_info_name, "field 'stationInfoName'", RelativeLayout.class);
    nameClickView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override

      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
  }

  @Override

  public void unbind() {
    // The field is nulled before clearing, so a repeated unbind fails fast instead of clearing
    // twice.
    StationInfoActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    // Clearing these fields releases the activity's references to the views.
    target.stationInfoAddress = null;
    target.stationInfoPhone = null;
    target.stationInfoTime = null;
    target.stationInfoAddressTv = null;
    target.stationInfoPhoneTv = null;
    target.stationInfoTimeTv = null;
    target.stationInfoNameTv = null;
    target.stationInfoName = null;

    // Removing the listeners drops their references back to the activity.
    addressClickView.setOnClickListener(null);
    addressClickView = null;
    phoneClickView.setOnClickListener(null);
    phoneClickView = null;
    timeClickView.setOnClickListener(null);
    timeClickView = null;
    nameClickView.setOnClickListener(null);
    nameClickView = null;

    // The base unbind runs last.
    super.unbind();
  }
}
