package app.adapter;

import g.d.a.j.a;

import java.util.List;

/**
 * Wraps a String list: a() returns its size and getItem indexes it directly.
 */
public class StringListAdapter extends a<String> {

    private List<String> items;

    public StringListAdapter(List<String> items) {
        super(items);
        this.items = items;
    }

    @Override
    public int a() {
        return items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }
}
