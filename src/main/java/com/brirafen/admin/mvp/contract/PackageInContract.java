/*
 * Declares two views for parcel intake. View2 both receives results (company and receiver,
 * companies, phones, printers, bag information, errors) and supplies input through getPrintParams,
 * getExpressCode and getSettingValue. Its presenter declares only queryExpressCompany. SendView
 * stands alone, with no presenter declared in this file.
 */
package com.brirafen.admin.mvp.contract;

import android.content.Context;

import com.brirafen.admin.db.bean.BagInformationBean;
import com.brirafen.admin.db.bean.EquipmentBean;
import com.brirafen.admin.db.bean.ExpressAndPhoneBean;
import com.brirafen.admin.db.bean.IsExpressInBean;
import com.brirafen.admin.db.bean.PhoneBean;
import com.brirafen.admin.db.bean.PrintNumberAppLinkBean;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.solbelix.framelibrary.avtivity.mvp.BaseView;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

import java.util.List;
import java.util.Map;

/**
 * Intake of a parcel: the express number is looked up for its company and receiver.
 */
public interface PackageInContract {
    interface View2 extends BaseView {
        void onExpressInfo(ExpressAndPhoneBean entity);

        /**
         * The number comes back with the failure so the view can tell which scanned number it
         * concerns.
         */
        void onExpressSelectFail(boolean success, String number);

        void onPrintLinkInfo(PrintNumberAppLinkBean printNumberAppLinkBean);

        void onInputText(String inputText);

        void onMessage(String type);

        void onPhoneList(List<PhoneBean> phoneList);

        /**
         * Number and state arrive as a pair of strings, so the view matches the state to the
         * number itself.
         */
        void onQueryResult(String number, String state);

        void onExpressCompanies(List<ExpressCompany> companies);

        Map<String, String> getPrintParams();

        String getExpressCode();

        String getSettingValue();

        void onErrorMessage(String error);

        void onEquipmentList(List<EquipmentBean> equipmentBean);

        void onBagInfo(BagInformationBean bagInformationBean);
    }

    abstract class Presenter<V extends View2> extends BasePresenter {
        public Presenter(Context context) {
            super(context);
        }

        /**
         * expressInType is a string passed alongside the number. DevolvePresenter.queryExpressInfo
         * and ScanPresenter.queryExpressAndPhone take the same pair.
         */
        public abstract void queryExpressCompany(String expressNo, String expressInType);
    }

    /** The shelf intake camera screen (PackageNewHuoJiaPhoneActivity). */
    interface SendView extends com.solbelix.framelibrary.avtivity.mvp.MvpView {
        void onCompaniesLoaded(List<ExpressCompany> companies);

        void onCompanySelected(String name, String id);

        void onExpressInfo(ExpressAndPhoneBean bean);

        void onExpressInChecked(IsExpressInBean bean);

        /**
         * The boolean comes first, the reverse of the message-only callbacks, so a caller must
         * pass the flag before the message.
         */
        void onCheckFailed(boolean bagSend, String msg);

        void onBagInformation(BagInformationBean bean);

        void setPhoneNumber(String phoneNo);

        /**
         * Receives only the id of the saved order, not the order itself.
         */
        void onSaveSuccess(String orderId);
    }
}
