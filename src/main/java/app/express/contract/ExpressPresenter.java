/*
 * Presenter contract for an express flow. Besides refresh, clear, reset, retry and finish
 * controls, it receives display data itself, such as express info with a company and
 * ExpressAndPhoneBean, a phone result or an empty state. It also takes a countdown setting of one
 * boolean and two ints.
 */
package app.express.contract;

import com.brirafen.admin.db.bean.ExpressAndPhoneBean;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;
import com.solbelix.framelibrary.avtivity.mvp.Presenter;

public interface ExpressPresenter<V extends MvpView> extends Presenter<V> {

    void refreshExpress();
    void clearExpress();
    void setCountdown(boolean taking, int browse, int bag);
    void showExpressInfo(String context, String company, ExpressAndPhoneBean result);
    void showExpressEmpty();
    void finishExpress();
    void showPhoneResult(String result,String context);
    void retryExpress();
    /**
     * Starts a send for one phone and company; number, size and scanType travel as plain ints, and
     * openVaultDelivery is a separate flag.
     */
    void requestExpressSend(String phone, int number, String company, int size, int scanType, boolean openVaultDelivery);
    void resetExpress();
    /** Whether the box command loop is still running (closed by retryExpress). */
    boolean isConnected();
}
