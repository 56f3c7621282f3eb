/*
 * Walks the station-settings path into shelf settings and drives each sub-screen from there.
 * settings() opens StationManageActivity and taps the shelf row, and each next(...) call picks up
 * the activity started by the one before it. The bind test registers a device, adds shelf numbers
 * A01 and A02, turns on the switch and pairs each shelf with a scanned label id. It then checks
 * the server's divider list and the status counts, and opens each screen's description page along
 * the way. The second test checks the hint shown when an empty shelf number is added.
 */
package com.brirafen.admin.view.activity.mine.shelf;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.brirafen.admin.view.activity.function.FuncRestSupport.next;

import android.Manifest;
import android.widget.EditText;
import android.widget.TextView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.device.ShelfDividerInfo;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.view.activity.mine.StationManageActivity;
import com.brirafen.admin.view.activity.mine.shelf.bind.BindGoodsShelfActivity;
import com.brirafen.admin.view.activity.mine.shelf.description.BindDividerTagDescriptionActivity;
import com.brirafen.admin.view.activity.mine.shelf.description.BindShelfBoxNumberDescriptionActivity;
import com.brirafen.admin.view.activity.mine.shelf.description.SmartShelfBoxNumberDescriptionActivity;
import com.brirafen.admin.view.activity.mine.shelf.divider.BindDividerTagActivity;
import com.brirafen.admin.view.activity.mine.shelf.status.GoodsShelfNumberStatusActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Station settings → shelf settings: two shelf numbers bound, the switch on, a smart label on each, the status counts them;
 *  each screen's 说明 opens its description. */
@RunWith(RobolectricTestRunner.class)
public class GoodsShelfSettingActivityTest {
    @Rule public ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    /**
     * The camera permission is granted to the application before any screen is built, then the
     * shelf-settings row is clicked on the station management screen.
     */
    private GoodsShelfSettingActivity settings() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        StationManageActivity manage = Robolectric.buildActivity(StationManageActivity.class).setup().get();
        manage.findViewById(R.id.rl_shelf_setting).performClick();
        return next(manage, GoodsShelfSettingActivity.class);
    }

    /**
     * Clears earlier toasts first, so the wait below ends on the toast from this click and not one
     * left over from an earlier add.
     */
    private static void add(BindGoodsShelfActivity bind, String no) {
        ShadowToast.reset();
        ((EditText) bind.findViewById(R.id.etGoodsShelfNumber)).setText(no);
        bind.findViewById(R.id.btnGoodsShelfNumberAdd).performClick();
        ServiceTestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void shelvesAndLabelsAreBound() {
        // Registers a device named 一号货架 before any screen opens; the divider-tag screen later
        // waits until it shows that name.
        HttpApiHelper.Companion.getInstance().getApiV2().addDeviceByScanWithExtend("GW0001", "9", "一号货架", false, null).blockingFirst();
        GoodsShelfSettingActivity settings = settings();
        settings.findViewById(R.id.rlGoodsShelfBind).performClick();
        BindGoodsShelfActivity bind = next(settings, BindGoodsShelfActivity.class);
        // Only the first add checks its toast; the second add still waits for a toast but does not
        // assert its text.
        add(bind, "A01");
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        add(bind, "A02");
        // ivSetting on the bind screen opens its description page; next(...) fails if a different
        // activity was started.
        bind.findViewById(R.id.ivSetting).performClick();
        next(bind, BindShelfBoxNumberDescriptionActivity.class);
        settings.findViewById(R.id.tgbSetting).performClick();
        // The toggle may not flip at once, so the test waits until it reports on before moving on.
        ServiceTestSupport.await(() -> ((com.brirafen.admin.widget.ToggleButton) settings.findViewById(R.id.tgbSetting)).isToggleOn());

        settings.findViewById(R.id.rl_bind_dividertags).performClick();
        BindDividerTagActivity tags = next(settings, BindDividerTagActivity.class);
        // Tag scanning starts only once the screen shows the registered device's name, which means
        // its data has loaded.
        ServiceTestSupport.await(() -> "一号货架".contentEquals(((TextView) tags.findViewById(R.id.tv_dividergate_name)).getText()));
        tags.findViewById(R.id.ivSetting).performClick();
        next(tags, BindDividerTagDescriptionActivity.class);
        // Each pair is scanned in order, shelf number first, then label id, e.g. A01 then
        // a1b2c3d4e5f6.
        String[][] pairs = {{"A01", "a1b2c3d4e5f6"}, {"A02", "a1b2c3d4e5f7"}};
        for (String[] p : pairs) {
            for (String code : p) {
                tags.onScanResult(code);
                // Advances the main looper's clock 2.1 s after each scan, so tasks the screen
                // posted with a delay up to that long run before the next scan.
                ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
            }
            // A further settle between pairs lets one pairing complete before the next shelf
            // number is scanned.
            ServiceTestSupport.settle(300);
        }
        // The server's divider list is read back directly, so the assertion checks what was stored
        // and not what the screen shows.
        List<ShelfDividerInfo> held = HttpApiHelper.Companion.getInstance().getApiV2().getShelfDividerList(1, 20).blockingFirst().getData().getList();
        // Expects A01 before A02, each with the label scanned right after it.
        assertEquals("A01 a1b2c3d4e5f6 A02 a1b2c3d4e5f7", held.get(0).getShelfNo() + " " + held.get(0).getLabelId() + " "
                + held.get(1).getShelfNo() + " " + held.get(1).getLabelId());

        settings.findViewById(R.id.rlGoodsShelfStatus).performClick();
        GoodsShelfNumberStatusActivity status = next(settings, GoodsShelfNumberStatusActivity.class);
        // The total shows 2 for the two bound shelves, and the empty count is then also 2.
        ServiceTestSupport.await(() -> "2".contentEquals(((TextView) status.findViewById(R.id.tvTotalNumber)).getText()));
        assertEquals("2", ((TextView) status.findViewById(R.id.tvEmptyNumber)).getText().toString());
        // tv_right on the settings screen opens the smart shelf-number description.
        settings.findViewById(R.id.tv_right).performClick();
        next(settings, SmartShelfBoxNumberDescriptionActivity.class);
    }

    @Test
    public void emptyShelfNumberGetsTheFieldsHint() {
        GoodsShelfSettingActivity settings = settings();
        settings.findViewById(R.id.rlGoodsShelfBind).performClick();
        BindGoodsShelfActivity bind = next(settings, BindGoodsShelfActivity.class);
        // Adding with the field empty shows the "enter a shelf number" hint as a toast.
        add(bind, "");
        assertEquals("请输入货架号", ShadowToast.getTextOfLatestToast());
    }
}
