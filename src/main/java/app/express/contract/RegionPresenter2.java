/*
 * Presenter contract for region picking on a view of type V: reload, select by name, set a loading
 * state with a message, dismiss, and request an update. setRegions takes three RegionInfo lists
 * nested one, two and three levels deep.
 */
package app.express.contract;

import com.brirafen.admin.db.bean.RegionInfo;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;
import com.solbelix.framelibrary.avtivity.mvp.Presenter;

import java.util.ArrayList;
import java.util.List;

public interface RegionPresenter2<V extends MvpView> extends Presenter<V> {

    /**
     * 重新加载区域
     */
    void reloadRegions();

    /**
     * 选择区域
     */
    void selectRegion(String region);

    /**
     * 更新区域状态
     */
    void updateRegionState(boolean isLoading, String message);

    /**
     * 设置区域列表
     */
    void setRegions(ArrayList<RegionInfo> data, ArrayList<List<RegionInfo>> list, ArrayList<List<List<RegionInfo>>> list2);

    /**
     * 关闭区域选择
     */
    void dismissRegionPicker();

    /**
     * 刷新区域列表
     */
    void requestRegionUpdate(long l);
}
