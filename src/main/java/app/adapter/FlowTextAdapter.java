/*
 * Adapts a list of strings for a widget that consumes a BaseAdapter, giving one TextView per
 * string. Recycled views are reused through a holder stored in the view tag, and each string is
 * shown with its square brackets removed.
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

public class FlowTextAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied, so count and text follow later changes to the caller's list
     * once the widget asks again.
     */
    private List<String> valueList;
    private Context context;

    public FlowTextAdapter(Context context, List<String> values) {
        this.valueList = values;
        this.context = context;
    }

    @Override
    public int getCount() {
        return valueList.size();
    }

    @Override
    public Object getItem(int position) {
        return valueList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id belongs to a slot rather than to a string and
        // shifts when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A view is inflated only when none is offered for reuse. The holder goes into the tag so
        // that later reuse skips findViewById.
        if (null == convertView) {
            convertView = LayoutInflater.from(this.context).inflate(
                    R.layout.item_message_add_flow, parent, false);
            holder = new ViewHolder();
            holder.label = convertView
                    .findViewById(R.id.item_message_add_flow_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Removes every [ and ] anywhere in the string, not only at the ends. For example,
        // "[Name]" shows as "Name".
        holder.label.setText(valueList.get(position).replace("[","").replace("]",""));
        return convertView;
    }

    protected class ViewHolder {
        TextView label;
    }
}
