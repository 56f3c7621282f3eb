/*
 * Exercises the express interception screen against the station's server, with a fresh screen
 * built before each test. The add helper opens the add dialog, types a number and confirms it.
 * Each test then waits for the list adapter to reach an expected count rather than reading it at
 * once. The tests cover listing added numbers, filtering through the keyboard's search action,
 * refusing an empty number, and deleting a number from its row.
 */
package com.brirafen.admin.view.activity.function;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.service.ServiceTestSupport;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** 快递拦截: numbers added through the add dialog are listed; an empty number gets the dialog's message. */
@RunWith(RobolectricTestRunner.class)
public class InterceptActivityTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();
    /**
     * Rebuilt in setUp for every test, and add and each test act on this one instance.
     */
    private InterceptActivity screen;

    @Before
    public void setUp() throws Exception {
        screen = Robolectric.buildActivity(InterceptActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InterceptActivity.class)).setup().get();
    }

    private void add(String no) {
        screen.findViewById(R.id.ll_add_express).performClick();
        // The latest dialog is the one the click above opened, and it holds the number field and
        // its confirm button.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_id_card_number)).setText(no);
        d.findViewById(R.id.dialog_msg_enter).performClick();
    }

    @Test
    public void addedNumbersAreListed() {
        RecyclerView list = screen.findViewById(R.id.recycler);
        add("YT1234567890123");
        // The toast shows the server accepted the first number before the list itself is checked.
        ServiceTestSupport.await(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        ServiceTestSupport.await(() -> list.getAdapter().getItemCount() == 1); // a reload still running skips the next one
        add("SF1234567890123");
        // A count of 2 shows the second reload listed both numbers.
        ServiceTestSupport.await(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void keyboardSearchKeyFiltersTheList() {
        RecyclerView list = screen.findViewById(R.id.recycler);
        add("YT1234567890123");
        // Each add waits for its own count before the next, as in the test above.
        ServiceTestSupport.await(() -> list.getAdapter().getItemCount() == 1);
        add("SF1234567890123");
        ServiceTestSupport.await(() -> list.getAdapter().getItemCount() == 2);
        EditText search = screen.findViewById(R.id.et_search_black);
        search.setText("SF");
        // The filter is started through the editor's search action, as the keyboard's search key
        // would start it.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Of YT1234567890123 and SF1234567890123, only the SF number matches "SF", so one row
        // remains.
        ServiceTestSupport.await(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void emptyNumberIsRefused() {
        add("");
        // The refusal is read right after the click with no await, because the dialog checks the
        // empty field itself.
        assertEquals("请输入或扫描单号", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(); // lets ButterKnife's click guard open again
    }

    /** An added number is deleted from the list's row: the server removes it and the list empties. */
    @Test
    public void addedNumberIsDeleted() {
        RecyclerView list = screen.findViewById(R.id.recycler);
        add("YT1234567890123");
        ServiceTestSupport.await(() -> list.getAdapter().getItemCount() == 1);
        // Clicks the ll_delete view inside row 0; the next line confirms the dialog that this
        // click opens.
        FuncRestSupport.clickRow(list, 0, R.id.ll_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_msg_enter).performClick();
        ServiceTestSupport.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the delete toast the reload empties the list, since the only number was removed on
        // the server.
        ServiceTestSupport.await(() -> list.getAdapter().getItemCount() == 0);
    }
}
