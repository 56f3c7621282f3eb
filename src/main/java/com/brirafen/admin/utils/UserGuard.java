/*
 * Builds the parameter maps sent with requests from the signed-in user held by MyApplication, and
 * gates screens on account and station state, showing a RichMessageDialog when access is refused.
 * buildSignedParams, buildUserParams and buildAppParams differ in key casing and in which fields
 * they include; every get...Params wrapper returns buildSignedParams and ignores its argument. The
 * string getters start from "" and keep it when the application, user or station is missing. Each
 * map is new per call, with a fresh timestamp and nonce where present.
 */
package com.brirafen.admin.utils;

import android.content.Context;
import android.content.Intent;

import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.db.controller.StationController;
import com.brirafen.admin.db.entity.UserInfo;
import com.brirafen.admin.net.codec.RequestSigner;
import com.brirafen.admin.view.activity.mine.AccountDetailActicity;
import com.brirafen.admin.widget.dialog.RichMessageDialog;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class UserGuard {

    /**
     * Holds the context of the latest showAccountTip call; only that method writes or reads it.
     */
    private static WeakReference<Context> contextRef;

    public static HashMap<String, String> buildSignedParams() {
        HashMap<String, String> params = new HashMap<>();
        // ReqTime is wall-clock milliseconds and Nonce comes from
        // RequestSigner.getRandomString(20); both are new on every call.
        long privTime = System.currentTimeMillis();
        params.put("ReqTime", String.valueOf(privTime));
        params.put("AppID", "10100");
        params.put("TerminalType", "Android");
        params.put("TerminalVersion", "1.8.57");
        params.put("Nonce", RequestSigner.getRandomString(20));

        // When logged out, TenantID, AccountID and StationId stay "", so the keys are always
        // present; StationId comes from the user's first station only.
        String tenantId = "";
        String accountId = "";
        String stationId = "";
        String apiVersion = "1";
        if (MyApplication.getInstance().getUserInfo() != null) {
            tenantId = MyApplication.getInstance().getUserInfo().getTenantId();
        }
        if (MyApplication.getInstance().getUserInfo() != null) {
            accountId = MyApplication.getInstance().getUserInfo().getAccountId();
            if (MyApplication.getInstance().getUserInfo().getStationFirst() != null) {
                stationId = MyApplication.getInstance().getUserInfo().getStationFirst().getStationId();
            }
        }
        params.put("ApiVersion", apiVersion);
        params.put("TenantID", tenantId);
        params.put("AccountID", accountId);
        params.put("StationId", stationId);
        return params;
    }

    public static HashMap<String, String> buildUserParams() {
        HashMap<String, String> params = new HashMap<>();
        long privTime = System.currentTimeMillis();
        // Same values as buildSignedParams under lower-initial keys, without ApiVersion.
        params.put("reqTime", String.valueOf(privTime));
        params.put("appID", "10100");
        params.put("terminalType", "Android");
        params.put("terminalVersion", "1.8.57");
        params.put("nonce", RequestSigner.getRandomString(20));

        String tenantId = "";
        String accountId = "";
        String stationId = "";
        if (MyApplication.getInstance().getUserInfo() != null) {
            tenantId = MyApplication.getInstance().getUserInfo().getTenantId();
        }
        if (MyApplication.getInstance().getUserInfo() != null) {
            accountId = MyApplication.getInstance().getUserInfo().getAccountId();
            if (MyApplication.getInstance().getUserInfo().getStationFirst() != null) {
                stationId = MyApplication.getInstance().getUserInfo().getStationFirst().getStationId();
            }

            // accountType is added only when a user is present, so a logged-out map lacks the key
            // entirely, unlike the ID keys.
            params.put("accountType", MyApplication.getInstance().getUserInfo().getAccountType() + "");
        }
        params.put("accountId", accountId);
        params.put("tenantId", tenantId);
        params.put("stationId", stationId);

        return params;
    }

    public static HashMap<String, String> buildAppParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("appId", "10100");
        params.put("terminalType", "Android");
        String accountId = "";
        String tenantId = "";
        String stationId = "";
        if (MyApplication.getInstance().getUserInfo() != null) {
            tenantId = MyApplication.getInstance().getUserInfo().getTenantId();
        }
        if (MyApplication.getInstance().getUserInfo() != null) {
            accountId = MyApplication.getInstance().getUserInfo().getAccountId();
            if (MyApplication.getInstance().getUserInfo().getStationFirst() != null) {
                stationId = MyApplication.getInstance().getUserInfo().getStationFirst().getStationId();
            }
        }
        // Only appId, terminalType and accountId go into this map, with no timestamp or nonce.
        params.put("accountId", accountId);
        return params;
    }

    /**
     * 获取用户签名参数信息
     *
     * @param context
     * @return
     */
    public static HashMap<String, String> getSignedParams(Context context) {
        return buildSignedParams();
    }

    /**
     * 获取用户请求参数信息
     *
     * @param context
     * @return
     */
    public static HashMap<String, String> getRequestParams(Context context) {
        return buildSignedParams();
    }

    /**
     * 获取用户请求参数信息
     *
     * @param context
     * @return
     */
    public static Map<String, String> getParams(MvpView context) {
        // The MvpView argument is not used; the application instance is passed on, and
        // getRequestParams ignores it too.
        return getRequestParams(MyApplication.getInstance());
    }

    /**
     * 获取用户请求头参数信息
     *
     * @param context
     * @return
     */
    public static HashMap<String, String> getBaseParamsHaveUserInfo(Context context) {
        return buildSignedParams();
    }

    public static HashMap<String, String> getBaseParams(Context context) {
        return buildSignedParams();
    }

    public static HashMap<String, String> getRequestParams2(Context context) {
        return buildSignedParams();
    }

    public static String getToken() {
        // Returns getDeviceId's value, which is MyApplication's getToken2 or "" when the
        // application instance is null.
        return getDeviceId();
    }

    public static String getDeviceToken() {
        return getDeviceId();
    }

    public static String getUserAccountId() {
        return getAccountId2();
    }

    public static Map<String, String> getHeaderParams(Context context) {
        return buildSignedParams();
    }

    public static String getAccountMobile() {
        String mobile = "";
        // Checks the application instance as well as the user, unlike the station and account
        // getters, which call getInstance unchecked.
        if (MyApplication.getInstance() != null) {
            UserInfo userInfo = MyApplication.getInstance().getUserInfo();
            if (userInfo != null) {
                mobile = userInfo.getAccountMobile();
            }
        }
        return mobile;
    }

    /**
     * 获取站点ID2
     *
     * @return
     */
    public static String getStationId2() {
        // Empty when there is no user or no first station; getStationName2 follows the same rule
        // for the name.
        String stationId = "";
        if (MyApplication.getInstance().getUserInfo() != null) {
            if (MyApplication.getInstance().getUserInfo().getStationFirst() != null) {
                stationId = MyApplication.getInstance().getUserInfo().getStationFirst().getStationId();
            }
        }
        return stationId;
    }

    /**
     * 获取站点名称2
     *
     * @return
     */
    public static String getStationName2() {
        String stationName = "";
        if (MyApplication.getInstance().getUserInfo() != null) {
            if (MyApplication.getInstance().getUserInfo().getStationFirst() != null) {
                stationName = MyApplication.getInstance().getUserInfo().getStationFirst().getStationName();
            }
        }
        return stationName;
    }


    /**
     * 获取设备id2
     * @return
     */
    public static String getDeviceId() {
        String deviceId = "";
        if (MyApplication.getInstance() != null) {
            deviceId = MyApplication.getInstance().getToken2();
        }
        return deviceId;
    }

    /**
     * 获取账号ID
     *
     * @return
     */
    public static String getAccountId2() {
        String accountId2 = "";
        if (MyApplication.getInstance().getUserInfo() != null) {
            accountId2 = MyApplication.getInstance().getUserInfo().getAccountId();
        }
        return accountId2;
    }

    public static boolean checkStationAccess(Context context) {
        UserInfo userInfo = MyApplication.getInstance().getUserInfo();
        // Account status must equal the string "1"; a null user or any other status shows tip 1.
        // getAccountStatus is called on the user, so a null status throws NullPointerException.
        if (userInfo == null || !MyApplication.getInstance().getUserInfo().getAccountStatus().equals("1")) {
            //  账号异常，请核实！
            showAccountTip(context, 1);
            return false;
        } else {
            // A missing first station, an empty station id or the id "0" counts as unbound and
            // shows tip 2.
            if (MyApplication.getInstance().getUserInfo().getStationFirst() == null
                    || OrderValidator.isEmpty(MyApplication.getInstance().getUserInfo().getStationFirst().getStationId())
                    || MyApplication.getInstance().getUserInfo().getStationFirst().getStationId().equals("0")) {
                //账号未绑定站点，无法使用APP功能
                showAccountTip(context, 2);
                return false;
            } else {
                // Tip 3 needs status 0 from both the user's first station and
                // StationController.findStation; if either is nonzero, access is granted.
                // findStation is consulted only when the first check is 0.
                if (MyApplication.getInstance().getUserInfo().getStationFirst().getStationStatus() == 0 && StationController.findStation().getStationStatus() == 0) {
                    //站点审核中，无法使用APP功能
                    showAccountTip(context, 3);
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    public static boolean checkAccountEnabled(Context context) {
        UserInfo userInfo = MyApplication.getInstance().getUserInfo();
        // Same account check as checkStationAccess, without the station checks.
        if (userInfo == null || !MyApplication.getInstance().getUserInfo().getAccountStatus().equals("1")) {
            showAccountTip(context, 1);
            return false;
        } else {
            return true;
        }
    }

    /**
     * The dialog is shown before its texts are set. A type other than 1, 2 or 3 shows it with
     * default texts and a confirm that does nothing.
     */
    private static void showAccountTip(Context context, int type) {
        // A null context gives a null referent, so nothing is shown; otherwise the caller's own
        // reference keeps it alive during this call.
        contextRef = new WeakReference<>(context);
        if (contextRef.get() == null) {
            return;
        }
        final RichMessageDialog dialog = new RichMessageDialog(contextRef.get());
        dialog.show();
        switch (type) {
            case 1:
                // 账号异常，请核实！！
                dialog.setTitleText("个人信息");
                dialog.setContent("请先完善个人信息");
                dialog.setEnterText("立即完善");
                dialog.setCancelText("下次查看");
                break;
            case 2:
                // 账号未绑定站点，无法使用APP功能
                dialog.setTitleText("温馨提示");
                dialog.setContent("请先在ERP完成站点新建，即可正常使用！");
                dialog.setEnterText("确定");
                dialog.setCancelText("下次查看");
                // Types 2 and 3 hide the cancel button, leaving confirm as the only choice shown.
                dialog.setCancelVisible(false);
                break;
            case 3:
                // 站点审核中，无法使用APP功能
                dialog.setTitleText("温馨提示");
                dialog.setContent("站点审核中，请耐心等待");
                dialog.setEnterText("确定");
                dialog.setCancelText("下次查看");
                dialog.setCancelVisible(false);
                break;
        }

        dialog.setConfirmListener(new RichMessageDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Type 1 opens AccountDetailActicity and leaves the dialog open; types 2 and 3
                // only dismiss. The listener uses the context parameter, not contextRef.
                switch (type) {
                    case 1:
                        Intent intent = new Intent(context, AccountDetailActicity.class);
                        context.startActivity(intent);
                        break;
                    case 2:
                    case 3:
                        dialog.dismiss();
                        break;
                }
            }
        });
    }
}
