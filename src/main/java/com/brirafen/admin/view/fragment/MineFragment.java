/*
 * Personal centre screen showing the user's name, role and avatar above a menu of IconItem rows.
 * initData binds the views, builds the adapter over the shared iconItems list and asks the
 * MePresenter to start loading. The presenter then calls showIconList for the menu, showUserDetail
 * for the profile and showWalletTrade for the balance, and all of them redraw through the same
 * adapter. A tapped row maps to a screen by its position, shifted by 4 for account type 21.
 * onResume restarts polling once the menu exists and, after 500 ms, may show the newbie guide
 * steps for this page.
 */
package com.brirafen.admin.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.control.presenter.MePresenter;
import com.brirafen.admin.db.bean.IconItem;
import com.brirafen.admin.db.bean.WalletTradeInfoBean;
import com.brirafen.admin.db.controller.UserInfoController;
import com.brirafen.admin.db.entity.UserInfo;
import com.brirafen.admin.utils.NumberFormatUtils;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.admin.utils.glide.ImageLoader;
import com.brirafen.admin.utils.guide.NewbieGuideManager;
import com.brirafen.admin.view.activity.mine.AccountDetailActicity;
import com.brirafen.admin.view.activity.mine.AppDetailActivity;
import com.brirafen.admin.view.activity.mine.AppSettingActivity;
import com.brirafen.admin.view.activity.mine.CustomerManagerActivity;
import com.brirafen.admin.view.activity.mine.MyWalletActivity;
import com.brirafen.admin.view.activity.mine.StationManageActivity;
import com.brirafen.admin.view.activity.mine.notice.MessageNoticeSettingActivity;
import com.brirafen.admin.view.activity.mine.team.TeamManagementActivity;
import com.brirafen.admin.view.base.BaseMvpFragment;

import app.express.contract.RefreshPresenter;
import app.express.contract.WalletView;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心
 */
public class MineFragment extends BaseMvpFragment<WalletView, RefreshPresenter<WalletView>> implements WalletView,
    View.OnClickListener {

  private BaseRecyclerAdapter<IconItem> adapter;

  private List<IconItem> iconItems = new ArrayList<>();
  ImageView avatarView;
  TextView stationManagerText;
  LinearLayout nameRegionLayout;
  TextView editPersonalInfoText;
  RelativeLayout editPersonalInfoLayout;
  RecyclerView recyclerView;
  Button syncButton;
  TextView nameText;


  /**
   * The number is checked with PhoneNumberUtils.isGlobalPhoneNumber before a tel: URI is built.
   * ACTION_DIAL only opens the dialer with the number filled in. If starting it throws, for
   * example because no app handles the intent, a toast is shown instead of a crash.
   */
  private void dialPhone(String number) {
    if (!PhoneNumberUtils.isGlobalPhoneNumber(number)) {

      ToastUtils.showSafe(requireActivity(), "电话号码错误");
      return;
    }

    try {
      Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
      startActivity(intent);
    } catch (Exception e) {

      ToastUtils.showSafe(requireActivity(), "电话不可用");
    }
  }


  private void openAccountDetail() {
    Intent mIntent = new Intent(getActivity(), AccountDetailActicity.class);
    startActivity(mIntent);
  }

  /**
   * The wallet and message settings screens open only when UserGuard.checkStationAccess returns
   * true. The account detail screen opens without that check.
   */
  private void openMessageSetting() {
    if (!UserGuard.checkStationAccess(context)) {
      return;
    }
    Intent mIntent = new Intent(getActivity(), MessageNoticeSettingActivity.class);
    startActivity(mIntent);
  }

  private void openWallet() {
    if (!UserGuard.checkStationAccess(context)) {
      return;
    }
    Intent mIntent = new Intent(getActivity(), MyWalletActivity.class);
    startActivity(mIntent);
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_mine;
  }

  @Override public void initData(Bundle bundle) {
    avatarView = (ImageView) getView().findViewById(R.id.iv_portrait);
    stationManagerText = (TextView) getView().findViewById(R.id.tv_station_mannager);
    nameRegionLayout = (LinearLayout) getView().findViewById(R.id.ll_name_region);
    editPersonalInfoText = (TextView) getView().findViewById(R.id.tv_edit_personal_info);
    editPersonalInfoLayout = (RelativeLayout) getView().findViewById(R.id.ll_edit_personal_info);
    recyclerView = (RecyclerView) getView().findViewById(R.id.tv_my_recy);
    syncButton = (Button) getView().findViewById(R.id.tv_my_data_sycn);
    nameText = (TextView) getView().findViewById(R.id.mine_frag_name);
    editPersonalInfoText.setOnClickListener(this);
    editPersonalInfoLayout.setOnClickListener(this);

    syncButton.setOnClickListener(this);
    // Each row shows its key and icon, and the right-hand value is hidden when empty. The value in
    // row 0 is drawn blue and bold, and that is where showUserDetail writes the wallet balance.
    adapter = new BaseRecyclerAdapter<IconItem>(context, iconItems, R.layout.item_me_funtion) {
      @Override protected void convert(Context context, BaseViewHolder holder, IconItem mItem, int position) {
        holder.setText3(R.id.tv_me_name, mItem.getKey());
        ((ImageView) holder.findView(R.id.item_me_icon)).setImageResource(mItem.getIcon());
        if (OrderValidator.isEmpty(mItem.getValue())) {
          holder.findView(R.id.item_me_right_tv).setVisibility(View.GONE);
        } else {
          holder.findView(R.id.item_me_right_tv).setVisibility(View.VISIBLE);
          holder.setText3(R.id.item_me_right_tv, mItem.getValue());
          TextView textView = (TextView) holder.findView(R.id.item_me_right_tv);
          if (position == 0) {
            textView.setTextColor(getResources().getColor(R.color.tab_bar_blue));
            textView.getPaint().setFakeBoldText(true);
          } else {
            textView.setTextColor(getResources().getColor(R.color.color_gray2));
            textView.getPaint().setFakeBoldText(false);
          }
        }


        // For account type 20, the row at position 5 shows the wider item_me_view spacer instead
        // of the thin divider. Every other row shows the divider except the last one, so the list
        // ends without a line.
        if (MyApplication.getInstance().getUserInfo() != null && MyApplication.getInstance().getUserInfo().getAccountType() == 20
            && position == 5) {
          holder.findView(R.id.item_me_view).setVisibility(View.VISIBLE);
          holder.findView(R.id.item_me_line).setVisibility(View.GONE);
        } else {
          holder.findView(R.id.item_me_view).setVisibility(View.GONE);
          if (position != iconItems.size() - 1) {
            holder.findView(R.id.item_me_line).setVisibility(View.VISIBLE);
          } else {
            holder.findView(R.id.item_me_line).setVisibility(View.GONE);
          }
        }
      }
    };

    adapter.setOnItemClickListener((view, position) -> {

      // mItem is only used by case 7, which dials the number stored in the row's value.
      IconItem mItem = adapter.getData().get(position);

      // Account type 21 gets a shorter menu that starts at customer management, so its positions
      // are shifted by 4 to share this switch. For example, its position 0 becomes case 4 and its
      // position 3 becomes case 7, which dials.
      switch (MyApplication.getInstance().getUserInfo().getAccountType() == 21 ? position + 4 : position) {


        case 0:  //我的钱包
          openWallet();
          break;
        case 1:  //站点管理
          startActivity(new Intent(getActivity(), StationManageActivity.class));
          break;
        case 2:  //消息通知设置
          openMessageSetting();
          break;
        case 3:  //团队管理
          startActivity(new Intent(getActivity(), TeamManagementActivity.class));
          break;
        case 4:  //客户管理
          startActivity(new Intent(getActivity(), CustomerManagerActivity.class));
          break;
        case 5:  //应用设置
          startActivity(new Intent(getActivity(), AppSettingActivity.class));
          break;
        case 6: // 关于
          startActivity(new Intent(getActivity(), AppDetailActivity.class));
          break;
        case 7: // 拨打电话
          dialPhone(mItem.getValue());
          break;
      }
    });

    // Nested scrolling is turned off so the list does not take part in scrolling with an enclosing
    // scrolling parent.
    recyclerView.setLayoutManager(new LinearLayoutManager(context));
    recyclerView.setAdapter(adapter);
    recyclerView.setNestedScrollingEnabled(false);
    // Loading starts only after the adapter is attached, because showIconList and showUserDetail
    // call notifyDataSetChanged on it.
    getPresenter().retryRequest();
  }

  @Override
  public RefreshPresenter<WalletView> createPresenter() {
    return new MePresenter(context);
  }

  @Override
  public void showIconList(List<IconItem> lists) {
    // A null list is ignored and the request is left running. A non-null list replaces the
    // contents of iconItems in place rather than swapping the reference, and then stops the
    // request.
    if (lists != null) {
      iconItems.clear();
      iconItems.addAll(lists);
      adapter.notifyDataSetChanged();
      getPresenter().stopRequest();
    }
  }

  @Override
  public void showUserDetail(UserInfo data) {
    if (data != null) {
      // The displayed name falls back to the account mobile number when the real name is empty.
      nameText.setText(OrderValidator.isEmpty(
        data.getIDCardRealName()) ? data.getAccountMobile() : data.getIDCardRealName());
      stationManagerText.setText(data.getAccountTypeName() == null ? "" : data.getAccountTypeName());
      if (data.getAccountType() == 20) {
        // The balance is written into the first row, for example "￥" followed by the
        // NumberFormatUtils result for the funds. This needs showIconList to have filled iconItems
        // first; otherwise get(0) throws IndexOutOfBoundsException.
        iconItems.get(0).setValue("￥" + NumberFormatUtils.formatNumberString(data.getFunds()));
      }
      ImageLoader.loadImage(context, data.getHeadImg(), avatarView);
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void showWalletTrade(WalletTradeInfoBean data) {
    // The account money from the trade is copied into the cached UserInfo, saved through
    // UserInfoController and stored back in the application. showUserDetail is then reused to
    // redraw the screen. With no cached user, the trade data is dropped.
    UserInfo info = MyApplication.getInstance().getUserInfo();
    if (info != null) {
      info.setFunds(data.getAccountMoney());
      UserInfoController.updateUserState(info);
      MyApplication.getInstance().setUserInfo(info);
      showUserDetail(MyApplication.getInstance().getUserInfo());
    }
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ll_edit_personal_info:
      case R.id.tv_edit_personal_info:
        openAccountDetail();
        break;
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Nothing happens here until the menu has arrived. After that, any running request is stopped
    // and restarted, unless the user's first station id is "0".
    if (iconItems.size() > 0) {
      getPresenter().stopRequest();
      if (MyApplication.getInstance().getUserInfo() != null && !MyApplication.getInstance().getUserInfo().getStationFirst().getStationId().equals("0")) {
        getPresenter().startRequest();
      }
    }
    // 延迟展示新手引导
    syncButton.postDelayed(this::showGuideIfNeeded, 500);
  }

  /**
   * 根据当前引导 step 决定是否展示 Mine 相关步骤
   */
  private void showGuideIfNeeded() {
    // The guide runs only for special accounts that have a current guide step.
    if (!MyApplication.getInstance().isSpecialAccount()) return;
    if (NewbieGuideManager.getShared().getCurrentStep() == null) return;
    String step = NewbieGuideManager.getShared().getCurrentStep();
    switch (step) {
      // getChildAt(1) and getChildAt(2) are the laid-out children at those indices, which are the
      // station management and message settings rows when the list is at its top. If fewer
      // children exist, null is passed. In this case the message settings guide is chained to run
      // after the station setting guide finishes.
      case "Mine-StationSetting": {
        // 站点设置引导结束后接着展示消息通知设置引导
        NewbieGuideManager.getShared().showStationSettingGuide(MineFragment.this, recyclerView.getChildAt(1), () -> {
          NewbieGuideManager.getShared().showMineMessageGuide(MineFragment.this, recyclerView.getChildAt(2));
        });
        break;
      }
      case "Mine-MessageTemplate": {
        // 消息通知设置
        NewbieGuideManager.getShared().showMineMessageGuide(MineFragment.this, recyclerView.getChildAt(2));
        break;
      }
      default:
        break;
    }
  }
}
