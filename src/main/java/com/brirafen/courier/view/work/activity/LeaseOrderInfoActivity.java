/*
 * Shows one lease order and, while it is unpaid, a minutes-and-seconds countdown that greys out
 * the pay button when it reaches zero. The order id comes from the launching intent. onDataReady
 * asks the presenter to load the order, and the presenter answers through onOrderInfoLoaded with
 * the order and a time string, after which showOrderInfo fills the views according to the order
 * status. The countdown is kept in remainingSeconds and driven by one-second messages on
 * countdownHandler; onStop cancels them and records the stop time, and onStart subtracts the time
 * away and restarts them. Paying opens a password dialog that stores the password for
 * getPayPassword before calling payOrder, and onPayResult either opens the result screen or shows
 * the returned message.
 */
package com.brirafen.courier.view.work.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.mvp.contract.LeaseOrderInfoContract;
import com.brirafen.admin.mvp.presenter.LeaseOrderInfoPresenter;
import com.brirafen.admin.utils.DateUtils;
import com.brirafen.admin.utils.MoneyUtils;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.brirafen.admin.widget.dialog.PayPasswordDialog;
import com.brirafen.courier.bean.LeaseOrderBean;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;
import com.solbelix.framelibrary.utils.ToastUtils;

public class LeaseOrderInfoActivity extends BaseManyActivity implements LeaseOrderInfoContract.View {

    private String orderId;

    @BindView(R.id.ll_no_pay)
    LinearLayout llNoPay;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.btn_go_pay)
    Button btnGoPay;
    @BindView(R.id.tv_minute1)
    TextView tvMinute1;
    @BindView(R.id.tv_minute2)
    TextView tvMinute2;
    @BindView(R.id.tv_second1)
    TextView tvSecond1;
    @BindView(R.id.tv_second2)
    TextView tvSecond2;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.tv_order_note)
    TextView tvOrderNote;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_super)
    TextView tvSuper;
    @BindView(R.id.tv_super_count)
    TextView tvSuperCount;
    @BindView(R.id.tv_big)
    TextView tvBig;
    @BindView(R.id.tv_big_count)
    TextView tvBigCount;
    @BindView(R.id.tv_middle)
    TextView tvMiddle;
    @BindView(R.id.tv_middle_count)
    TextView tvMiddleCount;
    @BindView(R.id.tv_small)
    TextView tvSmall;
    @BindView(R.id.tv_small_count)
    TextView tvSmallCount;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_expire_time)
    TextView tvExpireTime;
    @BindView(R.id.tv_appoint)
    TextView tvAppoint;
    @BindView(R.id.tv_order)
    TextView tvOrder;

    /**
     * 加载数据
     */
    private LoadingDialog loadingDialog;
    private LeaseOrderBean leaseOrder;
    private String currentTime;
    /**
     * 支付密码
     */
    private String payPassword;
    private PayPasswordDialog payPasswordDialog;


    /**
     * 倒计时
     **/
    private int remainingSeconds = 0;
    /** When the screen stopped with the countdown paused; 0 while it is running. */
    private long stoppedAt = 0;

    /*倒计时*/
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 is a one-second tick and message 0 greys out the pay button; any other
            // value is ignored.
            switch (msg.what) {
                case 1:

                    // A tick turns the button back on if an earlier message 0 had disabled it.
                    if (!btnGoPay.isEnabled()) {
                        btnGoPay.setEnabled(true);
                        btnGoPay.setBackgroundResource(R.drawable.bg_blue_radius_2dp);
                    }
                    // The count drops before it is drawn, so the first value drawn by
                    // startCountdown stays up for a full second; with 2 left, one tick shows 00:01
                    // and the next shows 00:00.
                    remainingSeconds--;
                    updateCountdownView();
                    // Ticks chain themselves one second apart, and the tick that reaches zero
                    // sends message 0 at once instead of another tick.
                    if (remainingSeconds > 0) {
                        countdownHandler.sendEmptyMessageDelayed(1, 1000);
                    } else {
                        countdownHandler.sendEmptyMessage(0);
                    }
                    break;
                case 0:
                    btnGoPay.setEnabled(false);
                    btnGoPay.setBackgroundResource(R.drawable.bg_gray_radius_c3);
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    public LeaseOrderInfoContract.Presenter<LeaseOrderInfoContract.View> createPresenter() {
        // Delegates to buildPresenter, which makes a new LeaseOrderInfoPresenter on mContext.
        return buildPresenter();
    }

    public LeaseOrderInfoContract.Presenter<LeaseOrderInfoContract.View> buildPresenter() {
        return new LeaseOrderInfoPresenter(mContext);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_lease_order_info;
    }

    @Override
    protected String getTitleText() {
        return "预约详情";
    }

    @Override
    protected void initData() {
        super.initData();
        // Read under the key "params_one"; getOrderId returns it as stored.
        orderId = getIntent().getStringExtra("params_one");
    }

    @Override
    protected void onDataReady() {
        // 获取租赁订单信息
        ((LeaseOrderInfoContract.Presenter) getPresenter()).loadOrderInfo();
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public void showLoading() {
        // The dialog is created on first use and reused for later loads.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Does nothing if the dialog was never created or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onOrderInfoLoaded(LeaseOrderBean order, String time) {
        // Both fields are set before showOrderInfo, because startCountdown reads leaseOrder and
        // currentTime.
        leaseOrder = order;
        currentTime = time;
        showOrderInfo();
    }

    @Override
    public LeaseOrderBean getLeaseOrder() {
        return leaseOrder;
    }

    @Override
    public String getStationId() {
        // Gives an empty string until an order has loaded, otherwise the station id as text.
        return leaseOrder == null ? "" : String.valueOf(leaseOrder.getStationId());
    }

    @Override
    public void onPayResult(ResponseBooleanBean bean) {
        // On success the result screen opens and this one finishes, so Back does not return to the
        // paid order.
        if (bean.isExcuteResult()) {
            // 支付成功
            Intent intent = new Intent(LeaseOrderInfoActivity.this, LeaseBoxResultActivity.class);
            startActivity(intent);
            finish();
        } else {
            ToastUtils.showToast(mContext,bean.getExcuteMsg());
        }
    }

    @Override
    public String getPayPassword() {
        return payPassword;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Ticking resumes for an unpaid order when the screen is shown again, less the time away.
        if (leaseOrder != null && leaseOrder.getOrderStatus() == 1 && stoppedAt > 0) {
            // Whole seconds away are subtracted: stopped with 90 left and shown again 30.4 seconds
            // later gives 90 - 30 = 60. stoppedAt is 0 on the first start, so only a start that
            // follows onStop gets here.
            remainingSeconds -= (int) ((SystemClock.elapsedRealtime() - stoppedAt) / 1000);
            stoppedAt = 0;
            // Clears any tick still queued, so only one chain of ticks runs.
            countdownHandler.removeCallbacksAndMessages(null);
            updateCountdownView();
            countdownHandler.sendEmptyMessageDelayed(1, 1000);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pending ticks are removed, so no countdown message runs after the screen stops.
        if (countdownHandler != null) {
            countdownHandler.removeCallbacksAndMessages(null);
        }
        // Recorded on every stop, but onStart uses it only for an unpaid order.
        stoppedAt = SystemClock.elapsedRealtime();
    }

    @OnClick(R.id.btn_go_pay)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_go_pay:
                // leaseOrder stays null until the load callback arrives, so an early press shows a
                // load-failure toast instead of the dialog.
                if (leaseOrder != null) {
                    showPayDialog();
                } else {
                    ToastUtils.showToast(mContext,"加载数据失败");
                }
                break;
            default:
                break;
        }
    }

    private void showOrderInfo() {
        if (leaseOrder == null) {
            return;
        }
        // Status 1 is unpaid and 2 is leasing; any other value is shown as expired.
        if (leaseOrder.getOrderStatus() == 1) {
            // 待支付
            llNoPay.setVisibility(View.VISIBLE);
            llPay.setVisibility(View.GONE);
            // 开始倒计时
            startCountdown();
        } else if (leaseOrder.getOrderStatus() == 2) {
            // 租赁中
            llNoPay.setVisibility(View.GONE);
            llPay.setVisibility(View.VISIBLE);
            tvOrderState.setText("租赁中");
            tvOrderNote.setText("格口已租赁，请使用！");
        } else {
            // 已到期
            llNoPay.setVisibility(View.GONE);
            llPay.setVisibility(View.VISIBLE);
            tvOrderState.setText("已到期");
            tvOrderNote.setText("租赁已到期，如需继续租赁请重新下单！");
        }
        // The fields below are filled for every status.
        tvName.setText(leaseOrder.getStationName());
        tvAddress.setText(leaseOrder.getDetailedAddress());

        // Each size shows its daily fee formatted by MoneyUtils, and the matching count view shows
        // "X" and the number of cells.
        tvSuper.setText("超大格口 （" + MoneyUtils.format(leaseOrder.getOversizeGridFee()) + "元/天）");
        tvBig.setText("大格口 （" + MoneyUtils.format(leaseOrder.getLargeGridFee()) + "元/天）");
        tvMiddle.setText("中格口 （" + MoneyUtils.format(leaseOrder.getMediumGridFee()) + "元/天）");
        tvSmall.setText("小格口 （" + MoneyUtils.format(leaseOrder.getSmallGridFee()) + "元/天）");

        tvSuperCount.setText("X" + leaseOrder.getOversizeGridNumber());
        tvBigCount.setText("X" + leaseOrder.getLargeGridNumber());
        tvMiddleCount.setText("X" + leaseOrder.getMediumGridNumber());
        tvSmallCount.setText("X" + leaseOrder.getSmallGridNumber());
        tvTotalMoney.setText("￥" + MoneyUtils.format(leaseOrder.getAmount()));
        tvCreateTime.setText("下单时间 " + leaseOrder.getCreateTime());
        tvExpireTime.setText("到期时间 " + leaseOrder.getExprieTime());
        tvAppoint.setText("预约天数 " + leaseOrder.getLeaseTime());
        tvOrder.setText("订单号码 " + leaseOrder.getOrderId());
    }

    private void startCountdown() {
        // The order's over-time is multiplied by 60 and the DateUtils.getSecondsBetween result for
        // the loaded time and the creation time is subtracted; with an over-time of 15 and a
        // difference of 120 this gives 900 - 120 = 780, drawn as 13:00.
        remainingSeconds = (int) (leaseOrder.getOrderOverTime() * 60 - DateUtils.getSecondsBetween(currentTime, leaseOrder.getCreateTime()));
        // Resets the stop mark so a fresh load is not shortened by an earlier stop.
        stoppedAt = 0;
        updateCountdownView();
        countdownHandler.sendEmptyMessageDelayed(1, 1000);
    }

    private void updateCountdownView() {
        // Zero or a negative count draws 00:00.
        if (remainingSeconds <= 0) {
            tvMinute1.setText("0");
            tvMinute2.setText("0");
            tvSecond1.setText("0");
            tvSecond2.setText("0");
            return;
        }
        // The minutes and seconds are split into single digits: 754 gives 12 minutes and 34
        // seconds, drawn as 1, 2, 3, 4.
        int minutes = remainingSeconds / 60;
        // Reached only when under 60 seconds remain.
        if (minutes <= 0) {
            tvMinute1.setText("0");
            tvMinute2.setText("0");
        } else if (minutes < 10) {
            tvMinute1.setText("0");
            tvMinute2.setText(String.valueOf(minutes));
        } else {
            tvMinute1.setText(String.valueOf(minutes).substring(0, 1));
            tvMinute2.setText(String.valueOf(minutes).substring(1, 2));
        }
        // The remainder after whole minutes, 0 to 59.
        int seconds = remainingSeconds - (minutes * 60);
        if (seconds <= 0) {
            tvSecond1.setText("0");
            tvSecond2.setText("0");
        } else if (seconds < 10) {
            tvSecond1.setText("0");
            tvSecond2.setText(String.valueOf(seconds));
        } else {
            tvSecond1.setText(String.valueOf(seconds).substring(0, 1));
            tvSecond2.setText(String.valueOf(seconds).substring(1, 2));
        }
    }

    private void showPayDialog() {
        // Each press builds a new dialog and replaces the field, which the listener below uses to
        // dismiss it.
        payPasswordDialog = new PayPasswordDialog(mContext);
        payPasswordDialog.show();
        payPasswordDialog.setOnPayListener(new PayPasswordDialog.OnPayListener() {
            @Override
            public void onCancel() {
                payPasswordDialog.dismiss();
            }

            @Override
            public void onConfirm(String password) {
                // An empty password keeps the dialog open and shows a toast.
                if (StringUtils.isEmpty(password)) {
                    ToastUtils.showToast(mContext,"请输入支付密码");
                } else {
                    payPasswordDialog.dismiss();
                    // Stored before payOrder is called, so getPayPassword returns it while the
                    // payment runs.
                    payPassword = password;
                    ((LeaseOrderInfoContract.Presenter) getPresenter()).payOrder();
                }
            }

            @Override
            public void onClose() {
                payPasswordDialog.dismiss();
            }
        });
    }

}
