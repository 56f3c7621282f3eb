/*
 * Binds each address book entry into a recycler row, filling in the name, the mobile number and
 * one address line. The caller passes the row layout, which must hold the three text views used
 * here.
 */
package app.adapter;

import android.content.Context;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.AddressBookBean;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

import java.util.List;

public class AddressBookAdapter extends BaseRecyclerAdapter<AddressBookBean> {
    public AddressBookAdapter(Context context, List<AddressBookBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void convert(Context context, BaseViewHolder holder, AddressBookBean data, int index) {
        holder.setText(R.id.tv_name, data.getName());
        holder.setText(R.id.tv_number_1, data.getMobile());
        // Joins province, city, area and street with single spaces. A null part shows as the text
        // "null", as Java string concatenation does.
        holder.setText(R.id.tv_address, data.getProvinceName() + " " + data.getCityName() + " " + data.getAreaName() + " " + data.getAddress());
    }
}
