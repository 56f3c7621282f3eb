/*
 * Starts the test server and logs in, binds paho's MqttService, starts MqttFunctionService and
 * waits until it reports connected. It then posts an open-box command for box 3 on EventBus. It
 * checks that the locker received that command first and that the BoxStateUp answer, also carried
 * on EventBus, reached the subscriber. Cleanup in finally unregisters the subscriber and stops the
 * server even when an assertion fails.
 */
package com.brirafen.admin.service;

import static org.junit.Assert.assertEquals;

import com.brirafen.admin.db.MQTTBean.CmdToServerContent;
import com.brirafen.admin.db.MQTTBean.CmdToServerParent;
import com.brirafen.admin.db.MQTTBean.MQTTBaseParams;
import com.brirafen.admin.db.MQTTBean.MQTTServerResultBoxParent;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import stubs.server.StationServer;

/** The MQTT service connects to the stand-in's broker, sends an open-box command and hands the locker's answer to the app. */
@RunWith(RobolectricTestRunner.class)
public class MqttFunctionServiceTest {
  public static class Screen {
    final List<MQTTServerResultBoxParent> boxes = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onBoxState(MQTTServerResultBoxParent result) {
      boxes.add(result);
    }
  }

  @Test
  public void lockerAnswerReachesTheApp() throws Exception {
    StationServer server = ServiceTestSupport.startServer();
    Screen screen = new Screen();
    EventBus.getDefault().register(screen);
    try {
      ServiceTestSupport.login();
      // The paho service is bound before MqttFunctionService starts, because its MQTT client binds
      // to MqttService when it connects.
      ServiceTestSupport.bindPahoService();
      ServiceController<MqttFunctionService> service =
          Robolectric.buildService(MqttFunctionService.class).create().startCommand(0, 1);
      ServiceTestSupport.await(() -> service.get().isConnected());

      Map<String, Object> con = MQTTBaseParams.getBaseStorage("SN01", StationServer.PHONE);
      con.put("DeskNo", "1");
      con.put("BoxList", Collections.singletonList(Collections.singletonMap("BoxNo", 3)));
      // The command names the locker by its serial SN01 in both its base parameters and its topic.
      EventBus.getDefault().post(new CmdToServerParent(new CmdToServerContent(con, "StartOpenBox"), "0002SN01/SmartOnlineStorage"));
      ServiceTestSupport.await(() -> !screen.boxes.isEmpty());

      assertEquals("StartOpenBox", server.locker().received.get(0).get("Met").getAsString());
      MQTTServerResultBoxParent answer = screen.boxes.get(0);
      assertEquals("BoxStateUp", answer.getMet());
      assertEquals(3, answer.getCon().getBoxList().get(0).getBoxNo());
      // The service is destroyed inside try, so it is stopped before the server shuts down in
      // finally.
      service.destroy();
    } finally {
      EventBus.getDefault().unregister(screen);
      server.stop();
    }
  }
}
