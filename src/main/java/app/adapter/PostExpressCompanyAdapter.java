/*
 * Binds the courier companies used for sending: logo, name, price message and electronic waybill
 * message. Each message has a tag that shows while that setting is still missing. Taps on delete,
 * the price area and the waybill area go to PostCompanyListener with the item and its position, so
 * setListener must be called before the rows can be tapped.
 */
package app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.expresscompany.post.PostExpressCompanyInfo;
import com.brirafen.admin.utils.glide.ImageLoader;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

/**
 * 寄件快递公司列表适配器
 */
public class PostExpressCompanyAdapter extends BaseRecyclerAdapter<PostExpressCompanyInfo.Data> {
    private PostCompanyListener listener;

    /**
     * Only the row layout is passed to the base class; no data list is given here.
     */
    public PostExpressCompanyAdapter() {
        super(R.layout.item_express_company_me_post);
    }

    @Override
    protected void convert(Context mContext, BaseViewHolder holder, PostExpressCompanyInfo.Data data, int position) {
        // 图标
        ImageView icon = (ImageView) holder.findView(R.id.ivExpressCompanyLogo);
        ImageLoader.loadImage(mContext, data.getLogoURL(), icon);
        // 快递公司名称
        holder.setText3(R.id.tvExpressCompanyName, data.getExpressName());
        // 寄件价格
        holder.setVisible(R.id.tvSendPriceTag, !data.getIsSetPeoplePostFee() && !data.getIsSetUpPostFee() && !data.getIsSetSmartPostFee());
        // The price tag set just above appears only when none of the three post-fee settings is
        // on, and it hides once any one of them is set. The price message itself is always shown.
        holder.setText3(R.id.tvSendPrice, data.getPriceMsg() + "");

        // 电子面单
        holder.setVisible(R.id.tvFaceSheetTag, !data.getIsSetElectronicAccount());
        holder.setText3(R.id.tvFaceSheet, data.getElectronicMsg() + "");

        // The position is captured at bind time, so each callback gets the position the row had
        // when it was bound.
        holder.findView(R.id.tvDelete).setOnClickListener(view -> listener.onDeleteClick(data, position));
        holder.findView(R.id.clSendPrice).setOnClickListener(view -> listener.onSendPriceClick(data, position));
        holder.findView(R.id.clFaceSheet).setOnClickListener(view -> listener.onFaceSheetClick(data, position));
    }

    public void setListener(PostCompanyListener listener) {
        this.listener = listener;
    }

    public interface PostCompanyListener {
        void onDeleteClick(PostExpressCompanyInfo.Data data, int position);

        void onSendPriceClick(PostExpressCompanyInfo.Data data, int position);

        void onFaceSheetClick(PostExpressCompanyInfo.Data data, int position);
    }
}
