/*
 * Binds Order records to rows that show the courier logo, company name, waybill number, whether a
 * sign photo exists, and a type label with a matching color, direction text and icon. The logo URL
 * comes from a local express-company lookup done on every bind. Taps on the delete and edit views
 * go through one shared click handler that routes by view id to the ItemActionListener. The
 * ItemTouchListener callbacks are implemented but change nothing.
 */
package com.brirafen.admin.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirafen.admin.R;
import com.brirafen.admin.listener.ItemActionListener;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.db.entity.Order;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.utils.glide.ImageLoader;
import com.brirafen.admin.utils.recyclerview.ItemTouchListener;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.adapter.BaseViewHolder;

import java.util.List;

public class SingleNumOutAdapter extends BaseRecycleAdapter<Order> implements ItemTouchListener {

    /**
     * Must be set through setListener before a row's delete or edit view is tapped, because the
     * click handler calls it without a null check.
     */
    private ItemActionListener listener;

    public SingleNumOutAdapter(Context context, List<Order> data) {
        super(context, data, R.layout.item_signle_num_out);
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(Context context, BaseViewHolder holder, final Order data, final int position) {
        ImageView logoIv = (ImageView) holder.getView(R.id.item_signle_num_out_logo);
        ImageLoader.loadIcon(context, getLogoUrl(data.getExpressCompanyId()), logoIv);
        holder.setText(R.id.item_signle_num_out_company_one, data.getExpressName());

        holder.setText(R.id.item_signle_num_out_no, data.getExpressNo());

        //类型
        TextView photoTv = (TextView) holder.getView(R.id.item_signle_num_out_state);
        //数据
        TextView dataTv = (TextView) holder.getView(R.id.item_signle_num_out_state_desc);
        //照片
        TextView photoUrlTv = (TextView) holder.getView(R.id.item_signle_num_out_photo);
        // The photo flag depends only on whether the sign picture URL is empty; the URL itself is
        // not shown.
        photoUrlTv.setText(StringUtils.isEmpty(data.getSignPicUrl()) ? "拍照：否" : "拍照：是");
        ImageView photoIv = (ImageView) holder.getView(R.id.item_signle_num_out_state_iv);
        // Only types 301, 303, 304 and 306 set the type label, description color, direction text
        // and icon; any other type changes none of these four views.
        switch (data.getType()) {
            case 301:
                photoTv.setText("类型：签收");
                dataTv.setTextColor(context.getResources().getColor(R.color.tab_bar_blue));
                dataTv.setText(data.getSignDirection());
                photoIv.setImageResource(R.drawable.icon_qiandan);
                break;
            case 303:
                photoTv.setText("类型：拒收");
                dataTv.setTextColor(context.getResources().getColor(R.color.colorAccent));
                dataTv.setText(data.getSignDirection());
                photoIv.setImageResource(R.drawable.icon_package_refuse);
                break;
            case 304:
                photoTv.setText("类型：退回");
                dataTv.setTextColor(context.getResources().getColor(R.color.red));
                dataTv.setText(data.getSignDirection());
                photoIv.setImageResource(R.drawable.icon_package_back);
                break;
            case 306:
                photoTv.setText("类型：滞留");
                dataTv.setTextColor(context.getResources().getColor(R.color.cyan));
                dataTv.setText(data.getSignDirection());
                photoIv.setImageResource(R.drawable.icon_package_change);
                break;
            default:
                break;
        }
        // One handler serves both views: the delete view triggers onItemDelete, and the other view
        // it is attached to, iv_edit, triggers onItemClick, each with the position captured at
        // bind time.
        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.delete) {
                    SingleNumOutAdapter.this.listener.onItemDelete(v, position);
                } else {
                    SingleNumOutAdapter.this.listener.onItemClick(v, position);
                }
            }
        };
        holder.setOnClickListener(R.id.delete, listener);
        holder.setOnClickListener(R.id.iv_edit, listener);
    }


    //获取对应Logo的icon
    private String getLogoUrl(String expCode) {
        // Looks up the company by the order's express company id with type 0, and returns an empty
        // string when no record matches.
        ExpressCompany ec = ExpressCompanyDaoManager.getExpressWithCodeAndType(expCode, 0);
        if (ec == null) return "";
        return ec.getLogoUrl();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        return false;
    }

    @Override
    public void onItemDismiss(int position) {

    }
}
