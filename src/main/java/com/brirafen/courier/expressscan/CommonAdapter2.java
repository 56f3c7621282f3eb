/*
 * Binds each ExpressItem to a list row that shows the company, waybill number and receiver phone.
 * The delete icon opens a confirmation dialog. Confirming passes the clicked view and the row
 * position to the registered DeleteListener and then redraws the whole list. The adapter never
 * removes an item itself, so the listener has to change the backing list.
 */
package com.brirafen.courier.expressscan;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import androidx.appcompat.app.AlertDialog;
import android.view.View;

import com.brirafen.admin.R;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.courier.db.entity.ExpressItem;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.adapter.BaseViewHolder;

import java.util.List;

public class CommonAdapter2 extends BaseRecycleAdapter<ExpressItem> {
    /**
     * Stays null until setDeleteListener is called; a confirmed delete then only refreshes the
     * list.
     */
    private DeleteListener deleteListener;

    CommonAdapter2(Context context, List<ExpressItem> list, int layoutId) {
        super(context, list, layoutId);
    }

    /**
     * Gets the clicked view and the position captured when the row was bound, not a position
     * looked up at click time.
     */
    public interface DeleteListener {
        void onDelete(View view, int position);
    }

    @Override
    protected void convert(final Context context, BaseViewHolder holder, final ExpressItem expressItem, final int position) {
        holder.setText(R.id.tv_express_company, expressItem.getExpressName());
        if (StringUtils.isNotEmpty(expressItem.getExpressNo()))
            holder.setText(R.id.tv_express_number, expressItem.getExpressNo() + "");
        // A null phone is written as "" so that a reused row does not keep a previous item's
        // number.
        if (expressItem.getReceiverPhone() != null)
            holder.setText(R.id.et_phone_number, expressItem.getReceiverPhone());
        else
            holder.setText(R.id.et_phone_number, "");

        holder.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = null;
                // The Material light alert theme is only passed on Lollipop and later; older
                // versions use the default dialog theme.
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
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The listener runs first so that the notifyDataSetChanged
                                    // call below redraws the list after any removal it made.
                                    if (deleteListener != null)
                                        deleteListener.onDelete(view, position);
                                    // Runs whether or not a listener is set.
                                    notifyDataSetChanged();
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                // Cancelling only closes the dialog.
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
            }
        });


    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }
}
