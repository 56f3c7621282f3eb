/*
 * Backs the package-intake screen. It looks up express numbers and bag details through
 * IntakeLookups, reads companies, known phone numbers and the yellow/white list from local tables,
 * and stores orders before starting their upload. It also opens the camera screens, starts voice
 * input, and calls the server for printers, print templates and shelf-number prints. Callbacks
 * fetch the view again before using it. Server errors for the printer, template and print calls go
 * straight to toasts.
 */
package com.brirafen.admin.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.brirafen.admin.baishiscan.activity.ScanHuojiaActivity;
import com.brirafen.admin.baishiscan.activity.ScanWaiSongActivity;
import com.brirafen.admin.db.bean.EquipmentBean;
import com.brirafen.admin.db.bean.PhoneBean;
import com.brirafen.admin.db.bean.PrintNumberAppLinkBean;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.bean.SettingBean;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.controller.MobileController;
import com.brirafen.admin.db.controller.OrderController;
import com.brirafen.admin.db.controller.YellewWhiteController;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.db.entity.MobileInfo;
import com.brirafen.admin.db.entity.Order;
import com.brirafen.admin.db.entity.YellowWhiteName;
import com.brirafen.admin.mvp.contract.PackageInContract;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.admin.widget.UploadTask;
import com.brirafen.dynetlib.http.callback.ApiErrorObserver;
import com.brirafen.dynetlib.http.callback.HttpCallback;

import app.data.repo.CellParamsRepo;
import app.express.repository.ExpressRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Looks the express number up through ExpressRepository (with the screen's intake type) and hands
 * the company and receiver to the view, or reports the miss.
 */
public class PackageInPresenter extends PackageInContract.Presenter<PackageInContract.View2> {

    public PackageInPresenter(Context context) {
        super(context);
    }

    private PackageInContract.View2 view() {
        // A plain cast, so it is null when no view is attached.
        return (PackageInContract.View2) getView();
    }

    @Override
    public void queryExpressCompany(String expressNo, String expressInType) {
        if (view() == null) return;
        IntakeLookups.queryExpress(context, view(), expressNo, expressInType,
                data -> { if (view() != null) view().onExpressInfo(data); },
                msg -> { if (view() != null) view().onExpressSelectFail(false, expressNo); });
    }

    public void loadExpressCompanies() {
        // Only companies of type 0 from the local table are offered.
        if (view() != null) view().onExpressCompanies(ExpressCompanyDaoManager.getExpressCompanyWithType(0));
    }

    /** The first company is the default; the screen prefers the one chosen last time. */
    public void selectDefaultCompany(List<ExpressCompany> companies) {
        // Sends the name and id of index 0; an empty list sends nothing.
        if (view() != null && !companies.isEmpty()) view().onQueryResult(companies.get(0).getExpressName(), companies.get(0).getExpressId());
    }

    /** Known receivers (the mobile table) whose number holds what was typed. */
    public void queryPhoneSuggestions() {
        if (view() == null) return;
        String typed = view().getExpressCode();
        List<PhoneBean> phones = new ArrayList<>();
        // This is a substring match: typed "1234" matches "13812345678". Empty input matches every
        // stored number, because contains("") is always true. Null entries are skipped, and each
        // hit gets an empty second field.
        for (MobileInfo info : MobileController.INSTANCE.findList()) {
            if (info != null && info.getMobile().contains(typed)) phones.add(new PhoneBean(info.getMobile(), ""));
        }
        view().onPhoneList(phones);
    }

    /** A number on the yellow list (category 1, special receivers) is not taken in automatically. */
    public boolean checkPhone(String phone) {
        YellowWhiteName listed = YellewWhiteController.getWhiteListVoByNumber(phone);
        // True when the number has no entry or an entry of any category other than 1.
        return listed == null || listed.getCategory() != 1;
    }

    public boolean isBagCheckEnabled() {
        return SettingBean.getSettingBean().isMergeJDPackageShelf();
    }

    public void checkBagInformation(String expressNo, String expressCompanyId) {
        // There is no view check before the request; the callback checks when the reply comes.
        IntakeLookups.queryBag(context, expressNo, expressCompanyId, data -> { if (view() != null) view().onBagInfo(data); });
    }

    /** Stores the orders as ready to upload and sends them at once. */
    public void uploadOrders(List<Order> orders) {
        for (Order order : orders) {
            // Each order is marked with upStatus 1 and stored before the upload starts.
            order.setUpStatus(1);
            OrderController.insetNewPackageInOrder(order);
        }
        // The whole batch uses the first order's type. An empty list ends in an
        // IndexOutOfBoundsException at get(0), so callers pass at least one order.
        new UploadTask(context, orders, orders.get(0).getType()).start();
    }

    /** Camera intake: 2 is the delivery screen, else the shelf screen with the current shelf number. */
    public void openOcr(int type, String company) {
        // The context is cast to Activity, so this works only when the presenter was built with an
        // Activity. The result comes back under request code 1002.
        Intent intent = new Intent(context, type == 2 ? ScanWaiSongActivity.class : ScanHuojiaActivity.class);
        intent.putExtra("Company", company);
        // The shelf value is sent only to the shelf screen and only while a view is attached.
        if (type != 2 && view() != null) intent.putExtra("Huojia", view().getSettingValue());
        ((Activity) context).startActivityForResult(intent, 1002);
    }

    public void startListen() {
        IntakeLookups.startVoiceInput(context, result -> { if (view() != null) view().onInputText(result); });
    }

    public void loadPrinters() {
        HttpApiHelper.helper.handleResponse(HttpApiHelper.helper.getInstance().getMainApi()
                        .getEquipmentList(RequestParams.buildBody(UserGuard.getRequestParams(context), UserGuard.getDeviceId())))
                .subscribe(new ApiErrorObserver<List<EquipmentBean>>() {
                    @Override
                    public void onSuccess(List<EquipmentBean> data) {
                        // The view gets its own ArrayList copy of the returned list.
                        if (view() != null) view().onEquipmentList(new ArrayList<>(data));
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showSafe(context, msg);
                    }
                });
    }

    public void loadPrintTemplates() {
        // Uses the base params with user info, plus the token rather than the device id.
        HttpApiHelper.helper.handleResponse(HttpApiHelper.helper.getInstance().getMainApi()
                        .getPrintNumberAppLink(RequestParams.buildBody(UserGuard.getBaseParamsHaveUserInfo(context), UserGuard.getToken())))
                .subscribe(new ApiErrorObserver<PrintNumberAppLinkBean>() {
                    @Override
                    public void onSuccess(PrintNumberAppLinkBean data) {
                        if (view() != null) view().onPrintLinkInfo(data);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showSafe(context, msg);
                    }
                });
    }

    /** Sends the shelf number to the station's cloud printer with the screen's print settings. */
    public void printHuoHao(String huoHao, String expressNo) {
        if (view() == null) return;
        Map<String, String> params = UserGuard.getRequestParams(context);
        // Put in order: user params first, then the screen's print settings, then ShelfNo and
        // ExpressNo. The last two win over any same-named key from the settings.
        params.putAll(view().getPrintParams());
        params.put("ShelfNo", huoHao);
        params.put("ExpressNo", expressNo);
        new CellParamsRepo(context).requestVerify(params, new HttpCallback<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean data) {
                // A successful print is silent; only a rejected one shows the server's message.
                if (!data.isExcuteResult()) ToastUtils.showSafe(context, data.getExcuteMsg());
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showSafe(context, msg);
            }
        });
    }

    public void clearInput(EditText expressNo, EditText phone) {
        // Clears the phone field first, then the express number, and leaves focus on the express
        // number for the next scan.
        phone.setText("");
        expressNo.setText("");
        expressNo.requestFocus();
    }
}
