/*
 * Releasable model for wallet data, where each of its three queries takes a parameter map, an
 * action string and a DataCallback. They return trade history as List<WalletTradeHistoryBean>, the
 * money summary as WalletTradeMoneyBean, and wallet icons as List<IconBean>.
 */
package app.express.contract;

import com.brirafen.admin.db.bean.IconBean;
import com.brirafen.admin.db.bean.WalletTradeHistoryBean;
import com.brirafen.admin.db.bean.WalletTradeMoneyBean;
import com.solbelix.framelibrary.avtivity.mvp.Releasable;

import app.net.callback.DataCallback;

import java.util.List;
import java.util.Map;

public interface WalletModel extends Releasable {
    
    /**
     * 查询钱包历史记录
     */
    void queryWalletHistory(Map<String, String> params, String action, DataCallback<List<WalletTradeHistoryBean>> callback);
    
    /**
     * 查询钱包交易金额
     */
    void queryWalletMoney(Map<String, String> params, String action, DataCallback<WalletTradeMoneyBean> callback);
    
    /**
     * 查询钱包图标
     */
    void queryWalletIcons(Map<String, String> params, String action, DataCallback<List<IconBean>> callback);
}
