/*
 * Supplies the phone box's suggestion list as a filterable BaseAdapter. The list passed in holds
 * every phone; a second list holds the current matches, and that second list is what the adapter
 * counts, returns and draws. The filter builds matches in performFiltering, which Android's Filter
 * runs on a worker thread. publishResults then swaps in the matches and notifies. Before any
 * filter result is published the drop-down is empty.
 */
package com.brirafen.admin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.brirafen.admin.db.bean.PhoneBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down of the phone box: the receivers' mobiles whose digits contain what was typed.
 */
public class PhoneSuggestAdapter extends BaseAdapter implements Filterable {

    /**
     * Held as given, not copied, so changes the caller makes to this list are seen by the next
     * filter pass.
     */
    private final List<PhoneBean> all;
    /**
     * Replaced as a whole by each published result; starts empty, so getCount is 0 before the
     * first filter.
     */
    private List<PhoneBean> shown = new ArrayList<>();
    private final Context context;

    public PhoneSuggestAdapter(List<PhoneBean> phones, Context context) {
        this.all = phones;
        this.context = context;
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public String getItem(int position) {
        // Returns the mobile string, not the bean.
        return shown.get(position).getMobile();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when no view can be reused. The root of simple_list_item_1 is a
            // TextView, which the cast below relies on.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        PhoneBean phone = shown.get(position);
        // A null or empty name shows the mobile alone; otherwise the mobile is followed by two
        // spaces and the name.
        String name = phone.getName();
        ((TextView) convertView).setText(name == null || name.isEmpty() ? phone.getMobile() : phone.getMobile() + "  " + name);
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<PhoneBean> matched = new ArrayList<>();
                // Iterates a copy because this runs on a worker thread while the shared list can
                // still change.
                for (PhoneBean phone : new ArrayList<>(all)) {
                    // A null constraint keeps every entry. Otherwise it is a substring test: "138"
                    // matches a mobile holding 138 anywhere, and entries with a null mobile are
                    // dropped.
                    if (constraint == null || (phone.getMobile() != null && phone.getMobile().contains(constraint))) {
                        matched.add(phone);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = matched;
                results.count = matched.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread and replaces the shown list with the matches.
                shown = (List<PhoneBean>) results.values;
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // getItem returns the mobile String, so such values take the String.valueOf
                // branch; a PhoneBean gives its mobile.
                return resultValue instanceof PhoneBean ? ((PhoneBean) resultValue).getMobile() : String.valueOf(resultValue);
            }
        };
    }
}
