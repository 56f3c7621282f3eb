/*
 * Shows a dialog, a pop-up, a flow view with its adapter and an unfolding layout on a plain
 * Activity under Robolectric with a bare Application. The first three tests check what each widget
 * displays and what its listener gets on a tap. The last lays SmartUnfoldLayout out inside a
 * parent, feeds it a down and a move event, and checks its new bounds.
 */
package com.brirafen.admin.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brirafen.admin.R;
import com.brirafen.admin.widget.dialog.ConfirmDialog2;
import com.brirafen.admin.widget.popup.ItemPickerPopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adapter.FlowTextAdapter;

/** A dialog, a pop-up and an adapter of the screens: they show their content and report taps. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WidgetsTest {
  /**
   * A fresh Activity is built for each test, since JUnit makes a new instance per test method.
   */
  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

  @Test
  public void confirmDialogShowsTextsAndReportsConfirm() {
    List<String> calls = new ArrayList<>();
    ConfirmDialog2 dialog = new ConfirmDialog2(activity);
    dialog.show();
    // The texts are set after show() and still appear in the views read below.
    dialog.setTitleText("温馨提示").setContentText("您有未上传的快递").setConfirmText("上传")
        .setDialogListener(new ConfirmDialog2.ConfirmDialogListener() {
          @Override public void onConfirm() { calls.add("confirm"); }
          @Override public void onCancel() { calls.add("cancel"); }
        });
    assertEquals("您有未上传的快递", ((TextView) dialog.findViewById(R.id.dialog_msg_content)).getText().toString());
    TextView enter = dialog.findViewById(R.id.dialog_msg_enter);
    assertEquals("上传", enter.getText().toString());
    enter.performClick();
    assertEquals(Arrays.asList("confirm"), calls);
    // Confirming both calls the listener once and closes the dialog, and cancel is never called.
    assertFalse(dialog.isShowing());
  }

  @Test
  public void pickerPopupListsItemsAndReportsThePickedOne() {
    FrameLayout anchor = new FrameLayout(activity);
    activity.setContentView(anchor);
    ItemPickerPopup popup = new ItemPickerPopup(activity, Arrays.asList("主柜", "副柜"));
    String[] picked = new String[1];
    popup.setItemPickedListener((index, item) -> picked[0] = index + ":" + item);
    // Called on a hidden pop-up, the toggle shows it below the anchor.
    popup.toggleDropDown(anchor);
    assertTrue(popup.isShowing());
    ListView list = popup.getContentView().findViewById(R.id.lv_list);
    assertEquals(2, list.getAdapter().getCount());
    list.performItemClick(null, 1, 1);
    // The listener gets both the index and the item, joined here as "1:副柜".
    assertEquals("1:副柜", picked[0]);
  }

  @Test
  public void flowViewShowsTagLabelsAndReportsTheTappedOne() {
    FlowView flow = new FlowView(activity);
    // The tags carry square brackets; the assertion below shows the label without them.
    List<String> tags = new ArrayList<>(Arrays.asList("[取件码]", "[快递公司]"));
    flow.setAdapter(new FlowTextAdapter(activity, tags));
    int[] tapped = {-1};
    flow.setOnItemClickListener((position, view) -> tapped[0] = position);
    // The flow view adds one child per tag as soon as the adapter is set.
    assertEquals(2, flow.getChildCount());
    View second = flow.getChildAt(1);
    assertEquals("快递公司", ((TextView) second.findViewById(R.id.item_message_add_flow_tv)).getText().toString());
    second.performClick();
    assertEquals(1, tapped[0]);
  }

  @Test
  public void unfoldLayoutDraggedUpGrowsFromWhereItWasPlaced() {
    FrameLayout parent = new FrameLayout(activity);
    SmartUnfoldLayout unfold = new SmartUnfoldLayout(activity);
    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(400, 300);
    // The layout is placed at top 200 with height 300, so its bottom is 500 before the drag.
    lp.topMargin = 200;
    parent.addView(unfold, lp);
    parent.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    parent.layout(0, 0, 400, 800);
    // obtain takes down time, event time, action, x, y and meta state; the finger goes down at y =
    // 100 and then moves to y = 0, 100 px up.
    unfold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 100, 0));
    unfold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 0, 0));
    // The 100 px drag moves the top from 200 to 190 while the bottom stays at 500, so the height
    // grows from 300 to 310.
    assertEquals(190, unfold.getTop());
    assertEquals(500, unfold.getBottom());
  }
}
