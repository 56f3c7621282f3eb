/*
 * Shows preset charge amounts followed by a free-entry amount field, and highlights the selected
 * entry. Selection lives in each item's select flag; selectPosition remembers which row was last
 * bound as selected, so a tap can clear it. Text typed into the free-entry field is reported
 * through the InputChangeListener set by setListener, with the 元 unit character removed.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.ChargeMoneyBean;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

import java.util.List;

public class ChargeMoneyAdapter extends BaseRecyclerAdapter<ChargeMoneyBean> {
    /**
     * Index of the row last bound while selected. It changes only in convert, so it starts at 0
     * and stays there until a selected row is bound.
     */
    private int selectPosition = 0;
    private InputChangeListener listener;

    public interface InputChangeListener {
        void onInputChanged(String amount);
    }


    public ChargeMoneyAdapter(Context context, List<ChargeMoneyBean> data) {
        super(context, data, R.layout.item_charge_money);

    }

    @Override
    protected void convert(Context context, BaseViewHolder holder, ChargeMoneyBean item, int position) {
        final TextView name = (TextView) holder.findView(R.id.item_charge_money_name);

        final EditText input = (EditText) holder.findView(R.id.item_charge_money_input);

        name.setText(item.getName());

        // The last item is the custom-amount row: it shows the EditText in place of the name. The
        // list therefore needs at least one item, and its last item is never shown as a fixed
        // amount.
        if (data.size() - 1 == position) {
            name.setVisibility(View.GONE);
            input.setVisibility(View.VISIBLE);
        } else {
            name.setVisibility(View.VISIBLE);
            input.setVisibility(View.GONE);
        }

        if (item.isSelect()) {
            selectPosition = position;
            name.setBackgroundResource(R.drawable.bg_blue_radius_5dp);
            input.setBackgroundResource(R.drawable.bg_blue_radius_5dp);
            name.setTextColor(Color.WHITE);
            input.setTextColor(Color.WHITE);
            input.setHintTextColor(Color.WHITE);
        } else {
            name.setBackgroundResource(R.drawable.bg_white_radius_5dp);
            input.setBackgroundResource(R.drawable.bg_white_radius_5dp);
            name.setTextColor(context.getResources().getColor(R.color.primarytext));
            input.setTextColor(context.getResources().getColor(R.color.primarytext));
            input.setHintTextColor(context.getResources().getColor(R.color.primarytext));
        }

        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks this row and clears the previous one. Tapping the row that is already
                // selected does nothing.
                if (selectPosition != position) {
                    data.get(position).setSelect(true);
                    data.get(selectPosition).setSelect(false);
                    notifyDataSetChanged();
                }
            }
        });

        // Gaining focus selects the custom row the same way, but refreshes only the old and new
        // rows rather than the whole list.
        input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (selectPosition != position) {
                        data.get(position).setSelect(true);
                        data.get(selectPosition).setSelect(false);
                        notifyItemChanged(selectPosition);
                        notifyItemChanged(position);
                    }
                }
            }
        });

        // A recycled EditText still has the watcher from its previous binding in its tag. Removing
        // it first stops watchers from piling up, which would report each edit once for every past
        // binding.
        Object oldWatcher = input.getTag(R.id.item_charge_money_input);
        if (oldWatcher instanceof TextWatcher) {
            input.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    // For example, a field reading 50元 is reported as 50.
                    listener.onInputChanged(s.toString().replace("元", ""));
                }
            }
        };
        input.addTextChangedListener(watcher);
        // Stored with the input's own id as the tag key, so the next bind of this view can find
        // and remove it.
        input.setTag(R.id.item_charge_money_input, watcher);
    }


    public void setListener(InputChangeListener listener) {
        this.listener = listener;
    }

}
