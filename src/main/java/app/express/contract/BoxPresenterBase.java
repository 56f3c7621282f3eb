/*
 * Presenter contract for any MvpView type V that declares nothing beyond Presenter.
 */
package app.express.contract;

import com.solbelix.framelibrary.avtivity.mvp.MvpView;
import com.solbelix.framelibrary.avtivity.mvp.Presenter;

public interface BoxPresenterBase<V extends MvpView> extends Presenter<V> {
}
