package com.brirafen.admin.view.activity.mine.notice.sms;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brirafen.admin.db.bean.ShortMessageBean;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.view.activity.mine.notice.sms.viewmodel.MessageSMSViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.StationServer;

/** J45: making one SMS template the default clears the default mark of the other template of that business type. */
@RunWith(RobolectricTestRunner.class)
public class MessageSMSViewModelTest {
    private StationServer server;

    @Before
    public void setUp() throws Exception {
        server = new StationServer().start(0);
        System.setProperty("dynet.baseUrl", server.url());
        for (String content : new String[]{"您的快递已到站", "请凭取件码取件"}) {
            Map<String, String> p = new HashMap<>();
            p.put("Content", content);
            p.put("BizType", "1");
            p.put("MsgType", "1");
            p.put("IsDefault", "true");
            HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi()
                    .addMessageTemplate(RequestParams.buildBody(p, ""))).blockingFirst();
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private List<ShortMessageBean> templates() {
        return HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi()
                .getSMSModelList(RequestParams.buildBody(new HashMap<>(), ""))).blockingFirst();
    }

    @Test
    public void defaultMovesToTheChosenTemplate() throws Exception {
        List<ShortMessageBean> before = templates();
        new MessageSMSViewModel().setDefaultModel(1, before.get(1));
        for (int i = 0; i < 40 && !templates().get(1).isDefault(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        List<ShortMessageBean> after = templates();
        assertTrue(after.get(1).isDefault());
        assertFalse(after.get(0).isDefault());
    }
}
