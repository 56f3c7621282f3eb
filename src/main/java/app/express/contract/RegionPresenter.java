package app.express.contract;

import com.brirafen.admin.db.bean.RegionInfo;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;
import com.solbelix.framelibrary.avtivity.mvp.Presenter;

import java.util.List;

/**
 * 区域 P
 */
public interface RegionPresenter<V extends MvpView> extends Presenter<V> {
    /**
     * 展示省
     */
    void showProvince(String code);

    /**
     * 展示市
     */
    void showCity(String code);

    /**
     * 展示区域信息
     */
    void showRegions(List<RegionInfo> provinces, List<List<RegionInfo>> cities, List<List<List<RegionInfo>>> streets);
    /**
     * 载入区域信息
     */
    void loadRegions();

    /**
     * 清除区域
     */
    void clearRegions();


    /**
     * 展示街区
     */
    void showStreet(String code);
}
