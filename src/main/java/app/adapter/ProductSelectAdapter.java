/*
 * Shows a list of strings, setting one string as the tv_name text of each row, with nothing else
 * bound per row.
 */
package app.adapter;

import android.content.Context;

import com.brirafen.admin.R;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

import java.util.List;

public class ProductSelectAdapter extends BaseRecyclerAdapter<String> {

    public ProductSelectAdapter(Context context, List<String> datas) {
        super(context, datas, R.layout.item_dialog_select_product);
    }


    @Override
    protected void convert(final Context context, final BaseViewHolder holder, String str, int position) {

        holder.setText3(R.id.tv_name, str);
    }
}
