/*
 * Runs the recycling of overdue packages from one locker compartment over socket commands and
 * shows its progress. initView reads the target IP, the compartment position and the host
 * activity. initData binds the views, sends the 1011 start command and starts a thread that sends
 * the 1013 progress query every 500 ms while stage is 4. Replies to 1013 reach
 * handleExpireResponse through the Handler; it updates the waiting and failed counts and prepends
 * new waybills to the list. The stop button sends 1012 and on success returns to the fragment
 * tagged "PackageDeliverMainFragment"; errors from all three commands go to showErrorDialog, and
 * onDestroyView cancels running tasks, sends 1001 and ends polling.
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

import androidx.fragment.app.FragmentTransaction;

import com.brirafen.admin.R;
import com.brirafen.admin.db.BoxBean.BoxC;
import com.brirafen.admin.db.BoxBean.BoxCD;
import com.brirafen.admin.db.bean.IPConnectVO;
import com.brirafen.admin.db.bean.RecyclePackageVO;
import com.brirafen.admin.utils.DeviceScanner;
import com.brirafen.admin.utils.NetworkUtils;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.utils.SoundPlayer;
import com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.old.PackageDeliverSocketActivity;
import com.brirafen.admin.view.base.BaseMvpFragment;
import com.brirafen.admin.widget.dialog.SingleButtonMessageDialog;
import com.solbelix.framelibrary.avtivity.mvp.Presenter;

import app.adapter.RecyclePackageAdapter;
import app.print.template.SocketTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 超期包裹回收
 */
public class PackageBackFragment extends BaseMvpFragment implements View.OnClickListener {


    ListView listView;
    TextView waitingText;
    TextView failingText;
    Button stopButton;
    RelativeLayout operationLayout;

    /**
     * Host activity, used for fragment transactions and finishDirectly; when it is null those
     * steps are skipped.
     */
    private PackageDeliverSocketActivity activity;
    SingleButtonMessageDialog tipDialog;

    /**
     * The value 4 turns on polling. startHuishou sets it on a 200 reply, and it returns to 0 after
     * a successful stop, when the waiting count reaches 0, and in onDestroyView.
     */
    private int stage;
    /**
     * Zero-based compartment index from "fu_position". Every command sends position + 1.
     */
    private int position;

    /**
     * Ends the polling loop; onDestroyView sets it to true.
     */
    private boolean destroyed = false;
    private int deviceState = 0;

    private ArrayList<RecyclePackageVO> recycleList;

    private RecyclePackageAdapter recycleAdapter;
    /**
     * Running socket tasks keyed by command code (1011, 1012, 1013). A new put replaces the old
     * entry, so only the latest task for each code can be cancelled.
     */
    private HashMap<Integer, SocketTask> tasks;
    private IPConnectVO ipInfo;

    public PackageBackFragment() {
        tasks = new HashMap<>();
    }

    /**
     * what == 4 carries a poll reply under "msg"; what == 37 reports an empty start reply from
     * startHuishou. Other codes are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 4) {
                String result = msg.getData().getString("msg");
                handleExpireResponse(result);
            } else if (msg.what == 37) {
                // 37 is turned into a -1 timeout for errorType 1011, so the dialog shows the
                // start-timeout text.
                showErrorDialog(-1, "网络连接超时", "startHuishou", 1011);
            }
        }
    };


    /**
     * Sends 1012 for this compartment. On 200 it returns to the main fragment and sets stage to 0,
     * which stops polling. A non-200 or unparsable reply shows a 1012 error and leaves stage
     * unchanged, so polling goes on.
     */
    private void stopRecycle() {
        BoxCD bcd = new BoxCD("1012", position + 1);
        String content = NetworkUtils.toJsonDigest(bcd);
        SocketTask task = new SocketTask(ipInfo.getIp(), content, new SocketTask.SocketCallback() {
            @Override
            public void onReceive(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    int code = json.getInt("Code");
                    if (code != 200) {
                        String msg = json.getString("Msg");
                        showErrorDialog(code, msg, "back_StopBaoGuoHuiShou", 1012);
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showErrorDialog(-1, "", "back_StopBaoGuoHuiShou", 1012);
                    return;
                }
                //返回收件目录
                switchToMainFragment();
                stage = 0;
                deviceState = 1;
            }
        });
        task.execute("");
        tasks.put(1012, task);
    }

    /**
     * Sends one 1013 progress query. Empty replies are dropped here without any message, so they
     * raise no dialog.
     */
    private void pollExpireBox() {
        BoxCD bcd = new BoxCD("1013", position + 1);
        String content = NetworkUtils.toJsonDigest(bcd);
        SocketTask task = new SocketTask(ipInfo.getIp(), content, new SocketTask.SocketCallback() {
            @Override
            public void onReceive(String result) {
                if (OrderValidator.isEmpty(result)) {
                    return;
                }
                // The reply travels under "msg" with what = 4, the pair the handler looks for.
                Message msg = Message.obtain();
                Bundle bundle = new Bundle();
                msg.what = 4;
                bundle.putString("msg", result);
                msg.setData(bundle);
                handler.sendMessage(msg);
            }
        });
        task.execute("");
        // Locked because this put runs on the polling thread, while onDestroyView iterates the
        // same map under the same lock.
        synchronized (tasks) {
            tasks.put(1013, task);
        }
    }

    /**
     * Once false, showErrorDialog shows nothing more. Codes 300 and 400 and the default case clear
     * it.
     */
    private boolean canShowError = true;
    /**
     * Counts 1013 timeout dialogs since the last good progress reply. At 3 or more, every dialog
     * is shown as code 400.
     */
    private int retryCount = 0;

    /**
     * Checks run in this order: timeout text, non-200 code, then the counts. Both counts at 0
     * shows the -3 "all recycled" dialog. A waybill already in the list is not added again.
     */
    private void handleExpireResponse(String result) {
        if (context == null) {
            return;
        }
        try {
            if (OrderValidator.isEmpty(result)) {
                showErrorDialog(-1, "网络连接超时", "commandGetExpireBox", 1013);
                return;
            }
            if (result.equals("网络连接超时")) {
                showErrorDialog(-1, "网络连接超时", "commandGetExpireBox", 1013);
                return;
            }
            JSONObject json = new JSONObject(result);
            int code = json.getInt("Code");
            if (code != 200) {
                String msg = json.getString("Msg");
                showErrorDialog(code, msg, "commandGetExpireBox", 1013);
                return;
            }
            // OrderId and Phone are stored in the new list item, and OrderId alone decides
            // duplicates. A missing key throws JSONException and leads to a -1 parse-error dialog.
            String yundan = json.getString("OrderId");
            String kuaidi = json.getString("Phone");
            //等待回收数
            int waitCount = json.getInt("UnBackNum");
            //回收失败数
            int failCount = json.getInt("BackFaileNum");
            String quan1 = String.format("等待回收包裹：%s件！", waitCount);
            // context is checked again before the views are touched.
            if (context == null) {
                return;
            }
            waitingText.setText(quan1);

            String quan2 = String.format("包裹回收失败：%s件！", failCount);
            failingText.setText(quan2);
            // Example: UnBackNum 2 and BackFaileNum 0 add the waybill if new while polling
            // continues. UnBackNum 0 and BackFaileNum 1 add it, relabel the button and set stage
            // to 0. Both at 0 give the -3 dialog and also set stage to 0.
            if (waitCount == 0 && failCount == 0) {
                showErrorDialog(-3, "", "commandGetExpireBox", 1013);
            } else {
                RecyclePackageVO temp = new RecyclePackageVO(kuaidi, yundan);
                boolean listed = false;
                for (int i = 0; i < recycleList.size(); i++) {
                    if (recycleList.get(i).getYundan().equals(yundan)) {
                        listed = true;
                        break;
                    }
                }
                if (!listed) {
                    recycleList.add(0, temp); //将最新的回收单添加到首个item中
                    recycleAdapter.notifyDataSetChanged();
                }
            }
            if (waitCount == 0) {
                stopButton.setText("继续投件");
                stage = 0;
            }
            // Reset only after a 200 reply has been fully handled.
            retryCount = 0;
        } catch (JSONException e) {
            e.printStackTrace();
            showErrorDialog(-1, "", "commandGetExpireBox", 1013);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * 返回收件主目录
     */
    private void switchToMainFragment() {
        if (activity != null) {
            // The main fragment is found by tag and cast to PackageDeliverSearchFragment. Showing
            // it and removing this fragment are committed as two separate transactions.
            PackageDeliverSearchFragment mainFragment = (PackageDeliverSearchFragment) activity.getSupportFragmentManager().findFragmentByTag("PackageDeliverMainFragment");
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.show(mainFragment);
            transaction.commit();
            transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.remove(this);
            transaction.commit();
        }
    }

    /**
     * Sends 1001, which has no compartment number, and ignores the reply. The task is not stored
     * in tasks, so it is never cancelled.
     */
    private void sendStopCommand() {
        BoxC bc = new BoxC("1001");
        String url = NetworkUtils.toJsonDigest(bc);
        SocketTask task = new SocketTask(ipInfo.getIp(), url, new SocketTask.SocketCallback() {
            @Override
            public void onReceive(String result) {
            }
        });
        task.execute("");
    }

    /**
     * type is the reply code and errorData the reply text. src is only logged or put into the
     * parse-failure text, and errorType picks the timeout text for code -1. The log line is always
     * written; the dialog is skipped when context is null or canShowError is false.
     */
    private void showErrorDialog(final int type, final String errorData, String src, int errorType) {
        Log.e("BOX", "----------------->" + src + "------" + errorData);
        if (context == null) {
            return;
        }
        if (!canShowError) {
            return;
        }
        int shownType = type;
        if (retryCount >= 3) {
            shownType = 400;
        }
        // A sound plays before every dialog that is actually shown.
        SoundPlayer.getInstance().playById(14);
        // One dialog is reused. It is shown only when hidden, and its text is then overwritten, so
        // a newer error replaces the text of one already visible.
        if (tipDialog == null) {
            tipDialog = new SingleButtonMessageDialog(context);
        }
        {
            if (!tipDialog.isShowing()) {
                if (context != null) {
                    tipDialog.show();
                }
            }
            tipDialog.setTitleText("温馨提示");
            tipDialog.setEnterText("确定");
            switch (shownType) {
                case -3:
                    tipDialog.setContentText("包裹已全部回收完毕");
                    break;
                // Code 200 leaves the content text as it was.
                case 200:
                    break;
                case 300:
                    tipDialog.setContentText("该智能柜已被占用，请重新搜索");
                    canShowError = false;
                    break;
                case 400:
                    tipDialog.setContentText("您与智能柜已断开连接，请重新搜索");
                    canShowError = false;
                    break;
                case 500:
                    tipDialog.setContentText("订单重复投递");
                    break;
                case -1: {
                    // A timeout picks its text by errorType, and only 1013 raises retryCount.
                    // Example: after three 1013 timeouts retryCount is 3, so the next error of any
                    // kind shows as 400 and then blocks later dialogs. An empty errorData shows
                    // the parse-failure text, and any other -1 text leaves the content unchanged.
                    if (errorData.equals("网络连接超时")) {
                        //返回收件超时错误
                        switch (errorType) {
                            case 1011:
                                tipDialog.setContentText("回收包裹超时失败,请重试");
                                break;
                            case 1012:
                                tipDialog.setContentText("停止超期回收失败,请重试");
                                break;
                            case 1013:
                                tipDialog.setContentText("获取超期回收进度失败,请重试");
                                retryCount++;
                                break;
                            default:
                                tipDialog.setContentText("网络连接超时");
                                break;
                        }
                    } else if (OrderValidator.isEmpty(errorData)) {
                        tipDialog.setContentText(src + "解析智能柜返回数据失败，请重新搜索" + errorData);
                    }
                    break;
                }
                default:
                    // Any other code shows the locker's message and blocks later dialogs.
                    tipDialog.setContentText(errorData);
                    canShowError = false;
                    break;
            }
            tipDialog.setConfirmListener(new SingleButtonMessageDialog.SingleConfirmListener() {
                @Override
                public void onConfirm() {
                    tipDialog.dismiss();
                    // Uses the original type, not shownType. For 500 and -3 with fewer than 3
                    // retries, closing just dismisses the dialog; every other case finishes the
                    // activity. Example: type -3 with retryCount 3 shows as 400 and closing it
                    // finishes the activity.
                    if ((type == 500 || type == -3) && retryCount < 3) {
                        return;
                    }
                    if (activity != null) {
                        activity.finishDirectly();
                    }
                }
            });
        }
    }

    /**
     * Sends 1011 to start recycling. An empty reply goes to the handler as 37, a 200 reply sets
     * stage to 4 so the thread starts polling, and anything else shows a 1011 error.
     */
    private void startHuishou() {
        BoxCD temp = new BoxCD("1011", position + 1);
        String content = NetworkUtils.toJsonDigest(temp);
        SocketTask sendTask = new SocketTask(ipInfo.getIp(), content, new SocketTask.SocketCallback() {
            @Override
            public void onReceive(String result) {
                if (OrderValidator.isEmpty(result)) {
                    handler.sendEmptyMessage(37);
                    return;
                }
                try {
                    JSONObject json = new JSONObject(result);
                    int code = json.getInt("Code");
                    if (code != 200) {
                        String msg = json.getString("Msg");
                        showErrorDialog(code, msg, "startHuishou", 1011);
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showErrorDialog(-1, "", "startHuishou", 1011);
                    return;
                }
                stage = 4;
            }
        });
        sendTask.execute("");
        tasks.put(1011, sendTask);
    }

    @Override
    protected void initView() {
        super.initView();
        activity = (PackageDeliverSocketActivity) getActivity();
        Bundle bundle = getArguments();
        // ipInfo must be present, because every command reads its IP.
        ipInfo = (IPConnectVO) bundle.getSerializable("ipinfo");
        position = bundle.getInt("fu_position");
        bundle.getString("name");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        listView = (ListView) getView().findViewById(R.id.fragment_deliver_back_list);
        waitingText = (TextView) getView().findViewById(R.id.fragment_deliver_back_waiting);
        failingText = (TextView) getView().findViewById(R.id.fragment_deliver_back_fialing);
        stopButton = (Button) getView().findViewById(R.id.fragment_deliver_back_stop);
        operationLayout = (RelativeLayout) getView().findViewById(R.id.fragment_huishou_caozuo);
        // The list and adapter exist before startHuishou runs, because handleExpireResponse uses
        // them.
        recycleList = new ArrayList<>();
        recycleAdapter = new RecyclePackageAdapter(activity, recycleList);
        listView.setAdapter(recycleAdapter);
        stopButton.setOnClickListener(this);
        new DeviceScanner(activity, new DeviceScanner.ScanCallback() {
            @Override
            public void onScanned() {
            }
        });
        // Runs before the polling thread starts; the thread idles until stage becomes 4.
        startHuishou();
        // 回收进行中时每 500ms 查询一次进度
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (!destroyed) {
                    if (stage == 4) {
                        pollExpireBox();
                    }
                    // Waits on the Runnable itself, which nothing notifies, so each pause lasts
                    // the full 500 ms. destroyed is checked once per cycle.
                    synchronized (this) {
                        try {
                            wait(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }).start();

    }

    @Override
    public void onClick(View v) {
        // Only the stop button is handled.
        if (v.getId() == R.id.fragment_deliver_back_stop) {
            stopRecycle();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_package_deliver_back;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels only tasks still RUNNING; finished or pending ones are left as they are.
        synchronized (tasks) {
            Iterator<Integer> iterator = tasks.keySet().iterator();
            while (iterator.hasNext()) {
                SocketTask task = tasks.get(iterator.next());
                if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
                    task.cancel(true);
                }
            }
        }
        // After the cancels, 1001 is sent and stage and destroyed stop the polling thread.
        // Removing pending handler messages keeps queued poll replies from reaching
        // handleExpireResponse.
        sendStopCommand();
        stage = 0;
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public Presenter createPresenter() {
        // No presenter is used; every command goes through SocketTask directly.
        return null;
    }
}
