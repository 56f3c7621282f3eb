/*
 * Presenter contract for paging on a view of type V: reset, jump to a given page number, and
 * record whether more pages follow.
 */
package app.express.contract;

import com.solbelix.framelibrary.avtivity.mvp.MvpView;
import com.solbelix.framelibrary.avtivity.mvp.Presenter;

public interface PagePresenter<V extends MvpView> extends Presenter<V> {

    /**
     * 重置分页
     */
    void resetPaging();

    /**
     * 跳转到某一页
     */
    void goToPage(int page);

    /**
     * 设置是否有下一页
     */
    void setHasMorePages(boolean hasMorePages);
}
