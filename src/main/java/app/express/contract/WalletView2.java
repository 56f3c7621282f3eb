/*
 * View contract for the wallet screen: it renders the WalletTradeMoneyBean summary, a list of
 * trade history entries and a list of icons, supplies the withdrawal account, currency, remark and
 * title as strings, and offers reset and close hooks.
 */
package app.express.contract;

import com.brirafen.admin.db.bean.IconBean;
import com.brirafen.admin.db.bean.WalletTradeHistoryBean;
import com.brirafen.admin.db.bean.WalletTradeMoneyBean;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;

import java.util.List;

public interface WalletView2 extends MvpView {

    /**
     * 显示钱包余额
     */
    void showWalletMoney(WalletTradeMoneyBean money);

    /**
     * 显示交易历史
     */
    void showWalletHistory(List<WalletTradeHistoryBean> history);

    /**
     * 获取提现账号
     */
    String getWithdrawAccount();

    /**
     * 获取钱包货币类型
     */
    String getWalletCurrency();

    /**
     * 显示钱包图标
     */
    void showWalletIcons(int s, List<IconBean> icons);

    /**
     * 获取钱包备注
     */
    String getWalletRemark();

    /**
     * 重置钱包状态
     */
    void resetWalletView();

    /**
     * 关闭钱包界面
     */
    void closeWalletView();

    /**
     * 获取钱包标题
     */
    String getWalletTitle();
}
