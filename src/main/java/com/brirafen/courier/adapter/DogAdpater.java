/*
 * Draws each Boolean item as a circle in item_dog, with the cir_blue background when the value is
 * true and cir_e0 when it is false.
 */
package com.brirafen.courier.adapter;

import android.content.Context;
import android.view.View;

import com.brirafen.admin.R;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.adapter.BaseViewHolder;

import java.util.List;

public class DogAdpater extends BaseRecycleAdapter<Boolean> {
    public DogAdpater(Context context, List<Boolean> list) {
        super(context, list, R.layout.item_dog);
    }

    @Override
    protected void convert(Context context, BaseViewHolder holder, Boolean item, int position) {
        View view = holder.getView(R.id.view);
        if (item) {
            view.setBackgroundResource(R.drawable.cir_blue);
        } else {
            view.setBackgroundResource(R.drawable.cir_e0);
        }
    }
}
