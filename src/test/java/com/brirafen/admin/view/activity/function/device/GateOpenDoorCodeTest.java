/*
 * Checks a gate's QR codes on the device details screen. A gate added through the API appears in
 * the device center; tapping it opens the details screen, and the download button shows the first
 * code. qr() decodes the shown bitmap with ZXing, so the test compares the encoded link, which
 * ends in InOrOut=1 at first and InOrOut=2 after switching. Saving the card needs storage
 * permission and ends with a gallery toast.
 */
package com.brirafen.admin.view.activity.function.device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.service.ServiceTestSupport;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 扫码开门: a gate's entry and exit QR codes in the device center, switched between and saved as a card. */
@RunWith(RobolectricTestRunner.class)
public class GateOpenDoorCodeTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    /** The text of the QR code the view shows, or null. */
    private static String qr(ImageView view) {
        // Any failure yields null: no drawable yet, a drawable that is not a BitmapDrawable, or an
        // image ZXing cannot read. This lets await calls poll until a readable code appears.
        try {
            Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
            // getPixels fills one ARGB int per pixel, row after row, which is the layout
            // RGBLuminanceSource expects; a 300 by 300 image needs 90,000 ints.
            int[] px = new int[b.getWidth() * b.getHeight()];
            b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
            // HybridBinarizer turns luminance into black and white before QRCodeReader finds and
            // decodes the code.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
        } catch (Exception e) {
            return null;
        }
    }

    @Test
    public void gateShowsEntryAndExitCodes() {
        Map<String, Object> d = new HashMap<>();
        d.put("DeviceSN", "MJ-0001");
        d.put("DeviceName", "门禁");
        d.put("Category", 8);
        // The gate is added straight through the API, so the device center has something to list
        // when it opens.
        HttpApiHelper.Companion.getInstance().getMainApi().addCameraDevice(d).blockingFirst();
        DeviceCenterActivity center = Robolectric.buildActivity(DeviceCenterActivity.class).setup().get();
        RecyclerView list = center.findViewById(R.id.recyclerView);
        // The test waits for two items and then clicks child 1, the gate row.
        ServiceTestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(1).performClick();
        DeviceInfoDetailsActivityV2 screen = Robolectric.buildActivity(DeviceInfoDetailsActivityV2.class,
                shadowOf(center).getNextStartedActivity()).setup().get();
        ServiceTestSupport.await(() -> screen.findViewById(R.id.btn_downloadcode) != null);
        screen.findViewById(R.id.btn_downloadcode).performClick();
        // The expected link is built from the station server's base URL; InOrOut is appended per
        // code, 1 for the first code shown and 2 after the switch.
        String link = station.server.url() + "Gate/Pass?StationId=1&DeviceSN=MJ-0001&InOrOut=";
        ServiceTestSupport.await(() -> screen.findViewById(R.id.ivQr) != null && (link + 1).equals(qr(screen.findViewById(R.id.ivQr))));
        // The rendered code is expected to be 300 pixels wide.
        assertEquals(300, ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.ivQr)).getDrawable()).getBitmap().getWidth());
        assertEquals("微信扫一扫, 进入驿站", ((TextView) screen.findViewById(R.id.tvStationNameTop)).getText().toString());
        screen.findViewById(R.id.tv_switchtype).performClick();
        ServiceTestSupport.await(() -> (link + 2).equals(qr(screen.findViewById(R.id.ivQr))));
        assertEquals("切换入站二维码", ((TextView) screen.findViewById(R.id.tv_switchtype)).getText().toString());
        // 保存卡片: the card is drawn into an image and saved to the gallery
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.findViewById(R.id.tvSaveCard).performClick();
        // String.valueOf turns a missing toast into the text "null" instead of throwing;
        // startsWith lets the rest of the message vary.
        ServiceTestSupport.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("请到相册中查看"));
    }
}
