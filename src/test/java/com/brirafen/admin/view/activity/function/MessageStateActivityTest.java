/*
 * Takes two parcels in, opens the notice state screen, and checks that it lists both, that
 * searching by one waybill narrows the list, and that resending works. The server is read straight
 * through notices to compare each notice's status before and after the resend. A second test
 * checks that the search screen refuses a resend when no notice is picked.
 */
package com.brirafen.admin.view.activity.function;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.MessageBean;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.service.ServiceTestSupport;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 消息重发: the notices sent for parcels taken in are listed, a waybill finds one, and its notice is sent again. */
@RunWith(RobolectricTestRunner.class)
public class MessageStateActivityTest {
    @Rule
    public ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    /**
     * Reads the server's notice list directly, with the keyword as the Keyword parameter, so
     * statuses can be checked apart from the screen.
     */
    private static List<MessageBean> notices(String keyword) {
        Map<String, String> p = new HashMap<>();
        p.put("Keyword", keyword);
        return HttpApiHelper.Companion.getInstance().getMainApi().getMessageStateList(RequestParams.buildBody(p, ""))
                .blockingFirst().getData();
    }

    @Test
    public void listsSentNoticesFindsOneByWaybillAndResendsIt() {
        ServiceTestSupport.intake("MS20260001");
        ServiceTestSupport.intake("MS20260002");
        MessageStateActivity screen = Robolectric.buildActivity(MessageStateActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.message_state_recy);
        // The screen settles before the first search click.
        ServiceTestSupport.settle(1000);
        screen.findViewById(R.id.iv_search).performClick();
        // The search field is still empty, so the search lists both notices taken in.
        ServiceTestSupport.await(() -> list.getAdapter().getItemCount() == 2);
        ((EditText) screen.findViewById(R.id.et_message_search)).setText("MS20260002");
        // Idling the main looper runs the work queued by the text change before the search click.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.iv_search).performClick();
        ServiceTestSupport.await(() -> list.getAdapter().getItemCount() == 1);
        // Before the resend, the found notice has status 3.
        assertEquals(3, notices("MS20260002").get(0).getMsgStatus());
        shadowOf(Looper.getMainLooper()).idle();
        // Checking all picks every listed row, and after the search that is only the MS20260002
        // notice.
        screen.findViewById(R.id.ll_all_check).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.btn_send_again).performClick();
        // The dialog's btn_search_again button confirms the resend.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_search_again).performClick();
        ServiceTestSupport.await(() -> "已请求发送".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Only the picked notice moves from 3 to 6, while MS20260001, which was filtered out,
        // stays at 3.
        assertEquals(6, notices("MS20260002").get(0).getMsgStatus());
        assertEquals(3, notices("MS20260001").get(0).getMsgStatus());
    }

    @Test
    public void resendWithNothingPickedSaysSo() {
        MessageSearchActivity screen = Robolectric.buildActivity(MessageSearchActivity.class).setup().get();
        screen.findViewById(R.id.btn_send_again).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No search was run and nothing was checked, so the resend stops with this toast.
        assertEquals("未选中任何消息", ShadowToast.getTextOfLatestToast());
    }
}
