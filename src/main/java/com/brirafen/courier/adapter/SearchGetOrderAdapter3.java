/*
 * Binds an express order to get_order_item3: company, tracking number, receiver phone, station,
 * shelf, storage type, SMS status, sign-off type, three timestamps and three operators, with "暂无"
 * or "无" shown in place of empty values. Rows that have photos get a clickable picture area that
 * opens a PhotoViewer over the comma-separated photo list. The company logo is found by company
 * name in the list given to setCompanies. It is loaded into civ_icon, and also compressed, blurred
 * and used as the row background.
 */
package com.brirafen.courier.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.ExpressOrderBean;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.utils.BitmapBlurUtils;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.utils.glide.ImageLoader;
import com.brirafen.admin.widget.dialog.PhotoViewer;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SearchGetOrderAdapter3 extends BaseRecycleAdapter<ExpressOrderBean> {
    /**
     * Starts empty and changes only through setCompanies, so every logo lookup returns an empty
     * URL until companies are supplied.
     */
    private List<ExpressCompany> companies = new ArrayList<>();

    public SearchGetOrderAdapter3(Context context, List<ExpressOrderBean> list) {
        super(context, list, R.layout.get_order_item3);
    }

    @Override
    protected void convert(final Context context, final BaseViewHolder holder, final ExpressOrderBean order, int position) {
        holder.setText(R.id.tv_express_companys, order.getExpressCompanyName());
        holder.setText(R.id.tv_express, order.getExpressNo());
        holder.setText(R.id.tv_telephone, order.getReceiverMobile());
        holder.setText(R.id.tv_station_name, order.getStationName());
        if (StringUtils.isEmpty(order.getShelfNo())) {
            holder.setText(R.id.tv_huohao, "暂无");
        } else {
            holder.setText(R.id.tv_huohao, order.getShelfNo());
        }
        // Storage types are 0 unassigned, 201 shelf, 202 smart cabinet and 203 dispatched. Any
        // other value leaves tv_stay_type with the text from the view's previous binding.
        if (order.getExpressInType() == 0) {
            holder.setText(R.id.tv_stay_type, "未分配");
        } else if (order.getExpressInType() == 201) {
            holder.setText(R.id.tv_stay_type, "货架");
        } else if (order.getExpressInType() == 203) {
            holder.setText(R.id.tv_stay_type, "外派");
        } else if (order.getExpressInType() == 202) {
            holder.setText(R.id.tv_stay_type, "智能柜");
        }

        // SMS statuses 1 to 7 run from not sent through sending, success, failure, resending,
        // resend success and resend failure. Status 1 is tested separately before the switch, and
        // unknown codes set no text.
        if (order.getSmsSendStatus() == 1) {
            holder.setText(R.id.tv_duanxin_status, "未发送");
        } else {
            switch (order.getSmsSendStatus()) {
                case 2:
                    holder.setText(R.id.tv_duanxin_status, "发送中");
                    break;
                case 3:
                    holder.setText(R.id.tv_duanxin_status, "成功");
                    break;
                case 4:
                    holder.setText(R.id.tv_duanxin_status, "失败");
                    break;
                case 5:
                    holder.setText(R.id.tv_duanxin_status, "重新发送中");
                    break;
                case 6:
                    holder.setText(R.id.tv_duanxin_status, "重发成功");
                    break;
                case 7:
                    holder.setText(R.id.tv_duanxin_status, "重发失败");
                    break;
            }
        }
        // Sign-off codes 301 to 311 cover signed, unsigned, refused, returned, redirected, held,
        // delayed, return handover, overdue recovery and returns to the cabinet by courier or
        // station admin. Unmatched codes leave the old text in place.
        switch (order.getExpressOutType()) {
            case 301:
                holder.setText(R.id.tv_qidandan_type, "已签收");
                break;
            case 302:
                holder.setText(R.id.tv_qidandan_type, "未签收");
                break;
            case 303:
                holder.setText(R.id.tv_qidandan_type, "拒收");
                break;
            case 304:
                holder.setText(R.id.tv_qidandan_type, "退回");
                break;
            case 305:
                holder.setText(R.id.tv_qidandan_type, "转址");
                break;
            case 306:
                holder.setText(R.id.tv_qidandan_type, "滞留");
                break;
            case 307:
                holder.setText(R.id.tv_qidandan_type, "延迟派送");
                break;
            case 308:
                holder.setText(R.id.tv_qidandan_type, "退件交接");
                break;
            case 309:
                holder.setText(R.id.tv_qidandan_type, "超期回收");
                break;
            case 310:
                holder.setText(R.id.tv_qidandan_type, "快递员退柜");
                break;
            case 311:
                holder.setText(R.id.tv_qidandan_type, "站点管理员退柜");
                break;
        }
        // Each timestamp and operator field below is tested with StringUtils.isEmpty, so a missing
        // value shows a placeholder instead of leaving the text that a recycled row showed before.
        if (StringUtils.isEmpty(order.getArriveStationTime())) {
            holder.setText(R.id.tv_diandan_time, "暂无");
        } else {
            holder.setText(R.id.tv_diandan_time, order.getArriveStationTime());
        }
        if (StringUtils.isEmpty(order.getExpressInTime())) {
            holder.setText(R.id.tv_expatre_time, "暂无");
        } else {
            holder.setText(R.id.tv_expatre_time, order.getExpressInTime());
        }
        if (StringUtils.isEmpty(order.getExpressOutTime())) {
            holder.setText(R.id.tv_qidandan_time, "暂无");
        } else {
            holder.setText(R.id.tv_qidandan_time, order.getExpressOutTime());
        }
        if (StringUtils.isEmpty(order.getArriveStationOperator())) {
            holder.setText(R.id.tv_diandan_user, "无");
        } else {
            holder.setText(R.id.tv_diandan_user, order.getArriveStationOperator());
        }
        if (StringUtils.isEmpty(order.getExpressInOperator())) {
            holder.setText(R.id.tv_expatre_user, "无");
        } else {
            holder.setText(R.id.tv_expatre_user, order.getExpressInOperator());
        }
        if (StringUtils.isEmpty(order.getExpressOutOperator())) {
            holder.setText(R.id.tv_qiandan_user, "无");
        } else {
            holder.setText(R.id.tv_qiandan_user, order.getExpressOutOperator());
        }
        // The picture area is hidden when there is no photo string and shown again otherwise. Both
        // branches are needed because views are reused between rows.
        if (StringUtils.isEmpty(order.getPhoto())) {
            holder.getView(R.id.rl_picture).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.rl_picture).setVisibility(View.VISIBLE);
            holder.getView(R.id.rl_picture).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<String> selectList = new ArrayList<>();
                    // The photo string is split when the click happens. For example, "a.jpg,b.jpg"
                    // gives two entries, and the viewer opens at index 0, anchored on the picture
                    // area.
                    String[] photos=order.getPhoto().split(",");
                    for (int i = 0; i <photos.length;i++){
                        selectList.add(photos[i]);
                    }
                    // The cast requires the adapter's context to be an Activity.
                    new PhotoViewer((Activity) context, selectList,holder.getView(R.id.rl_picture),0);
                }
            });
        }

        String logoUrl=getLogoUrlByName(order.getExpressCompanyName());
        com.brirafen.admin.utils.glide.ImageLoader.loadImage(context, getLogoUrlByName(order.getExpressCompanyName()), (ImageView) holder.getView(R.id.civ_icon));
        //用glide加载快递图标，模糊处理后作为背景
        ImageView bgView = (ImageView) holder.getView(R.id.iv_background);
        // The Glide target from this view's last binding is kept as a tag on the background view.
        // Clearing it cancels that load, so a bitmap that arrives late for a previous row cannot
        // replace this row's background.
        Object previousTarget = bgView.getTag(R.id.iv_background);
        if (previousTarget instanceof SimpleTarget) {
            Glide.with(context).clear((SimpleTarget<?>) previousTarget);
        }
        SimpleTarget<Bitmap> bgTarget = Glide.with(context)
                .asBitmap()
                .load(StringUtils.isEmpty(logoUrl)?R.drawable.bklur:logoUrl)
                .apply(ImageLoader.DEFAULT_OPTIONS)
                .into(new SimpleTarget<Bitmap>(){

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        //先压缩图片
                        Bitmap bitmap = BitmapBlurUtils.compress(resource,10);
                        //再对压缩后的图片进行模糊
                        bitmap = BitmapBlurUtils.blur(bitmap,10,10);
                        //获取背景ImageView
                        ImageView background =(ImageView) holder.getView(R.id.iv_background);
                        //加载bitmap
                        Glide.with(context)
                                .load(bitmap)
                                .into(background);
                    }
                });
        // Stores the new target so the next binding of this recycled view can clear it.
        bgView.setTag(R.id.iv_background, bgTarget);
    }

    /**
     * Copies the given companies into the adapter's own list, so later changes to the caller's
     * list do not affect lookups. Null keeps the current list. Rows already shown are not rebound,
     * so their logos update only on their next bind.
     */
    public void setCompanies(List<ExpressCompany> expressCompanies){
        if (expressCompanies!=null){
            companies.clear();
            companies.addAll(expressCompanies);
        }
    }

    /**
     * Finds the logo by an exact equals match between the company's name and the given name. The
     * first match is returned, and an empty string is returned when nothing matches.
     */
    private String getLogoUrlByName(String name){
        String logoUrl="";
        if (companies!=null){
            for (ExpressCompany company:companies){
                if (company.getExpressName().equals(name)){
                    logoUrl=company.getLogoUrl();
                    return logoUrl;
                }
            }
        }
        return logoUrl;
    }
}
