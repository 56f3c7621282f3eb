/*
 * Binds outbound parcel orders into rows showing the courier logo, company name, tracking number,
 * whether a sign photo exists, and an outbound type with its remark. The logo URL is looked up per
 * row through ExpressCompanyDaoManager using the order's company id. Taps on the delete and edit
 * icons are forwarded with the row position to an ItemActionListener. The ItemTouchListener
 * methods reject moves and ignore dismissals.
 */
package com.brirafen.admin.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.db.entity.Order;
import com.brirafen.admin.listener.ItemActionListener;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.utils.glide.ImageLoader;
import com.brirafen.admin.utils.recyclerview.ItemTouchListener;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.adapter.BaseViewHolder;

import java.util.List;

public class DataInfoSingleNumOutAdapter extends BaseRecycleAdapter<Order> implements ItemTouchListener {

    /**
     * When null, taps on the delete and edit icons are ignored.
     */
    private ItemActionListener actionListener;
    public DataInfoSingleNumOutAdapter(Context context, List<Order> list) {
        super(context, list, R.layout.item_signle_num_out);
    }

    @Override
    protected void convert(Context context, BaseViewHolder holder, final Order data, final int position) {

        ImageView logo = (ImageView) holder.getView(R.id.item_signle_num_out_logo);
        // getLogoUrl returns an empty string when no company record matches the id, and that value
        // is passed on as is.
        ImageLoader.loadLogo(context, getLogoUrl(data.getExpressCompanyId()), logo);
        holder.setText(R.id.item_signle_num_out_company_one, data.getExpressName());
        holder.setText(R.id.item_signle_num_out_no, data.getExpressNo());
        TextView type = (TextView) holder.getView(R.id.item_signle_num_out_state);
        TextView desc = (TextView) holder.getView(R.id.item_signle_num_out_state_desc);
        TextView photo = (TextView) holder.getView(R.id.item_signle_num_out_photo);
        // The photo line reads 是 when a sign picture URL is present and 否 when it is empty.
        photo.setText(StringUtils.isEmpty(data.getSignPicUrl()) ? "拍照：否" : "拍照：是");
        ImageView iv = (ImageView) holder.getView(R.id.item_signle_num_out_state_iv);
        desc.setText(data.getExpressOutRemark());

        // Only codes 301, 303, 304 and 306 are styled. Any other type shows its code with the plain
        // text colour and no icon.
        switch (data.getExpressOutType()) {
            case 301:
                type.setText("类型：签收");
                desc.setTextColor(context.getResources().getColor(R.color.tab_bar_blue));
                iv.setImageResource(R.drawable.icon_qiandan);
                break;
            case 303:
                type.setText("类型：拒收");
                desc.setTextColor(context.getResources().getColor(R.color.colorAccent));
                iv.setImageResource(R.drawable.icon_package_refuse);
                break;
            case 304:
                type.setText("类型：退回");
                desc.setTextColor(context.getResources().getColor(R.color.red));
                iv.setImageResource(R.drawable.icon_package_back);
                break;
            case 306:
                type.setText("类型：滞留");
                desc.setTextColor(context.getResources().getColor(R.color.cyan));
                iv.setImageResource(R.drawable.icon_package_change);
                break;
            // Resetting the colour and icon here matters because row views are recycled; without
            // it, a row that earlier showed code 304 would keep the red remark and return icon.
            default:
                type.setText("类型：" + data.getExpressOutType());
                desc.setTextColor(type.getCurrentTextColor());
                iv.setImageDrawable(null);
                break;
        }

        // One listener serves both icons and tells them apart by view id: R.id.delete goes to
        // onItemDelete, any other id (here iv_edit) to onEditClick, each with the position
        // captured at bind time.
        View.OnClickListener deletelistener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(actionListener == null){
                    return;
                }
                if(v.getId() == R.id.delete){
                    actionListener.onItemDelete(v,position);
                } else {
                    actionListener.onEditClick(v,position);
                }
            }
        };
        holder.setOnClickListener(R.id.delete,deletelistener);
        holder.setOnClickListener(R.id.iv_edit,deletelistener);
    }

    /**
     * Looks up the company by id with a type argument of 0 and returns its logo URL, or an empty
     * string when the lookup gives null.
     */
    private String getLogoUrl(String id){

        ExpressCompany company = ExpressCompanyDaoManager.getExpressWithCodeAndType(id,0);
        if(company == null){
            return "";
        } else {
            return company.getLogoUrl();
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Reports every move as not handled; the data order is never changed here.
        return false;
    }

    @Override
    public void onItemDismiss(int position) {

    }

}
