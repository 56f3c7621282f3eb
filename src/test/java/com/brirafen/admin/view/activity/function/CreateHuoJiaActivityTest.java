/*
 * Drives the shelf-number generation screen under Robolectric. Clicking the mode row opens a
 * picker dialog, and pick turns the dialog's visible wheel and presses 确定. The test then checks
 * that the mode text reads n-n and that the range input is shown. Finally it checks that adding
 * with only the input filled gives the range prompt.
 */
package com.brirafen.admin.view.activity.function;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.brirafen.admin.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 生成货架号: the mode picked on the picker lands in the screen's mode field and opens the range entry, which must be set. */
@RunWith(RobolectricTestRunner.class)
public class CreateHuoJiaActivityTest {
    @Test
    public void pickedModeLandsInTheField() {
        CreateHuoJiaActivity screen = Robolectric.buildActivity(CreateHuoJiaActivity.class).setup().get();
        screen.findViewById(R.id.rl_type_choose).performClick();
        // The latest dialog is the one the click above just opened, and its decor view holds both
        // the wheels and the 确定 text.
        pick(ShadowDialog.getLatestDialog().getWindow().getDecorView(), 2);
        assertEquals("n-n", ((TextView) screen.findViewById(R.id.tv_paper_choose)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_choose_input).getVisibility());
        ((EditText) screen.findViewById(R.id.et_input)).setText("A");
        screen.findViewById(R.id.btn_add_view).performClick();
        // The range was never set, only et_input, so the add button answers with this toast
        // instead of adding.
        assertEquals("请输入范围", ShadowToast.getTextOfLatestToast());
    }

    /** Turns the shown wheel to the row, then presses 确定. */
    private static void pick(View root, int row) {
        List<View> views = new ArrayList<>();
        collect(root, views);
        // Every visible wheel is turned to the row, not only the first one found, while hidden
        // wheels keep their position.
        for (View v : views) if (v instanceof WheelView && v.getVisibility() == View.VISIBLE) ((WheelView) v).setCurrentItem(row);
        // This runs after all wheels are set, so the confirm reads the chosen rows; any view whose
        // text equals 确定 is clicked.
        for (View v : views) if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) v.performClick();
    }

    private static void collect(View v, List<View> out) {
        // The parent is added before its children, so the whole dialog tree is flattened depth
        // first before pick scans it twice.
        out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
