/*
 * Binds each Order to a list row showing company, waybill number and receiver phone, and lets the
 * user delete a row through a confirmation dialog. The adapter never removes data itself: on
 * confirm it passes the clicked view and the bound position to the registered DeleteListener, then
 * redraws every row.
 */
package com.brirafen.admin.expressscanner;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import androidx.appcompat.app.AlertDialog;
import android.view.View;

import com.brirafen.admin.R;
import com.brirafen.admin.db.entity.Order;
import com.brirafen.admin.utils.StringUtils;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.adapter.BaseViewHolder;

import java.util.List;

public class CommonAdapter extends BaseRecycleAdapter<Order> {
    /**
     * Optional; when it is unset, confirming a delete only refreshes the list.
     */
    private DeleteListener deleteListener;

    public CommonAdapter(Context context, List<Order> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    /**
     * Gets the position captured when the row was last bound, so it matches the backing list only
     * while no rows have moved since that bind.
     */
    public interface DeleteListener {
        void onDelete(View view, int position);
    }

    @Override
    protected void convert(final Context context, BaseViewHolder holder, Order t, final int position) {
        holder.setText(R.id.tv_express_company, t.getExpressName());
        // Missing values are written as an empty string so a recycled row never keeps the previous
        // order's text.
        if (StringUtils.isNotEmpty(t.getExpressNo())) {
            holder.setText(R.id.tv_express_number, t.getExpressNo() + "");
        } else {
            holder.setText(R.id.tv_express_number, "");
        }
        if (t.getReceiverMobile() != null) {
            holder.setText(R.id.et_phone_number, t.getReceiverMobile());
        } else {
            holder.setText(R.id.et_phone_number, "");
        }
        holder.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                AlertDialog.Builder builder;
                // From API 21 the dialog uses the platform Material light alert theme; older
                // devices get the context's default dialog theme.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    builder = new AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog_Alert);
                } else {
                    builder = new AlertDialog.Builder(context);
                }

                if (builder != null) {
                    builder.setTitle("确认删除")
                            .setMessage("确认删除该条插入吗?")
                            .setCancelable(true)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    if (deleteListener != null) {
                                        deleteListener.onDelete(view, position);
                                    }
                                    // Runs after the listener so that every row rebinds with the
                                    // changed data and fresh positions.
                                    notifyDataSetChanged();
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder.create().show();
                }
            }
        });
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }
}
