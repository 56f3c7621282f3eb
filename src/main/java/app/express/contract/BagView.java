/*
 * Callback surface that a bag or locker screen gives its presenter. A few getters let the
 * presenter read the current bag count, code, name and phone from the view. The other methods push
 * results back to display, or reset, clear, refresh or close the screen. A box is named by a boxId
 * string plus a separate int grid index. showBagError takes an int code rather than a message.
 */
package app.express.contract;

import com.brirafen.admin.db.bean.BagInformationBean;
import com.brirafen.admin.db.bean.ExpressAndPhoneBean;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;

public interface BagView extends MvpView {
    /**
     * 显示其他寄存柜
     */
    void showBagDetail(String boxId, String boxCode, String boxPass, int grid);

    /**
     * 获得包的信息
     */
    void showBagAndExpress(BagInformationBean data, ExpressAndPhoneBean result);

    /**
     * 重置
     */
    void resetBag();

    /**
     * 清除包的设置
     */
    void clearBag();

    /**
     * 显示包是否打开
     */
    void showBagOpen(int result, String boxId, String boxPass, int grid);

    /**
     * 设置包是否加密
     */
    void setBagEnabled(boolean vaultCrypted);

    /**
     * 显示包的信息
     */
    void showBagInfo(String result, String boxId);

    /**
     * 刷新
     */
    void refreshBag();

    int getBagCount();

    // 显示快递电话
    void showExpressPhone(ExpressAndPhoneBean result);

    // 显示错误信息
    void showBagError(int jsonObject);

    /**
     * Parameter order here is box, password, phone, then grid index, while showBagDetail puts
     * boxCode before boxPass, so callers must not swap the strings.
     */
    void showBagDelivery(String boxId, String boxPass, String phone, int gridIndex);

    void setBagOpening(boolean openDelivery);

    void showBagStatus(int result);

    String getBagCode();

    String getBagName();

    String getBagPhone();

    /**
     * The outcome is split into a boolean flag and a separate status string.
     */
    void showBagResult(boolean isSend, String sendStatus);

    void closeBag();

    void setBagVisible(boolean isSupportVoice);
}
