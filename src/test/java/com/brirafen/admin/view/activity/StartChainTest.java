/*
 * Drives the launcher, login, password reset and main screen against a stub server started fresh
 * before each test and stopped after it. Robolectric records the activities a screen starts
 * instead of opening them. So each step reads the recorded intent, checks its target, and builds
 * the next activity from that intent. Server answers arrive asynchronously and are awaited through
 * ServiceTestSupport.await, often by watching the latest toast. The tests also depend on state
 * kept outside a single test, such as stored preferences and the application's user info.
 */
package com.brirafen.admin.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.utils.SpUtils;
import com.brirafen.admin.view.activity.mine.LaunchActivity;
import com.brirafen.admin.view.activity.mine.LoginActivity;
import com.brirafen.admin.view.activity.mine.ResetPswWithPhoneActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StationServer;

/** The start: consent on the launcher, the login's refusals and success, and the main screen's tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {
    /**
     * A new server is started for each test in setUp.
     */
    private StationServer server;

    @Before
    public void setUp() throws Exception {
        server = ServiceTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Fills in and submits the login form but does not wait for the answer; callers await the
     * toast or started activity they expect.
     */
    private static LoginActivity login(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.iv_accept_condition).performClick();
        ((EditText) login.findViewById(R.id.editText)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
        return login;
    }

    @Test
    public void consentIsStoredAndOpensLogin() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().windowFocusChanged(true).get();
        // The launcher waits half a second after the logo before it reads the consent flag.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The consent dialog's enter button stores the flag read below and starts the login
        // screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_msg_enter).performClick();
        assertTrue(SpUtils.getBoolean2(launch, "LoginActivity", false));
        assertEquals(LoginActivity.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginRefusesWrongPasswordWithServerMessageAndEmptyPhoneAtOnce() {
        // The wrong password reaches the server, which answers with its own error message.
        LoginActivity wrong = login(StationServer.PHONE, "999999");
        ServiceTestSupport.await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNoMainScreen(wrong);
        // An empty phone is refused before any request is sent, so idling the main looper is
        // enough and no await is needed.
        LoginActivity empty = login("", StationServer.PASSWORD);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNoMainScreen(empty);
        // Neither attempt left user info in the application.
        assertNull(MyApplication.getInstance().getUserInfo());
    }

    /** Nothing opened the main screen (a late answer of an earlier test's expired session may reopen the login). */
    private static void assertNoMainScreen(Activity from) {
        // Drains every recorded start, failing on any MainActivity; other screens such as the
        // login may appear.
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            assertNotEquals(MainActivity.class.getName(), i.getComponent().getClassName());
        }
    }

    private static void assertOnScreen(View v) {
        Rect r = new Rect();
        // The view is fully on screen only if its visible rectangle has the view's full width and
        // height, so no part is clipped by the window.
        assertTrue(v.isShown() && v.getGlobalVisibleRect(r) && r.height() == v.getHeight() && r.width() == v.getWidth());
    }

    @Test
    public void passwordResetWithTheSentCodeLetsTheNewPasswordIn() {
        LoginActivity start = Robolectric.buildActivity(LoginActivity.class).setup().get();
        start.findViewById(R.id.rl_reset_password).performClick();
        // The reset link's intent is read back and used to build the reset screen.
        Intent open = shadowOf(start).getNextStartedActivity();
        assertEquals(ResetPswWithPhoneActivity.class.getName(), open.getComponent().getClassName());
        ResetPswWithPhoneActivity reset = Robolectric.buildActivity(ResetPswWithPhoneActivity.class, open).setup().get();
        ((EditText) reset.findViewById(R.id.reset_psw_phone)).setText(StationServer.PHONE);
        reset.findViewById(R.id.get_code).performClick();
        // The stub server records the code it sent to the phone; this waits until that code
        // exists.
        ServiceTestSupport.await(() -> server.sentCode(StationServer.PHONE) != null);
        ((EditText) reset.findViewById(R.id.reset_psw_code)).setText(server.sentCode(StationServer.PHONE));
        ((EditText) reset.findViewById(R.id.reset_psw_password_one)).setText("654321");
        ((EditText) reset.findViewById(R.id.reset_psw_password_two)).setText("654321");
        reset.findViewById(R.id.btn_reset_password).performClick();
        // The reset screen finishes once the server accepts the new password.
        ServiceTestSupport.await(reset::isFinishing);
        LoginActivity login = login(StationServer.PHONE, "654321");
        // peek waits without consuming the intent, so getNextStartedActivity can still read it on
        // the next line.
        ServiceTestSupport.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w392dp-h872dp-xxhdpi")
    public void loginOpensMainScreenWhoseTabsSwitchUntilTheTokenExpires() {
        LoginActivity login = login(StationServer.PHONE, StationServer.PASSWORD);
        ServiceTestSupport.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, next).setup();
        Activity main = screen.get();
        // At phone size the work grid's twelve tiles and the four tabs lie wholly within the window.
        RecyclerView grid = main.findViewById(R.id.rv_function);
        // The grid fills asynchronously, so this waits for all twelve tiles.
        ServiceTestSupport.await(() -> grid.getChildCount() == 12);
        for (int i = 0; i < grid.getChildCount(); i++) assertOnScreen(grid.getChildAt(i));
        for (int tab : new int[]{R.id.rb_work, R.id.rb_package, R.id.rb_message, R.id.rb_personal}) assertOnScreen(main.findViewById(tab));
        main.findViewById(R.id.rb_personal).performClick();
        // The name view is null until the personal fragment's view exists, so both conditions are
        // checked.
        ServiceTestSupport.await(() -> main.findViewById(R.id.mine_frag_name) != null
            && main.findViewById(R.id.mine_frag_name).isShown());
        assertEquals(StationServer.PHONE, ((TextView) main.findViewById(R.id.mine_frag_name)).getText().toString());

        // An expired token (4001) on the tab's next request sends the user back to login.
        server.expireTokens();
        // Pausing and resuming the screen makes the tab request again, now with an expired token.
        screen.pause().resume();
        // The login screen is started from the application, so it is read from the application's
        // record rather than the activity's.
        ServiceTestSupport.await(() -> MyApplication.getInstance().getUserInfo() == null);
        assertEquals(LoginActivity.class.getName(),
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
