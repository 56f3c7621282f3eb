/*
 * Binds express orders into detailed cards: company, number, amounts, storage place, status texts,
 * times and operators, optional photos, a company logo and a blurred background made from that
 * logo. Logos come from a name lookup in the list the caller supplies through setExpressCompanies,
 * so rows bound before that call get the default background image. Taps open the delay-detail
 * screen for the order or, when the order allows it, the single-order outbound screen. Because
 * rows are recycled, labels that one storage type rewrites are restored first, and the async
 * background is checked against a view tag before it is applied.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.ExpressOrderBean;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.utils.BitmapBlurUtils;
import com.brirafen.admin.utils.NumberFormatUtils;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.utils.glide.ImageLoader;
import com.brirafen.admin.view.activity.function.DelayDetailActivity;
import com.brirafen.admin.view.activity.function.warehouse.out.expressnumber.SingleOrderOutActivity;
import com.brirafen.admin.widget.dialog.PhotoViewer;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: ExpressOrderAdapter
 * @Description: 快递订单列表适配器
 */
public class ExpressOrderAdapter extends BaseRecyclerAdapter<ExpressOrderBean> {

    /**
     * Holds the caller's companies, used only to look up logo URLs by name.
     */
    private List<ExpressCompany> expressCompanies = new ArrayList<>();

    public ExpressOrderAdapter(Context context, List<ExpressOrderBean> dataList) {
        super(context, dataList, R.layout.get_order_item);
    }

    @Override
    protected void convert(Context mContext, BaseViewHolder holder, final ExpressOrderBean order, int position) {
        holder.setText3(R.id.tv_express_companys, order.getExpressCompanyName());
        holder.setText3(R.id.tv_express, order.getExpressNo());
        holder.setText3(R.id.tv_telephone, order.getReceiverMobile());
        // The arrive-pay amount goes through the number formatter, while the instead-pay amount is
        // printed as stored.
        holder.setText3(R.id.tv_daofu, NumberFormatUtils.formatFloat(order.getArrivePayAmount()) + "元");
        holder.setText3(R.id.tv_daishoukuan_money, order.getInsteadPayAmount() + "元");
        holder.setText3(R.id.tv_station_name, order.getStationName());
        // Must run before the storage-type branch below. A 202 order rewrites these two labels,
        // and restoring them here puts back the layout text when the row is reused for another
        // order.
        restoreDefaultText((TextView) holder.findView(R.id.fen_pei));
        restoreDefaultText((TextView) holder.findView(R.id.tv_huohao_tilte));
        holder.setText3(R.id.tv_huohao, order.getShelfNo());
        // Maps the storage-type code to the label shown. Code 202 also swaps the shelf number for
        // the pickup password.
        if (order.getExpressInType() == 0) {
            holder.setText3(R.id.tv_stay_type, "未分配");
        } else if (order.getExpressInType() == 201) {
            holder.setText3(R.id.tv_stay_type, "货架");
        } else if (order.getExpressInType() == 203) {
            holder.setText3(R.id.tv_stay_type, "外送");
        } else if (order.getExpressInType() == 202) {
            // Shows "device-cell" when either part exists, so device "A01" and cell "12" give
            // "A01-12", and relabels the field as a locker number. When both parts are empty, the
            // generic smart-locker label is shown instead.
            if (OrderValidator.isNotEmpty(order.getDeviceCode()) || OrderValidator.isNotEmpty(order.getCellSn())) {
                ((TextView) holder.findView(R.id.tv_stay_type)).setText(String.format("%s-%s", order.getDeviceCode(), order.getCellSn()));
                holder.setText3(R.id.fen_pei, "快递柜号");
            } else {
                holder.setText3(R.id.tv_stay_type, "智能柜");
            }
            holder.setText3(R.id.tv_huohao_tilte, "取件码：");
            holder.setText3(R.id.tv_huohao, order.getPassword());
        }
        holder.setText3(R.id.tv_duanxin_status, order.getMsgStatusCn());
        holder.setText3(R.id.tv_qidandan_type, order.getExpressOutTypeCn());
        // Each time and operator field falls back to a placeholder text when empty. Both branches
        // write the view, so a reused row does not show a previous order's value.
        if (OrderValidator.isEmpty(order.getArriveStationTime())) {
            holder.setText3(R.id.tv_diandan_time, "暂无");
        } else {
            holder.setText3(R.id.tv_diandan_time, order.getArriveStationTime());
        }
        if (OrderValidator.isEmpty(order.getExpressInTime())) {
            holder.setText3(R.id.tv_expatre_time, "暂无");
        } else {
            holder.setText3(R.id.tv_expatre_time, order.getExpressInTime());
        }
        if (OrderValidator.isEmpty(order.getExpressOutTime())) {
            holder.setText3(R.id.tv_qidandan_time, "暂无");
        } else {
            holder.setText3(R.id.tv_qidandan_time, order.getExpressOutTime());
        }
        if (OrderValidator.isEmpty(order.getArriveStationOperator())) {
            holder.setText3(R.id.tv_diandan_user, "无");
        } else {
            holder.setText3(R.id.tv_diandan_user, order.getArriveStationOperator());
        }
        if (OrderValidator.isEmpty(order.getExpressInOperator())) {
            holder.setText3(R.id.tv_expatre_user, "无");
        } else {
            holder.setText3(R.id.tv_expatre_user, order.getExpressInOperator());
        }
        if (OrderValidator.isEmpty(order.getExpressOutOperator())) {
            holder.setText3(R.id.tv_qiandan_user, "无");
        } else {
            holder.setText3(R.id.tv_qiandan_user, order.getExpressOutOperator());
        }

        // Photo URLs are stored comma-separated, and empty pieces are dropped: "a.jpg,,b.jpg"
        // gives two photos. The picture area shows only when at least one photo remains.
        if (OrderValidator.isEmpty(order.getPhoto())) {
            holder.findView(R.id.rl_picture).setVisibility(View.GONE);
        } else {
            List<String> photoList = new ArrayList<>();
            String[] photos = order.getPhoto().split(",");
            for (int i = 0; i < photos.length; i++) {
                if (OrderValidator.isNotEmpty(photos[i])) {
                    photoList.add(photos[i]);
                }
            }
            if (photoList.size() > 0) {
                holder.findView(R.id.rl_picture).setVisibility(View.VISIBLE);
            } else {
                holder.findView(R.id.rl_picture).setVisibility(View.GONE);
            }
            // The viewer gets the filtered list and opens at index 0. The context is cast to
            // Activity, so this adapter must be created with an Activity context.
            holder.findView(R.id.rl_picture).setOnClickListener(v -> new PhotoViewer((Activity) mContext, photoList, holder.findView(R.id.rl_picture), 0));
        }

        ImageView expressCompanyIcon = (ImageView) holder.findView(R.id.civ_icon);
        ImageLoader.loadImage(mContext, findLogoUrlByName(order.getExpressCompanyName()), expressCompanyIcon);

        // 用快递公司图标做模糊背景，无图标时使用默认图
        final String image = findLogoUrlByName(order.getExpressCompanyName());
        RequestManager requestManager = Glide.with(mContext);
        RequestBuilder<Bitmap> requestBuilder = requestManager.asBitmap();
        requestBuilder.load(!OrderValidator.isEmpty(image) ? image : R.drawable.bklur);
        requestBuilder.apply(ImageLoader.requestOptions);
        final ImageView background = (ImageView) holder.findView(R.id.iv_background);
        // Tags the view with the order being bound. The callback below compares by identity and
        // drops a bitmap that arrives after the view was rebound to another order.
        background.setTag(R.id.iv_background, order);
        // Cancels any request still running on this view from an earlier bind before the new one
        // starts.
        Glide.with(mContext).clear(background);
        requestBuilder.into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (background.getTag(R.id.iv_background) != order) {
                            return;
                        }

                        // The bitmap is darkened, passed to the blur helper, and then loaded into
                        // the background through a second Glide request.
                        Bitmap bitmap = BitmapBlurUtils.darken(resource, 10);
                        BitmapBlurUtils.renderScriptBlur(mContext, bitmap, 5);

                        Glide.with(mContext).load(bitmap).into(background);
                    }
                });

        holder.findView(R.id.ll_delay_detail).setOnClickListener(v -> {
            // The company code is resolved from the company name when the row is tapped, not when
            // it is bound.
            String companyCode = ExpressCompanyDaoManager.getExpressCodeWithExpName(order.getExpressCompanyName(), 0);
            mContext.startActivity(new Intent(mContext, DelayDetailActivity.class)
                    .putExtra("SendOrderId", order.getSendOrderId())
                    .putExtra("OrderId", order.getExpressNo())
                    .putExtra("ExpressCompanyId", companyCode));
        });

        // The outbound button and its icon are shown only for orders flagged for it; the click
        // handler is set either way.
        if (order.isShowExpressOutButton()) {
            holder.setVisible(R.id.ll_out_once, true);
            holder.setVisible(R.id.iv_out_once, true);
        } else {
            holder.setVisible(R.id.ll_out_once, false);
            holder.setVisible(R.id.iv_out_once, false);
        }
        holder.setOnClickListener2(R.id.btn_out_once, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, SingleOrderOutActivity.class)
                        .putExtra("EXPRESS_NO", order.getExpressNo()));
            }
        });
    }

    /**
     * Null is ignored and keeps the current list; otherwise the contents are replaced. Rows pick
     * up new logos only when they are bound again.
     */
    public void setExpressCompanies(List<ExpressCompany> expressCompanies) {
        if (expressCompanies != null) {
            this.expressCompanies.clear();
            this.expressCompanies.addAll(expressCompanies);
        }
    }

    /**
     * Keeps the layout text of a label on first bind and puts it back on later binds.
     */
    private static void restoreDefaultText(TextView view) {
        // The saved text is keyed by the view's own id, so each label stores its own default. This
        // works because the label still holds the layout's text on the first bind, since convert
        // runs this before any rewrite.
        Object saved = view.getTag(view.getId());
        if (saved == null) {
            view.setTag(view.getId(), view.getText());
        } else {
            view.setText((CharSequence) saved);
        }
    }

    /**
     * Returns the logo URL of the first company whose name equals the given one exactly, or an
     * empty string when none matches.
     */
    private String findLogoUrlByName(String expressCompanyName) {
        if (expressCompanies != null) {
            for (ExpressCompany company : expressCompanies) {
                if (company.getExpressName().equals(expressCompanyName)) {
                    return company.getLogoUrl();
                }
            }
        }
        return "";
    }
}
