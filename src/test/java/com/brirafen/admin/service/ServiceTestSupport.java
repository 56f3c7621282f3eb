package com.brirafen.admin.service;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.brirafen.admin.R;
import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.db.bean.IsExpressInBean;
import com.brirafen.admin.db.bean.SettingBean;
import com.brirafen.admin.db.bean.expressinput.OrderInUploadBean;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.db.room.DiYiDatabase;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.net.codec.RequestSigner;
import com.brirafen.admin.view.activity.function.warehouse.into.phonemode.WarehouseIntoActivity;
import com.brirafen.admin.view.activity.mine.LoginActivity;
import com.brirafen.dynetlib.http.DyRequestApi;
import com.google.mlkit.common.internal.MlKitInitProvider;
import com.google.mlkit.common.sdkinternal.MlKitContext;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.eclipse.paho.android.service.MqttService;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.StationServer;

/** The stand-in server on a free port, the login like a user, and waiting on the main looper. */
public final class ServiceTestSupport {
  private ServiceTestSupport() {}

  /** As a @Rule: the stand-in started and the seed account logged in before each test; stopped after. */
  public static final class Station extends ExternalResource {
    public StationServer server;

    @Override
    protected void before() throws Exception {
      server = startServer();
      login();
    }

    @Override
    protected void after() {
      server.stop();
    }
  }

  public static StationServer startServer() throws Exception {
    // The database and the settings (statics) outlive each test's fresh preferences; what an earlier test left,
    // its user, companies and toggles, would be replayed.
    DiYiDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).clearAllTables();
    SettingBean.setSettingBean(new SettingBean());
    rearmClicks();
    StationServer server = new StationServer().start(0);
    System.setProperty("dynet.baseUrl", server.url());
    System.setProperty("mqtt.serverUrl", server.mqttUri());
    System.setProperty("tuxi.publicKey", server.tuxi.publicKey());
    DyRequestApi.Companion.getInstance().setBaseUrl(server.url());
    return server;
  }

  /**
   * ButterKnife lets a click through only after its guard is re-armed by a post to the main looper; a test that
   * ends before the looper runs leaves the guard shut for every later test in the JVM.
   */
  static void rearmClicks() {
    try {
      java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
      enabled.setAccessible(true);
      enabled.setBoolean(null, true);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  /**
   * Logs in with the seed account through the login screen; waits for the user to be held. A request that an earlier
   * test's screens still had running reaches this test's server with that test's token and is answered 401, and the
   * app's logout may then clear the new session: once, the login is done again.
   */
  public static void login() {
    for (int attempt = 1; ; attempt++) {
      LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
      if (attempt == 1) { // the tick stays stored
        login.findViewById(R.id.iv_accept_condition).performClick();
      }
      ((EditText) login.findViewById(R.id.editText)).setText(StationServer.PHONE);
      ((EditText) login.findViewById(R.id.et_password)).setText(StationServer.PASSWORD);
      login.findViewById(R.id.tv_login).performClick();
      try {
        await(() -> MyApplication.getInstance().getUserInfo() != null
            && !MyApplication.getInstance().getToken2().isEmpty());
        return;
      } catch (AssertionError timedOut) {
        if (attempt == 2) {
          throw timedOut;
        }
      }
    }
  }

  /** MqttAndroidClient binds to paho's MqttService; Robolectric hands it the real service. */
  public static void bindPahoService() {
    Application app = RuntimeEnvironment.getApplication();
    MqttService service = Robolectric.setupService(MqttService.class);
    shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class),
        service.onBind(new Intent()));
  }

  public static void await(BooleanSupplier done) {
    await(done, 0);
  }

  /** As await; with tickMs > 0 each round also moves the main looper's clock on (for postDelayed work). */
  public static void await(BooleanSupplier done, long tickMs) {
    long end = System.currentTimeMillis() + 15000;
    shadowOf(Looper.getMainLooper()).idle(); // at least once: a click's guard re-arms there even when done is true at once
    while (!done.getAsBoolean()) {
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("timed out");
      }
      if (tickMs > 0) {
        ShadowLooper.idleMainLooper(tickMs, TimeUnit.MILLISECONDS);
      } else {
        shadowOf(Looper.getMainLooper()).idle();
      }
      try {
        Thread.sleep(tickMs > 0 ? 10 : 50);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }

  /** Idles the main looper for about ms of wall time, letting background requests land. */
  public static void settle(long ms) {
    long end = System.currentTimeMillis() + ms;
    await(() -> System.currentTimeMillis() > end);
  }

  /** Shelf intake as the user does it: waybill, then mobile, each with the keyboard's next, on the shelf intake screen; settles after each step. */
  public static WarehouseIntoActivity intakeOnScreen(String expressNo) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), WarehouseIntoActivity.class)
        .putExtra("warehouseIntoType", 0);
    WarehouseIntoActivity activity = Robolectric.buildActivity(WarehouseIntoActivity.class, intent).setup().get();
    settle(1000);
    EditText express = activity.findViewById(R.id.etExpressNumber);
    express.setText(expressNo);
    express.onEditorAction(EditorInfo.IME_ACTION_NEXT);
    settle(1000);
    EditText phone = activity.findViewById(R.id.etPhone);
    phone.setText("13912345678");
    phone.onEditorAction(EditorInfo.IME_ACTION_NEXT);
    settle(1000);
    return activity;
  }

  /** A parcel taken in on shelf A-1-1 for 13912345678 (company 1002), sent as the intake upload sends it. */
  public static void intake(String expressNo) {
    Map<String, Object> body = new HashMap<>();
    body.put("Data", Collections.singletonList(new OrderInUploadBean("1", "1002", expressNo, "A", "1", "13912345678",
        "A-1-1", "20260101120000", "211", null, false, null, 1, null, false, null, "")));
    RequestSigner.sign(body, "");
    HttpApiHelper.Companion.getInstance().getMainApi().requestUploadIn(body).blockingFirst();
  }

  /** Android creates the manifest's providers at start; Robolectric leaves them to the test (once a JVM: ML Kit's context is a static). */
  public static void startMlKit() {
    try {
      MlKitContext.getInstance();
    } catch (IllegalStateException notYet) {
      Robolectric.setupContentProvider(MlKitInitProvider.class);
    }
  }

  /** The delivery company 1001 中通快递 in the local table, of the category given (0 dispatch, 1 send). */
  public static void storeCompany(int category) {
    ExpressCompany company = new ExpressCompany();
    company.setExpressId("1001");
    company.setExpressName("中通快递");
    company.setCategory(category);
    ExpressCompanyDaoManager.insertExppress(company);
  }

  /** The app's settings (a static) from their defaults with the test's changes, stored; a test puts back new SettingBean() after. */
  public static void settings(Consumer<SettingBean> change) {
    SettingBean setting = new SettingBean();
    SettingBean.setSettingBean(setting);
    change.accept(setting);
    SettingBean.putSettingBean(RuntimeEnvironment.getApplication(), setting);
  }

  /** The station's state of a parcel. */
  public static IsExpressInBean status(String expressNo) {
    Map<String, String> p = new HashMap<>();
    p.put("ExpressNo", expressNo);
    return HttpApiHelper.Companion.getInstance().getShortTimeoutApi().getOrderStatus(RequestParams.buildBody(p, ""))
        .blockingFirst().getData();
  }
}
