package com.brirafen.admin.mvp.contract;

import com.brirafen.admin.db.bean.EquipmentBean;
import com.brirafen.admin.db.bean.PrintNumberAppLinkBean;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;
import com.solbelix.framelibrary.avtivity.mvp.BaseView;
import com.solbelix.framelibrary.avtivity.mvp.IBaseView;
import com.solbelix.framelibrary.avtivity.mvp.Presenter;

/**
 * Pick-code label templates of the account and which of them prints by default.
 */
public interface PrintContract {
    interface View3 extends BaseView {
        void showPrintNumbers(PrintNumberAppLinkBean bean);
    }

    interface Presenter2<V extends View3> extends com.solbelix.framelibrary.avtivity.mvp.Presenter<V> {
        void loadPrintNumbers();

        void setDefaultPrintStyle(int style);
    }

    /** One cloud printer: its name and default mark edited, or the printer removed. */
    interface View2 extends MvpView {
        java.util.Map<String, String> getParams(int type);

        void onSuccess(ResponseBooleanBean bean);

        void onEditResult(ResponseBooleanBean bean);

        void onFailure(String msg);
    }

    interface Presenter<V extends View2> extends com.solbelix.framelibrary.avtivity.mvp.Presenter<V> {
        void editPrint();

        void deletePrint(int cloudId);
    }

    /** The station's cloud printers listed, and one added (page type 1) through the edit dialog. */
    interface PrintSettingView extends IBaseView {
        void showLoading();

        void onEquipmentsLoaded(java.util.ArrayList<EquipmentBean> equipments);

        void showEditError(String errMsg);

        java.util.Map<String, String> getParams(int pageType);

        void onSaveResult(ResponseBooleanBean result);
    }

    interface PrintSettingPresenter<V extends PrintSettingView> extends com.solbelix.framelibrary.avtivity.mvp.Presenter<V> {
        void loadEquipments();

        void addEquipment();
    }
}
