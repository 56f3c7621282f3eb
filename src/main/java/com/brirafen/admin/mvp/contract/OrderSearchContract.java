/*
 * The search methods take only the keyword; the page number comes from the view's getPage. Parcel
 * results arrive as JiJianBean lists and express-order results as ExpressOrderBean lists. The
 * presenter is typed with JiJianListModel as its model.
 */
package com.brirafen.admin.mvp.contract;

import android.content.Context;

import com.brirafen.admin.db.bean.ExpressOrderBean;
import com.brirafen.admin.db.bean.JiJianBean;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;
import com.solbelix.framelibrary.avtivity.mvp.BaseView;

import app.express.contract.JiJianListModel;

import java.util.List;

/**
 * Keyword search of the order search pages: express orders or sent parcels, one page at a time.
 */
public interface OrderSearchContract {
    interface ContractView extends BaseView {
        void showLoading();

        void showParcels(List<JiJianBean> data);

        void showExpressOrders(List<ExpressOrderBean> data);

        /**
         * Read from the view rather than passed with the keyword, so a caller moves pages by
         * changing what this returns.
         */
        int getPage();
    }

    abstract class ContractPresenter<V extends ContractView> extends BasePresenter<V, JiJianListModel> {
        public ContractPresenter(Context context) {
            super(context);
        }

        public abstract void searchExpressOrders(String keyword);

        public abstract void searchParcels(String keyword);
    }
}
