/*
 * Fills the shared paged list with dispatched parcels and lets each row open DispatchInfoActivity
 * for its SendOrderId. Its row adapter is also used by OrderSearchFragment3, which passes its own
 * host fragment and list.
 */
package com.brirafen.courier.view.work.fragment;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.courier.bean.DispatchOrderBean;
import com.brirafen.courier.net.CourierApi;
import com.brirafen.courier.view.work.activity.DispatchInfoActivity;
import com.brirafen.dynetlib.bean.base.HttpResponse;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.adapter.BaseViewHolder;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.RequestBody;

/** The courier's dispatched parcels of one state (-1 all, 1 waiting, 2 overdue, 3 returned); a row opens its detail. */
public class DispatchPagerFragment extends CourierPageFragment<DispatchOrderBean> {

    /**
     * type is stored as page_type and sent as Type with each page request.
     */
    public static DispatchPagerFragment newInstance(String title, int type) {
        return withArgs(new DispatchPagerFragment(), title, type);
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter() {
        // Passing items ties the adapter to the list that the base class fills and notifies.
        return rows(this, mContext, items);
    }

    /** Rows of item_dispatch_order; a row opens the parcel's detail from the host fragment. */
    static BaseRecycleAdapter<DispatchOrderBean> rows(Fragment host, Context context, List<DispatchOrderBean> orders) {
        return new BaseRecycleAdapter<DispatchOrderBean>(context, orders, R.layout.item_dispatch_order) {
            @Override
            protected void convert(Context context, BaseViewHolder holder, DispatchOrderBean item, int position) {
                // The company name and the parcel number share one line, separated by a space.
                holder.setText(R.id.tv_express_no, item.getExpressCompanyName() + " " + item.getExpressNo());
                holder.setText(R.id.tv_phone, item.getReceiverMobile());
                holder.setText(R.id.tv_time, item.getExpressInTime());
                // The listener is bound anew on each convert call and captures this row's item, so
                // a recycled holder opens the order it now shows; the activity is started from the
                // host fragment given to rows.
                holder.itemView.setOnClickListener(v -> host.startActivity(new Intent(context, DispatchInfoActivity.class)
                        .putExtra("SendOrderId", item.getSendOrderId())));
            }
        };
    }

    @Override
    protected Observable<HttpResponse<List<DispatchOrderBean>>> request(RequestBody body) {
        // The request body already carries Type and Page from the base class.
        return CourierApi.getApi(mContext).getCourierSendOrderList(body);
    }
}
