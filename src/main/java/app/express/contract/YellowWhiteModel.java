package app.express.contract;

import com.brirafen.admin.db.entity.YellowWhiteName;
import com.solbelix.framelibrary.avtivity.mvp.Releasable;

import java.util.List;

import app.net.callback.DataCallback;

/**
 * 白名单 M
 */
public interface YellowWhiteModel extends Releasable {
    /**
     * 请求名单
     * @param page 页码
     * @param dataCallback 响应结果回调
     */
    void requestYellowWhite(int page, DataCallback<List<YellowWhiteName>> dataCallback);

    /**
     * 搜索名单
     * @param key 搜索key(手机号)
     * @param isAllwhite 功能类型
     * @param dataCallback 响应结果回调
     */
    void requestYellowWhiteSearch(String key, int isAllwhite, DataCallback<List<YellowWhiteName>> dataCallback);
}
