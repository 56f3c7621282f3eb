/*
 * Tests changing the account password and the operator address through their screens. The tests
 * check each change in three places: the toast, a direct sign-in call to the server, and the user
 * info that MyApplication holds. The helper methods wait for the screen's answer before returning,
 * so the test methods can assert right away.
 */
package com.brirafen.admin.view.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;

import com.brirafen.admin.R;
import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.db.bean.UserLogo;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.net.codec.RequestSigner;
import com.brirafen.admin.service.ServiceTestSupport;

import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StationServer;

/** Account detail rows: 密码修改 (the old password, then the new one twice) and 操作员地址. */
@RunWith(RobolectricTestRunner.class)
public class AccountDetailJobsTest {
    /**
     * JUnit applies this rule around each test method. The server behind the screens and the
     * sign-in calls belongs to that station.
     */
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    /**
     * Types the same value into both new-password fields so that only the old-password check can
     * refuse the change. The helper returns once any toast appears, and the caller reads the
     * outcome from ShadowToast.
     */
    private static ResetPswWithOldActivity change(String old, String next) {
        ResetPswWithOldActivity screen = Robolectric.buildActivity(ResetPswWithOldActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ResetPswWithOldActivity.class)).setup().get();
        ((EditText) screen.findViewById(R.id.password_old)).setText(old);
        ((EditText) screen.findViewById(R.id.password_new_one)).setText(next);
        ((EditText) screen.findViewById(R.id.password_new_two)).setText(next);
        screen.findViewById(R.id.password_enter).performClick();
        // Without this wait the caller could read the latest toast before the request has answered
        // and see null or an older toast.
        ServiceTestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        return screen;
    }

    /** The account as a sign-in with the password answers it; null when refused. */
    private static UserLogo signIn(String password) {
        // Calls the sign-in API directly, bypassing the login screen, so the result shows what the
        // server holds and not what the screen remembers.
        Map<String, String> p = new HashMap<>();
        p.put("Phone", StationServer.PHONE);
        // The password is sent encrypted together with the phone number, the same way the app
        // sends it.
        p.put("Password", RequestSigner.encryptPassword(StationServer.PHONE, password));
        // blockingFirst waits for the first response. getData is then the user record, or null
        // when the server refuses the credentials.
        return HttpApiHelper.Companion.getInstance().getMainApi().getUserLogo(RequestParams.buildBody(p, "")).blockingFirst().getData();
    }

    @Test
    public void newPasswordSignsInAfterTheChange() {
        change(StationServer.PASSWORD, "654321");
        assertEquals("密码修改成功，请重新登录", ShadowToast.getTextOfLatestToast());
        // The new password must work and the old one must fail. Together these show the server
        // changed the password rather than adding a second one.
        assertNotNull(signIn("654321"));
        assertNull(signIn(StationServer.PASSWORD));
    }

    @Test
    public void wrongOldPasswordChangesNothing() {
        // The old password typed here is a guessed value, so the server refuses it before anything
        // is changed.
        change("000000", "654321");
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        // The original password still signs in, so the refused request left the account as it was.
        assertNotNull(signIn(StationServer.PASSWORD));
    }

    @Test
    public void operatorAddressIsKeptOnTheAccount() {
        OperationAddressActivity screen = Robolectric.buildActivity(OperationAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OperationAddressActivity.class)).setup().get();
        ((EditText) screen.findViewById(R.id.et_address)).setText("前台二号窗口");
        // The wait below matches the success text exactly, because any earlier toast would
        // otherwise end it too soon.
        screen.findViewById(R.id.btn_save).performClick();
        ServiceTestSupport.await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The address is checked twice: on a fresh sign-in answer from the server, and in the user
        // info the app keeps in memory. This catches a save that updates only one of the two.
        assertEquals("前台二号窗口", signIn(StationServer.PASSWORD).getOperatorAddress());
        assertEquals("前台二号窗口", MyApplication.getInstance().getUserInfo().getOperatorAddress());
    }
}
