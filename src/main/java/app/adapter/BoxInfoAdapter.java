/*
 * Binds each smart-box record into a card with its number, address, online status and cell and
 * parcel counts, and lets an operator continue with an online box. The confirm button is enabled
 * only when the box's real status is not 0. Pressing it passes the box's device group serial
 * number to the delivery screen and closes the current screen.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.BoxInfoBean;
import com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.old.PackageDeliverSocketActivity;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

import java.util.List;

public class BoxInfoAdapter extends BaseRecyclerAdapter<BoxInfoBean> {

    /**
     * Text colors of the confirm button as inflated from the layout. Null until the first row is
     * bound, then shared by every row.
     */
    private ColorStateList defaultConfirmTextColors;


    public BoxInfoAdapter(Context context, List<BoxInfoBean> datas) {
        super(context, datas, R.layout.item_smart_box_info);
    }


    @Override
    protected void convert(Context context, BaseViewHolder holder, BoxInfoBean item, int position) {

        holder.setText3(R.id.tv_name, item.getCustomerSN() + " 号柜");
        holder.setText3(R.id.tv_address, item.getDetailAddress());

        TextView tv_wifi = (TextView) holder.findView(R.id.tv_wifi);
        ImageView iv_wifi = (ImageView) holder.findView(R.id.iv_wifi);
        Button btn_confirm = (Button) holder.findView(R.id.btn_confirm);
        // Captured only on the first bind, while the button still has its layout colors. A later
        // capture could pick up the gray set for an offline box on a recycled view.
        if (defaultConfirmTextColors == null) {
            defaultConfirmTextColors = btn_confirm.getTextColors();
        }

        holder.setText3(R.id.tv_wifi, item.getDeviceRealStatusName());
        // Status 0 is shown as offline: gray, disabled, with the no-signal icon. Any other value
        // restores the enabled state and the stored colors, which a recycled row needs after it
        // has shown an offline box.
        if(item.getDeviceRealStatus() == 0){
            btn_confirm.setEnabled(false);
            btn_confirm.setTextColor(ContextCompat.getColor(context, R.color.color_gray));
            iv_wifi.setImageResource(R.drawable.wifi_no);
            tv_wifi.setTextColor(ContextCompat.getColor(context, R.color.color_gray));
        }else{
            btn_confirm.setEnabled(true);
            btn_confirm.setTextColor(defaultConfirmTextColors);
            iv_wifi.setImageResource(R.drawable.wifi_yes);
            tv_wifi.setTextColor(ContextCompat.getColor(context, R.color.tab_bar_blue));
        }

        holder.setText3(R.id.tv_small, item.getSmallCellCount());
        holder.setText3(R.id.tv_middle, item.getMiddleCellCount());
        holder.setText3(R.id.tv_large, item.getBigCellCount());
        holder.setText3(R.id.tv_put, item.getExpressInCount());
        holder.setText3(R.id.tv_take, item.getExpressOutCount());
        holder.setText3(R.id.tv_wait, item.getIsLingerCount());
        holder.setText3(R.id.tv_supersmall, item.getSuperSmallCellCount() + "");
        holder.setText3(R.id.tv_superbig, item.getOversizeCellCount() + "");


        // The cast requires the adapter's context to be an Activity. Finishing it takes this list
        // off the back stack once the delivery screen starts.
        btn_confirm.setOnClickListener(v -> {
            context.startActivity(new Intent(context, PackageDeliverSocketActivity.class)
                    .putExtra("params_one", item.getDeviceGroupSN())
            );
            ((Activity) context).finish();
        });

    }
}
