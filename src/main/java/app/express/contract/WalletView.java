package app.express.contract;

import com.brirafen.admin.db.bean.IconItem;
import com.brirafen.admin.db.bean.WalletTradeInfoBean;
import com.brirafen.admin.db.entity.UserInfo;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;

import java.util.List;

/**
 * MVP钱包 V
 *
 */
public interface WalletView extends MvpView {
    /**
     * 显示用户信息
     */
    void showUserDetail(UserInfo userDetailedModels);

    /**
     * 获得头像的icon
     */
    void showIconList(List<IconItem> httpHandler);
    /**
     * 显示钱包的交互
     * @param walletTradeInfoBean 钱包交互的BEAN
     */
    void showWalletTrade(WalletTradeInfoBean walletTradeInfoBean);
}
