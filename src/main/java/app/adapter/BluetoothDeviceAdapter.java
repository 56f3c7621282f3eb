/*
 * Lists Bluetooth devices in recycler rows with their name and hardware address. A tap on a row
 * goes to an optional listener as the row position only, so the caller looks the device up in its
 * own list.
 */
package app.adapter;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.brirafen.admin.R;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

import java.util.List;

public class BluetoothDeviceAdapter extends BaseRecyclerAdapter<BluetoothDevice> {

    public interface OnDeviceClickListener {
        void onDeviceClick(int position);
    }

    /**
     * Optional. When it is null, row taps are ignored. The click lambda reads the field at tap
     * time, so it can be set after rows are bound.
     */
    private OnDeviceClickListener listener;

    public void setListener(OnDeviceClickListener listener) {
        this.listener = listener;
    }

    public BluetoothDeviceAdapter(Context context, List<BluetoothDevice> data) {
        super(context, data, R.layout.activity_blue_tooth_rv_nei_item);
    }

    @Override
    protected void convert(Context context, BaseViewHolder holder, BluetoothDevice data, int index) {
        holder.setText(R.id.name, data.getName());
        holder.setText(R.id.address, data.getAddress());
        holder.setOnClickListener(R.id.ll_item, v -> {
            if (listener != null) {
                listener.onDeviceClick(index);
            }
        });
    }
}
