/*
 * Binds each express company into a row of a selection list. The logo loads from the company's
 * logo URL, the name is shown, and the check mark appears only when the company reports itself as
 * selected.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.utils.glide.ImageLoader;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

import java.util.List;

public class CompanySelectAdapter extends BaseRecyclerAdapter<ExpressCompany> {

    public CompanySelectAdapter(Context context, List<ExpressCompany> datas) {
        super(context, datas, R.layout.item_dialog_select_copany);
    }

    @Override
    protected void convert(final Context context, final BaseViewHolder holder, ExpressCompany company, int position) {
        ImageView ivLogo = (ImageView) holder.findView(R.id.iv_logo);
        ImageLoader.loadImage(context, company.getLogoUrl(), ivLogo);
        holder.setText3(R.id.tv_name, company.getExpressName());
        ImageView ivSelect = (ImageView) holder.findView(R.id.iv_select);
        // Both branches set the mark's visibility. This stops a recycled row that last showed a
        // selected company from keeping its check mark.
        if (company.isSelect()) {
            ivSelect.setVisibility(View.VISIBLE);
            ivSelect.setImageResource(R.drawable.cb_checked);
        } else {
            ivSelect.setVisibility(View.GONE);
        }
    }

}
