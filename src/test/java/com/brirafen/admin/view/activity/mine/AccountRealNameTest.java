/*
 * Tests the account screen and the first page of the real-name form. A name and ID number accepted
 * by the server move the form to its photo page. An empty name, or a submit without photos, is
 * answered with a toast.
 */
package com.brirafen.admin.view.activity.mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brirafen.admin.R;
import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.service.ServiceTestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StationServer;

/** The account screen shows the logged-in account; the real-name form's first page is checked by the server. */
@RunWith(RobolectricTestRunner.class)
public class AccountRealNameTest {
    @Rule public ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    /**
     * Fills in the name and ID number, then presses next, without waiting. Each caller waits for
     * whatever outcome it expects.
     */
    private AuthenticationActivity form(String name, String idCard) {
        AuthenticationActivity a = Robolectric.buildActivity(AuthenticationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AuthenticationActivity.class)).setup().get();
        ((EditText) a.findViewById(R.id.authentication_name)).setText(name);
        ((EditText) a.findViewById(R.id.authentication_idcard)).setText(idCard);
        a.findViewById(R.id.authentication_next).performClick();
        return a;
    }

    @Test
    public void accountShowsPhoneAndRealNamePassesToPhotos() {
        AccountDetailActicity account = Robolectric.buildActivity(AccountDetailActicity.class,
                new Intent(RuntimeEnvironment.getApplication(), AccountDetailActicity.class)).setup().get();
        // The phone number is filled in asynchronously after setup, so the test polls the text
        // view until it matches the station's phone.
        ServiceTestSupport.await(() -> StationServer.PHONE.contentEquals(((TextView) account.findViewById(R.id.tv_phone_no)).getText()));
        AuthenticationActivity a = form("张三", "11010119900307123X");
        // Page two becoming visible is the sign that the server accepted the name and ID number.
        // The page-one check then shows that the pages swapped instead of both showing.
        ServiceTestSupport.await(() -> a.findViewById(R.id.authentication_page_two).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.authentication_page_one).getVisibility());
    }

    @Test
    public void emptyNameIsRefused() {
        // There is no wait before the assertion. The empty-name toast has to appear during the
        // click itself, before any request is made.
        form("", "11010119900307123X");
        assertEquals("姓名未填写", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void submitWithoutPhotosAsksForThemFirst() {
        AuthenticationActivity a = form("张三", "11010119900307123X");
        ServiceTestSupport.await(() -> a.findViewById(R.id.authentication_page_two).getVisibility() == View.VISIBLE);
        // Reaching page two first ensures the missing photo is the only reason the submit is
        // refused.
        a.findViewById(R.id.authentication_submit).performClick();
        assertEquals("正面照未拍摄", ShadowToast.getTextOfLatestToast());
    }
}
