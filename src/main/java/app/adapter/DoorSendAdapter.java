/*
 * Binds door-to-door pickup orders into list rows. Every row shows sender, receiver, courier
 * company and creation time. The mode, fixed at construction, decides which action the print
 * button offers, whether the expected-time label and divider appear, and whether the courier row
 * can be tapped and shows a right arrow. Taps on the button and on the courier row go to
 * DoorSendListener with the bound item and its position, so setListener must be called before a
 * row can be tapped.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.JiJianBean;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

import java.util.List;

/**
 * @Description: 上门寄件 列表
 */

public class DoorSendAdapter extends BaseRecyclerAdapter<JiJianBean> {
    /**
     * Receives both tap callbacks; it stays null until setListener runs.
     */
    private DoorSendListener listener;
    private int mode;//展示模式：1 重新打印 2 打印面单 3 揽收包裹，其它不显示按钮
    /**
     * Replaced on every setArrowVisible call and only held to pass to the text view.
     */
    private Drawable rightDrawable;

    public DoorSendAdapter(Context context, List<JiJianBean> dataList, int mode) {
        super(context, dataList, R.layout.item_door_send);
        this.mode = mode;
    }

    /**
     * Bounds are set to the drawable's minimum size because setCompoundDrawables only draws
     * drawables whose bounds are already set. Passing false removes all four compound drawables
     * from the text view.
     */
    private void setArrowVisible(TextView tv, Boolean b) {
        rightDrawable = context.getResources().getDrawable(R.drawable.right);
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        if (b) {
            tv.setCompoundDrawables(null, null, rightDrawable, null);
        } else {
            tv.setCompoundDrawables(null, null, null, null);
        }
    }

    @Override
    protected void convert(Context context, BaseViewHolder holder, final JiJianBean jiJianBean, final int position) {
        holder.setText3(R.id.tv_send_people, jiJianBean.getSenderName());
        holder.setText3(R.id.tv_send_phone, jiJianBean.getSenderMobile());
        holder.setText3(R.id.tv_send_address, jiJianBean.getSenderFullAddress());

        holder.setText3(R.id.tv_receive_people, jiJianBean.getReceiverName());
        holder.setText3(R.id.tv_receive_phone, jiJianBean.getReceiverMobile());
        holder.setText3(R.id.tv_receive_address, jiJianBean.getReceiverFullAddress());

        holder.setText3(R.id.courierCompany, jiJianBean.getExpressCompanyName());
        holder.setText3(R.id.door_send_time, context.getString(R.string.createTime) + jiJianBean.getCreateTime());

        Button btnPrint = (Button) holder.findView(R.id.btn_print);
        final TextView tvType = (TextView) holder.findView(R.id.tv_type);
        View view = holder.findView(R.id.viewLine);
        TextView courierCompany = (TextView) holder.findView(R.id.courierCompany);

        // Each branch sets the visibility of the button, the time label and the divider, plus the
        // courier row's enabled state and arrow, so a recycled row never keeps a previous setting.
        // Mode 1 disables the courier row, so its taps do not reach onCourierClick. Only mode 3
        // shows the expected pickup time. Any value other than 1 to 3 hides the button but keeps
        // the courier row tappable.
        switch (mode) {
            case 1:
                btnPrint.setVisibility(View.VISIBLE);
                tvType.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                btnPrint.setText("重新打印");
                courierCompany.setEnabled(false);
                setArrowVisible(courierCompany, false);
                break;
            case 2:
                btnPrint.setVisibility(View.VISIBLE);
                tvType.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                btnPrint.setText("打印面单");
                courierCompany.setEnabled(true);
                setArrowVisible(courierCompany, true);
                break;
            case 3:
                btnPrint.setVisibility(View.VISIBLE);
                tvType.setVisibility(View.VISIBLE);
                view.setVisibility(View.VISIBLE);
                holder.setText3(R.id.tv_type, context.getString(R.string.expect_time) + jiJianBean.getTakeTimeFormat());
                btnPrint.setText("揽收包裹");
                courierCompany.setEnabled(true);
                setArrowVisible(courierCompany, true);
                break;
            default:
                view.setVisibility(View.GONE);
                btnPrint.setVisibility(View.GONE);
                tvType.setVisibility(View.GONE);
                courierCompany.setEnabled(true);
                setArrowVisible(courierCompany, true);
                break;
        }

        // The item and position are captured at bind time, so the callback reports the row as it
        // was when last bound.
        btnPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPrintClick(jiJianBean, position);

            }
        });

        courierCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onCourierClick(jiJianBean, position);
            }
        });

    }

    public void setListener(DoorSendListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the two tappable parts of a row; each receives the bound item and its adapter
     * position.
     */
    public interface DoorSendListener {
        /**
         * 打印面单
         *
         * @param info
         * @param position
         */
        void onPrintClick(JiJianBean info, int position);

        /**
         * Called on taps of the courier-company row, which is disabled in mode 1.
         */
        void onCourierClick(JiJianBean info, int position);
    }
}
