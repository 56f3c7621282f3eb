/*
 * Adapter for Order items whose convert binds nothing; its protected constructor passes a null
 * context, a null list and layout id 0 to the base class.
 */
package com.brirafen.admin.adapter;

import android.content.Context;

import com.brirafen.admin.db.entity.Order;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.adapter.BaseViewHolder;

public class CommonAdapter  extends BaseRecycleAdapter<Order> {

    @Override
    protected void convert(Context context, BaseViewHolder holder, Order data, int position) {

    }

    protected CommonAdapter() {
        super(null, null, 0);
    }
}
