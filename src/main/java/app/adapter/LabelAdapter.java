/*
 * Feeds labels to an AdapterView, one text view per label, colored by whether the label is
 * selected. It uses the view-holder pattern: a newly inflated row stores its holder in the view
 * tag and recycled rows read it back, so each row view looks up its TextView once.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.LabelBean;

import java.util.List;

public class LabelAdapter extends BaseAdapter {
    private List<LabelBean> labels;
    private Context context;

    public LabelAdapter(Context context, List<LabelBean> labels) {
        this.labels = labels;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The list is read live, so changes to it appear after notifyDataSetChanged.
        return labels.size();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LabelViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_label, viewGroup, false);
            holder = new LabelViewHolder();
            holder.label = view.findViewById(R.id.tv_label);
            view.setTag(holder);
        } else {
            holder = (LabelViewHolder) view.getTag();
        }
        holder.label.setText(labels.get(i).getLableName());
        // Both branches set the color, so a recycled view never keeps the previous label's color.
        if (labels.get(i).isSelect()) {
            holder.label.setTextColor(ContextCompat.getColor(context, R.color.tab_bar_blue));
        } else {
            holder.label.setTextColor(ContextCompat.getColor(context, R.color.primarytext));
        }
        return view;
    }

    @Override
    public Object getItem(int i) {
        return labels.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids change when items move.
        return i;
    }

    protected class LabelViewHolder {
        TextView label;
    }
}
