/*
 * Renders station send-order rows from JiJianBean items. Each row shows an order type label,
 * sender and receiver details, the courier company, the creation time and a print button. The type
 * passed to the constructor decides, for every row, the print button text, whether the top bar is
 * visible, and whether the courier field is enabled and shows a right arrow. Taps on the print
 * button and on the courier field go to the OnSendActionListener with the bound item and position.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.JiJianBean;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

import java.util.List;

public class StationSendAdapter extends BaseRecyclerAdapter<JiJianBean> {

    /**
     * Reassigned on every updateArrow call, so it only holds the most recently created drawable.
     */
    private Drawable price_up;

    public interface OnSendActionListener {
        void onPrintClick(JiJianBean data, int position);

        void onCourierClick(JiJianBean data, int position);
    }

    /**
     * Fixed at construction. In the switch below, 0 and 2 show "打印面单" with an enabled courier
     * field, and 1 shows "重新打印" with the field disabled. Any other value hides the print button
     * and the top bar.
     */
    private int type;
    private OnSendActionListener listener;


    public void setListener(OnSendActionListener listener) {
        this.listener = listener;
    }

    public StationSendAdapter(Context context, List<JiJianBean> datas,int type) {
        super(context, datas, R.layout.item_station_send);
        this.type=type;
    }

    /**
     * Builds a fresh right-arrow drawable and sets its minimum size as its bounds, which
     * setCompoundDrawables needs to draw it. The drawable is then placed in the right slot, or all
     * compound drawables are removed when isVisibel is false.
     */
    private void updateArrow(TextView tv,Boolean isVisibel)
    {
        price_up = context.getResources().getDrawable(R.drawable.right);

        price_up.setBounds(0, 0, price_up.getMinimumWidth(),
                price_up.getMinimumHeight());
        if(isVisibel) {
            tv.setCompoundDrawables(null, null, price_up, null);
        } else {
            tv.setCompoundDrawables(null, null, null, null);
        }
    }

    @Override
    protected void convert(final Context context, final BaseViewHolder holder, final JiJianBean jiJianBean, final int position) {
        // Types 5 and 6 have no case here, so they show "未知" like any other unlisted type.
        switch (jiJianBean.getPostOrderType()) {
            case 1:
                holder.setText3(R.id.tv_type, "自送站点-柜机");
                break;
            case 2:
                holder.setText3(R.id.tv_type, "自建寄件");
                break;
            case 3:
                holder.setText3(R.id.tv_type, "小飞侠寄件");
                break;
            case 4:
                holder.setText3(R.id.tv_type, "自送站点-人工");
                break;
            case 7:
                holder.setText3(R.id.tv_type, "上门取件");
                break;
            case 8:
                holder.setText3(R.id.tv_type, "自送站点");
                break;
            default:
                holder.setText3(R.id.tv_type, "未知");
                break;

        }
        holder.setText3(R.id.tv_send_people, jiJianBean.getSenderName());
        holder.setText3(R.id.tv_send_phone, jiJianBean.getSenderMobile());
        holder.setText3(R.id.tv_send_address, jiJianBean.getSenderFullAddress());
        holder.setText3(R.id.tv_receive_people, jiJianBean.getReceiverName());
        holder.setText3(R.id.tv_receive_phone, jiJianBean.getReceiverMobile());
        holder.setText3(R.id.tv_receive_address, jiJianBean.getReceiverFullAddress());
        holder.setText3(R.id.courierCompany, jiJianBean.getExpressCompanyName());
        // The creation time is shown after the createTime string resource, which serves as its
        // prefix.
        holder.setText3(R.id.send_time, context.getString(R.string.createTime) + jiJianBean.getCreateTime());
        Button btn_print = (Button) holder.findView(R.id.btn_print);
        RelativeLayout linearLayout = (RelativeLayout) holder.findView(R.id.ll_top);
        switch (type){
            case 0:
                btn_print.setVisibility(View.VISIBLE);
                btn_print.setText("打印面单");
                TextView tv_waybillNo = (TextView) holder.findView(R.id.courierCompany);
                tv_waybillNo.setEnabled(true);
                // The arrow follows the enabled state in every branch. Enabled courier fields show
                // it, and the disabled field in mode 1 does not.
                updateArrow(  tv_waybillNo, true);

                break;
            case 1:
                btn_print.setVisibility(View.VISIBLE);
                linearLayout.setVisibility(View.VISIBLE);
                btn_print.setText("重新打印");
                TextView tv_waybillNo2 = (TextView) holder.findView(R.id.courierCompany);
                tv_waybillNo2.setEnabled(false);
                updateArrow(tv_waybillNo2, false);

                break;
            case 2:
                btn_print.setVisibility(View.VISIBLE);
                linearLayout.setVisibility(View.VISIBLE);
                btn_print.setText("打印面单");
                TextView tv_waybillNo3 = (TextView) holder.findView(R.id.courierCompany);
                tv_waybillNo3.setEnabled(true);
                updateArrow(tv_waybillNo3, true);

                break;
            default:
                btn_print.setVisibility(View.GONE);
                linearLayout.setVisibility(View.GONE);
                TextView tv_waybillNo4 = (TextView) holder.findView(R.id.courierCompany);
                tv_waybillNo4.setEnabled(true);
                updateArrow(tv_waybillNo4, true);
                break;

        }


        // Listeners are set again on each bind so they refer to this row's current item and
        // position. The listener must be set before any tap, since it is called without a null
        // check.
        btn_print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPrintClick(jiJianBean, position);
            }
        });


        // This is the same courier view that was configured in the switch above. In mode 1 it is
        // disabled, so the click handler attached below does not fire there.
        TextView tv_waybillNo = (TextView) holder.findView(R.id.courierCompany);

        tv_waybillNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCourierClick(jiJianBean, position);
            }
        });

    }

}
