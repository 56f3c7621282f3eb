package app.ui.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseRecyclerAdapterTest {
    private final List<String> clicks = new ArrayList<>();

    private static class TimeAdapter extends BaseRecyclerAdapter<String> {
        TimeAdapter(Context context, List<String> data) {
            super(context, data, R.layout.item_select_monitor_time);
        }

        @Override
        protected void convert(Context context, BaseViewHolder holder, String item, int position) {
            holder.setText3(R.id.tvTime, item).setVisible(R.id.ivSelect, position == 0);
        }
    }

    private RecyclerView show(BaseRecyclerAdapter<String> adapter) {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void rowAndChildClicksReportTheRowPosition() {
        TimeAdapter adapter = new TimeAdapter(null, new ArrayList<>(Arrays.asList("08:00", "09:00")));
        adapter.setOnItemClickListener((view, position) -> clicks.add("row " + position));
        adapter.setOnItemChildClickListener(R.id.ivSelect, (view, position) -> clicks.add("icon " + position));
        View row = show(adapter).getChildAt(0);

        assertEquals("08:00", ((TextView) row.findViewById(R.id.tvTime)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.ivSelect).getVisibility());
        row.performClick();
        row.findViewById(R.id.ivSelect).performClick();
        assertEquals(Arrays.asList("row 0", "icon 0"), clicks);
    }

    @Test
    public void setAllReplacesTheRowsAndKeepsThemWhenGivenItsOwnList() {
        TimeAdapter adapter = new TimeAdapter(null, new ArrayList<>(Arrays.asList("08:00")));
        adapter.setAll(Arrays.asList("10:00", "11:00"));
        assertEquals(Arrays.asList("10:00", "11:00"), adapter.getData());
        adapter.setAll(adapter.getData());
        assertEquals(2, adapter.getItemCount());
        adapter.setAll(null);
        assertEquals(0, adapter.getItemCount());
    }
}
