package com.solbelix.framelibrary.adapter;

import android.view.View;

/**
 * Holder of BaseRecycleAdapter rows: the app.ui holder, plus tags on child views.
 */
public class BaseViewHolder extends app.ui.adapter.BaseViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public BaseViewHolder setTag(int id, Object tag) {
        findView(id).setTag(tag);
        return this;
    }
}
