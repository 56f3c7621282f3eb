/*
 * Fills the shared paged list with the courier's cell leases, shown by MyLeaseAdpater.
 */
package com.brirafen.courier.view.work.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.courier.adapter.MyLeaseAdpater;
import com.brirafen.courier.bean.LeaseOrderBean;
import com.brirafen.courier.net.CourierApi;
import com.brirafen.dynetlib.bean.base.HttpResponse;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.RequestBody;

/** The courier's cell leases of one kind (type 1 not yet expired, 2 expired), a page at a time. */
public class MyLeaseFragment extends CourierPageFragment<LeaseOrderBean> {

    /**
     * type is sent as Type with every page request.
     */
    public static MyLeaseFragment newInstance(String title, int type) {
        return withArgs(new MyLeaseFragment(), title, type);
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter() {
        // The adapter holds items, the list that the base class fills.
        return new MyLeaseAdpater(mContext, items);
    }

    @Override
    protected Observable<HttpResponse<List<LeaseOrderBean>>> request(RequestBody body) {
        // The body already carries the Type and Page set by the base class.
        return CourierApi.getApi(mContext).getMyLeaseList(body);
    }
}
