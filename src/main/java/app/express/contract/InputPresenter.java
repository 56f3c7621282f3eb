/*
 * Presenter contract whose two methods each take an error string, one for the phone field and one
 * for the name field.
 */
package app.express.contract;

import com.solbelix.framelibrary.avtivity.mvp.MvpView;
import com.solbelix.framelibrary.avtivity.mvp.Presenter;

public interface InputPresenter<V extends MvpView> extends Presenter<V> {
    /**
     * 展示电话错误
     */
    void showPhoneError(String error);
    /**
     * 展示姓名错误
     */
    void showNameError(String error);
}
