/*
 * Runs a package recycle session against a box device reached by socket at the address given in
 * the arguments. initData sends a start command (1011). When the reply has Code 200, the state
 * becomes 4, and a background loop sends a progress query (1013) about every half second while
 * that state lasts. Progress replies reach the handler and then handleProgress, which updates the
 * waiting and failed counts and puts new orders at the top of the list. The stop button sends 1012
 * and, on success, returns to the main fragment; failures go through showError, and dismissing its
 * dialog may finish the activity.
 */
package com.brirafen.admin.view.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brirafen.admin.R;
import app.adapter.RecyclePackageAdapter;
import com.brirafen.admin.db.BoxBean.BoxC;
import com.brirafen.admin.db.BoxBean.BoxCD;
import com.brirafen.admin.db.bean.IPConnectVO;
import com.brirafen.admin.db.bean.RecyclePackageVO;
import com.brirafen.admin.utils.NetworkUtils;
import app.print.template.SocketTask;
import com.brirafen.admin.utils.DeviceScanner;
import com.brirafen.admin.utils.SoundPlayer;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.view.activity.function.PackageDeliverSocketActivity;
import com.brirafen.admin.view.base.BaseFragment;
import com.brirafen.admin.widget.dialog.MessageDialog2;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class PackageDeliverBackFragment extends BaseFragment implements View.OnClickListener {


    @BindView(R.id.fragment_deliver_back_list)
    ListView fragmentDeliverBackList;
    @BindView(R.id.fragment_deliver_back_waiting)
    TextView fragmentDeliverBackWaiting;
    @BindView(R.id.fragment_deliver_back_fialing)
    TextView fragmentDeliverBackFialing;
    @BindView(R.id.fragment_deliver_back_stop)
    Button fragmentDeliverBackStop;
    @BindView(R.id.fragment_huishou_caozuo)
    RelativeLayout fragmentHuishouCaozuo;
    Unbinder binder;

    /**
     * Set by onDestroyView to end the polling loop started in initData.
     */
    private boolean stopped = false;
    /**
     * 4 while progress is polled after a successful start, 0 otherwise; the loop sends queries
     * only at 4.
     */
    private int state = 0;
    private int backFinished = 0;//包裹回收是否结束的标识
    private PackageDeliverSocketActivity activity;
    private int position;
    private String name;
    private IPConnectVO ipInfo;
    /**
     * Socket tasks keyed by command number (1011, 1012, 1013). Each put replaces the earlier task
     * under that key, so only the latest progress query can still be cancelled.
     */
    private HashMap<Integer, SocketTask> taskMap = new HashMap<>();
    private DeviceScanner connection;
    private ArrayList<RecyclePackageVO> packageList;
    private RecyclePackageAdapter packageAdapter;
    /**
     * Progress replies are posted here as message 4, with the reply under "msg"; message 37 reports
     * an empty start reply. Other codes are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int code = msg.what;
            if (code == 4) {
                String message = msg.getData().getString("msg");
                handleProgress(message);
            } else if (code == 37) {
                showError(-1, "网络连接超时", "startHuishou", 1011);
            }
        }
    };
    /**
     * showError turns this off for codes 300 and 400 and for unlisted codes; after that, later
     * errors are only logged.
     */
    private boolean dialogEnabled = true;
    MessageDialog2 messageDialog;
    /**
     * Only progress-query timeouts raise it, and a Code 200 progress reply resets it, so the limit
     * is reached only by three timeouts with no successful reply between them.
     */
    private int failCount = 0;//错误次数，达到三次则关闭窗口

    public PackageDeliverBackFragment() {
        // Required empty public constructor
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        // The host must be a PackageDeliverSocketActivity, and the arguments must hold "ipinfo",
        // "fu_position" and "name".
        activity = (PackageDeliverSocketActivity) getActivity();
        Bundle bundle = getArguments();
        ipInfo = (IPConnectVO) bundle.getSerializable("ipinfo");
        position = bundle.getInt("fu_position");
        name = bundle.getString("name");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_package_deliver_back;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        packageList = new ArrayList<>();
        packageAdapter = new RecyclePackageAdapter(activity, packageList);
        fragmentDeliverBackList.setAdapter(packageAdapter);
        fragmentDeliverBackStop.setOnClickListener(this);
        connection = new DeviceScanner(activity, new DeviceScanner.ScanCallback() {
            @Override
            public void onScanned() {

            }
        });
        // The start request goes out before the poll thread begins; the loop idles until the start
        // reply sets state to 4.
        startRecycle();
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (!stopped) {
                    if (state == 4) queryProgress();
                    // wait(500) runs on the Runnable itself, which nothing notifies, so it acts as
                    // a half-second pause. While state stays 4, about two queries a second go out,
                    // each a new SocketTask, whether or not the previous reply has arrived.
                    synchronized (this) {
                        try {
                            this.wait(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }).start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The binder is kept so that onDestroyView can release the views.
        binder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Locks taskMap as queryProgress does when the poll thread adds to it; only tasks still
        // RUNNING are cancelled.
        synchronized (taskMap) {
            Iterator<Integer> it = taskMap.keySet().iterator();
            while (it.hasNext()) {
                int key = it.next();
                SocketTask task = taskMap.get(key);
                if (task != null && task.getStatus() == AsyncTask.Status.RUNNING)
                    task.cancel(true);
            }
        }
        resetBoxes();
        binder.unbind();
        state = 0;
        this.stopped = true;
        // Clearing the handler drops progress replies already queued, so they are not handled
        // after the views are unbound.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.fragment_deliver_back_stop) {
            stopRecycle();
        }
    }

    /**
     * 开始回收
     */
    private void startRecycle() {
        // The command carries position + 1, so an argument position of 0 is sent as 1.
        String json = NetworkUtils.toJsonDigest(new BoxCD("1011", position + 1));
        SocketTask task = new SocketTask(ipInfo.getIp(), json, new SocketTask.SocketCallback() {
            @Override
            public void onReceive(String result) {
                if (StringUtils.isEmpty(result)) {
                    // An empty reply becomes message 37, which handleMessage shows as a start
                    // timeout.
                    handler.sendEmptyMessage(37);
                    return;
                }
                try {
                    JSONObject obj = new JSONObject(result);
                    // Any Code other than 200 goes to showError with the device's Msg. A parse
                    // failure is reported with an empty message, which showError turns into the
                    // parse-failure text.
                    int code = obj.getInt("Code");
                    if (code != 200) {
                        String msg = obj.getString("Msg");
                        showError(code, msg, "startHuishou", 1011);
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showError(-1, "", "startHuishou", 1011);
                    return;
                }
                // Setting state here makes the poll loop start sending 1013 queries.
                state = 4;
            }
        });
        task.execute("");
        taskMap.put(1011, task);
    }

    /**
     * 查询回收进度
     */
    private void queryProgress() {
        String json = NetworkUtils.toJsonDigest(new BoxCD("1013", position + 1));
        SocketTask task = new SocketTask(ipInfo.getIp(), json, new SocketTask.SocketCallback() {
            @Override
            public void onReceive(String result) {
                // Empty progress replies are dropped without an error; only non-empty replies
                // reach the handler as message 4.
                if (StringUtils.isEmpty(result)) {
                    return;
                }
                Message msg = Message.obtain();
                Bundle bundle = new Bundle();
                msg.what = 4;
                bundle.putString("msg", result);
                msg.setData(bundle);
                handler.sendMessage(msg);
            }
        });
        task.execute("");
        synchronized (taskMap) {
            taskMap.put(1013, task);
        }
    }

    private void handleProgress(String result) {
        // context is checked here and again before the text views are set.
        if (context == null) {
            return;
        }
        try {
            if (StringUtils.isEmpty(result)) {
                showError(-1, "网络连接超时", "commandGetExpireBox", 1013);
                return;
            }
            // A reply equal to the timeout text is treated the same as an empty reply.
            if (result.equals("网络连接超时")) {
                showError(-1, "网络连接超时", "commandGetExpireBox", 1013);
                return;
            }
            JSONObject obj = new JSONObject(result);
            int code = obj.getInt("Code");
            switch (code) {
                case 200:
                    String orderNo = obj.getString("OrderId");
                    String phone = obj.getString("Phone");
                    int unBackNum = obj.getInt("UnBackNum");
                    int backFailNum = obj.getInt("BackFaileNum");
                    String waiting = String.format("等待回收包裹：%s件！", unBackNum);
                    if (context == null) {
                        return;
                    }
                    fragmentDeliverBackWaiting.setText(waiting);
                    String failing = String.format("包裹回收失败：%s件！", backFailNum);
                    fragmentDeliverBackFialing.setText(failing);
                    // When both counts are zero, nothing is left waiting or failed, so
                    // showError(-3) shows the all-done message; dismissing it does not finish the
                    // activity unless failCount has reached 3.
                    if (unBackNum == 0 && backFailNum == 0) {
                        showError(-3, "", "commandGetExpireBox", 1013);
                    } else {
                        RecyclePackageVO recyclePackageVO = new RecyclePackageVO(phone, orderNo);
                        // If the order is already listed, it is not added again.
                        boolean listed = false;
                        for (int i = 0; i < packageList.size(); i++) {
                            if (packageList.get(i).getYundan().equals(orderNo)) {
                                listed = true;
                                break;
                            }
                        }
                        if (!listed) {
                            packageList.add(0, recyclePackageVO);
                            packageAdapter.notifyDataSetChanged();
                        }
                    }
                    // For example, UnBackNum 2 with BackFaileNum 1 keeps polling and lists the
                    // order. UnBackNum 0 with BackFaileNum 1 sets state to 0, which stops the
                    // loop's queries, but does not show the all-done message.
                    if (unBackNum == 0) {
                        fragmentDeliverBackStop.setText("继续投件");
                        state = 0;
                    }
                    failCount = 0;
                    break;
                default:
                    // For codes 300, 400 and 500, showError picks its own text; any other code
                    // shows the device's Msg and turns dialogs off.
                    showError(code, obj.getString("Msg"), "commandGetExpireBox", 1013);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showError(-1, "", "commandGetExpireBox", 1013);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止回收
     */
    private void stopRecycle() {
        String json = NetworkUtils.toJsonDigest(new BoxCD("1012", position + 1));
        SocketTask task = new SocketTask(ipInfo.getIp(), json, new SocketTask.SocketCallback() {
            @Override
            public void onReceive(String result) {
                // No separate empty check is made here; an empty reply fails JSON parsing and is
                // reported through the catch below.
                try {
                    JSONObject obj = new JSONObject(result);
                    int code = obj.getInt("Code");
                    if (code != 200) {
                        String msg = obj.getString("Msg");
                        showError(code, msg, "back_StopBaoGuoHuiShou", 1012);
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showError(-1, "", "back_StopBaoGuoHuiShou", 1012);
                    return;
                }
                // Only a Code 200 reply returns to the main fragment and sets state to 0, which
                // stops polling.
                backToMain();
                state = 0;
                backFinished = 1;
            }
        });
        task.execute("");
        taskMap.put(1012, task);
    }

    /**
     * 返回主页面
     */
    private void backToMain() {
        if (activity != null) {
            // The main fragment is found by its tag and shown, and this fragment is removed in a
            // second transaction; the removal leads to onDestroyView, which cancels tasks and
            // sends the reset.
            PackageDeliverMainFragment fragment = (PackageDeliverMainFragment) activity.getSupportFragmentManager().findFragmentByTag("PackageDeliverMainFragment");
            activity.getSupportFragmentManager().beginTransaction().show(fragment).commit();
            activity.getSupportFragmentManager().beginTransaction().remove(this).commit();
        }
    }

    /**
     * 错误处理
     *
     * @param code 错误码
     * @param msg  错误信息
     */
    private void showError(int code, String msg, String name, int id) {
        // Logging comes before every check, so errors still reach the log when the dialog is off
        // or the fragment is detached.
        Log.e("BOX", "----------------->" + name + "------" + msg);
        if (context == null) {
            return;
        }
        if (!dialogEnabled) return;
        int dialogCode = code;
        // For example, after three progress timeouts failCount is 3, so the next error of any code
        // shows the disconnected message and turns dialogs off.
        if (failCount >= 3) {//失败次数达到三次则判定重新匹配智能柜
            dialogCode = 400;
        }
        SoundPlayer.getInstance().play(14);
        if (messageDialog == null) {
            messageDialog = new MessageDialog2(context);
        }
        // One dialog is reused: it is shown first and its message is set afterwards, so the latest
        // error replaces the text.
        if (!messageDialog.isShowing() && context != null) {
            messageDialog.show();
        }
        messageDialog.setTitleText("温馨提示").setConfirmText("确定");
        switch (dialogCode) {
            case 200:
                break;
            case -3://回收完毕
                messageDialog.setMessage("包裹已全部回收完毕");
                break;
            case 300://已被占用
                messageDialog.setMessage("该智能柜已被占用，请重新搜索");
                dialogEnabled = false;
                break;
            case 400://与智能柜断开连接
                messageDialog.setMessage("您与智能柜已断开连接，请重新搜索");
                dialogEnabled = false;
                break;
            case 500:
                messageDialog.setMessage("订单重复投递");
                break;
            // -1 covers timeouts and parse failures. The timeout text is chosen by command id, and
            // only the 1013 progress query counts toward failCount; an empty msg gives the
            // parse-failure text with the caller's name.
            case -1:
                if (msg.equals("网络连接超时")) {
                    switch (id) {
                        case 1011:
                            //回收包裹
                            messageDialog.setMessage("回收包裹超时失败,请重试");
                            break;
                        case 1012:
                            messageDialog.setMessage("停止超期回收失败,请重试");
                            break;
                        case 1013:
                            //投递界面回收进度查询
                            messageDialog.setMessage("获取超期回收进度失败,请重试");
                            failCount++;
                            break;
                        default:
                            messageDialog.setMessage("网络连接超时");
                            break;
                    }
                } else if (StringUtils.isEmpty(msg)) {
                    messageDialog.setMessage(name + "解析智能柜返回数据失败，请重新搜索" + msg);
                }
                break;
            // Unlisted device codes show the device's Msg and turn further dialogs off.
            default:
                messageDialog.setMessage(msg);
                dialogEnabled = false;
                break;
        }
        // The listener is replaced on each call and tests the original code, not dialogCode.
        // Dismissing finishes the activity unless code is 500 or -3, and it always does so once
        // failCount has reached 3.
        messageDialog.setDismissListener(new MessageDialog2.DialogDismissListener() {
            @Override
            public void onDismiss() {
                messageDialog.dismiss();
                if (code != 500 && code != -3 || failCount >= 3) {
                    if (activity != null) {
                        activity.finishActivity();
                    }
                }
            }
        });
    }

    /**
     * 重置智能柜
     */
    private void resetBoxes() {

        // The reset command 1001 carries no position, and its reply is ignored; onDestroyView
        // calls it.
        String json = NetworkUtils.toJsonDigest(new BoxC("1001"));
        SocketTask task = new SocketTask(ipInfo.getIp(), json, new SocketTask.SocketCallback() {
            @Override
            public void onReceive(String result) {

            }
        });
        task.execute("");
    }
}
