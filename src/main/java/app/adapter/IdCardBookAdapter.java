/*
 * Shows ID-card entries as a name and an ID number, in a row layout chosen by the caller.
 */
package app.adapter;

import android.content.Context;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.IDCardBookBean;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

import java.util.List;

/**
 * @ClassName: IdCardBookAdapter
 * @Description: 身份证信息适配器
 */
public class IdCardBookAdapter extends BaseRecyclerAdapter<IDCardBookBean> {

    /**
     * The given layout must contain tv_name and tv_number_1, the two views that convert fills.
     */
    public IdCardBookAdapter(Context context, List<IDCardBookBean> dataList, int layout) {
        super(context, dataList, layout);
    }

    @Override
    protected void convert(Context mContext, BaseViewHolder holder, IDCardBookBean idCardBean, int position) {
        holder.setText3(R.id.tv_name, idCardBean.getName());
        holder.setText3(R.id.tv_number_1, idCardBean.getIdentityCardNo());
    }

}
