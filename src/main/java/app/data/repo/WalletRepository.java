/*
 * Reads trade history, a WalletTradeMoneyBean and icon lists from the main API, one request per
 * call, and hands each result to a DataCallback. The money and icon queries build the body from
 * the caller's map and token, while the history query builds it with UserGuard's device id. No
 * state is kept, so calls are independent of one another.
 */
package app.data.repo;

import android.content.Context;

import com.brirafen.admin.db.bean.IconBean;
import com.brirafen.admin.db.bean.WalletTradeHistoryBean;
import com.brirafen.admin.db.bean.WalletTradeMoneyBean;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.dynetlib.http.callback.ApiErrorObserver;
import com.solbelix.framelibrary.avtivity.model.BaseModel;

import app.express.contract.WalletModel;
import app.net.callback.DataCallback;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class WalletRepository extends BaseModel implements WalletModel {
    public WalletRepository(Context context) {
        super(context);
    }

    /**
     * No fields, so release is empty.
     */
    @Override
    public void release() {
    }

    @Override
    public void queryWalletHistory(Map<String, String> params, String token, DataCallback<List<WalletTradeHistoryBean>> callback) {
        // This body uses the device id from UserGuard, unlike the other two queries, which use the
        // token argument.
        RequestBody body = RequestParams.buildBody(params, UserGuard.getDeviceId());
        // The history arrives as a list of WalletTradeHistoryBean and is forwarded as received;
        // errors keep their code and message.
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().getWalletHistory(body))
                .subscribe(new ApiErrorObserver<List<WalletTradeHistoryBean>>() {
                    @Override
                    public void onSuccess(List<WalletTradeHistoryBean> beans) {
                        callback.onSuccess(beans);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });
    }

    @Override
    public void queryWalletMoney(Map<String, String> params, String token, DataCallback<WalletTradeMoneyBean> callback) {
        // The caller's token and map form the body.
        RequestBody body = RequestParams.buildBody(params, token);
        // A single WalletTradeMoneyBean is expected here, not a list.
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().getWalletMoney(body))
                .subscribe(new ApiErrorObserver<WalletTradeMoneyBean>() {
                    @Override
                    public void onSuccess(WalletTradeMoneyBean wallet) {
                        callback.onSuccess(wallet);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });
    }

    @Override
    public void queryWalletIcons(Map<String, String> params, String token, DataCallback<List<IconBean>> callback) {
        RequestBody body = RequestParams.buildBody(params, token);
        // Uses the same getIcons endpoint as ServerMsgRepository.queryIcons, with the same
        // token-based body.
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().getIcons(body))
                .subscribe(new ApiErrorObserver<List<IconBean>>() {
                    @Override
                    public void onSuccess(List<IconBean> beans) {
                        // The icon list is relayed unchanged.
                        callback.onSuccess(beans);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });
    }
}
