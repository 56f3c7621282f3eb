package com.brirafen.admin.view.activity.function.shelfprint;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.brirafen.admin.R;
import com.brirafen.admin.service.ServiceTestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The shelf numbers the shelf-number screen passes are counted for printing; without a printer the print asks for one. */
@RunWith(RobolectricTestRunner.class)
public class PrintShelfNumberJobTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    private static PrintShelfNumberActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrintShelfNumberActivity.class)
                .putExtra("numbers", new String[]{"A-1", "A-2"}).putExtra("url", "A-1,A-2");
        return Robolectric.buildActivity(PrintShelfNumberActivity.class, intent).setup().get();
    }

    @Test
    public void printWithoutPrinterAsksForOne() {
        PrintShelfNumberActivity screen = open();
        TextView start = screen.findViewById(R.id.btn_start_print);
        assertEquals("开始打印 (2)", start.getText().toString());
        assertEquals("A-1", ((TextView) screen.findViewById(R.id.tv_print_no)).getText().toString());
        start.performClick();
        ServiceTestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请连接打印机", ShadowToast.getTextOfLatestToast());
    }

    /** A second tap on start, still without a printer, asks for one again instead of asking to wait. */
    @Test
    public void secondPrintWithoutPrinterAsksAgain() {
        TextView start = open().findViewById(R.id.btn_start_print);
        start.performClick();
        ServiceTestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        ShadowToast.reset();
        start.performClick();
        ServiceTestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请连接打印机", ShadowToast.getTextOfLatestToast());
    }
}
