/*
 * Chooses which package drop-off screen to open. On start it posts the base params and token to
 * the batch-package-select endpoint under a loading dialog, then acts on the returned device type:
 * types 1 and 3 forward straight to the socket or HTTP drop-off screen and close this one, type 2
 * keeps this screen so the user can pick old or new style through two icons, and type 4 shows a
 * notice whose confirm closes the screen.
 */
package com.brirafen.admin.view.activity.function;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.BatchPackageSelectBean;
import com.brirafen.admin.db.bean.SettingBean;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.utils.ParamUtils;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.widget.dialog.ConfirmDialog;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.brirafen.dynetlib.http.callback.ResponseCallback;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

import okhttp3.RequestBody;

/**
 * 包裹投柜样式选择
 **/
public class BatchPackageSelectActivity extends BaseManyActivity {

  @BindView(R.id.view)
  View view;

  /**
   * Replaced by each showLoading call and dismissed by hideLoading when still showing.
   */
  LoadingDialog loadingDialog;

  @Override
  protected String getTitleText() {
    return "包裹投柜";
  }

  @Override
  public BasePresenter createPresenter() {
    return null;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_batch_package_select;
  }

  @Override
  protected void initViews() {
    //请求当前批量类型
    loadBatchPackages();
  }

  /**
   * Both choices finish this activity after launching, so going back from the opened screen does
   * not return to this selector.
   */
  @OnClick({R.id.iv_old, R.id.iv_new})
  public void OnViewClick(View view) {
    switch (view.getId()) {
      case R.id.iv_old:
        startActivity(new Intent(mContext, PackageDeliverSocketActivity.class));
        finish();
        break;
      case R.id.iv_new:
        //判断是否开启投柜新界面
        if (SettingBean.getInstance(mContext).isPhoneModel()) {
          // The new style itself has two screens; the saved phone-model setting decides which one
          // opens.
          startActivity(new Intent(mContext, PackageDeliverNewHttpActivity.class));
        } else {
          startActivity(new Intent(mContext, PackageDeliverHttpActivity.class));
        }
        finish();
        break;
      default:
        break;
    }
  }

  /**
   * 请求批量投柜数据
   */
  private void loadBatchPackages() {
    showLoading();
    // The token travels together with the base parameters in one request body built by
    // RequestParams.
    RequestBody requestBody = RequestParams.buildBody(ParamUtils.getBaseParams(mContext), ParamUtils.getToken());
    HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().getBatchPackageSelect(requestBody))
        .subscribe(new ResponseCallback<BatchPackageSelectBean>() {
          @Override
          public void onSuccess(BatchPackageSelectBean data) {
            // When the activity is already finishing, the callback returns before touching the
            // dialog or any view.
            if (isFinishing()) {
              return;
            }
            hideLoading();
            dispatchByDeviceType(data);
          }

          @Override
          public void onError(int errorCode, String errorMsg) {
            if (isFinishing()) {
              return;
            }
            hideLoading();
            ToastUtils.showShort(mContext, errorMsg);
          }
        });
  }

  /**
   * Device types other than 1 to 4 leave the screen as it is, with the loading dialog already
   * dismissed.
   */
  private void dispatchByDeviceType(BatchPackageSelectBean data) {
    switch (data.getDeviceType()) {
      // Types 1 and 3 never show the choice: they open the matching screen directly and finish
      // this one.
      case 1:
        view.setVisibility(View.VISIBLE);
        startActivity(new Intent(mContext, PackageDeliverSocketActivity.class));
        finish();
        break;
      // Type 2 hides the view and stays here, leaving the old and new icons for the user to pick.
      case 2:
        setTitleText("包裹投柜");
        view.setVisibility(View.GONE);
        break;
      case 3:
        view.setVisibility(View.VISIBLE);
        startActivity(new Intent(mContext, PackageDeliverHttpActivity.class));
        finish();
        break;
      // Type 4 opens the no-main-cabinet notice instead of any drop-off screen.
      case 4:
        showNoMainCabinetDialog();
        break;
      default:
        break;
    }
  }


  /**
   * Cancel is disabled and onCancel does nothing, so confirming is the action that closes the
   * activity.
   */
  private void showNoMainCabinetDialog() {
    ConfirmDialog confirmDialog = new ConfirmDialog(mContext);
    confirmDialog.show();
    confirmDialog.setCancelEnabled(false)
        .setConfirmText("确定")
        .setContent("暂无可用主柜").setOnDialogListener(new ConfirmDialog.ConfirmDialogListener() {
      @Override
      public void onConfirm() {
        finish();
      }

      @Override
      public void onCancel() {

      }
    });
  }

  /**
   * Creates a fresh dialog on each call and overwrites loadingDialog, so hideLoading only reaches
   * the latest one.
   */
  private void showLoading() {
    loadingDialog = new LoadingDialog(mContext);
    loadingDialog.show();
  }

  /**
   * Does nothing when no dialog was created or the dialog is already dismissed.
   */
  public void hideLoading() {
    if (loadingDialog != null && loadingDialog.isShowing()) {
      loadingDialog.dismiss();
    }
  }
}
