/*
 * Binds a list of charge amounts into selectable tiles, where the last item shows an editable
 * amount field instead of a fixed label. Selection is single: tapping a label, or focus entering
 * the field, marks that item selected and clears the item at selectedPosition. convert keeps
 * selectedPosition in step with the data each time it binds a selected row. Text typed into the
 * field is passed to the InputListener with "元" removed.
 */
package com.brirafen.admin.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.ChargeMoneyBean;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.adapter.BaseViewHolder;

import java.util.List;

public class ChargeAdpater extends BaseRecycleAdapter<ChargeMoneyBean> {

    private Context context;
    private InputListener inputListener;
    /**
     * Index of the currently selected item, rewritten by convert whenever it binds an item whose
     * select flag is set; it starts at 0, so before any selected row is bound the first item is
     * treated as the one to clear.
     */
    private int selectedPosition = 0;

    public ChargeAdpater(Context context, List<ChargeMoneyBean>  list) {
        super(context,list,R.layout.item_charge_money);
        this.context = context;
    }

    public void setInputListener(InputListener inputListener){
        this.inputListener = inputListener;
    }

    @Override
    protected void convert(Context context, BaseViewHolder holder, final ChargeMoneyBean data, final int position) {

            TextView money = (TextView)holder.getView(R.id.item_charge_money_name);
            EditText editText = (EditText)holder.getView(R.id.item_charge_money_input);

            money.setText(data.getName());
            // Only the last item gets the input field; with 5 items, position 4 shows the EditText
            // and positions 0 to 3 show the name.
            if(getData().size() - 1 == position){
                money.setVisibility(View.GONE);
                editText.setVisibility(View.VISIBLE);
            } else {
                money.setVisibility(View.VISIBLE);
                editText.setVisibility(View.GONE);
            }
            if (data.isSelect()){
                // Recording the position here lets the click and focus handlers know which item to
                // unmark when another is chosen.
                selectedPosition = position;
                money.setBackgroundResource(R.drawable.bg_blue_radius_5dp);
                editText.setBackgroundResource(R.drawable.bg_blue_radius_5dp);
                money.setTextColor(Color.WHITE);
                editText.setTextColor(Color.WHITE);
                editText.setHintTextColor(Color.WHITE);
            } else {
                money.setBackgroundResource(R.drawable.bg_white_radius_5dp);
                editText.setBackgroundResource(R.drawable.bg_white_radius_5dp);
                money.setTextColor(context.getResources().getColor(R.color.primarytext));
                editText.setTextColor(context.getResources().getColor(R.color.primarytext));
                editText.setHintTextColor(context.getResources().getColor(R.color.primarytext));
            }


            money.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the already selected item does nothing; otherwise the new item is
                    // marked before the old one is cleared, and a full refresh redraws both.
                    if(selectedPosition != position){
                        getData().get(position).setSelect(true);
                        getData().get(selectedPosition).setSelect(false);
                        notifyDataSetChanged();
                    }
                }
            });


           editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
               @Override
               public void onFocusChange(View v, boolean hasFocus) {

                   // Focus entering the field selects its item; only the previous and the new rows
                   // are refreshed, not the whole list.
                   if(hasFocus && selectedPosition != position){
                       getData().get(position).setSelect(true);
                       getData().get(selectedPosition).setSelect(false);
                       notifyItemChanged(selectedPosition);
                       notifyItemChanged(position);
                   }
               }
           });

        // A recycled view still carries the watcher from its earlier bind in this tag; removing it
        // first stops one field from firing several watchers tied to stale bindings.
        Object oldWatcher = editText.getTag(R.id.item_charge_money_input);
        if (oldWatcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(inputListener != null){
                    // Every "元" is stripped so the listener gets only the typed amount, e.g. "50元"
                    // becomes "50".
                    inputListener.onInputChanged(s.toString().replace("元",""));// 处理自定义的
                }
            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(R.id.item_charge_money_input, watcher);

        }


    /**
     * Callback for edits in the custom amount field, receiving the field text after each change.
     */
    public interface InputListener {
        void onInputChanged(String massage);
    }

}
