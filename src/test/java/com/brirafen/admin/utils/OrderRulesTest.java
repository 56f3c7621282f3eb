/*
 * Checks the rules intake and login depend on: mobile numbers, waybill numbers and request
 * signing. The test runs under Robolectric because the waybill check shows its refusals as toasts,
 * which ShadowToast reads back. The signing test shows that the signature is stored in the map it
 * signs. It also shows the signature leaves out its own entry and changes with any other value.
 */
package com.brirafen.admin.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.brirafen.admin.net.codec.RequestSigner;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The checks that intake and login rest on: mobile numbers, waybill numbers, and request signing. */
@RunWith(RobolectricTestRunner.class)
public class OrderRulesTest {

    @Test
    public void mobileIsElevenDigitsStartingOneThenTwoToNine() {
        assertTrue(OrderValidator.isValidMobile("13812345678"));
        // A second digit of 1 is refused, as is a ten-digit number.
        assertFalse(OrderValidator.isValidMobile("11812345678"));
        assertFalse(OrderValidator.isValidMobile("1381234567"));
        assertFalse(OrderValidator.isValidMobile(""));
    }

    @Test
    public void waybillRefusesBareJdNumbersAndZeroPackagesWithTheirMessages() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(OrderValidator.isValidWaybill(context, "SF1234567890"));
        assertFalse(OrderValidator.isValidWaybill(context, "LP00012345"));
        // A bare JD number is refused with its own message, while the same number with a "-1-2"
        // suffix passes.
        assertFalse(OrderValidator.isValidWaybill(context, "JDVA00123456789"));
        assertEquals("京东运单号无法识别", ShadowToast.getTextOfLatestToast());
        assertTrue(OrderValidator.isValidWaybill(context, "JDVA00123456789-1-2"));
        // A zero package count in the suffix is refused with the general waybill message.
        assertFalse(OrderValidator.isValidWaybill(context, "JDVA00123456789-1-0000"));
        assertEquals("不符合运单规则，请重新扫描～", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signatureCoversEveryValueButItself() {
        Map<String, String> params = new HashMap<>();
        params.put("Phone", "13800000000");
        String first = RequestSigner.sign(params, "key");
        // sign writes its result into the map under "Signature".
        assertEquals(first, params.get("Signature"));
        // Signing again, now that the map holds Signature, gives the same value, so that entry is
        // left out of what is signed.
        assertEquals(first, RequestSigner.sign(params, "key"));
        params.put("Phone", "13800000001");
        // Changing one signed value changes the signature.
        assertNotEquals(first, RequestSigner.sign(params, "key"));
    }
}
