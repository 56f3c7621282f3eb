package com.brirafen.admin.mvp.contract;

import android.content.Context;

import com.brirafen.admin.db.bean.JiJianBean;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.solbelix.framelibrary.avtivity.mvp.BaseView;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

import java.util.List;

/**
 * The send-package list: pages of send orders by type and keyword, the waybill number to print,
 * the cash payment and print confirmations.
 */
public interface PackageSendContract {
    interface View2 extends BaseView {
        int getType();

        int getPage();

        void showPackageList(List<JiJianBean> dataList);

        void onLoadFailed(String errorMsg);

        /** The order now has its waybill number and can be printed. */
        void onEditResult(JiJianBean packageBean, boolean success);

        void onResultMessage(String msg, boolean result);

        void onCompaniesLoaded(List<ExpressCompany> list);

        void onPrintResult(JiJianBean packageBean, boolean result, String msg);

        void onDeleted(JiJianBean packageBean);

        void showLoading();
    }

    abstract class Presenter<V extends View2> extends BasePresenter {
        public Presenter(Context context) {
            super(context);
        }

        public abstract void loadPackages();

        public abstract void loadPackages(String keyword);

        public abstract void sendPrint(JiJianBean packageBean);

        public abstract void updateExpressNo(JiJianBean packageBean, String expressNo);

        public abstract void confirmPaid(JiJianBean packageBean);

        public abstract void confirmPrint(JiJianBean packageBean);
    }
}
