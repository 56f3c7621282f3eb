/*
 * Renders send-order rows from JiJianBean items. Each row shows company, tracking number, weight
 * in kilograms, amount, order type label, waybill style, sender and receiver details, and the
 * company logo. The logo URL is matched by company name against the list that setExpressCompanies
 * fills, so that list should be set before rows bind, or the rows refreshed afterwards. Each row's
 * background is the same logo, or a default drawable when no URL is found, darkened, blurred and
 * loaded asynchronously.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.JiJianBean;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.utils.BitmapBlurUtils;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.utils.glide.ImageLoader;
import com.tencent.mm.opensdk.utils.Log;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SendOrderAdapter extends BaseRecyclerAdapter<JiJianBean> {

    /**
     * Starts empty and is only refilled in place by setExpressCompanies, so it is never
     * reassigned.
     */
    private List<ExpressCompany> expressCompanies = new ArrayList<>();

    public SendOrderAdapter(Context context, List<JiJianBean> listMsg) {
        super(context, listMsg, R.layout.order_send_item);
    }

    /**
     * Returns the logo URL of the first company whose name equals expressName, or an empty string
     * when no company matches.
     */
    private String findLogoUrl(String expressName)
    {
        String logoUrl="";
        if(expressCompanies!=null)
        {
            for(ExpressCompany ex:expressCompanies)
            {
                // The match is exact and case-sensitive, so a name that differs only in case finds
                // no logo.
                if(ex.getExpressName().equals(expressName))
                {
                    logoUrl=ex.getLogoUrl();
                    break;
                }
            }
        }
        return logoUrl;
    }
    @Override
    protected void convert(final Context context, final BaseViewHolder holder, final JiJianBean data, int position) {
        holder.setText3(R.id.tv_express, data.getExpressCompanyName());
        holder.setText3(R.id.tv_express_number, data.getExpressNo());
        // chargeWeight is divided by 1000.0, so 1500 gives "1.5" and is shown as "1.5kg". Because
        // the division is floating point, 1000 gives "1.0".
        String weight=data.getChargeWeight()/1000.0+"";
        Log.e("--77777---","------"+weight+"-----"+data.getChargeWeight());
        holder.setText3(R.id.tv_weight, weight+"kg");
        String money = data.getPostOrderAmount() + "";
        holder.setText3(R.id.tv_daishoukuan_money,"¥ "+ money);
        holder.setText3(R.id.tv_station_name, data.getStationName());
        // Types without a case, such as 0 or 9, clear tv_lanjan_type so a recycled view does not
        // keep its last text.
        switch (data.getPostOrderType()) {
            case 1:
                holder.setText3(R.id.tv_lanjan_type, "自送站点-柜机");
                break;
            case 2:
                holder.setText3(R.id.tv_lanjan_type, "站点寄件");
                break;
            case 3:
                holder.setText3(R.id.tv_lanjan_type, "校飞侠寄件");
                break;
            case 4:
                holder.setText3(R.id.tv_lanjan_type, "自送站点-人工");
                break;
            case 5:
                holder.setText3(R.id.tv_lanjan_type, "立式柜寄件");
                break;
            case 6:
                holder.setText3(R.id.tv_lanjan_type, "寄件柜寄件");
                break;
            case 7:
                holder.setText3(R.id.tv_lanjan_type, "上门取件");
                break;
            case 8:
                holder.setText3(R.id.tv_lanjan_type, "自送站点");
                break;
            default:
                holder.setText3(R.id.tv_lanjan_type, "");
                break;
        }
        // A paper waybill (type 1) hides rl_send and ll_get, and any other value shows them. Both
        // branches set both views so recycled rows are reset.
        if (data.getWayBillType()==1) {
            holder.setText3(R.id.tv_miandan_style, "纸质面单");
            holder.setVisible(R.id.rl_send, false);
            holder.setVisible(R.id.ll_get, false);
        } else {
            holder.setText3(R.id.tv_miandan_style, "电子面单");
            holder.setVisible(R.id.rl_send, true);
            holder.setVisible(R.id.ll_get, true);
        }
        holder.setText3(R.id.tv_send_people, data.getSenderName());
        holder.setText3(R.id.tv_phone_number, data.getSenderMobile());
        holder.setText3(R.id.tv_get_name, data.getReceiverName());
        holder.setText3(R.id.tv_station_name, data.getStationName());
        holder.setText3(R.id.tv_send_time, data.getUpdateTime());
        holder.setText3(R.id.tv_operate_people, data.getOperatorName());
        holder.setText3(R.id.tv_get_address_1, data.getReceiverFullAddress());
        String url= findLogoUrl(data.getExpressCompanyName());
        ImageLoader.loadImage(context,url,(ImageView)holder.findView(R.id.civ_icon));
//模糊背景图

        RequestBuilder<Bitmap> requestBuilder=Glide.with(context).asBitmap();
        // When no logo URL was found, the bundled commonlogo drawable is used as the source of the
        // blurred background.
        requestBuilder.load(OrderValidator.isNotEmpty(url)?url:R.drawable.commonlogo);
        requestBuilder.apply(ImageLoader.defaultOptions);
        final ImageView background = (ImageView) holder.findView(R.id.iv_background);
        // The bound item is stored as a tag keyed by the view's id. The async callback uses it to
        // tell whether this view still shows the same item.
        background.setTag(R.id.iv_background, data);
        // Clears any Glide load started into this ImageView by an earlier binding, such as a
        // blurred bitmap still pending.
        Glide.with(context).clear(background);
        requestBuilder.into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // Identity check: if the row was rebound to another item before this bitmap
                // arrived, the result is dropped instead of being drawn over the new item.
                if (background.getTag(R.id.iv_background) != data) {
                    return;
                }

                // The loaded logo is darkened first, and the result is then passed with both 10
                // arguments to scaleAndBlur.
                final Bitmap newBitmap = BitmapBlurUtils.scaleAndBlur
                        (BitmapBlurUtils.darken(resource, 10), 10, 10);

                // The finished bitmap goes through Glide into the view, which ties it to the
                // view's request so the clear call above can cancel it on rebinding.
                Object object = newBitmap;
                RequestBuilder<Drawable> builder=Glide.with(context).load(object);
                builder.into(background);

            }
        });

    }

    /**
     * A null list is ignored and the current companies are kept. Otherwise the elements are copied
     * into the adapter's own list, so later changes to the caller's list do not affect lookups.
     * Rows already bound are not refreshed here.
     */
    public void setExpressCompanies(List<ExpressCompany> expressCompanies) {
        if(expressCompanies!=null) {
            this.expressCompanies.clear();
            this.expressCompanies.addAll(expressCompanies);
        }
    }
}
