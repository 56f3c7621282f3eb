/*
 * Dialog that renders a lease order as plain multi-line text and forwards its buttons to an
 * OnOrderActionListener. setOrderInfo builds the text from the order id, one line per cell group
 * and the total. onClick dismisses on cancel by itself but leaves the enter and password buttons
 * to the listener, which has to close the dialog when it is done.
 */
package com.brirafen.admin.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.BoxOrderList;
import com.brirafen.admin.utils.MoneyUtils;
import com.brirafen.courier.bean.LeaseOrderInfo;

/** Confirms a placed lease order: its cells and amount; pay from the balance or with the pay password. */
public class OrderDialog extends Dialog implements View.OnClickListener {
    /** Cell types 1 to 4, small to oversize. */
    private static final String[] SIZES = {"", "小", "中", "大", "超大"};
    private final TextView contentView;
    private OnOrderActionListener listener;

    public OrderDialog(Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_lease_order);
        contentView = findViewById(R.id.dialog_msg_content);
        findViewById(R.id.dialog_msg_enter).setOnClickListener(this);
        findViewById(R.id.tv_password).setOnClickListener(this);
        findViewById(R.id.dialog_msg_cancel).setOnClickListener(this);
    }

    public void setOrderInfo(LeaseOrderInfo order) {
        StringBuilder sb = new StringBuilder("订单号 " + order.getOrderId());
        // An order without cell data still shows its id and total.
        if (order.getData() != null) {
            for (BoxOrderList box : order.getData()) {
                int type = box.getCellType();
                // A cell type outside 1 to 4 leaves the size word out instead of indexing past the
                // array; e.g. type 2 with 3 boxes gives the SIZES[2] word, the cell word, then
                // "x3" and the formatted fee.
                sb.append("\n").append(type >= 1 && type <= 4 ? SIZES[type] : "").append("格口 x").append(box.getBoxNumber())
                        .append("  ￥").append(MoneyUtils.format(box.getBoxFee()));
            }
        }
        sb.append("\n合计 ￥").append(MoneyUtils.format(order.getAmount()));
        contentView.setText(sb);
    }

    public void setOnOrderActionListener(OnOrderActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Cancel works with no listener set; without one, the other two buttons do nothing.
        if (v.getId() == R.id.dialog_msg_cancel) {
            dismiss();
        } else if (listener != null) {
            // Any view other than enter and cancel can only be the password link, the one other
            // view registered.
            if (v.getId() == R.id.dialog_msg_enter) listener.onConfirm();
            else listener.onPasswordRequested();
        }
    }

    public interface OnOrderActionListener {
        void onConfirm();

        void onPasswordRequested();
    }
}
