package com.brirafen.admin.view.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

/**
 * Binds StationManageActivity's three row layouts and its name text view, and sends row clicks to
 * onClick. The constructor runs the base binding first. unbind clears the four fields, removes the
 * three listeners, and then calls the base unbind.
 */
public class StationManageActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  /**
   * The bound activity. It is nulled by unbind, so calling unbind a second time throws.
   */
  private StationManageActivity activity;

  /**
   * The saved row views. They are kept only so unbind can remove their click listeners.
   */
  private View stationInfoClickView;

  private View companyClickView;

  private View rosterClickView;

  @UiThread
  public StationManageActivity_ViewBinding(final StationManageActivity activity, View view) {
    // The base binding runs before this class's lookups.
    super(activity, view);
    this.activity = activity;

    View view1;
    // Each row is found once, cast for the field, saved, and then wired to onClick. If the id is
    // missing, the lookup throws with an error naming the field and the method.
    view1 = Utils.findRequiredView(view, R.id.station_manage_info, "field 'stationManageInfo' and method 'onClick'");
    activity.stationManageInfo = Utils.castView(view1, R.id.station_manage_info, "field 'stationManageInfo'", RelativeLayout.class);
    stationInfoClickView = view1;
    // Debouncing drops a second click that arrives before the first is handled. All rows share
    // onClick, which switches on the view id.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override

      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });

    view1 = Utils.findRequiredView(view, R.id.station_manage_company, "field 'stationManageCompany' and method 'onClick'");
    activity.stationManageCompany = Utils.castView(view1, R.id.station_manage_company, "field 'stationManageCompany'", RelativeLayout.class);
    companyClickView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override

      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });

    view1 = Utils.findRequiredView(view, R.id.station_manage_roster, "field 'stationManageRoster' and method 'onClick'");
    activity.stationManageRoster = Utils.castView(view1, R.id.station_manage_roster, "field 'stationManageRoster'", RelativeLayout.class);
    rosterClickView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override

      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    // The name text view has no click handler and is filled in by showStation.
    activity.stationManageAddress = Utils.findRequiredViewAsType(view, R.id.station_manage_address, "field 'stationManageAddress'", TextView.class);
  }

  @Override

  public void unbind() {
    // Copying the target to a local and nulling the field first makes a repeated unbind throw
    // instead of clearing twice.
    StationManageActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.stationManageInfo = null;
    target.stationManageCompany = null;
    target.stationManageRoster = null;
    target.stationManageAddress = null;

    // Removing each listener drops its reference back to the activity.
    stationInfoClickView.setOnClickListener(null);
    stationInfoClickView = null;
    companyClickView.setOnClickListener(null);
    companyClickView = null;
    rosterClickView.setOnClickListener(null);
    rosterClickView = null;

    // The base unbind runs after this class's own bindings are cleared.
    super.unbind();
  }
}
