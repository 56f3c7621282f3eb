package com.brirafen.admin.view.activity.function;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.db.bean.expressinput.OrderInUploadBean;
import com.brirafen.admin.db.controller.PCAController;
import com.brirafen.admin.db.entity.Province;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.net.codec.RequestSigner;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.admin.view.activity.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;

/** Parcels put on the shelf through the intake API (ZT numbers to company 1001 中通, others to 1002 圆通), and the screen an activity opens next. */
public final class FuncRestSupport {
    private FuncRestSupport() {}

    public static void intake(String mobile, String shelf, String... expressNos) {
        List<OrderInUploadBean> data = new ArrayList<>();
        for (String no : expressNos) {
            data.add(new OrderInUploadBean("1", no.startsWith("ZT") ? "1001" : "1002", no, "A", "1", mobile, shelf, "20260101120000", "211",
                    null, false, null, 1, null, false, null, ""));
        }
        Map<String, Object> body = new HashMap<>();
        body.put("Data", data);
        RequestSigner.sign(body, "");
        HttpApiHelper.Companion.getInstance().getMainApi().requestUploadIn(body).blockingFirst();
    }

    /** Opens the main screen, waits until its work tab shows each figure given (view id, then its text), and returns it. */
    public static Activity awaitWorkTabFigures(Object... idAndText) {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ServiceTestSupport.await(() -> {
            for (int i = 0; i < idAndText.length; i += 2) {
                TextView figure = main.findViewById((Integer) idAndText[i]);
                if (figure == null || !idAndText[i + 1].equals(figure.getText().toString())) {
                    return false;
                }
            }
            return true;
        });
        return main;
    }

    public static <T extends Activity> T next(Activity from, Class<T> type) {
        ServiceTestSupport.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(type, i).setup().get();
    }

    /** Lays the list out and returns how many rows it shows (none while it has no layout manager). */
    public static int rowsShown(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getChildCount();
    }

    /** Lays the list out and clicks the view of the row at position (the row itself when id is 0). */
    public static void clickRow(RecyclerView list, int position, int id) {
        rowsShown(list);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
    }

    /** Clicks the first view under v that shows the text; false when there is none. */
    public static boolean clickText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v.performClick();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Clicks the right-hand action of the screen's title bar (QuickActivity.setRightButton). */
    public static void clickRightButton(Activity screen) {
        Toolbar bar = first(screen.getWindow().getDecorView(), Toolbar.class);
        bar.getMenu().performIdentifierAction(bar.getMenu().getItem(0).getItemId(), 0);
    }

    /** The first view of the given type in v's tree, depth first. */
    public static <T extends View> T first(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = first(((ViewGroup) v).getChildAt(i), type);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /** The place data as the app's data service stores it from the server (the service would also replace the companies). */
    public static void syncPlaces() {
        PCAController.deleteAll();
        List<Province> provinces = HttpApiHelper.Companion.getInstance().getMainApi()
                .getPcaData(RequestParams.buildBody(new HashMap<>(), UserGuard.getDeviceId())).blockingFirst().getData();
        PCAController.insertProvinces(provinces);
        for (Province p : provinces) {
            PCAController.insertCitys(p.getCity());
            p.getCity().forEach(c -> PCAController.insertAreas(c.getArea()));
        }
    }
}
