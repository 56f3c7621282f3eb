/*
 * Drives the courier home screen. initData fills the user's name and company from the
 * application's user info, routes tile clicks to onClick, and requests the system notice. onResume
 * requests the header data and the account verification, but only for an account whose status is
 * "1". Header data is merged into headDataList, cached in shared preferences and shown in a
 * horizontal RecyclerView that snaps one page at a time. A verification result whose balance type
 * is not 1 opens a dialog that leads either to the recharge screen or to logout. Logout clears the
 * stored login data, stops the sync service and finishes the host activity.
 */
package com.brirafen.courier.view.work.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.R;
import com.brirafen.admin.adapter.FunctionHeadAdapter;
import com.brirafen.admin.db.bean.HeadDataBean;
import com.brirafen.admin.db.bean.SystemNoticeBean;
import com.brirafen.admin.db.bean.VerificationBean;
import com.brirafen.admin.db.controller.UserInfoController;
import com.brirafen.admin.db.entity.UserInfo;
import com.brirafen.admin.net.ApiClient;
import com.brirafen.admin.net.callback.ResponseCallback;
import com.brirafen.admin.net.request.RequestBodyBuilder;
import com.brirafen.admin.service.impl.DataUpService;
import com.brirafen.admin.utils.CommonParams;
import com.brirafen.admin.utils.SpUtils;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.courier.view.mine.activity.ChargeActivity;
import com.brirafen.admin.view.base.BaseFragment;
import com.brirafen.admin.widget.dialog.BalanceDialog;
import com.brirafen.admin.widget.dialog.ConfirmDialog2;
import com.brirafen.courier.view.CourierMainActivity;
import com.brirafen.courier.view.message.activity.MessageActivity;
import com.brirafen.courier.view.user.BoxLoginActivity;
import com.brirafen.courier.view.work.activity.CollectPagerActivity;
import com.brirafen.courier.view.work.activity.CourierMessageActivity;
import com.brirafen.courier.view.work.activity.CourierPackageComeActivity;
import com.brirafen.courier.view.work.activity.DataCenterActivity;
import com.brirafen.courier.view.work.activity.LeaseBoxSelectActivity;
import com.brirafen.courier.view.work.activity.OnlineHelpActivity;
import com.brirafen.courier.view.work.activity.OrderSearchActivity3;
import com.brirafen.entrance.login.LoginActivity;
import com.google.gson.Gson;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;
import com.solbelix.framelibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 快递员界面
 */
public class CourierFragment extends BaseFragment implements View.OnClickListener {

    public static String TAG = "CourierFragment";

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    @Override
    @OnClick({R.id.ll_leasehold, R.id.iv_message, R.id.ll_express_entry, R.id.ll_parcel_cabinets,
            R.id.ll_manual_package, R.id.ll_repeat_send_message, R.id.rl_search, R.id.iv_function_scan})
    public void onClick(View v) {


        // Clicks that CommonParams.canClick() rejects are dropped here, before any navigation.
        if (!CommonParams.canClick()) {
            return;
        }
        // Clicks arrive through the ButterKnife bindings for the ids in the annotation and through
        // the listeners set in initData. The data-center, help and intelligent-cabinets cases are
        // reachable only by the second route.
        switch (v.getId()) {

            case R.id.ll_manual_package:
                ToastUtils.show(mContext, "该功能暂未开放");
                break;
            case R.id.ll_repeat_send_message: //重复推送短信
                startActivity(new Intent(getActivity(), CourierMessageActivity.class));
                break;
            case R.id.ll_express_entry: //公司快递入库
                startActivity(new Intent(getActivity(), CourierPackageComeActivity.class));
                break;
            case R.id.ll_parcel_cabinets: //快递柜快递入库
                startActivity(new Intent(getActivity(), BoxLoginActivity.class).putExtra("isMain", false));
                break;
            case R.id.iv_message: //消息
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;
            case R.id.ll_data_center: //数据中心
                startActivity(new Intent(getActivity(), DataCenterActivity.class));
                break;
            case R.id.rl_search:
                startActivity(new Intent(getActivity(), OrderSearchActivity3.class));
                break;
            case R.id.iv_help: //帮助
                startActivity(new Intent(getActivity(), OnlineHelpActivity.class));
                break;
            case R.id.iv_function_scan:
                // The scanner opens only when the host is CourierMainActivity; with any other host
                // the click does nothing.
                if (getActivity() instanceof CourierMainActivity) {
                    ((CourierMainActivity) getActivity()).openScanner();
                }
                break;
            case R.id.ll_intelligent_cabinets:
                startActivity(new Intent(getActivity(), CollectPagerActivity.class));
                break;
            case R.id.ll_leasehold:
                startActivity(new Intent(getActivity(), LeaseBoxSelectActivity.class));
                break;
            default:
                break;
        }
    }
    /**
     * Despite its name, this field holds the ll_intelligent_cabinets view, whose clicks open
     * CollectPagerActivity.
     */
    @BindView(R.id.ll_intelligent_cabinets)
    LinearLayout ll_leasehold;
    /**
     * Holds the ll_leasehold view, whose clicks open LeaseBoxSelectActivity.
     */
    @BindView(R.id.ll_leasehold)
    LinearLayout ll_collect;
    @BindView(R.id.ll_data_center)
    LinearLayout ll_data_center;
    @BindView(R.id.iv_help)
    ImageView iv_help;

    /**
     * Header carousel. initBanner sets it up after the header data arrives, and it is null once
     * the views are unbound.
     */
    @BindView(R.id.recycler_view)
    RecyclerView banner1;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.ll_express_entry)
    LinearLayout llExpressEntry;
    @BindView(R.id.ll_parcel_cabinets)
    LinearLayout llParcelCabinets;
    @BindView(R.id.ll_manual_package)
    LinearLayout llManualPackage;
    @BindView(R.id.ll_repeat_send_message)
    LinearLayout llRepeatSendMessage;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.iv_function_scan)
    ImageView iv_function_scan;
    /**
     * Created and attached on the first initBanner call only, and reused on later calls.
     */
    private PagerSnapHelper snapHelper;
    private FunctionHeadAdapter headAdapter;
    /**
     * Banner entries plus the header object inserted among them. It is cleared and refilled in
     * place on each header response.
     */
    private ArrayList<HeadDataBean> headDataList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_express;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // These four views have no @OnClick binding, so their clicks reach onClick only through
        // these listeners.
        ll_collect.setOnClickListener(this);
        ll_leasehold.setOnClickListener(this);
        ll_data_center.setOnClickListener(this);
        iv_help.setOnClickListener(this);
        UserInfo userInfo = MyApplication.getInstance().getUserInfo();
        if (userInfo != null) {
            // The name falls back to the ID-card real name when the account name is empty. If both
            // are empty, the layout's text stays.
            if (StringUtils.isNotEmpty(userInfo.getAccountName())) {
                tvName.setText(userInfo.getAccountName());
            } else if (StringUtils.isNotEmpty(userInfo.getIDCardRealName())) {
                tvName.setText(userInfo.getIDCardRealName());
            }
            if (StringUtils.isNotEmpty(userInfo.getExpressName())) {
                tvCompany.setText(userInfo.getExpressName());
            }
        }
        loadSystemNotice();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (MyApplication.getInstance().getUserInfo() != null) {
            // getUserInfo() is read again here and assumed to be non-null because of the check
            // above. loadVerification depends on the same check.
            if (MyApplication.getInstance().getUserInfo().getAccountStatus().equals("1")) {
                loadHeadData();
                loadVerification();
            }
            // headAdapter stays null until the first header response has built it.
            if (headAdapter != null) {
                headAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 广告的数据内容
     */
    private void loadHeadData() {
        Map<String, String> map = CommonParams.getCommonParams(mContext);
        map.put("", "1");
        RequestBody body = RequestBodyBuilder.build(map, CommonParams.getSignKey());
        ApiClient.getApi(mContext).getHeadData(body).compose(ApiClient.schedulerTransformer()).compose(ApiClient.resultTransformer())
                .subscribe(new ResponseCallback<HeadDataBean>() {

                    @Override
                    public void onSuccess(HeadDataBean obj) {
                        handleHeadData(obj);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        Log.e("", errorCode + "" + errorMsg);
                    }
                });
    }

    private void handleHeadData(HeadDataBean obj) {
        // A null response leaves the current carousel and the cached copy untouched.
        if (obj == null) {
            return;
        }
        headDataList.clear();
        headDataList.addAll(obj.getBannerPic());
        // The picture list is cleared on the header object before that object joins the list, so
        // the cached JSON does not store the pictures a second time inside it.
        obj.setBannerPic(null);
        if (headDataList.size() > 0) {
            // Example: with 4 pictures the header object goes to index 4/2+1 = 3, giving pic0,
            // pic1, pic2, header, pic3. With 1 picture it goes to index 1, after the picture.
            headDataList.add(headDataList.size() / 2 + 1, obj);
        } else {
            headDataList.add(0, obj);
        }
        // The merged list is saved as JSON under the "HeadData" key each time new data arrives.
        SpUtils.put(mContext, "HeadData", new Gson().toJson(headDataList));


        initBanner();


    }

    /**
     * 初始化首页头部 广告 + 快递柜信息
     */
    private void initBanner() {
        // The response may arrive after the views were unbound, so the carousel is then skipped.
        // The list and the cache are still updated.
        if (banner1 == null) {
            return;
        }
        // A new adapter is built on each call, which replaces any adapter from an earlier
        // response.
        headAdapter = new FunctionHeadAdapter(mContext, headDataList);
        banner1.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        banner1.setAdapter(headAdapter);
        // The carousel opens at index 1 rather than at the first entry.
        headAdapter.scrollToPosition((LinearLayoutManager) banner1.getLayoutManager(), banner1, 1);
        if (snapHelper == null) {
            snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(banner1);
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Same extras as search, but started through the activity, so the fragment must still be
     * attached.
     */
    public void startSearchActivity(String key, int type) {
        Intent intent = new Intent(getActivity(), OrderSearchActivity3.class);
        intent.putExtra("type", type);
        intent.putExtra("result", key);
        getActivity().startActivity(intent);
    }


    /***
     * 校验账户状态
     *
     */

    private void loadVerification() {
        Map<String, String> map = CommonParams.getCommonParams(mContext);
        // Reads the user info without a null check. This is only reached from onResume after that
        // check has passed.
        map.put("AccountType", MyApplication.getInstance().getUserInfo().getAccountType() + "");
        map.put("BelongCompanyId", MyApplication.getInstance().getUserInfo().getBelongCompanyId() + "");
        RequestBody body = RequestBodyBuilder.build(map, CommonParams.getSignKey());
        ApiClient.getApi(mContext).getVerification(body).compose(ApiClient.schedulerTransformer())
                .compose(ApiClient.resultTransformer())
                .subscribe(new ResponseCallback<VerificationBean>() {
                    @Override
                    public void onSuccess(VerificationBean obj) {
                        handleVerification(obj);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                    }
                });

    }

    private void handleVerification(VerificationBean verification) {
        // A null result and balance type 1 both end here with no dialog.
        if (verification == null || verification.getBalanceType() == 1) {
            return;
        }
        final BalanceDialog dialog = new BalanceDialog(mContext);
        dialog.show();
        dialog.setTitleText("");
        // Balance type 2 sets both the enter and the cancel text. Every other type sets only the
        // enter text.
        switch (verification.getBalanceType()) {
            case 2:
                dialog.setEnterText("");
                dialog.setCancelText("");
                break;
            default:
                dialog.setEnterText("");
        }
        dialog.setContentText(verification.getMessageTip());
        dialog.setListener(new BalanceDialog.OnRechargeListener() {
            @Override
            public void onRecharge() {
                // Confirming with type 2 closes the dialog and opens ChargeActivity. Confirming
                // with any other type logs out.
                switch (verification.getBalanceType()) {
                    case 2:
                        dialog.dismiss();
                        startActivity(new Intent(mContext, ChargeActivity.class));
                        break;
                    default:
                        logout();
                }
            }

            @Override
            public void onCancel() {
                // Cancelling logs out whatever the balance type.
                logout();
            }
        });
    }


    private void loadSystemNotice() {
        RequestBody body = RequestBodyBuilder.build(CommonParams.getCommonParams(mContext), CommonParams.getSignKey());

        ApiClient.getApi(mContext).getSystemNotice(body).compose(ApiClient.schedulerTransformer()).compose(ApiClient.resultTransformer())
                .subscribe(new ResponseCallback<SystemNoticeBean>() {
                    @Override
                    public void onSuccess(SystemNoticeBean obj) {
                        // The notice is shown only when it is non-empty and differs from the last
                        // one stored under "SystemNotice".
                        if (obj != null && StringUtils.isNotEmpty(obj.getSystemNotice())) {
                            // 同一条公告只弹一次
                            if (!StringUtils.isEqual(SpUtils.getString(mContext, "SystemNotice", ""), obj
                                    .getSystemNotice())) {
                                // The notice is stored before the dialog opens, so it counts as
                                // seen even if the dialog is closed without confirming.
                                SpUtils.put(mContext, "SystemNotice", obj.getSystemNotice());
                                final ConfirmDialog2 confirmDialog = new ConfirmDialog2(mContext);
                                confirmDialog.show();
                                confirmDialog.setTitleText("");
                                confirmDialog.setMessageText(obj.getSystemNotice());
                                confirmDialog.setConfirmText("")
                                        .setOnConfirmListener(new ConfirmDialog2.OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                confirmDialog.dismiss();
                                            }
                                        });
                            }
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {

                    }
                });

    }

    /** A scanned code: the order search opens on the code's page and runs it. */
    public void search(String code, int type) {
        // Opens the order search with the scanned code as "result" and the search type as "type",
        // the same keys startSearchActivity uses.
        startActivity(new Intent(getActivity(), OrderSearchActivity3.class).putExtra("result", code).putExtra("type", type));
    }

    private void logout() {
        // The account id must be a numeric string, since Integer.parseInt throws otherwise and
        // stops the logout before anything is cleared.
        int accountID = Integer.parseInt(MyApplication.getInstance().getUserInfo().getAccountId());
        //注销时，解绑jpush的推送的别名
        JPushInterface.deleteAlias(mContext, accountID);
        MyApplication.getInstance().clearLoginData();
        // The login screen is started first, and the stored data is cleared afterwards.
        startActivity(new Intent(mContext, LoginActivity.class));
        UserInfoController.removeAll();
        // 清除共享参数
        SpUtils.clear(mContext);
        // 清空Application 中的用户数据
        MyApplication.getInstance().setUserInfo(null);
        // 停止同步数据的service
        Intent service = new Intent(mContext, DataUpService.class);
        // After the sync service stops, the host is finished through mContext, which must
        // therefore be an Activity here.
        mContext.stopService(service);
        ((Activity) mContext).finish();
    }

}
