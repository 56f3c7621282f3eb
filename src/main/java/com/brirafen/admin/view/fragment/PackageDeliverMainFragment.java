/*
 * Runs the parcel-delivery start screen: it finds smart cabinets on the local network, lets the
 * courier pick a main cabinet and a sub-cabinet, shows their compartment counts, and opens the
 * chosen sub-cabinet. A background poll thread starts the DeviceScanner, checks its progress every
 * 500 ms and rebuilds the cabinet lists, then posts numbered messages to uiHandler, which updates
 * views on the main thread. After the first result, each cabinet request goes out as a SocketTask
 * to the selected cabinet's IP, and its JSON reply is handled in a callback. The fields touched by
 * both threads are volatile, or are guarded by the fragment's own lock. Opening follows a fixed
 * chain: 1010 (check account and overdue parcels), then 1004 (open), then the open-box fragment;
 * 1001 is sent when the view is destroyed.
 */
package com.brirafen.admin.view.fragment;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.R;
import com.brirafen.admin.db.BoxBean.BoxC;
import com.brirafen.admin.db.BoxBean.BoxCD;
import com.brirafen.admin.db.BoxBean.BoxCO;
import com.brirafen.admin.db.bean.IPConnectVO;
import com.brirafen.admin.db.controller.StationSmartBoxController;
import com.brirafen.admin.db.entity.StationSmartBoxCode;
import com.brirafen.admin.db.entity.UserInfo;
import com.brirafen.admin.utils.NetworkUtils;
import app.print.template.SocketTask;
import com.brirafen.admin.utils.DeviceScanner;
import com.brirafen.admin.utils.Base64Utils;
import com.brirafen.admin.utils.SpUtils;
import com.brirafen.admin.utils.SoundPlayer;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.view.activity.function.PackageDeliverSocketActivity;
import com.brirafen.admin.view.base.BaseFragment;
import com.brirafen.admin.widget.popup.ItemPickerPopup;
import com.brirafen.admin.widget.dialog.MessageDialog2;
import com.brirafen.admin.widget.dialog.RecyclingPackageDialog;
import com.brirafen.admin.widget.dialog.ResendDialog;
import com.google.gson.Gson;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PackageDeliverMainFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Labels ending in "Zhu" (and fragment_package_big_super_zhu) show the main cabinet's four
     * size counts from the reply's "Boxs"; the other four size labels show the selected
     * sub-cabinet's counts from "DeskBoxs", and their text is later parsed back into numbers when
     * the open-box fragment starts.
     */
    @BindView(R.id.fragment_package_zhugui)
    TextView fragmentPackageZhugui;
    @BindView(R.id.fragment_package_fugui)
    TextView fragmentPackageFugui;
    @BindView(R.id.fragment_package_open_box)
    Button fragmentPackageOpenBox;
    @BindView(R.id.fragment_package_fugui_sum)
    TextView fragmentPackageFuguiSum;
    @BindView(R.id.fragment_package_big)
    TextView fragmentPackageBig;
    @BindView(R.id.fragment_package_mid)
    TextView fragmentPackageMid;
    @BindView(R.id.fragment_package_small)
    TextView fragmentPackageSmall;
    @BindView(R.id.fragment_package_big_zhu)
    TextView fragmentPackageBigZhu;
    @BindView(R.id.fragment_package_mid_zhu)
    TextView fragmentPackageMidZhu;
    @BindView(R.id.fragment_package_small_zhu)
    TextView fragmentPackageSmallZhu;
    @BindView(R.id.fragment_deliver_search_main)
    RelativeLayout fragmentDeliverSearchMain;
    @BindView(R.id.fragment_deliver_search_result)
    LinearLayout fragmentDeliverSearchResult;
    @BindView(R.id.fragment_tougui_search_title)
    TextView fragmentTouguiSearchTitle;
    @BindView(R.id.fragment_tougui_search_progress)
    TextView fragmentTouguiSearchProgress;
    @BindView(R.id.fragment_tougui_search_progress_bar)
    ProgressBar fragmentTouguiSearchProgressBar;
    @BindView(R.id.fragment_package_open_tishi)
    TextView fragmentPackageOpenTishi;
    @BindView(R.id.fragment_package_big_super)
    TextView fragment_package_big_super;
    @BindView(R.id.fragment_package_big_super_zhu)
    TextView fragment_package_big_super_zhu;

    /**
     * Cast without a check, so this fragment can only be hosted by PackageDeliverSocketActivity;
     * its paramsOne field is read while the search results are sorted.
     */
    private PackageDeliverSocketActivity activity;
    MessageDialog2 warningDialog;

    /**
     * Set to 1 only after a successful 1010 reply; from then on, pollSearchStatus sends the 1002
     * heartbeat at most once every 20 seconds.
     */
    private volatile int openState = 0;              //主柜开柜状态
    /**
     * Read by the poll thread and nulled in onDestroyView, so every reader first copies it to a
     * local and checks for null before using it.
     */
    private volatile DeviceScanner searchHelper;
    /**
     * Loop condition of pollThread; clearing it lets the thread end after its current 500 ms wait.
     */
    private volatile boolean pollRunning = true;
    /**
     * 1 means the poll thread should scan and check the results; 0 means idle. It is set to 0 on
     * every search outcome and in onDestroyView, and back to 1 by the "search again" button.
     */
    private volatile int searchPhase = 1;            //智能柜搜索阶段
    /**
     * Bounds how many times scanNetwork is started per search: only the first two polls of a
     * search start a scan.
     */
    private int searchRetryCount = 0;       //搜索重试次数
    /**
     * Counts scanner callbacks across both scans; it is reset only when "search again" is pressed.
     */
    private int searchProgressCount;          //搜索进度数量
    /**
     * Index into both ipConnectList and mainBoxNames, which refreshSearchResults keeps in the same
     * order, so one index picks both the IP and the display name.
     */
    private int selectedIndex = 0;          //选中的智能柜
    /**
     * Zero-based position in subBoxNames; every cabinet command sends subBoxIndex + 1 as the
     * sub-cabinet number.
     */
    private int subBoxIndex = 0;            //选中的副柜
    /**
     * Only 0 is assigned in this class, so requestOpenBox always takes the 1010 path.
     */
    private int useSuperBoxMode = 0;
    /**
     * Counts polls where the scan is not yet complete; after five of them the search is treated as
     * finished anyway.
     */
    private int checkCount = 0;             //检测次数

    private ItemPickerPopup mainBoxPopup;    //主柜选择弹窗
    private ItemPickerPopup subBoxPopup;     //副柜选择弹窗

    private int pendingBoxIndex = -1;
    private ResendDialog searchDialog;
    private int searchFinished = 0;         // 已搜索完成
    private boolean requestSent = false;
    private String accountMobile = "";
    /**
     * Cabinets that matched a station record, in the order shown to the user, with the cabinet
     * named by activity.paramsOne moved to the front.
     */
    private List<IPConnectVO> ipConnectList = new ArrayList<IPConnectVO>();
    /**
     * 1002 command body, built once in initViews and Base64-wrapped on each heartbeat.
     */
    private String boxCommandJson;
    /**
     * Written only by the poll thread, in the heartbeat check.
     */
    private long lastCheckTime = 0;         // 上次检测时间
    /**
     * Allows one 1003/1010/1004 request at a time; a call made while it is set is silently
     * dropped. Each reply callback clears it before acting, so the next request in the chain can
     * be sent.
     */
    private boolean requestBusy = false;
    /**
     * Filled in place, never replaced, because mainBoxPopup is built over this same list object;
     * subBoxNames is handled the same way for subBoxPopup.
     */
    private ArrayList<String> mainBoxNames = new ArrayList<String>();
    private ArrayList<String> subBoxNames = new ArrayList<String>();
    /**
     * Running tasks keyed by command number, cancelled in onDestroyView; putting a new task under
     * a key replaces the older entry.
     */
    private HashMap<Integer, SocketTask> requestTasks = new HashMap<Integer, SocketTask>();
    @BindView(R.id.ll_big_super_zhu)
    LinearLayout ll_big_super_zhu;
    @BindView(R.id.ll_super_big)
    LinearLayout ll_super_big;
    @BindView(R.id.ll_use_fugui_sum)
    LinearLayout ll_use_fugui_sum;

    @Override
    protected void initViews() {
        // Guarded because the account mobile is sent in the 1010 request; with no logged-in user
        // it stays empty.
        activity = (PackageDeliverSocketActivity) getActivity();
        if (MyApplication.getInstance().getUserInfo() != null)
            accountMobile = MyApplication.getInstance().getUserInfo().getAccountMobile();
        Gson gson = new Gson();
        boxCommandJson = gson.toJson(new BoxC("1002"));
    }

    @Override
    public void initData(Bundle savedInstanceState) {


        fragmentPackageOpenBox.setOnClickListener(this);
        fragmentPackageZhugui.setOnClickListener(this);
        fragmentPackageFugui.setOnClickListener(this);

        // The popups are created before any search result exists, so they start empty and show
        // whatever refreshSearchResults and updateSubBoxList later put in the shared lists.
        mainBoxPopup = new ItemPickerPopup(activity, mainBoxNames);
        subBoxPopup = new ItemPickerPopup(activity, subBoxNames);
        mainBoxPopup.setItemClickListener(new ItemPickerPopup.OnItemClickListener() {
            @Override
            public void onItemClick2(int index) {
                mainBoxPopup.dismiss();
                // The order matters: the sub-cabinet list must be rebuilt for the new main cabinet
                // and reset to the first sub-cabinet before the 1003 query, because queryFuguiBox
                // reads subBoxIndex and selectedIndex when it builds the request.
                selectedIndex = index;
                synchronized (PackageDeliverMainFragment.this) {
                    fragmentPackageZhugui.setText(mainBoxNames.get(index) + "主柜");
                }
                updateSubBoxList(index);
                subBoxIndex = 0;
                queryFuguiBox(3);
            }
        });

        subBoxPopup.setItemClickListener(new ItemPickerPopup.OnItemClickListener() {
            @Override
            public void onItemClick2(int index) {
                subBoxPopup.dismiss();
                // Type 2 tells parseBoxInfo not to jump to another sub-cabinet, so the user's
                // explicit choice is kept even if it reports zero compartments.
                subBoxIndex = index;
                queryFuguiBox(2);
                fragmentPackageFugui.setText(subBoxNames.get(index) + "副柜");
            }
        });

        initSearchHelper();

        // Starts the single poll loop that drives scanning; a live thread is never started twice.
        if (pollThread.isAlive() == false) {
            pollThread.start();
        }
        searchDialog = new ResendDialog(context);
        searchDialog.setDialogClickListener(new ResendDialog.DialogClickListener() {
            @Override
            public void OnEnterClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_cancel_search:
                        // Giving up the search closes the whole delivery screen, not just this
                        // fragment.
                        getActivity().getSupportFragmentManager().beginTransaction().remove(PackageDeliverMainFragment.this).commit();
                        getActivity().finish();
                        break;

                    case R.id.btn_search_again:
                        // Resetting these lets the next poll start two fresh scans and restarts
                        // the progress percentage from 0.
                        searchPhase = 1;
                        searchRetryCount = 0;
                        searchProgressCount = 0;
                        break;
                }
            }
        });
        fragmentPackageZhugui.setSelected(true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_package_open_box:
                requestOpenBox();
                break;

            case R.id.fragment_package_zhugui:
                subBoxPopup.dismiss();
                mainBoxPopup.toggleDropDown(fragmentPackageZhugui);
                break;

            case R.id.fragment_package_fugui:
                mainBoxPopup.dismiss();
                subBoxPopup.toggleDropDown(fragmentPackageFugui);
                break;

            default:
                break;
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Only tasks still running are cancelled; finished ones are left as they are.
        Iterator<Integer> iter = requestTasks.keySet().iterator();
        while (iter.hasNext()) {
            SocketTask task = requestTasks.get(iter.next());
            if (task != null) {
                if (task.getStatus() == AsyncTask.Status.RUNNING) {
                    task.cancel(true);
                }
            }
        }
        // Sent before searchPhase and the scanner are cleared, while ipConnectList and
        // selectedIndex still point at the connected cabinet.
        exitSmartBox();
        searchPhase = 0;
        pollRunning = false;
        // Drops pending progress and result messages so none reach views that are being torn down.
        uiHandler.removeCallbacksAndMessages(null);
        searchHelper.stopScan();
        searchHelper = null;

        if (warningDialog != null && warningDialog.isShowing())
            warningDialog.dismiss();

    }


    private void initSearchHelper() {
        // Each callback counts one probed address and posts message 7 with the new percentage, so
        // the label is only touched on the UI thread.
        searchHelper = new DeviceScanner(activity, new DeviceScanner.ScanCallback() {
            @Override
            public void onScanned() {
                searchProgressCount++;
                DecimalFormat df = new DecimalFormat("######0");
                Message msg = new Message();
                Bundle bundle = new Bundle();
                // Integer arithmetic: after 100 callbacks 100 * 100 / 512 = 19, giving "19%"; 512
                // callbacks give "100%".
                String value = df.format(searchProgressCount * 100 / 512) + "%";
                msg.what = 7;
                bundle.putString("msg", value);
                msg.setData(bundle);
                uiHandler.sendMessage(msg);
            }
        });
    }

    /**
     * Polls every 500 ms until pollRunning is cleared; interruption also stops the loop.
     */
    private Thread pollThread = new Thread() {
        public void run() {
            super.run();
            while (pollRunning) {
                try {
                    pollSearchStatus();
                    synchronized (this) {
                        // Waits on the thread object itself, so this acts as a 500 ms pause
                        // between polls.
                        wait(500);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    pollRunning = false;
                    ToastUtils.showToast(activity, "主线程运行失败");
                }
            }
        }
    };

    /**
     * Sends the heartbeat while a cabinet is open, then, during a search, starts scans and turns a
     * finished scan into message 1, 5 or 6. checkDone resets to 0 on each call.
     */
    private void pollSearchStatus() {
        int checkDone = 0;

        if (openState == 1) {
            long currentTime = System.currentTimeMillis();
            // Example: with lastCheckTime 0, the first poll after opening sends at once; the next
            // one goes out only when more than 20000 ms have passed since that send.
            if (currentTime - lastCheckTime > 20000) {
                lastCheckTime = currentTime;
                sendHeartbeat();
            }
        }

        Message msg = new Message();
        Bundle bundle = new Bundle();
        if (searchPhase == 1) {
            DeviceScanner helper = searchHelper;
            if (helper == null) return;
            // checkCount is reset with each scan start, so the five-poll timeout counts only from
            // the third poll. Without a complete scan, the sixth poll is the earliest one that can
            // end the search.
            if (searchRetryCount < 2) {
                checkCount = 0;
                helper.scanNetwork();
                searchRetryCount++;
            }
            // Also rebuilds mainBoxNames and ipConnectList on every poll, so the size check below
            // sees the latest matches.
            checkDone = checkSearchDone();
            if (checkDone == 1) {

                // A finished search has three outcomes: at least one configured cabinet found (1),
                // devices answered but none matched the station's cabinet records (5), or nothing
                // answered (6). All three reset the phase here, so the lists are not rebuilt after
                // a result is sent. For 1, onSearchComplete also resets it on the UI thread.
                if (mainBoxNames.size() > 0) {
                    searchPhase = 0;
                    msg.what = 1;
                    bundle.putString("msg", "");
                    msg.setData(bundle);
                    uiHandler.sendMessage(msg);
                } else if (helper.foundDevices != null && helper.foundDevices.size() != 0) {
                    uiHandler.sendEmptyMessage(5);
                    searchPhase = 0;
                } else {
                    uiHandler.sendEmptyMessage(6);
                    searchPhase = 0;
                }
            }
        }
    }

    /**
     * Sends the 1002 body to the selected cabinet through the scanner and only logs the reply. It
     * does nothing before any cabinet has been found.
     */
    private void sendHeartbeat() {
        String cmdJson = Base64Utils.encodeWrapped(boxCommandJson);
        if (this.ipConnectList.size() <= 0)
            return;
        String boxUrl = this.ipConnectList.get(selectedIndex).getIp();
        DeviceScanner helper = searchHelper;
        if (helper == null)
            return;
        String result = helper.sendMessage(boxUrl, cmdJson);
        Log.d("box", result + "------------>" + boxUrl + "-------->" + cmdJson);
    }

    /**
     * Returns 1 when the scan counts as finished, either because at least 254 of the 256 address
     * flags are set, or because five polls in a row have found it unfinished; otherwise 0. The
     * results are refreshed on every call either way.
     */
    private int checkSearchDone() {
        int total = 0, i = 0;

        DeviceScanner helper = searchHelper;
        if (helper == null) {
            return 0;
        }

        // scannedFlags is summed as numbers, one slot per address in 0–255, so the total says how
        // many addresses have been probed.
        for (i = 0; i < 256; i++) {
            total = total + helper.scannedFlags[i];
        }

        refreshSearchResults();

        if (total >= 254) {
            Log.i("TGAA", "checksousuook: 线程走完到了" + total);
            return 1;
        } else {
            checkCount++;
            if (checkCount >= 5) {
                Log.i("TGAA", "checksousuook: 时间到了");
                return 1;
            }
        }
        return 0;
    }

    /**
     * Rebuilds both lists from the scanner's found devices, keeping only those whose pdasn matches
     * a station cabinet record's deviceSN. It is synchronized with the popup label update and
     * updateSubBoxList, so those never see a half-built list.
     */
    private synchronized void refreshSearchResults() {
        mainBoxNames.clear();
        ipConnectList.clear();

        ArrayList<IPConnectVO> tmpList = null;
        DeviceScanner helper = searchHelper;
        if (helper != null) {
            tmpList = helper.foundDevices;
        }

        // With no scanner or no device list, both lists stay cleared after the calls above.
        if (tmpList == null) return;

        int count = tmpList.size();
        if (count > 0) {
            for (int i = 0; i < count; ++i) {
                if (tmpList.get(i) != null && tmpList.get(i).getBoxno() != null && !tmpList.get(i).getBoxno().equals("")) {
                    // The default name is the last three characters of the box number, which is
                    // replaced by the record's cabinetNum when that value is non-empty.
                    String boxNo = tmpList.get(i).getBoxno().substring(tmpList.get(i).getBoxno().length() - 3);
                    if (StringUtils.isNotEmpty(boxNo)) {
                        IPConnectVO connectVO = tmpList.get(i);
                        connectVO.setName(boxNo);

                        // Records are read again for every device, and a device is added once for
                        // each record with the same deviceSN.
                        List<StationSmartBoxCode> cabinetListNoImg = StationSmartBoxController.getSmartBoxCodeList();
                        Log.e("TAG0", "----" + new Gson().toJson(cabinetListNoImg));
                        if (cabinetListNoImg != null && cabinetListNoImg.size() > 0) {
                            for (int j = 0; j < cabinetListNoImg.size(); j++) {
                                Log.e("TAG0", "----" + cabinetListNoImg.get(j).getDeviceSN());
                                if (connectVO.getPdasn().equals(cabinetListNoImg.get(j).getDeviceSN())) {
                                    if (StringUtils.isNotEmpty(cabinetListNoImg.get(j).getCabinetNum())) {
                                        connectVO.setName(cabinetListNoImg.get(j).getCabinetNum());
                                    }
                                    Log.e("TAG0", "----------------" + connectVO.getName());
                                    ipConnectList.add(connectVO);
                                }
                            }
                            // With an empty paramsOne the reordering step is skipped for this
                            // device; otherwise, after each device is handled, the first cabinet
                            // whose name equals paramsOne is moved to index 0.
                            if (!StringUtils.isNotEmpty(activity.paramsOne)) {
                                continue;
                            }
                            // move the cabinet matching the activity's parameter to the front
                            for (int j = 0; j < ipConnectList.size(); j++) {
                                if (StringUtils.isEquals(ipConnectList.get(j).getName(), activity.paramsOne)) {
                                    ipConnectList.add(0, ipConnectList.remove(j));
                                    break;
                                }
                            }

                        }
                    }
                }

            }
            // mainBoxNames is built from ipConnectList in the same order, which keeps
            // selectedIndex valid for both lists.
            if (ipConnectList.size() > 0) {
                mainBoxNames.clear();
                for (int i = 0; i < ipConnectList.size(); i++) {
                    Log.e("TAG0", "----------------" + ipConnectList.get(i).getName());
                    mainBoxNames.add(ipConnectList.get(i).getName());
                }
            } else {
                mainBoxNames.clear();
            }

        }
    }

    /**
     * Message codes posted by the poll thread and scanner: 1 search found cabinets, 5 devices
     * answered but none matched, 6 nothing answered, 7 progress text; 37 and 48 show a retry toast
     * and the code-300 dialog.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    onSearchComplete();
                    break;

                case 5:
                    // After the fragment is detached, context is null and the dialog is skipped,
                    // so late messages do nothing.
                    if (context == null || searchDialog == null) return;
                    searchDialog.show();
                    searchDialog.setMessageText("ERP未配置智能柜,或设备离线");
                    break;

                case 6:
                    if (context == null || searchDialog == null) return;
                    searchDialog.show();
                    searchDialog.setMessageText("未检测到智能柜");
                    break;

                case 7:
                    Bundle bundle = msg.getData();
                    String tmp = bundle.getString("msg");
                    if (fragmentTouguiSearchProgress != null)
                        fragmentTouguiSearchProgress.setText(tmp);
                    break;

                case 37:
                    ToastUtils.showToast(context, "请重试");
                    break;

                case 48:
                    showErrorDialog(300, "", "UIHandler", 1);
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Runs on the UI thread for message 1, when at least one matched cabinet exists, so index 0 is
     * valid. It selects the first cabinet, saves the IPs, builds its sub-cabinet list, asks for
     * counts with type 1 and switches from the search view to the result view.
     */
    public synchronized void onSearchComplete() {
        searchPhase = 0;
        searchFinished = 1;
        fragmentPackageZhugui.setText(mainBoxNames.get(0) + "主柜");
        saveIpList();
        updateSubBoxList(0);
        queryFuguiBox(1);
        setResultVisible(1);
    }

    /**
     * Stores the IPs as one string with a ";" after each, for example "a;b;" for two cabinets.
     */
    private void saveIpList() {
        StringBuilder ips = new StringBuilder("");
        for (IPConnectVO connectVO : ipConnectList) {
            ips.append(connectVO.getIp());
            ips.append(";");
        }
        SpUtils.putPdaString(activity, "currentIPList", ips.toString());
    }

    /**
     * Only state 1 changes the views; any other value leaves the search view as it is.
     */
    private void setResultVisible(int state) {
        if (state == 1) {
            fragmentDeliverSearchMain.setVisibility(View.GONE);
            fragmentDeliverSearchResult.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends 1003 for the current sub-cabinet to the selected cabinet and shows the reply's counts.
     * type records the caller (1 search done, 3 main picked, 2 sub picked, 5 automatic advance);
     * only type 2 blocks the automatic advance in parseBoxInfo.
     */
    public void queryFuguiBox(int type) {
        Log.e("BOX", type + "-------------L");
        requestSent = true;
        String message = String.format("getgekounum,%d,,,", (subBoxIndex + 1));
        if (this.ipConnectList.size() <= 0) {
            return;
        }

        // Checked after the empty-list return, so a call with no cabinets never marks a request as
        // busy.
        if (requestBusy)
            return;
        requestBusy = true;

        // The body is a BoxCD carrying command 1003 and the one-based sub-cabinet number, turned
        // into a string by NetworkUtils.toJsonDigest.
        String boxUrl = NetworkUtils.toJsonDigest(new BoxCD("1003", subBoxIndex + 1));
        Log.e("TGA", this.ipConnectList.get(selectedIndex).getIp() + "----------->" + boxUrl);
        SocketTask task = new SocketTask(this.ipConnectList.get(selectedIndex).getIp(), boxUrl, new SocketTask.SocketCallback() {
            @Override
            public void onReceive(String str) {
                Log.e("TAG", "--new--" + str);
                if (context == null) return;
                // Cleared before parsing so that parseBoxInfo can send another 1003 query when it
                // moves on to the next sub-cabinet.
                requestBusy = false;
                try {
                    JSONObject jsonResult = new JSONObject(str);
                    int code = jsonResult.getInt("Code");
                    if (code != 200) {
                        showErrorDialog(code, jsonResult.getString("Msg"), "getCurrentUseAbleBox", 1003);
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showErrorDialog(-1, str, "getCurrentUseAbleBox", 1003);
                    return;
                }
                // The count rows are shown only after a reply with Code 200.
                ll_use_fugui_sum.setVisibility(View.VISIBLE);
                ll_super_big.setVisibility(View.VISIBLE);

                try {
                    parseBoxInfo(str, true, type);
                } catch (JSONException e) {
                    e.printStackTrace();
                    showErrorDialog(-1, str, "getCurrentUseAbleBox", 1003);
                    return;
                }
                requestSent = false;
                return;
            }
        });

        task.execute("");
        // Kept so that onDestroyView can cancel it while it runs.
        requestTasks.put(1003, task);
    }

    /**
     * Fills the count labels from a 1003 reply. With isNewType, "Boxs" and "DeskBoxs" are each
     * four comma-separated counts (super-big, big, mid, small) for the main cabinet and the
     * selected sub-cabinet, and "Desks" lists sub-cabinet numbers. Bad JSON or non-numeric counts
     * throw to the caller.
     */
    private void parseBoxInfo(String info, boolean isNewType, int type) throws JSONException {
        String[] boxArray;
        int sum = 0;
        if (isNewType) {
            ll_big_super_zhu.setVisibility(View.VISIBLE);
            ll_super_big.setVisibility(View.VISIBLE);
        } else {
            ll_big_super_zhu.setVisibility(View.GONE);
            ll_super_big.setVisibility(View.GONE);
        }
        JSONObject jsonOBject = new JSONObject(info);
        // getString throws JSONException if any of the three keys is missing, and the caller turns
        // that into an error dialog.
        String fuzhuResult = jsonOBject.getString("Desks");
        String boxResult = jsonOBject.getString("Boxs");
        String resultNumber = jsonOBject.getString("DeskBoxs");
        if (isNewType) {
            boxArray = boxResult.split(",");
            // With fewer than four values the labels keep their previous text.
            if (boxArray.length >= 4) {
                fragment_package_big_super_zhu.setText(boxArray[0]);
                fragmentPackageBigZhu.setText(boxArray[1]);
                fragmentPackageMidZhu.setText(boxArray[2]);
                fragmentPackageSmallZhu.setText(boxArray[3]);
            }
            boxArray = resultNumber.split(",");
            if (boxArray.length >= 4) {
                // sum stays 0 unless all four DeskBoxs values are present, so a short list also
                // counts as empty.
                sum = Integer.parseInt(boxArray[0])
                        + Integer.parseInt(boxArray[1])
                        + Integer.parseInt(boxArray[2])
                        + Integer.parseInt(boxArray[3]);

                fragment_package_big_super.setText(boxArray[0]);
                fragmentPackageBig.setText(boxArray[1]);
                fragmentPackageMid.setText(boxArray[2]);
                fragmentPackageSmall.setText(boxArray[3]);
            }

            boxArray = fuzhuResult.split(",");
            // The raw Desks string is shown as is; an empty list ends the parse here.
            fragmentPackageFuguiSum.setText(fuzhuResult);
            if (StringUtils.isEmpty(fuzhuResult)) {
                return;
            }
            // When the current sub-cabinet has no counts, the code moves on to another one, unless
            // the user picked it directly (type 2).
            if (sum == 0) {
                if (type != 2 && boxArray.length > 0) {
                    int index = -1;
                    for (int i = 0; i < boxArray.length; i++) {
                        // Picks the first listed number above the current one-based sub-cabinet
                        // and wraps to the first entry if none is higher. Example: Desks "2,4,5"
                        // with subBoxIndex 1 (sub-cabinet 2) picks 4.
                        if (Integer.parseInt(boxArray[i]) > (subBoxIndex + 1)) {
                            index = i;
                            break;
                        }
                    }
                    if (index == -1) {
                        subBoxIndex = (Integer.parseInt(boxArray[0]));
                    } else {
                        subBoxIndex = (Integer.parseInt(boxArray[index]));
                    }
                    // subBoxIndex holds a sub-cabinet number here and is turned back into a list
                    // index: subBoxNames holds "1".."deskNum", so number 4 becomes index 3, and
                    // the query below then asks for sub-cabinet 4. A number not in the list gives
                    // -1, and nothing is sent.
                    if (subBoxIndex != subBoxNames.indexOf(String.valueOf(subBoxIndex))) {
                        subBoxIndex = subBoxNames.indexOf(String.valueOf(subBoxIndex));
                        if (subBoxIndex != -1) {
                            queryFuguiBox(5);
                            fragmentPackageFugui.setText(subBoxNames.get(subBoxIndex) + "副柜");
                        }
                    }
                }
            }
        } else {
            // Plain comma-separated reply: positions 1–3 go to the main cabinet labels and 4–6 to
            // the sub-cabinet labels; position 0 is not shown.
            boxArray = info.split(",");
            if (boxArray.length >= 4) {
                fragmentPackageBigZhu.setText(boxArray[1]);
                fragmentPackageMidZhu.setText(boxArray[2]);
                Log.e("6666", "---xia--zhu-----" + boxArray[3]);
                fragmentPackageSmallZhu.setText(boxArray[3]);
                fragmentPackageBig.setText(boxArray[4]);
                fragmentPackageMid.setText(boxArray[5]);
                fragmentPackageSmall.setText(boxArray[6]);
            }

        }
    }

    /**
     * Rebuilds subBoxNames for the main cabinet at index. It finds entries whose name equals
     * mainBoxNames[index]; the last such entry gives deskNum, and an empty box number gives 0.
     * Example: deskNum 3 gives "1", "2", "3" and the label "1副柜".
     */
    private synchronized void updateSubBoxList(int index) {
        if (this.ipConnectList.size() <= index)
            return;
        int deskNum = 0;
        Iterator<IPConnectVO> iter = this.ipConnectList.iterator();
        while (iter.hasNext()) {
            IPConnectVO item = iter.next();
            if (mainBoxNames.size() <= 0)
                return;

            // Matching is by name, so two cabinets with the same name leave the later one's
            // deskNum in use.
            if (mainBoxNames.get(index).equals(item.getName())) {
                if ("".equals(item.getBoxno())) {
                    deskNum = 0;
                    continue;
                }
                deskNum = item.getDeskNum();
            }
        }

        subBoxNames.clear();

        StringBuffer buffer = new StringBuffer();
        // With deskNum 0 the list stays empty and the label reads "无副柜".
        for (int i = 0; i < deskNum; i++) {
            String sub = String.format("%d", i + 1);
            buffer.append(sub);
            if (i != deskNum - 1)
                buffer.append("、");
            subBoxNames.add(sub);
        }
        if (subBoxNames.size() <= 0) {
            fragmentPackageFugui.setText("无副柜");
        } else if (subBoxNames.size() > 0) {
            fragmentPackageFugui.setText(subBoxNames.get(0) + "副柜");
        } else {
            fragmentPackageFugui.setText("无副柜");
        }
    }

    /**
     * First step of opening: sends 1010 with the account mobile and type, and waits for the reply
     * before opening. The reply's OverNum decides whether the overdue dialog comes before the 1004
     * open.
     */
    private void requestOpenBox() {
        UserInfo userInfo = MyApplication.getInstance().getUserInfo();
        if (requestBusy)
            return;

        if (userInfo == null)
            return;

        requestBusy = true;
        Gson gson = new Gson();
        // Unlike 1003 and 1004, this body is Gson JSON wrapped by Base64Utils rather than produced
        // by NetworkUtils.toJsonDigest.
        String result = gson.toJson(new BoxCO("1010", accountMobile, userInfo.getAccountType()));
        final String boxUrl = Base64Utils.encodeWrapped(result);
        if (useSuperBoxMode == 0) {
            if (this.ipConnectList.size() <= 0)
                return;
            SocketTask task = new SocketTask(this.ipConnectList.get(selectedIndex).getIp(), boxUrl, new SocketTask.SocketCallback() {
                @Override
                public void onReceive(String str) {
                    requestBusy = false;
                    Log.e("BOX", str + "------------->");
                    try {
                        JSONObject jsonResult = new JSONObject(str);
                        int code = jsonResult.getInt("Code");
                        if (code != 200) {
                            showErrorDialog(code, jsonResult.getString("Msg"), "openCurrentDesk", 1010);
                        } else {
                            // A successful 1010 starts the 20-second heartbeat in
                            // pollSearchStatus.
                            openState = 1;
                            int num = jsonResult.getInt("OverNum");
                            // Example: OverNum 3 shows "你有3件超期包裹待回收！" and waits for the user; 0
                            // opens right away.
                            if (num > 0) {
                                showOverdueDialog("" + num);
                            } else {
                                executeOpenDesk();
                            }
                        }
                    } catch (JSONException e) {
                        showErrorDialog(-1, str, "openCurrentDesk", 1010);
                        e.printStackTrace();
                    }
                }
            });

            task.execute("");
            // Stored under the 1003 key, so it replaces a 1003 query entry and only the later task
            // can be cancelled.
            requestTasks.put(1003, task);
        } else {
            executeOpenDesk();
        }
    }

    /**
     * "下次处理" goes on to open the sub-cabinet, while "开始回收" switches to the recycle screen instead.
     */
    private void showOverdueDialog(String num) {
        if (context == null) return;

        RecyclingPackageDialog dialog = new RecyclingPackageDialog(context);
        dialog.show();
        dialog.setCancelText("下次处理");
        dialog.setEnterText("开始回收");
        dialog.setContent("你有" + num + "件超期包裹待回收！");
        dialog.setTitleText("超期包裹提醒");
        dialog.setListener(new RecyclingPackageDialog.RecyclingPackageListener() {
            @Override
            public void onButtonClick(View view) {
                switch (view.getId()) {
                    case R.id.dialog_msg_cancel:
                        executeOpenDesk();
                        break;

                    case R.id.dialog_msg_enter:
                        openBackFragment();
                        break;
                }
            }
        });
    }

    /**
     * Sends 1004 for the current sub-cabinet and, on Code 200, switches to the open-box fragment.
     * It relies on requestBusy having been cleared by the caller's reply callback.
     */
    private void executeOpenDesk() {
        if (requestBusy)
            return;
        requestBusy = true;
        String boxUrl = NetworkUtils.toJsonDigest(new BoxCD("1004", subBoxIndex + 1));

        SocketTask task = new SocketTask(this.ipConnectList.get(selectedIndex).getIp(), boxUrl, new SocketTask.SocketCallback() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onReceive(String str) {
                requestBusy = false;
                try {
                    JSONObject jsonResult = new JSONObject(str);
                    int code = jsonResult.getInt("Code");
                    if (code != 200) {
                        showErrorDialog(code, jsonResult.getString("Msg"), "executeOpenDesk", 1004);
                    } else {
                        // Reached only after the cabinet confirms the open, so the next screen
                        // starts with the compartment already opened.
                        openOpenBoxFragment();
                    }
                } catch (JSONException e) {
                    showErrorDialog(-1, str, "executeOpenDesk", 1004);
                    e.printStackTrace();
                }
            }
        });
        task.execute("");
        requestTasks.put(1004, task);
    }

    /**
     * Adds the open-box fragment over this one, passing the selected cabinet, its zero-based
     * sub-cabinet index, its name and its compartment total. If a fragment with that tag already
     * exists, it only logs.
     */
    private void openOpenBoxFragment() {
        if (ipConnectList.get(selectedIndex) == null)
            return;

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        PackageDeliverNewOpenBoxFragment fragment = (PackageDeliverNewOpenBoxFragment) fragmentManager.findFragmentByTag("PackageDeliverOpenBoxFragment");
        if (fragment == null) {
            fragment = new PackageDeliverNewOpenBoxFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("ipinfo", ipConnectList.get(selectedIndex));
            bundle.putInt("fu_position", subBoxIndex);
            // Adds the four sub-cabinet size labels, so each must hold an integer; for example
            // "1", "2", "0" and "3" give 6.
            bundle.putInt("fu_num", Integer.parseInt(fragment_package_big_super.getText().toString()) + Integer.parseInt(fragmentPackageBig.getText().toString()) + Integer.parseInt(fragmentPackageMid.getText().toString()) + Integer.parseInt(fragmentPackageSmall.getText().toString()));
            bundle.putString("name", mainBoxNames.get(selectedIndex));
            fragment.setArguments(bundle);
            fragmentManager.beginTransaction().add(R.id.activity_package_deliver_main, fragment, "PackageDeliverOpenBoxFragment").commit();

            // This fragment is hidden, not removed, so its poll thread and state live on while the
            // open-box fragment is shown.
            Fragment tmp = activity.getSupportFragmentManager().findFragmentByTag("PackageDeliverMainFragment");
            if (tmp != null) {
                fragmentManager.beginTransaction().hide(tmp).commit();
            }
        } else {
            Log.e("TGA", "居然还活着？--------------->");
        }
    }

    /**
     * Adds the recycle fragment for the selected cabinet and sub-cabinet index, then hides this
     * one; nothing happens if it already exists.
     */
    private void openBackFragment() {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        PackageDeliverBackFragment fragment = (PackageDeliverBackFragment) fragmentManager.findFragmentByTag("PackageDeliverBackFragment");
        if (fragment == null) {
            fragment = new PackageDeliverBackFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("ipinfo", ipConnectList.get(selectedIndex));
            bundle.putInt("fu_position", subBoxIndex);
            bundle.putString("name", mainBoxNames.get(selectedIndex));
            fragment.setArguments(bundle);
            fragmentManager.beginTransaction().add(R.id.activity_package_deliver_main, fragment, "PackageDeliverBackFragment").commit();

            fragmentManager.beginTransaction().hide(this).commit();
        }
    }

    /**
     * Once a code that ends the session (300, 400 or an unknown code) has been shown, this is
     * cleared and no later error dialog appears.
     */
    private boolean allowErrorDialog = true;

    /**
     * Shows a single warning dialog at a time, with text chosen by code. For -1, type (1003, 1004
     * or 1010) chooses the timeout text; for 300 and 400, pressing confirm closes the activity.
     */
    private void showErrorDialog(final int code, String msg, String msgTag, int type) {
        boolean needReturn = false;

        Log.e("BOX", msgTag + "-------------->" + msg + "-------->" + code + "----------->" + type);
        // Returns early when dialogs are disabled, the fragment is detached, a dialog is already
        // showing, or the activity is missing or finishing.
        needReturn = (!allowErrorDialog || context == null
                || (warningDialog != null && warningDialog.isShowing()) ||
                activity == null || activity.isFinishing());

        if (needReturn)
            return;

        SoundPlayer.getInstance().play(16);

        warningDialog = new MessageDialog2(context);
        warningDialog.show();
        warningDialog.setTitleText("温馨提示").setButtonText("确定");

        switch (code) {
            case 200:
                break;

            case 400:
                warningDialog.setMessageText("您与智能柜已断开连接，请重新搜索");
                // Lost connection: further dialogs are disabled and confirming closes the screen.
                allowErrorDialog = false;
                break;

            case 500:
                warningDialog.setMessageText("订单重复投递");
                break;

            case 404:
                warningDialog.setMessageText(msg);
                break;

            case 300:
                warningDialog.setMessageText("该智能柜已被占用，请重新搜索");
                allowErrorDialog = false;
                break;

            case -1:
                // The match is on the exact text "网络连接超时"; any other text with code -1 counts as a
                // parse failure, and the reply is appended to the message.
                if (msg.equals("网络连接超时")) {
                    switch (type) {
                        case 1003:
                            warningDialog.setMessageText("获取格口数超时,请重试");
                            break;

                        case 1004:
                            warningDialog.setMessageText("开箱超时,请重试");
                            break;

                        case 1010:
                            warningDialog.setMessageText("获取超期包裹数量超时,请重试");
                            break;

                        default:
                            warningDialog.setMessageText("网络连接超时");
                            break;
                    }
                } else {
                    warningDialog.setMessageText(msgTag + "解析智能柜返回数据失败，请重新搜索" + msg);
                }
                break;

            // Any other code shows the server's Msg and disables later dialogs, but confirming
            // does not close the activity.
            default:
                warningDialog.setMessageText(msg);
                allowErrorDialog = false;
                break;
        }

        warningDialog.setDialogDismissListener(new MessageDialog2.DialogDismissListener() {
            @Override
            public void onConfirm() {
                warningDialog.dismiss();
                // Only 300 and 400 close the activity on confirm; every other code just dismisses
                // the dialog.
                if (code == 300 || code == 400) {
                    if (activity != null) {
                        activity.finish();
                    }
                }
            }
        });

    }

    /**
     * Sends 1001 to the selected cabinet if selectedIndex is inside ipConnectList; the reply is
     * only logged.
     */
    private void exitSmartBox() {
        String boxUrl = NetworkUtils.toJsonDigest(new BoxC("1001"));

        // Guards the index so that teardown before any search result sends nothing.
        if (this.ipConnectList != null && selectedIndex >= 0 && this.ipConnectList.size() != 0 && selectedIndex < this.ipConnectList.size()) {
            Log.e("BOX", boxUrl + "-------->退出智能柜");
            SocketTask task = new SocketTask(this.ipConnectList.get(selectedIndex).getIp(), boxUrl, new SocketTask.SocketCallback() {
                @Override
                public void onReceive(String str) {
                    Log.e("BOX", str + "-------->退出智能柜");
                    return;
                }
            });

            // This task is not put in requestTasks, so the cancel loop in onDestroyView does not
            // touch it.
            task.execute("");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_package_deliver_main;
    }

    /**
     * No presenter is used; every request goes straight through SocketTask in this class.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
