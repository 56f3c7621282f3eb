/*
 * Drives the privacy-number SMS send screen. open stores the station's delivery company and then
 * starts the screen with an explicit Intent; add types a waybill and presses the add button. The
 * first test takes in two parcels for a masked mobile on shelf A-1 and adds both. It checks the
 * company shown, commits and waits for the list to empty, then opens the records screen from the
 * title's right button and waits for a count of 2. The second test adds a five-character waybill
 * and expects the length toast.
 */
package com.brirafen.admin.view.activity.function.privacyphone;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.view.activity.function.FuncRestSupport;
import com.brirafen.admin.view.activity.function.privacyphone.sms.PrivacyPhoneSMSRecordActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 隐号短信发送: privacy waybills (masked receiver mobile) are added, sent, and listed in the records; a short number gets its message. */
@RunWith(RobolectricTestRunner.class)
public class PrivacySmsJobTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    private PrivacyPhoneSMSSendActivity open() {
        // Must run before the screen is built, so the company is stored when the screen sets up.
        ServiceTestSupport.storeCompany(0); // the station's delivery company, as the company sync stores it
        return Robolectric.buildActivity(PrivacyPhoneSMSSendActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PrivacyPhoneSMSSendActivity.class)).setup().get();
    }

    private static void add(PrivacyPhoneSMSSendActivity screen, String no) {
        ((EditText) screen.findViewById(R.id.etPrivacyExpressNumber)).setText(no);
        screen.findViewById(R.id.btnPrivacyAdd).performClick();
    }

    @Test
    public void privacyWaybillsAreSentAndRecorded() {
        FuncRestSupport.intake("138****1234", "A-1", "ZT1234567890", "ZT1234567891");
        PrivacyPhoneSMSSendActivity screen = open();
        ((EditText) screen.findViewById(R.id.etPrivacyShelfNumber)).setText("A-1");
        RecyclerView list = screen.findViewById(R.id.recyclerViewPrivacy);
        add(screen, "ZT1234567890");
        ServiceTestSupport.await(() -> list.getAdapter().getItemCount() == 1);
        // The company name is checked after the first waybill is added.
        assertEquals("中通快递", ((TextView) screen.findViewById(R.id.tvPrivacyExpressCompany)).getText().toString());
        add(screen, "ZT1234567891");
        ServiceTestSupport.await(() -> list.getAdapter().getItemCount() == 2);
        screen.findViewById(R.id.btnPrivacyCommit).performClick();
        // The list emptying after commit marks the send as done, and the records screen is opened
        // only after that.
        ServiceTestSupport.await(() -> list.getAdapter().getItemCount() == 0);
        screen.findViewById(R.id.tv_right).performClick();
        PrivacyPhoneSMSRecordActivity records = FuncRestSupport.next(screen, PrivacyPhoneSMSRecordActivity.class);
        TextView count = records.findViewById(R.id.tvPrivacySmsRecordCount);
        ServiceTestSupport.await(() -> "2".equals(count.getText().toString()));
        assertEquals(2, ((RecyclerView) records.findViewById(R.id.recyclerViewSendSMSRecord)).getAdapter().getItemCount());
    }

    @Test
    public void shortNumberIsRefused() {
        PrivacyPhoneSMSSendActivity screen = open();
        ((EditText) screen.findViewById(R.id.etPrivacyShelfNumber)).setText("A-1");
        add(screen, "ZT123");
        // The toast is read straight after the click, with no await, so the refusal must happen
        // synchronously.
        assertEquals("快递单号必须大于等于10位", ShadowToast.getTextOfLatestToast());
    }
}
