/*
 * Follows the withdrawal screen to the Alipay binding screen and binds an account. The Station
 * rule supplies the stub server as station.server and records the code it sends. Binding is first
 * tried without a code, which is refused at once. A code is then requested, read back from the
 * server and entered, after which the bind succeeds. The account stored on the server is checked,
 * and the withdrawal screen is checked to still be open.
 */
package com.brirafen.admin.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.brirafen.admin.R;
import com.brirafen.admin.service.ServiceTestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StationServer;

/** The withdrawal screen's account opens the Alipay binding; the code sent to the phone binds the account. */
@RunWith(RobolectricTestRunner.class)
public class WithDrawActivityTest {
    /**
     * The rule field must be public for JUnit to apply it.
     */
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    @Test
    public void bindsAlipayWithTheSentCode() {
        WithDrawActivity withdraw = Robolectric.buildActivity(WithDrawActivity.class).setup().get();
        withdraw.findViewById(R.id.with_draw_zfb_number).performClick();
        Intent i = shadowOf(withdraw).getNextStartedActivity();
        assertEquals(BindZFBActivity.class.getName(), i.getComponent().getClassName());
        // The binding screen is built from the intent the withdrawal screen started.
        BindZFBActivity bind = Robolectric.buildActivity(BindZFBActivity.class, i).setup().get();
        ((EditText) bind.findViewById(R.id.et_name)).setText("张三");
        ((EditText) bind.findViewById(R.id.et_ali)).setText("zhangsan@example.com");
        bind.findViewById(R.id.bind_enter).performClick();
        // The missing code is refused before any request, so the toast is read at once without
        // waiting.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
        bind.findViewById(R.id.btn_message).performClick();
        // The code request is asynchronous, so this waits for the sent message.
        ServiceTestSupport.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) bind.findViewById(R.id.et_message)).setText(station.server.sentCode(StationServer.PHONE));
        bind.findViewById(R.id.bind_enter).performClick();
        // The binding screen finishes only after the server accepts the bind.
        ServiceTestSupport.await(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // The server now holds the entered account for this phone.
        assertEquals("zhangsan@example.com", station.server.alipayOf(StationServer.PHONE));
        // Only the binding screen closed; the withdrawal screen stays open.
        assertFalse(withdraw.isFinishing());
    }
}
