/*
 * Sets up two send orders on the server and opens real-name entry for the first by its
 * postOrderId, with the sender's name typed in. One test submits an 18-character ID, then opens
 * the details screen for the same order. There it checks the ID is shown masked and the name kept.
 * The other submits a ten-character ID and expects a toast.
 */
package com.brirafen.admin.view.activity.function.send.realname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.brirafen.admin.R;
import com.brirafen.admin.service.ServiceTestSupport;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A sender's name and ID typed for a send order are kept and shown masked; a short ID is refused. */
@RunWith(RobolectricTestRunner.class)
public class RealNameJobTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();
    private RealNameAuthenticationActivity screen;
    private String order;

    @Before
    public void setUp() throws Exception {
        // Id of the order the screens are opened for.
        order = station.server.addSendOrder(1, "李四", "13912345678", "王五", "13987654321", "北京市朝阳区");
        // A second order, so the details must come from the order named by id.
        station.server.addSendOrder(1, "赵六", "13911112222", "钱七", "13933334444", "上海市浦东新区");
        screen = Robolectric.buildActivity(RealNameAuthenticationActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                RealNameAuthenticationActivity.class).putExtra("postOrderId", order)).setup().get();
        ((EditText) screen.findViewById(R.id.input_Name)).setText("李四");
    }

    @Test
    public void keepsTheSendersName() {
        ((EditText) screen.findViewById(R.id.input_IdCard)).setText("11010519491231002X");
        screen.findViewById(R.id.submitAuthentication).performClick();
        // The screen finishes once the submission is accepted.
        ServiceTestSupport.await(screen::isFinishing);
        RealNameDetailsActivity details = Robolectric.buildActivity(RealNameDetailsActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), RealNameDetailsActivity.class).putExtra("postOrderId", order)).setup().get();
        TextView id = details.findViewById(R.id.tvIDCard);
        // Masking keeps the first six and last four characters: 110105, then 8 stars for the 8
        // hidden, then 002X, 18 in all.
        ServiceTestSupport.await(() -> id.getText().toString().endsWith("110105********002X"));
        assertTrue(((TextView) details.findViewById(R.id.tvRealName)).getText().toString().endsWith("李四"));
    }

    @Test
    public void shortIdIsRefused() {
        ((EditText) screen.findViewById(R.id.input_IdCard)).setText("1101051949");
        // Ten characters are refused with a toast on the click, so the screen stays open.
        screen.findViewById(R.id.submitAuthentication).performClick();
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
    }
}
