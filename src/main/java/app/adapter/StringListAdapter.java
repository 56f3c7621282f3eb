package app.adapter;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

import java.util.List;

/**
 * Wraps a String list: getItemsCount() returns its size and getItem indexes it directly.
 */
public class StringListAdapter extends ArrayWheelAdapter<String> {

    private List<String> items;

    public StringListAdapter(List<String> items) {
        super(items);
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }
}
