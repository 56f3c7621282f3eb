package stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UiStubsTest {

    @Test
    public void refreshLayoutCallsListenerAndFinishes() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        SmartRefreshLayout layout = new SmartRefreshLayout(activity);
        layout.addView(new TextView(activity));
        activity.setContentView(layout);
        List<String> calls = new ArrayList<>();
        layout.W(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                calls.add("refresh");
                refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                calls.add("more");
            }
        });
        layout.y();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("refresh"), calls);
        assertFalse(layout.isRefreshing());
        // A pull down over content that cannot scroll up starts a refresh; a pull up, a load-more.
        pull(layout, 10, 300);
        pull(layout, 300, 10);
        assertEquals(Arrays.asList("refresh", "refresh", "more"), calls);
        assertTrue(layout.isLoading());
        layout.B();
        assertFalse(layout.isLoading());
    }

    @Test
    public void pickedOptionReachesListener() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        int[] picked = {-1};
        OptionsPickerView<String> picker = new OptionsPickerView.Builder(activity, (o1, o2, o3, v) -> picked[0] = o1).c("快递公司选择").a();
        picker.setPicker(Arrays.asList("顺丰", "圆通", "中通"));
        picker.e();
        assertTrue(picker.f());
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<View> views = new ArrayList<>();
        collect(root, views);
        for (View v : views) if (v instanceof WheelView && v.getVisibility() == View.VISIBLE) ((WheelView) v).setCurrentItem(2);
        for (View v : views) if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) v.performClick();
        assertEquals(2, picked[0]);
        assertFalse(picker.f());
    }

    @Test
    public void tabSwitchesViewPager() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        SlidingTabLayout tabs = new SlidingTabLayout(activity, Robolectric.buildAttributeSet().addAttribute(android.R.attr.layout_height, "48dp").build());
        android.widget.LinearLayout root = new android.widget.LinearLayout(activity);
        root.addView(tabs);
        root.addView(pager);
        activity.setContentView(root);
        ArrayList<Fragment> fragments = new ArrayList<>(Arrays.asList(new Fragment(), new Fragment()));
        tabs.setViewPager(pager, new String[]{"派件", "寄件"}, activity, fragments);
        int[] selected = {-1};
        tabs.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                selected[0] = position;
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        ((View) tabs.getTitleView(1).getParent()).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, selected[0]);
    }

    private static void pull(View v, float fromY, float toY) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 50, toY, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 50, toY, 0));
    }

    private static void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
