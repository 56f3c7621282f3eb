/*
 * Shows a list of strings in a ListView, one text view per row. Each row view is inflated once and
 * then reused through a view holder kept in its tag.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brirafen.admin.R;

import java.util.List;

/**
 * @ClassName: StringListAdapter2 字符串列表适配器
 */
public class StringListAdapter2 extends BaseAdapter {

    /**
     * Read directly by getCount and getView, so the adapter shows whatever this list holds at the
     * next refresh.
     */
    public List<String> items;

    /**
     * The context argument is not kept; inflation uses the parent view's context.
     */
    public StringListAdapter2(Context context, List<String> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        StringViewHolder holder = null;
        // A null view means a new row must be inflated and its holder attached as the tag.
        // Otherwise the holder is taken back from the tag and only the text is replaced.
        if (view == null) {
            holder = new StringViewHolder();
            LayoutInflater inflater = (LayoutInflater) viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.pop_list_item, null);
            holder.numberText = (TextView) view.findViewById(R.id.tv_num);
            view.setTag(holder);
        } else {
            holder = (StringViewHolder) view.getTag();
        }
        holder.numberText.setText(items.get(i));
        return view;
    }

    /**
     * ViewHolder，用来缓存ListView中item的控件对象
     */
    public class StringViewHolder {
        TextView numberText;
    }
}
