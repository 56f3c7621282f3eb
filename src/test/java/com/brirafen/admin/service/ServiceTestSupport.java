package com.brirafen.admin.service;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.brirafen.admin.R;
import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.db.controller.UserInfoController;
import com.brirafen.admin.view.activity.mine.LoginActivity;
import com.brirafen.dynetlib.http.DyRequestApi;

import java.util.function.BooleanSupplier;

import org.eclipse.paho.android.service.MqttService;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StationServer;

/** The stand-in server on a free port, the login like a user, and waiting on the main looper. */
public final class ServiceTestSupport {
  private ServiceTestSupport() {}

  public static StationServer startServer() throws Exception {
    // The database outlives each test's fresh preferences; a user left by an earlier test would be replayed.
    UserInfoController.removeAll();
    StationServer server = new StationServer().start(0);
    System.setProperty("dynet.baseUrl", server.url());
    System.setProperty("mqtt.serverUrl", server.mqttUri());
    DyRequestApi.Companion.getInstance().setBaseUrl(server.url());
    return server;
  }

  /** Logs in with the seed account through the login screen; waits for the user to be held. */
  public static void login() {
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    login.findViewById(R.id.iv_accept_condition).performClick();
    ((EditText) login.findViewById(R.id.editText)).setText(StationServer.PHONE);
    ((EditText) login.findViewById(R.id.et_password)).setText(StationServer.PASSWORD);
    login.findViewById(R.id.tv_login).performClick();
    await(() -> MyApplication.getInstance().getUserInfo() != null
        && !MyApplication.getInstance().getToken2().isEmpty());
  }

  /** MqttAndroidClient binds to paho's MqttService; Robolectric hands it the real service. */
  public static void bindPahoService() {
    Application app = RuntimeEnvironment.getApplication();
    MqttService service = Robolectric.setupService(MqttService.class);
    shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class),
        service.onBind(new Intent()));
  }

  public static void await(BooleanSupplier done) {
    long end = System.currentTimeMillis() + 15000;
    while (!done.getAsBoolean()) {
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("timed out");
      }
      shadowOf(Looper.getMainLooper()).idle();
      try {
        Thread.sleep(50);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }
}
