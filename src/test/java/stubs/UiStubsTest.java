package stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.brirafen.admin.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UiStubsTest {

    @Test
    public void lineChartDrawsDataSetOverItsRange() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        LineChart chart = new LineChart(activity);
        LineDataSet set = new LineDataSet(Arrays.asList(new Entry(0, 3), new Entry(1, 12), new Entry(2, 7)), "数量");
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set.setDrawFilled(true);
        chart.setData(new LineData(set));
        List<Float> labelled = new ArrayList<>();
        chart.getXAxis().setLabelCount(3, true);
        chart.getXAxis().setValueFormatter((value, axis) -> {
            labelled.add(value);
            return "" + (int) value;
        });
        chart.getAxisLeft().setSpaceTop(20f);
        chart.layout(0, 0, 400, 300);
        chart.draw(new Canvas(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)));
        assertTrue(labelled.containsAll(Arrays.asList(0f, 1f, 2f)));
        assertEquals(3f, chart.getYChartMin(), 0f);
        assertEquals(12f + 9f * 0.2f, chart.getYChartMax(), 1e-4f);
        chart.getAxisLeft().setAxisMinimum(0f);
        chart.getAxisLeft().setAxisMaximum(42f);
        assertEquals(42f, chart.getYChartMax(), 0f);
    }

    @Test
    public void guideShowsPageOverTargetAndIsRememberedByLabel() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        View target = new View(activity);
        activity.setContentView(target);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> events = new ArrayList<>();
        OnGuideChangedListener listener = new OnGuideChangedListener() {
            @Override
            public void onShowed(Controller controller) {
                events.add("showed");
            }

            @Override
            public void onRemoved(Controller controller) {
                events.add("removed");
            }
        };
        HighlightOptions options = new HighlightOptions.Builder().setOnClickListener(v -> events.add(v == target ? "target" : "other")).build();
        GuidePage page = GuidePage.newInstance().addHighLightWithOptions(target, HighLight.Shape.OVAL, options)
                .setLayoutRes(R.layout.layout_newbie_guide_803_main)
                .setOnLayoutInflatedListener((view, controller) -> events.add(view.findViewById(R.id.tvJumpOver) != null ? "inflated" : "?"));
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int children = decor.getChildCount();
        Controller guide = NewbieGuide.with(activity).setLabel("POST-NEW-USER").alwaysShow(false).addGuidePage(page)
                .setOnGuideChangedListener(listener).setOnPageChangedListener(p -> events.add("page" + p)).build();
        guide.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(children + 1, decor.getChildCount());
        int[] at = new int[2];
        target.getLocationInWindow(at);
        View overlay = decor.getChildAt(children);
        overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + target.getWidth() / 2f, at[1] + target.getHeight() / 2f, 0));
        overlay.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, at[0] + target.getWidth() / 2f, at[1] + target.getHeight() / 2f, 0));
        guide.remove();
        assertEquals(Arrays.asList("inflated", "page0", "showed", "target", "removed"), events);
        assertEquals(children, decor.getChildCount());
        assertTrue(activity.getSharedPreferences("NewbieGuide", 0).getBoolean("POST-NEW-USER", false));
        // Shown once already: a guide under the same label that does not always show stays away.
        NewbieGuide.with(activity).setLabel("POST-NEW-USER").alwaysShow(false).addGuidePage(page).setOnGuideChangedListener(listener).build().show();
        assertEquals(children, decor.getChildCount());
        assertEquals(5, events.size());
    }
}
