/*
 * Tests station account registration: one walks the screen through requesting a code, typing it
 * and a matching password twice, then logs in directly through the API to prove the account
 * exists. The other types a too-short phone and expects the validation toast. The code comes from
 * the server, which records what it sent for each phone, so the test can type it back.
 */
package com.brirafen.entrance.regist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.EditText;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.UserLogo;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.net.codec.RequestSigner;
import com.brirafen.admin.service.ServiceTestSupport;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StationServer;

/** Registering a station account with the code sent to the phone; the new account then logs in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    /**
     * A number distinct from the server's seed phone, so registering it creates a new account.
     */
    private static final String PHONE = "13911112222";
    private StationServer server;

    @Before
    public void setUp() throws Exception {
        server = ServiceTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void registeredAccountCanLogIn() {
        // The screen is started with its "character" extra set to 20.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class).putExtra("character", 20);
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.register_phone)).setText(PHONE);
        screen.findViewById(R.id.get_code).performClick();
        // The code is sent asynchronously, so the test waits until the server has recorded one for
        // this phone before reading it.
        ServiceTestSupport.await(() -> server.sentCode(PHONE) != null);
        ((EditText) screen.findViewById(R.id.register_code)).setText(server.sentCode(PHONE));
        ((EditText) screen.findViewById(R.id.register_password_one)).setText("654321");
        ((EditText) screen.findViewById(R.id.register_password_two)).setText("654321");
        screen.findViewById(R.id.btn_next).performClick();
        // The screen finishing after "next" is what marks a completed registration here.
        ServiceTestSupport.await(screen::isFinishing);

        Map<String, String> p = new HashMap<>();
        p.put("Phone", PHONE);
        // The password is encrypted with the phone, as the login request takes it, not sent as
        // typed.
        p.put("Password", RequestSigner.encryptPassword(PHONE, "654321"));
        UserLogo user = HttpApiHelper.Companion.getInstance().getMainApi().getUserLogo(RequestParams.buildBody(p, ""))
                .blockingFirst().getData();
        // A token in the login reply shows the new account signs in with the chosen password.
        assertNotNull(user.getToken());
    }

    @Test
    public void malformedPhoneGetsTheCodesMessage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class).putExtra("character", 20);
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.register_phone)).setText("1391111");
        screen.findViewById(R.id.get_code).performClick();
        ShadowLooper.idleMainLooper(); // ButterKnife's click debounce re-arms on the main looper
        assertEquals("请输入合法的手机号", ShadowToast.getTextOfLatestToast());
    }
}
