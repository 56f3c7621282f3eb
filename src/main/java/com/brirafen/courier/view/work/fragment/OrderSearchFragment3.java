/*
 * Shows one list of search results in the courier list layout, without paging or pull-to-refresh.
 * page_type from the arguments decides at setup whether the list shows dispatched parcels or
 * pick-up orders. search then asks the matching endpoint with Keyword and Type, replaces that
 * list's contents and notifies the one adapter.
 */
package com.brirafen.courier.view.work.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brirafen.admin.R;
import com.brirafen.admin.net.callback.ResponseCallback;
import com.brirafen.admin.net.request.RequestBodyBuilder;
import com.brirafen.admin.utils.CommonParams;
import com.brirafen.admin.view.base.BaseFragment;
import com.brirafen.courier.bean.DispatchOrderBean;
import com.brirafen.courier.bean.JiJianOrder;
import com.brirafen.courier.net.CourierApi;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.adapter.BaseViewHolder;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Search results of one kind of the courier's orders: type 0 dispatched parcels, 1 pick-up orders. */
public class OrderSearchFragment3 extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Each list is tied to at most one adapter; only the one that page_type selects is shown.
     */
    private final List<DispatchOrderBean> dispatched = new ArrayList<>();
    private final List<JiJianOrder> pickups = new ArrayList<>();
    private BaseRecycleAdapter<?> adapter;

    /**
     * Uses the list fragment's argument helper so that page_type is set for initData.
     */
    public static OrderSearchFragment3 newInstance(String title, int type) {
        return CourierPageFragment.withArgs(new OrderSearchFragment3(), title, type);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_courier_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Any page_type other than 0 falls through to the pick-up adapter.
        if (getArguments().getInt("page_type") == 0) {
            // Reuses the dispatched-parcel rows, so a tap opens the parcel's detail from this
            // fragment.
            adapter = DispatchPagerFragment.rows(this, mContext, dispatched);
        } else {
            adapter = new BaseRecycleAdapter<JiJianOrder>(mContext, pickups, R.layout.item_collect_order) {
                @Override
                protected void convert(Context context, BaseViewHolder holder, JiJianOrder item, int position) {
                    holder.setText(R.id.tv_express_no, item.getExpressCompanyName() + " " + item.getExpressNo());
                    // The sender and the receiver each take one line, pairing a name with a phone
                    // number or an address.
                    holder.setText(R.id.tv_sender, item.getSenderName() + " " + item.getSenderMobile());
                    holder.setText(R.id.tv_receiver, item.getReceiverName() + " " + item.getReceiverFullAddress());
                    holder.setText(R.id.tv_time, item.getCreateTime());
                }
            };
        }
        // Must run before search, since show notifies the adapter set here.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    /** Searches the keyword among dispatched parcels (type 0) or pick-up orders (type 1). */
    public void search(String keyword, int type) {
        Map<String, String> map = CommonParams.getCommonParams(mContext);
        map.put("Keyword", keyword);
        // For example, type 0 sends Type -1, which DispatchPagerFragment lists as all dispatched
        // states; any other type sends 2.
        map.put("Type", type == 0 ? "-1" : "2");
        // The type given here should match page_type: results go into the list of the kind
        // searched, while the adapter shows only the list that page_type picked.
        if (type == 0) {
            CourierApi.getApi(mContext).getCourierSendOrderList(RequestBodyBuilder.build(map, CommonParams.getSignKey()))
                    .compose(CourierApi.schedulerTransformer()).compose(CourierApi.resultTransformer())
                    .subscribe(new ResponseCallback<List<DispatchOrderBean>>() {
                        @Override
                        public void onSuccess(List<DispatchOrderBean> list) {
                            // A new search replaces the earlier results rather than adding to
                            // them.
                            show(dispatched, list);
                        }

                        @Override
                        public void onError(int code, String msg) {
                            onResult(0, msg);
                        }
                    });
        } else {
            CourierApi.getApi(mContext).getCourierOrderList(RequestBodyBuilder.build(map, CommonParams.getSignKey()))
                    .compose(CourierApi.schedulerTransformer()).compose(CourierApi.resultTransformer())
                    .subscribe(new ResponseCallback<List<JiJianOrder>>() {
                        @Override
                        public void onSuccess(List<JiJianOrder> list) {
                            show(pickups, list);
                        }

                        @Override
                        public void onError(int code, String msg) {
                            onResult(0, msg);
                        }
                    });
        }
    }

    /**
     * Clears first, so a null or empty reply leaves an empty list; notifyDataSetChanged then
     * redraws the single adapter, whichever list was filled.
     */
    private <T> void show(List<T> into, List<T> list) {
        into.clear();
        if (list != null) into.addAll(list);
        adapter.notifyDataSetChanged();
    }
}
