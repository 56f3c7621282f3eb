/*
 * Presenter for the profile screen: it fetches wallet trade data over HTTP and builds the menu
 * list locally from the user info held by the MyApplication singleton. startRequest sends the
 * request parameters and the device id to WalletRepository2. It hands the result to the view only
 * while the view is still attached. retryRequest makes no network call; it assembles IconItem
 * entries and passes them to the view. stopRequest pushes the same cached UserInfo to the view,
 * and none of the three methods depends on another having run first.
 */
package com.brirafen.admin.control.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.brirafen.admin.R;
import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.db.bean.IconItem;
import com.brirafen.admin.db.bean.WalletTradeInfoBean;
import com.brirafen.admin.db.entity.UserInfo;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.UserGuard;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

import app.data.repo.WalletRepository2;
import app.express.contract.RefreshPresenter;
import app.express.contract.WalletTradeModel;
import app.express.contract.WalletView;
import com.brirafen.dynetlib.http.callback.HttpCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MePresenter extends BasePresenter<WalletView, WalletTradeModel>
    implements RefreshPresenter<WalletView> {

  public MePresenter(Context context) {

    super(context);
  }

  @Override
  public WalletTradeModel createModel() {
    // The model type must provide requestWalletTrade, which startRequest reaches through
    // getModel().
    return new WalletRepository2(context);
  }

  @Override
  public void startRequest() {
    HashMap<String, String> map = UserGuard.getRequestParams(context);
    getModel().requestWalletTrade(map, UserGuard.getDeviceId(),
        new HttpCallback<WalletTradeInfoBean>() {
          @Override
          public void onSuccess(WalletTradeInfoBean result) {
            // The reply can arrive after the screen has detached, so the result is dropped rather
            // than sent to a missing view.
            if (isViewAttached()) {
              getView().showWalletTrade(result);
            }
          }

          @Override
          public void onError(int code, String msg) {
            // The error toast uses the presenter's context and does not depend on the view being
            // attached.
            ToastUtils.showSafe(context, msg);
          }
        });
  }

  @Override
  public void retryRequest() {
    // The order of additions is the display order. Account type 20 gets four extra entries first,
    // then three that everyone gets, then the contact entry if a station exists. That makes 7 or 8
    // items for type 20 and 3 or 4 for everyone else.
    List<IconItem> items = new ArrayList<>();
    IconItem iconItem;
    UserInfo infoBean = MyApplication.getInstance().getUserInfo();
    // A null user info is treated like any account type other than 20, so only the common entries
    // appear.
    if (infoBean != null &&
        infoBean.getAccountType() == 20) {
      iconItem = new IconItem();
      iconItem.setIcon(R.drawable.icon_me_money);
      iconItem.setArrow(true);
      iconItem.setKey("我的钱包");
      // The wallet amount is fixed zero-value text here; the result of startRequest is delivered
      // separately through showWalletTrade.
      iconItem.setValue("￥" + "0.0");
      items.add(iconItem);
      iconItem = new IconItem();
      iconItem.setIcon(R.drawable.icon_company);
      iconItem.setArrow(true);
      iconItem.setKey("站点设置");
      items.add(iconItem);
      iconItem = new IconItem();
      iconItem.setIcon(R.drawable.icon_me_message);
      iconItem.setArrow(true);
      iconItem.setKey("消息模板");
      items.add(iconItem);
      iconItem = new IconItem();
      iconItem.setIcon(R.drawable.icon_group_manage);
      iconItem.setArrow(true);
      iconItem.setKey("团队管理");
      items.add(iconItem);
    }
    // A single IconItem variable is reused, and each entry gets a new instance before it is added.
    iconItem = new IconItem();
    iconItem.setIcon(R.drawable.icon_customer);
    iconItem.setArrow(true);
    iconItem.setKey("客户管理");
    items.add(iconItem);
    iconItem = new IconItem();
    iconItem.setIcon(R.drawable.icon_me_setting);
    iconItem.setArrow(true);
    iconItem.setKey("系统设置");
    items.add(iconItem);
    iconItem = new IconItem();
    iconItem.setIcon(R.drawable.icon_me_about);
    iconItem.setArrow(true);
    iconItem.setKey("关于版本");
    iconItem.setValue("目前版本1.8.57");
    items.add(iconItem);
    iconItem = new IconItem();
    iconItem.setIcon(R.drawable.icon_me_phone);
    // The contact entry is the only one built without an arrow.
    iconItem.setArrow(false);
    iconItem.setKey("联系客服");
    // The contact entry is added only when both the user info and its first station are present;
    // otherwise the list ends with the entry above.
    if (MyApplication.getInstance().getUserInfo() != null &&
        MyApplication.getInstance().getUserInfo().getStationFirst() != null) {
      String contact = MyApplication.getInstance()
          .getUserInfo()
          .getStationFirst()
          .getContactPhone();
      // TextUtils.isEmpty treats both null and "" as empty, so a missing phone shows as blank
      // text.
      iconItem.setValue(TextUtils.isEmpty(contact) ? "" : contact);
      items.add(iconItem);
    }
    if (getView() != null) {
      getView().showIconList(items);
    }
  }

  @Override
  public void stopRequest() {
    // The info may be null and is passed to the view unchanged.
    UserInfo infoBean = MyApplication.getInstance().getUserInfo();
    if (getView() != null) {
      getView().showUserDetail(infoBean);
    }
  }
}
