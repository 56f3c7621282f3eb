/*
 * Renders outbound order rows. Each row's logo is looked up through ExpressCompanyDaoManager by
 * the order's express company id, then the row shows the name, tracking number, whether a sign
 * photo exists, and a type label with coloured direction text and an icon. The delete and edit
 * controls share one click handler. It reports delete as onItemLongClick and edit as onItemClick
 * to the listener given to setListener, together with the bound position.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.db.entity.Order;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.utils.glide.ImageLoader;

import app.net.callback.ItemClickListener;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

import java.util.List;

public class SingleNumOutAdapter extends BaseRecyclerAdapter<Order> {

    private ItemClickListener listener;
    /**
     * Queries the company by code, with 0 as the second argument, on every bind. Returns an empty
     * string when no company is found.
     */
    private  String findLogoUrlByCode(String expressCode)
    {
        String logoUrl="";
        ExpressCompany company= ExpressCompanyDaoManager.getExpressWithCodeAndType(expressCode,0);
        if(company!=null)
        {
            logoUrl=company.getLogoUrl();
        }
        return logoUrl;
    }
    public SingleNumOutAdapter(Context context, List<Order> datas) {
        super(context, datas, R.layout.item_signle_num_out);
    }

    @Override
    protected void convert(final Context context, final BaseViewHolder holder , Order order,final int position) {
        ImageView imageView = (ImageView) holder.findView(R.id.item_signle_num_out_logo);
        // The order's express company id is what is passed as the code for the logo lookup.
        String logoUrl= findLogoUrlByCode(order.getExpressCompanyId());
        ImageLoader.loadImage(context,logoUrl,imageView);
        holder.setText3(R.id.item_signle_num_out_company_one, order.getExpressName());
        holder.setText3(R.id.item_signle_num_out_no, order.getExpressNo());
        TextView textView1 = (TextView) holder.findView(R.id.item_signle_num_out_state);
        TextView textView2 = (TextView) holder.findView(R.id.item_signle_num_out_state_desc);

        TextView textView = (TextView) holder.findView(R.id.item_signle_num_out_photo);
        // An empty sign picture URL shows "拍照：否" (no photo); any other value shows "拍照：是" (photo
        // taken).
        textView.setText(OrderValidator.isEmpty(order.getSignPicUrl()) ? "拍照：否" : "拍照：是");

        // The same local variable is reused for the state icon; the logo load above already
        // received its own reference.
        imageView = (ImageView) holder.findView(R.id.item_signle_num_out_state_iv);

        // Only types 301, 303, 304 and 306 set the label, colour, direction and icon. Any other
        // type clears the label, direction and icon.
        switch (order.getType()) {
            case 301:
                textView1.setText("类型：签收");
                textView2.setTextColor(context.getResources().getColor(R.color.tab_bar_blue));
                textView2.setText(order.getSignDirection());
                imageView.setImageResource(R.drawable.icon_qiandan);
                break;
            case 303:
                textView1.setText("类型：拒收");
                textView2.setTextColor(context.getResources().getColor(R.color.colorAccent));
                textView2.setText(order.getSignDirection());
                imageView.setImageResource(R.drawable.icon_package_refuse);
                break;
            case 304:
                textView1.setText("类型：退回");
                textView2.setTextColor(context.getResources().getColor(R.color.red));
                textView2.setText(order.getSignDirection());
                imageView.setImageResource(R.drawable.icon_package_back);
                break;
            case 306:
                textView1.setText("类型：滞留");
                textView2.setTextColor(context.getResources().getColor(R.color.cyan));
                textView2.setText(order.getSignDirection());
                imageView.setImageResource(R.drawable.icon_package_change);
                break;
            default:
                textView1.setText("");
                textView2.setText("");
                imageView.setImageDrawable(null);
                break;
        }

        View.OnClickListener onClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // One handler instance serves both controls and the view id picks the callback.
                // Any other control wired to this handler would be routed to onItemClick.
                if (v.getId() == R.id.delete) {
                    listener.onItemLongClick(v, position);
                } else {
                    listener.onItemClick(v, position);
                }

            }

        };

        holder.setOnClickListener2(R.id.delete, onClickListener);
        holder.setOnClickListener2(R.id.iv_edit, onClickListener);

    }

    /**
     * Must be called before any delete or edit tap, because the click handler calls the listener
     * without a null check.
     */
    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
