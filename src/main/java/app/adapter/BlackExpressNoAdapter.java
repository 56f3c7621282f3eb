/*
 * Shows each entry's express number in a recycler row, writing it into a single text view of the
 * layout the caller supplies.
 */
package app.adapter;

import android.content.Context;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.BlackExpressNO;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

import java.util.List;

public class BlackExpressNoAdapter extends BaseRecyclerAdapter<BlackExpressNO> {
    public BlackExpressNoAdapter(Context ct, List<BlackExpressNO> data, int layout) {
        super(ct, data, layout);
    }

    @Override
    protected void convert(Context ct, BaseViewHolder holder, BlackExpressNO data, int index) {
        holder.setText(R.id.tv_number_1, data.getExpressNo());
    }
}
