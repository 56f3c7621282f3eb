/*
 * Runs three widgets on a plain Activity under Robolectric with a bare Application: the out-type
 * dialog of the retention list, the intake state pop-up and the work-grid adapter. Each test shows
 * its widget, lays it out where needed, checks the rows or tiles, then taps one and checks what
 * its listener received. The shared layout() helper gives views a fixed 800 by 1600 size so
 * RecyclerViews create their children.
 */
package com.brirafen.admin.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.PopTextBean;
import com.brirafen.admin.db.bean.TextPlusImage;
import com.brirafen.admin.view.activity.function.retention.dialog.ConfirmOutDialog;
import com.brirafen.admin.widget.popup.StatePopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adapter.FunctionAdapter;

/** The out-type dialog of the retention list, the intake state pop-up and the work-grid adapter. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScreenWidgetsTest {
  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

  @Test
  public void confirmOutDialogHandsTheChosenSignRemarkToTheScreensName() {
    List<String> outTypes = new ArrayList<>();
    // InventoryWaitPackageActivity answers under onOneKeyOutConfirmed
    new ConfirmOutDialog(activity, new ConfirmOutDialog.OnConfirmListener() {
      @Override public void onOneKeyOutConfirmed(String type) { outTypes.add(type); }
    }).show();
    AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
    ListView list = dialog.getListView();
    assertEquals(3, list.getAdapter().getCount());
    assertEquals("本人签收", list.getAdapter().getItem(0));
    // Row 1 of the three is checked, so "他人代签" is the type expected on confirm.
    list.performItemClick(null, 1, 1);
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // The confirm result is handed over through the main looper, so queued work is run before the
    // list is checked.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(Arrays.asList("他人代签"), outTypes);
  }

  @Test
  public void statePopupTicksTheSelectedStateAndReportsTheTappedRow() {
    FrameLayout anchor = new FrameLayout(activity);
    activity.setContentView(anchor);
    // The first row is marked selected and the second is not, which the tick visibility below
    // reflects.
    StatePopup popup = new StatePopup(activity, new ArrayList<>(Arrays.asList(new PopTextBean("货架", true), new PopTextBean("外送", false))));
    int[] picked = {-1};
    popup.setOnPopItemClickListener(pos -> picked[0] = pos);
    popup.showAsDropDown(anchor);
    RecyclerView list = popup.getContentView().findViewById(R.id.recycler_view);
    // A RecyclerView has no child views until it is measured and laid out, so the counts below
    // need this.
    layout(list);
    assertEquals(2, list.getChildCount());
    assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.iv_select).getVisibility());
    assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.iv_select).getVisibility());
    assertEquals("外送", ((TextView) list.getChildAt(1).findViewById(R.id.tv_content)).getText().toString());
    list.getChildAt(1).performClick();
    // The listener gets the adapter position, 1 for the second row.
    assertEquals(1, picked[0]);
  }

  @Test
  public void workGridShowsGroupTitleTilesWithUploadCountAndReportsTheTappedTile() {
    // A tile with empty content and image 0 is shown as the group's title row.
    TextPlusImage title = new TextPlusImage("常用功能", "", 0);
    TextPlusImage upload = new TextPlusImage("常用功能", "订单上传", R.drawable.edit_icon);
    // A count of 3 shows on the tile's badge; tiles with no count set hide it.
    upload.setMessageCount(3);
    TextPlusImage more = new TextPlusImage("常用功能", "更多", R.drawable.edit_icon);
    FunctionAdapter<TextPlusImage> adapter = new FunctionAdapter<>(activity, Arrays.asList(title, upload, more));
    List<String> tapped = new ArrayList<>();
    adapter.setOnItemClickListern((view, item) -> tapped.add(((TextPlusImage) item).contentText));
    RecyclerView grid = new RecyclerView(activity);
    GridLayoutManager layoutManager = new GridLayoutManager(activity, 4);
    // The adapter's span lookup is installed on the four-column manager before the grid is
    // attached.
    adapter.applySpanLookup(layoutManager);
    grid.setLayoutManager(layoutManager);
    grid.setAdapter(adapter);
    activity.setContentView(grid);
    layout(grid);
    assertEquals("常用功能", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    TextView badge = grid.getChildAt(1).findViewById(R.id.tvTag);
    assertEquals(View.VISIBLE, badge.getVisibility());
    assertEquals("3", badge.getText().toString());
    assertEquals(View.GONE, grid.getChildAt(2).findViewById(R.id.tvTag).getVisibility());
    grid.getChildAt(2).performClick();
    // Only the tapped tile's content text reaches the listener; the title row is never tapped.
    assertEquals(Arrays.asList("更多"), tapped);
  }

  /**
   * EXACTLY specs fix the size at 800 by 1600 whatever the content asks for.
   */
  private static void layout(View view) {
    view.measure(MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1600, MeasureSpec.EXACTLY));
    view.layout(0, 0, 800, 1600);
  }
}
