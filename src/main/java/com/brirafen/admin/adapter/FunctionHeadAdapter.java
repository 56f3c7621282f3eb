/*
 * Drives a looping banner of header cards: getItemCount reports Integer.MAX_VALUE and each
 * position maps onto the data by modulo, so scrolling never reaches an end. A card shows a
 * statistics panel with dispatch, SMS failure, pickup, waiting-out, income and spend figures when
 * its picture URL is empty, and otherwise the picture loaded with Glide. Both variants are sized
 * to 70% of the display width. scrollToPosition places a chosen position with a 10% width offset.
 */
package com.brirafen.admin.adapter;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.HeadDataBean;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.utils.glide.ImageLoader;

import java.util.List;

public class FunctionHeadAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Read on every bind; changing its contents changes which item each position maps to, since
     * the index is the position modulo its size.
     */
    public List<HeadDataBean> headDataList;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHeadData((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHeadHolder(parent, viewType);
    }

    public FunctionHeadAdapter(Context context, List<HeadDataBean> headDataList) {
        this.context = context;
        this.headDataList = headDataList;
    }

    public ViewHolder createHeadHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.function_banner_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    public void bindHeadData(ViewHolder holder, final int position) {

        // An empty list returns early, leaving the view as it was, because the modulo below would
        // otherwise throw ArithmeticException on division by zero.
        if (headDataList.size() == 0) {
            return;
        }

        // With 3 items, position 7 maps to index 1.
        int index = position % headDataList.size();
        if (StringUtils.isEmpty(headDataList.get(index).getPicUrl())) {//url为空显示数据界面
            // Both visibilities are set in each branch because a recycled holder may have shown
            // the other variant.
            holder.dataLayout.setVisibility(View.VISIBLE);
            holder.imageView.setVisibility(View.GONE);

            ViewGroup.LayoutParams layoutParams = holder.dataLayout.getLayoutParams();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            // The card takes 70% of the display width, e.g. 756 px on a 1080 px screen.
            layoutParams.width = (int) (wm.getDefaultDisplay().getWidth() * 0.7);
            holder.dataLayout.setLayoutParams(layoutParams);

            holder.dispatchText.setText("今日派件：" + headDataList.get(index).getDispatchCount() + "件");
            holder.failText.setText("短信失败：" + headDataList.get(index).getMessageError() + "件");
            holder.sentText.setText("今日揽件：" + headDataList.get(index).getPackageCount() + "件");
            holder.noOutboundText.setText("待出库数：" + headDataList.get(index).getWaitOutCount() + "件");
            holder.inMoneyText.setText("今日收入：" + headDataList.get(index).getGetMoney() + "元");
            holder.meMoneyText.setText("今日消费：" + headDataList.get(index).getOutMoney() + "元");
        } else {//url不为空显示图片

            holder.dataLayout.setVisibility(View.GONE);
            holder.imageView.setVisibility(View.VISIBLE);

            ViewGroup.LayoutParams layoutParams = holder.imageView.getLayoutParams();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            layoutParams.width = (int) (wm.getDefaultDisplay().getWidth() * 0.7);
            holder.imageView.setLayoutParams(layoutParams);
            // The load uses the shared ImageLoader.requestOptions.
            Glide.with(context).load(headDataList.get(index).getPicUrl()).apply(ImageLoader.requestOptions).into(holder.imageView);

        }
    }

    @Override
    public int getItemCount() {
        // This count makes the list practically endless; positions are never used directly as data
        // indexes.
        return Integer.MAX_VALUE;
    }

    /**
     * Scrolls so the position sits 10% of the display width from the start edge, e.g. 108 px on a
     * 1080 px screen, then sets stackFromEnd on the layout manager.
     */
    public void scrollToPosition(LinearLayoutManager layoutManager, RecyclerView list, int position) {
        layoutManager.scrollToPositionWithOffset(position, (int) (((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() * 0.1));
        layoutManager.setStackFromEnd(true);
    }

    /**
     * Caches the statistics text views, the panel and the image view, found once when the holder
     * is created.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout dataLayout;
        TextView dispatchText, failText, inMoneyText, sentText, noOutboundText, meMoneyText;
        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            dataLayout = (LinearLayout) itemView.findViewById(R.id.function_head_data);
            dispatchText = (TextView) itemView.findViewById(R.id.function_head_paijian);
            failText = (TextView) itemView.findViewById(R.id.function_head_fail);
            inMoneyText = (TextView) itemView.findViewById(R.id.function_head_in_money);
            sentText = (TextView) itemView.findViewById(R.id.function_head_shoujian);
            noOutboundText = (TextView) itemView.findViewById(R.id.function_head_no_qiandan);
            meMoneyText = (TextView) itemView.findViewById(R.id.function_head_me_money);
            imageView = (ImageView) itemView.findViewById(R.id.function_head_img);

        }
    }
}
