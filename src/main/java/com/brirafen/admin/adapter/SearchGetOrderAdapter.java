/*
 * Binds each ExpressOrderBean pickup search result into a get_order_item card. The card shows
 * amounts, station, shelf or locker information, message and pickup status, the three stage times
 * and their operators, optional photos, the courier logo and a blurred copy of that logo as
 * background. Logo URLs are matched by company name against the list given to
 * updateExpressCompanies, so that list must be set before rows bind for logos to appear; with no
 * match, the background uses the bklur drawable. Tapping the photo area opens a PhotoViewer over
 * the bean's photos. Tapping the delay detail area opens DelayDetailActivity for the tracking
 * number.
 */
package com.brirafen.admin.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.ExpressOrderBean;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.utils.BitmapBlurUtils;
import com.brirafen.admin.utils.MoneyUtils;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.utils.glide.ImageLoader;
import com.brirafen.admin.view.activity.DelayDetailActivity;
import com.brirafen.admin.widget.dialog.PhotoViewer;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 取件IAdapter
 *
 */
public class SearchGetOrderAdapter extends BaseRecycleAdapter<ExpressOrderBean> {

    /**
     * Companies used to map a courier name to a logo URL. The list starts empty and is replaced by
     * updateExpressCompanies.
     */
    private List<ExpressCompany> expressCompanies = new ArrayList<>();

    public SearchGetOrderAdapter(Context context, List<ExpressOrderBean> data) {
        super(context, data, R.layout.get_order_item);
    }

    @Override
    protected void convert(final Context context, final BaseViewHolder holder, final ExpressOrderBean data, int position) {
        holder.setText(R.id.tv_express_companys, data.getExpressCompanyName());
        //快递单号
        holder.setText(R.id.tv_express, data.getExpressNo());
        holder.setText(R.id.tv_telephone, data.getReceiverMobile());
        //到付
        holder.setText(R.id.tv_daofu, MoneyUtils.format(data.getArrivePayAmount()) + "");
        //代付
        holder.setText(R.id.tv_daishoukuan_money, data.getInsteadPayAmount() + "");
        //驿站名称
        holder.setText(R.id.tv_station_name, data.getStationName());
        //货号
        holder.setText(R.id.tv_huohao, data.getShelfNo());
        //设备号-格口号
        if (data.getExpressInType() == 0) {
            holder.setText(R.id.tv_stay_type, "");
        } else if (data.getExpressInType() == 201) {
            holder.setText(R.id.tv_stay_type, "");
        } else if (data.getExpressInType() == 203) {
            holder.setText(R.id.tv_stay_type, "");
            // Only in-type 203 hides the shelf number title. The other types leave its visibility
            // as the reused card had it.
            holder.setVisible(R.id.tv_huohao_tilte, false);
        } else if (data.getExpressInType() == 202) {
            // For in-type 202, when at least one of device code and cell number is non-empty, they
            // are shown joined by a dash; for example, device "A1" and cell "07" give "A1-07". The
            // shelf field then shows the password instead of a shelf number.
            if (!(StringUtils.isNotEmpty(data.getDeviceCode()) || StringUtils.isNotEmpty(data.getCellSn()))) {
                holder.setText(R.id.tv_stay_type, "");
            } else {
                TextView tvStayType = (TextView) holder.getView(R.id.tv_stay_type);
                tvStayType.setText(data.getDeviceCode() + "-" + data.getCellSn());
                holder.setText(R.id.fen_pei, "");
            }
            holder.setText(R.id.tv_huohao_tilte, "");
            holder.setText(R.id.tv_huohao, data.getPassword());
        }
        holder.setText(R.id.tv_duanxin_status, data.getMsgStatusCn());
        holder.setText(R.id.tv_qidandan_type, data.getExpressOutTypeCn());
        //进入驿站时间/到站时间
        if (StringUtils.isEmpty(data.getArriveStationTime())) {
            // Each blank time or operator is written as empty text so a recycled card does not
            // keep another order's value. The same pattern repeats for all six fields below.
            holder.setText(R.id.tv_diandan_time, "");
        } else {
            holder.setText(R.id.tv_diandan_time, data.getArriveStationTime());
        }
        //放入分柜时间
        if (StringUtils.isEmpty(data.getExpressInTime())) {
            holder.setText(R.id.tv_expatre_time, "");
        } else {
            holder.setText(R.id.tv_expatre_time, data.getExpressInTime());
        }
        //离开驿站时间
        if (StringUtils.isEmpty(data.getExpressOutTime())) {
            holder.setText(R.id.tv_qidandan_time, "");
        } else {
            holder.setText(R.id.tv_qidandan_time, data.getExpressOutTime());
        }
        //驿站操作人
        if (StringUtils.isEmpty(data.getArriveStationOperator())) {
            holder.setText(R.id.tv_diandan_user, "");
        } else {
            holder.setText(R.id.tv_diandan_user, data.getArriveStationOperator());
        }
        //格口操作人
        if (StringUtils.isEmpty(data.getExpressInOperator())) {
            holder.setText(R.id.tv_expatre_user, "");
        } else {
            holder.setText(R.id.tv_expatre_user, data.getExpressInOperator());
        }
        //取件操作人
        if (StringUtils.isEmpty(data.getExpressOutOperator())) {
            holder.setText(R.id.tv_qiandan_user, "");
        } else {
            holder.setText(R.id.tv_qiandan_user, data.getExpressOutOperator());
        }

        // The photo field is a comma-separated list of URLs, and blank pieces are dropped; for
        // example, "a,,b" keeps two URLs. The area is shown only if at least one URL remains.
        if (StringUtils.isEmpty(data.getPhoto())) {
            holder.getView(R.id.rl_picture).setVisibility(View.GONE);
        } else {
            final List<String> photos = new ArrayList<>();
            String[] urls = data.getPhoto().split(",");
            for (int i = 0; i < urls.length; i++) {
                if (StringUtils.isNotEmpty(urls[i])) {
                    photos.add(urls[i]);
                }
            }
            if (photos.size() > 0) {
                holder.getView(R.id.rl_picture).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.rl_picture).setVisibility(View.GONE);
            }
            holder.getView(R.id.rl_picture).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The context is cast to Activity here, so this adapter must be created with
                    // an Activity context for photo taps to work. The viewer opens at index 0 of
                    // the list built during this bind.
                    new PhotoViewer((Activity) context, photos, holder.getView(R.id.rl_picture), 0);
                }
            });
        }
        // When the name has no match, an empty URL is passed to ImageLoader for the foreground
        // logo.
        ImageLoader.loadImage(context, getExpressLogoUrl(data.getExpressCompanyName()),
                (ImageView) holder.getView(R.id.civ_icon));
        String logoUrl = getExpressLogoUrl(data.getExpressCompanyName());
        ImageView bgView = (ImageView) holder.getView(R.id.iv_background);
        // The background request's target is kept in the view's tag under its own id. A reused
        // view's earlier target is cleared first, so a slow load started for a previous order
        // cannot later paint over this card.
        Object previousTarget = bgView.getTag(R.id.iv_background);
        if (previousTarget instanceof com.bumptech.glide.request.target.SimpleTarget) {
            Glide.with(context).clear((com.bumptech.glide.request.target.SimpleTarget<?>) previousTarget);
        }
        // Loads the logo as a bitmap, or the bklur drawable when the URL is empty. onResourceReady
        // then passes it through BitmapBlurUtils.scaleDown with 10 and blur with 5, and loads the
        // result into the background view.
        com.bumptech.glide.request.target.SimpleTarget<Bitmap> bgTarget = Glide.with(context)
                .asBitmap()
                .load(StringUtils.isEmpty(logoUrl) ? (Object) Integer.valueOf(R.drawable.bklur) : (Object) logoUrl)
                .apply(ImageLoader.requestOptions)
                .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        Bitmap small = BitmapBlurUtils.scaleDown(resource, 10);
                        Bitmap blurBitmap = BitmapBlurUtils.blur(context, small, 5);
                        ImageView imageView = (ImageView) holder.getView(R.id.iv_background);
                        Glide
                                .with(context)
                                .load(blurBitmap)
                                .into(imageView);
                    }
                });
        bgView.setTag(R.id.iv_background, bgTarget);

        holder.getView(R.id.ll_delay_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The company code is looked up by name with type argument 0 when the tap happens.
                // It is sent along with the tracking number, which goes under the OrderId key.
                String companyId = ExpressCompanyDaoManager.getExpressCodeWithExpName(data.getExpressCompanyName(), 0);
                context.startActivity(new Intent(context, DelayDetailActivity.class)
                        .putExtra("OrderId", data.getExpressNo())
                        .putExtra("ExpressCompanyId", companyId));
            }
        });

    }

    /**
     * A null list leaves the cache unchanged. No redraw is triggered here, so rows that are
     * already bound keep their logos until they are rebound.
     */
    public void updateExpressCompanies(List<ExpressCompany> expressCompanies) {
        if (expressCompanies != null) {
            this.expressCompanies.clear();
            this.expressCompanies.addAll(expressCompanies);
        }
    }

    /**
     * A linear scan by exact name, where the first match wins and an empty string is returned when
     * none match. Each cached company needs a non-null name, since equals is called on it.
     */
    private String getExpressLogoUrl(String expressCompanyName) {
        String defaultURl = "";
        if (expressCompanies != null) {
            for (ExpressCompany company : expressCompanies) {
                if (company.getExpressName().equals(expressCompanyName)) {
                    defaultURl = company.getLogoUrl();
                    break;
                }
            }
        }
        return defaultURl;
    }

}
