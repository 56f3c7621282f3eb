/*
 * Wires the views of a PackageDeliverMainFragment layout into that fragment's fields and later
 * clears them. The constructor finds twenty-one views by resource id under the given root and
 * stores each one, checked against its widget class, in a field of the target. unbind nulls the
 * same fields. The two methods share only the target reference, which the constructor sets and the
 * first unbind drops, so a binding is built once and unbound at most once.
 */
package com.brirafen.admin.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirafen.admin.R;

public class PackageDeliverMainFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. It stays non-null from construction until unbind, and unbind
   * treats a null value here as a repeated call.
   */
  private PackageDeliverMainFragment target;

  /**
   * The source must already contain every id looked up below. If a lookup finds nothing, or finds
   * a view that is not an instance of the requested class, Utils throws before the later fields
   * are set.
   */
  public PackageDeliverMainFragment_ViewBinding(PackageDeliverMainFragment target, View source) {
    this.target = target;

    // The quoted text only labels the field in the error message. The class argument decides the
    // type check, so a view requested as RelativeLayout or LinearLayout must be declared as one in
    // the layout.
    target.fragmentTouguiSearchProgressBar = Utils.findRequiredViewAsType(source, R.id.fragment_tougui_search_progress_bar, "field 'fragmentTouguiSearchProgressBar'", ProgressBar.class);
    target.fragmentTouguiSearchTitle = Utils.findRequiredViewAsType(source, R.id.fragment_tougui_search_title, "field 'fragmentTouguiSearchTitle'", TextView.class);
    target.fragmentTouguiSearchProgress = Utils.findRequiredViewAsType(source, R.id.fragment_tougui_search_progress, "field 'fragmentTouguiSearchProgress'", TextView.class);
    target.fragmentDeliverSearchMain = Utils.findRequiredViewAsType(source, R.id.fragment_deliver_search_main, "field 'fragmentDeliverSearchMain'", RelativeLayout.class);
    target.fragmentDeliverSearchResult = Utils.findRequiredViewAsType(source, R.id.fragment_deliver_search_result, "field 'fragmentDeliverSearchResult'", LinearLayout.class);
    target.fragmentPackageZhugui = Utils.findRequiredViewAsType(source, R.id.fragment_package_zhugui, "field 'fragmentPackageZhugui'", TextView.class);
    target.fragmentPackageFugui = Utils.findRequiredViewAsType(source, R.id.fragment_package_fugui, "field 'fragmentPackageFugui'", TextView.class);
    target.fragmentPackageBig = Utils.findRequiredViewAsType(source, R.id.fragment_package_big, "field 'fragmentPackageBig'", TextView.class);
    target.fragmentPackageMid = Utils.findRequiredViewAsType(source, R.id.fragment_package_mid, "field 'fragmentPackageMid'", TextView.class);
    target.fragmentPackageSmall = Utils.findRequiredViewAsType(source, R.id.fragment_package_small, "field 'fragmentPackageSmall'", TextView.class);
    target.fragmentPackageBigZhu = Utils.findRequiredViewAsType(source, R.id.fragment_package_big_zhu, "field 'fragmentPackageBigZhu'", TextView.class);
    target.fragmentPackageMidZhu = Utils.findRequiredViewAsType(source, R.id.fragment_package_mid_zhu, "field 'fragmentPackageMidZhu'", TextView.class);
    target.fragmentPackageSmallZhu = Utils.findRequiredViewAsType(source, R.id.fragment_package_small_zhu, "field 'fragmentPackageSmallZhu'", TextView.class);
    target.fragmentPackageFuguiSum = Utils.findRequiredViewAsType(source, R.id.fragment_package_fugui_sum, "field 'fragmentPackageFuguiSum'", TextView.class);
    target.fragmentPackageOpenTishi = Utils.findRequiredViewAsType(source, R.id.fragment_package_open_tishi, "field 'fragmentPackageOpenTishi'", TextView.class);
    target.fragmentPackageOpenBox = Utils.findRequiredViewAsType(source, R.id.fragment_package_open_box, "field 'fragmentPackageOpenBox'", Button.class);
    // These five fields are bound the same way as the ones above. Renaming a field or an id means
    // changing both this lookup and the matching null assignment in unbind.
    target.ll_use_fugui_sum = Utils.findRequiredViewAsType(source, R.id.ll_use_fugui_sum, "field 'll_use_fugui_sum'", LinearLayout.class);
    target.ll_super_big = Utils.findRequiredViewAsType(source, R.id.ll_super_big, "field 'll_super_big'", LinearLayout.class);
    target.fragment_package_big_super = Utils.findRequiredViewAsType(source, R.id.fragment_package_big_super, "field 'fragment_package_big_super'", TextView.class);
    target.ll_big_super_zhu = Utils.findRequiredViewAsType(source, R.id.ll_big_super_zhu, "field 'll_big_super_zhu'", LinearLayout.class);
    target.fragment_package_big_super_zhu = Utils.findRequiredViewAsType(source, R.id.fragment_package_big_super_zhu, "field 'fragment_package_big_super_zhu'", TextView.class);
  }

  @Override
  public void unbind() {
    PackageDeliverMainFragment target = this.target;
    // Calling unbind twice throws here, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any later unbind fail the check above.
    this.target = null;

    // After these resets every bound field of the fragment is null. Fragment code that touches
    // these views after unbind has run must expect null.
    target.fragmentTouguiSearchProgressBar = null;
    target.fragmentTouguiSearchTitle = null;
    target.fragmentTouguiSearchProgress = null;
    target.fragmentDeliverSearchMain = null;
    target.fragmentDeliverSearchResult = null;
    target.fragmentPackageZhugui = null;
    target.fragmentPackageFugui = null;
    target.fragmentPackageBig = null;
    target.fragmentPackageMid = null;
    target.fragmentPackageSmall = null;
    target.fragmentPackageBigZhu = null;
    target.fragmentPackageMidZhu = null;
    target.fragmentPackageSmallZhu = null;
    target.fragmentPackageFuguiSum = null;
    target.fragmentPackageOpenTishi = null;
    target.fragmentPackageOpenBox = null;
    target.ll_use_fugui_sum = null;
    target.ll_super_big = null;
    target.fragment_package_big_super = null;
    target.ll_big_super_zhu = null;
    target.fragment_package_big_super_zhu = null;
  }
}
