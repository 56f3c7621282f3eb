/*
 * Runs two keyword searches for the order list view and pushes the results back into it.
 * showNameError clears the list and hands the view, keyword and order count to the
 * ExpressRepository singleton. showPhoneError first checks the keyword, then builds parameters
 * from UserGuard plus paging values from the view, and calls the list model from createModel.
 * Every callback that finds the view still present calls refreshOrders, so the view's refresh
 * state ends on success, on an empty result and on error alike.
 */
package com.brirafen.admin.control.presenter;

import android.content.Context;
import android.util.Log;

import com.brirafen.admin.db.bean.ExpressOrderBean;
import com.brirafen.admin.db.bean.JiJianBean;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.UserGuard;
import com.google.gson.Gson;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

import app.net.callback.DataCallback;
import app.express.contract.JiJianListModel;
import app.express.contract.InputPresenter;
import app.express.contract.ExpressOrderView;
import app.data.repo.JiJianRepository;
import app.express.repository.ExpressRepository;

import java.util.List;
import java.util.Map;

public class ExpressSearchPresenter  extends BasePresenter<ExpressOrderView,JiJianListModel> implements InputPresenter<ExpressOrderView> {

    public ExpressSearchPresenter(Context context) {
        super(context);
    }

    @Override
    public void showNameError(String keyword) {
        // Unlike showPhoneError, there is no empty-keyword check here, so a blank keyword still
        // reaches the repository.
        getView().clearOrders();
        ExpressRepository.getInstance().searchExpressOrders(context, getView(), keyword, getView().getOrderCount(),
                new DataCallback<List<ExpressOrderBean>>() {
            @Override
            public void onSuccess(List<ExpressOrderBean> data) {
                // A null or empty result skips showExpressOrders, so the list cleared above stays
                // empty.
                if (data == null || data.size() == 0) {
                    if (getView() != null) {
                        getView().refreshOrders();
                    }
                    return;
                }
                if (getView() != null) {
                    // Each non-empty result is logged in full as JSON.
                    Log.e("AA", new Gson().toJson(data));
                    getView().showExpressOrders(data);
                    getView().refreshOrders();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().refreshOrders();
                    ToastUtils.showSafe(context, msg);
                }
            }
        });
    }

    @Override
    public JiJianListModel createModel() {
        return new JiJianRepository(context);
    }

    @Override
    public void showPhoneError(String keyword) {
        if (OrderValidator.isEmpty(keyword)) {
            ToastUtils.showSafe(context, "搜索内容不能为空");
            return;
        }
        getView().clearOrders();
        Map<String, String> param = UserGuard.getParams(getView());
        // Page is filled from the view's order count. CompleteStatus comes from its page index, so
        // 3 orders with index 1 send Page=3 and CompleteStatus=1.
        param.put("Page", "" + getView().getOrderCount());
        int pageIndex = getView().getPageIndex();
        param.put("CompleteStatus", "" + pageIndex);
        param.put("Keyword", keyword);
        //加载数据
        getModel().requestJiJianList(param, new DataCallback<List<JiJianBean>>() {
            @Override
            public void onSuccess(List<JiJianBean> data) {
                if (getView() != null) {
                    // The result goes to the view as it is, null included, unlike the empty-list
                    // guard in showNameError.
                    getView().showJiJianOrders(data);
                    getView().refreshOrders();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().refreshOrders();
                    // The toast puts the code before the message, for example "500-timeout".
                    ToastUtils.showSafe(context, code + "-" + msg);
                }
            }
        });
    }
}
