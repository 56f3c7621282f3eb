/*
 * Tests that the entrance login screen signs in with the server's seed account: it types the phone
 * and password, taps login, then waits until the app holds user info and the saved account is
 * stored. A server is started before each test and stopped after it.
 */
package com.brirafen.entrance.login;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.brirafen.admin.R;
import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StationServer;

/** The entrance login screen signs in through the login presenter. */
@RunWith(RobolectricTestRunner.class)
public class EntranceLoginTest {
    private StationServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server, seeded with the PHONE and PASSWORD constants used below.
        server = ServiceTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Types the seed phone and the given password and taps login, returning the screen without
     * waiting for the reply.
     */
    private LoginActivity typeAndLogin(String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.editText)).setText(StationServer.PHONE);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
        return login;
    }

    @Test
    public void seedAccountSignsIn() {
        LoginActivity login = typeAndLogin(StationServer.PASSWORD);
        // Both the in-memory user and the saved "USER_ACCOUNT" preference must be set before the
        // checks run, as the login fills them asynchronously.
        ServiceTestSupport.await(() -> MyApplication.getInstance().getUserInfo() != null
                && !SpUtils.getString(login, "USER_ACCOUNT", "").isEmpty());
        assertEquals(StationServer.PHONE, MyApplication.getInstance().getUserInfo().getAccountMobile());
        assertEquals(StationServer.PHONE, SpUtils.getString(login, "USER_ACCOUNT", ""));
    }
}
