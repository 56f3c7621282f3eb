/*
 * Lists Bluetooth devices by name and address, and reports a row tap to the OnDeviceClickListener
 * with the bound position. The device object is also stored as a tag on the row view.
 */
package com.brirafen.admin.adapter;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.view.View;

import com.brirafen.admin.R;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.adapter.BaseViewHolder;

import java.util.List;

public class MyBluetoothAdapter extends BaseRecycleAdapter<BluetoothDevice> {

    private OnDeviceClickListener listener;

    public MyBluetoothAdapter(Context context, List<BluetoothDevice> data) {
        super(context, data, R.layout.activity_blue_tooth_rv_nei_item);
    }

    public void setListener(OnDeviceClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(Context context, BaseViewHolder holder, BluetoothDevice item, final int positon) {
        holder.setText(R.id.name, item.getName());
        holder.setText(R.id.address, item.getAddress());
        // The tag lets code that holds the row view get the device back without an index.
        holder.setTag(R.id.ll_item, item);

        holder.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that happen before setListener has been called are ignored.
                if (listener != null) {
                    listener.onClick(positon);
                }
            }
        });

    }

    public interface OnDeviceClickListener {
        public void onClick(int positon);
    }
}
