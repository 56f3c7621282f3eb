package app.express.contract;

import com.brirafen.admin.db.entity.YellowWhiteName;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;
import com.solbelix.framelibrary.avtivity.mvp.Presenter;

import java.util.List;

/**
 * 白名单 P
 */
public interface YellowWhitePresenter<V extends MvpView> extends Presenter<V> {
    /**
     * 展示白名单
     */
    void showYellowWhite(List<YellowWhiteName> data);

    /**
     * 白名单
     */
    void showYellowWhiteTip(String data);

    /**
     * 刷新名单
     */
    void refreshYellowWhite();

    /**
     * 清除名单
     */
    void clearYellowWhite();
}
