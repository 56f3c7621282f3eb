/*
 * Presenter for a posted-order detail screen, where each RecordPresenter method maps to one
 * OrderModel request. Most methods build a map from UserGuard plus values from the view, show a
 * dialog, and send the map, often with the device id. The callback then dismisses the dialog and
 * either routes the result to a view method or toasts the error. Callbacks check the view with
 * isViewAttached or getView() != null before touching it. showRecord alone goes through the static
 * ExpressRepository.fetchExpressNo rather than the model.
 */
package com.brirafen.admin.control.presenter;

import android.content.Context;

import com.brirafen.admin.db.bean.CalcOrderAmoutBean;
import com.brirafen.admin.db.bean.JiJianBean;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.UserGuard;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

import app.data.repo.OrderRepository;
import app.express.contract.JiJianDetailView;
import app.express.contract.OrderModel;
import app.express.contract.RecordPresenter;
import app.express.repository.ExpressRepository;
import app.net.callback.DataCallback;

import java.util.Map;

public class PostOrderPresenter extends
    BasePresenter<JiJianDetailView, OrderModel> implements RecordPresenter<JiJianDetailView> {

  public PostOrderPresenter(Context context) {
    super(context);
  }

  @Override
  public OrderModel createModel() {
    return new OrderRepository(context);
  }

  /**
   * Loads order info with the view's extra params as the whole request map. getView() is called
   * unguarded here, so the view must be attached.
   */
  @Override
  public void cancelRecord() {
    getView().showDialog();
    getModel().requestJiJianInfo(getView().getExtraParams(), UserGuard.getDeviceId(),
        new DataCallback<JiJianBean>() {
          @Override
          public void onSuccess(JiJianBean data) {
            if (isViewAttached()) {
              getView().dismissDialog();
              getView().showJiJianInfo(data);
            }
          }

          @Override
          public void onError(int code, String msg) {
            if (isViewAttached()) {
              getView().dismissDialog();
              ToastUtils.showSafe(context, msg);
            }
          }
        });
  }

  /**
   * Sends requestSwitch and reports success through showBindResult, which resetRecord also uses
   * for requestUpdate with the same parameter shape.
   */
  @Override
  public void clearRecords() {
    getView().showDialog();
    // The map returned by UserGuard.getParams is written to, so it must be mutable. The order id
    // comes from the view's code.
    Map<String, String> params = UserGuard.getParams(getView());
    params.put("PostOrderId", getView().getCode());
    getModel().requestSwitch(params, UserGuard.getDeviceId(),
        new DataCallback<ResponseBooleanBean>() {
          @Override
          public void onSuccess(ResponseBooleanBean data) {
            if (getView() != null) {
              getView().dismissDialog();
              getView().showBindResult(data);
            }
          }

          @Override
          public void onError(int code, String msg) {
            if (getView() != null) {
              getView().dismissDialog();
              ToastUtils.showSafe(context, msg);
            }
          }
        });
  }

  /**
   * Prices an order from a caller-built map, with no dialog and no device id. Success hands amount
   * and cost to showLocation; failure shows the message as status text with false instead of a
   * toast.
   */
  @Override
  public void submitRecords(Map<String, String> map) {
    getModel().requestAmount(map, new DataCallback<CalcOrderAmoutBean>() {
      @Override
      public void onSuccess(CalcOrderAmoutBean orderAmoutBean) {
        if (getView() != null) {
          getView().showLocation(orderAmoutBean.getAmount(), orderAmoutBean.getCost());
        }
      }

      @Override
      public void onError(int code, String msg) {
        if (getView() != null) {
          getView().setJiJianStatusView(msg, false);
        }
      }
    });
  }

  /**
   * Unlike most methods here, parameters come from UserGuard.getRequestParams(context) rather than
   * the view. The three arguments are final so the callback can reuse them.
   */
  @Override
  public void saveRecord(final String postOrderId, final String expressCompanyId, final String expressNumber) {
    // Nothing is shown or sent while no view is attached.
    if (!isViewAttached()) {
      return;
    }
    getView().showDialog();
    Map<String, String> params = UserGuard.getRequestParams(context);
    params.put("PostOrderId", postOrderId);
    params.put("ExpressCompanyId", expressCompanyId);
    params.put("ExpressNumber", expressNumber);
    getModel().requestClose(params, new DataCallback<ResponseBooleanBean>() {
      @Override
      public void onSuccess(ResponseBooleanBean data) {
        if (isViewAttached()) {
          getView().dismissDialog();
          // A successful HTTP reply can still carry a failed result. Only a true execute flag
          // confirms, passing back the same company id and number; otherwise the server's message
          // is toasted.
          if (data.isExcuteResult()) {
            getView().showConfirm(expressCompanyId, expressNumber);
          } else {
            ToastUtils.showSafe(context, data.getExcuteMsg());
          }
        }
      }

      @Override
      public void onError(int code, String msg) {
        if (isViewAttached()) {
          getView().dismissDialog();
          ToastUtils.showSafe(context, msg);
        }
      }
    });
  }

  @Override
  public void reloadRecords() {
    // A null map from the view ends the call before the dialog is shown, so no dialog is left
    // open.
    Map<String, String> map = getView().getLocationParams();
    if (null == map) {
      return;
    }
    getView().showDialog();
    getModel().requestConfirm(map, UserGuard.getDeviceId(),
        new DataCallback<ResponseBooleanBean>() {
          @Override
          public void onSuccess(ResponseBooleanBean data) {
            if (isViewAttached()) {
              getView().dismissDialog();
              getView().showEnableResult(data);
            }
          }

          @Override
          public void onError(int code, String msg) {
            if (isViewAttached()) {
              getView().dismissDialog();
              ToastUtils.showSafe(context, msg);
            }
          }
        });
  }

  /**
   * The dialog is shown only if a view is present, yet the fetch runs regardless. Success marks
   * the updated info with true, and failure goes to the status view rather than a toast.
   */
  @Override
  public void showRecord(JiJianBean jiJianBean) {
    if (getView() != null) {
      getView().showDialog();
    }
    ExpressRepository.fetchExpressNo(jiJianBean, new DataCallback<JiJianBean>() {
      @Override
      public void onSuccess(JiJianBean jiJianBean1) {
        if (getView() != null) {
          getView().dismissDialog();
          getView().updateJiJianInfo(jiJianBean1, true);
        }
      }

      @Override
      public void onError(int code, String msg) {
        if (getView() != null) {
          getView().dismissDialog();
          getView().setJiJianStatusView(msg, false);
        }
      }
    });
  }

  /**
   * The order id is taken from the given bean, not from the view's code.
   */
  @Override
  public void editRecord(final JiJianBean jiJianBean) {
    getView().showDialog();
    Map<String, String> params = UserGuard.getParams(getView());
    params.put("PostOrderId", jiJianBean.getPostOrderId());
    getModel().requestPay(params, UserGuard.getDeviceId(),
        new DataCallback<ResponseBooleanBean>() {
          @Override
          public void onSuccess(ResponseBooleanBean data) {
            if (getView() != null) {
              getView().dismissDialog();
              getView().showUnbindResult(data);
            }
          }

          @Override
          public void onError(int code, String msg) {
            if (getView() != null) {
              getView().dismissDialog();
              // The toast joins code and message with a dash, so code 500 with message "x" shows
              // "500-x".
              ToastUtils.showSafe(context, code + "-" + msg);
            }
          }
        });
  }

  /**
   * Sends the view's filter map directly with no device id, and both callbacks dismiss the dialog.
   */
  @Override
  public void finishRecord() {
    getModel().requestStatus(getView().getFilter(),
        new DataCallback<ResponseBooleanBean>() {
          @Override
          public void onSuccess(ResponseBooleanBean data) {
            if (isViewAttached()) {
              getView().dismissDialog();
              getView().showSubmitResult(data);
            }
          }

          @Override
          public void onError(int code, String msg) {
            if (isViewAttached()) {
              getView().dismissDialog();
              ToastUtils.showSafe(context, msg);
            }
          }
        });

  }

  @Override
  public void resetRecord() {
    getView().showDialog();
    Map<String, String> params = UserGuard.getParams(getView());
    params.put("PostOrderId", getView().getCode());
    getModel().requestUpdate(params, UserGuard.getDeviceId(),
        new DataCallback<ResponseBooleanBean>() {
          @Override
          public void onSuccess(ResponseBooleanBean data) {
            if (getView() != null) {
              getView().dismissDialog();
              getView().showBindResult(data);
            }
          }

          @Override
          public void onError(int code, String msg) {
            if (getView() != null) {
              getView().dismissDialog();
              ToastUtils.showSafe(context, msg);
            }
          }
        });
  }

  /**
   * Follows the same null-map early return as reloadRecords, but sends requestCancel without a
   * device id.
   */
  @Override
  public void pauseRecord() {
    Map<String, String> map = getView().getLocationParams();
    if (null == map) {
      return;
    }
    getView().showDialog();
    getModel().requestCancel(map,
        new DataCallback<ResponseBooleanBean>() {
          @Override
          public void onSuccess(ResponseBooleanBean data) {
            if (isViewAttached()) {
              getView().dismissDialog();
              getView().showCancelResult(data);
            }
          }

          @Override
          public void onError(int code, String msg) {
            if (isViewAttached()) {
              getView().dismissDialog();
              ToastUtils.showSafe(context, msg);
            }
          }
        });
  }

  /**
   * The view's sort map is the whole request for requestRefund, and success goes to showPayResult.
   */
  @Override
  public void startRecord() {
    getModel().requestRefund(getView().getSort(),
        new DataCallback<ResponseBooleanBean>() {
          @Override
          public void onSuccess(ResponseBooleanBean data) {
            if (isViewAttached()) {
              getView().dismissDialog();
              getView().showPayResult(data);
            }
          }

          @Override
          public void onError(int code, String msg) {
            if (isViewAttached()) {
              getView().dismissDialog();
              ToastUtils.showSafe(context, msg);
            }
          }
        });
  }
}
