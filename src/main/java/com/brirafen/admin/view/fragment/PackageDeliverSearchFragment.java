/*
 * Finds smart parcel cabinets on the local network, lets the user pick a main cabinet and a sub
 * cabinet, shows their free slot counts, and starts opening a slot. A background poll thread
 * drives a DeviceScanner and posts results through a Handler, so all UI work runs on the thread
 * that built the fragment. onSearchFinished then lists the cabinets and queries slot counts. The
 * open button sends the 1010 check, then the 1004 open command, then hands over to another
 * fragment. One `requesting` flag allows only one socket request at a time, and onDestroyView
 * cancels the tasks and stops the loop.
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
import androidx.fragment.app.FragmentTransaction;

import com.brirafen.admin.R;
import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.db.BoxBean.BoxC;
import com.brirafen.admin.db.BoxBean.BoxCD;
import com.brirafen.admin.db.BoxBean.BoxCO;
import com.brirafen.admin.db.bean.IPConnectVO;
import com.brirafen.admin.db.controller.StationSmartBoxController;
import com.brirafen.admin.db.entity.StationSmartBoxCode;
import com.brirafen.admin.db.entity.UserInfo;
import com.brirafen.admin.utils.Base64Utils;
import com.brirafen.admin.utils.DeviceScanner;
import com.brirafen.admin.utils.NetworkUtils;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.utils.SoundPlayer;
import com.brirafen.admin.utils.SpUtils;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.old.PackageDeliverSocketActivity;
import com.brirafen.admin.view.base.BaseMvpFragment;
import com.brirafen.admin.widget.dialog.RecyclingPackageDialog;
import com.brirafen.admin.widget.dialog.SearchDeliverDialog;
import com.brirafen.admin.widget.dialog.SingleButtonMessageDialog;
import com.brirafen.admin.widget.popup.ItemPickerPopup;
import com.google.gson.Gson;
import com.solbelix.framelibrary.avtivity.mvp.Presenter;

import app.print.template.SocketTask;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the open button and both cabinet title views. The host activity
 * must be a PackageDeliverSocketActivity, because initView casts getActivity() to that type.
 */
public class PackageDeliverSearchFragment extends BaseMvpFragment implements View.OnClickListener {
    TextView bigSuperZhuText;
    /**
     * Created in initBoxSearcher and set to null in onDestroyView. Every reader copies it into a
     * local variable and checks for null first, so the poll thread can still finish a pass after
     * teardown.
     */
    private DeviceScanner boxSearcher;
    private boolean queryPending;
    /**
     * Counts DeviceScanner callbacks for the progress text. It is reset to 0 when the user asks to
     * search again.
     */
    private int scanCount;
    private ItemPickerPopup mainBoxPopup;
    private ItemPickerPopup subBoxPopup;
    private SearchDeliverDialog searchResultDialog;
    /**
     * Gson JSON of the BoxC "1002" frame, built in initView. sendHeartbeat Base64-wraps it and
     * sends it as the keep-alive.
     */
    private String queryBoxCmd;
    ProgressBar progressBar;
    TextView searchTitle;
    SingleButtonMessageDialog warmTipDialog;
    TextView searchProgress;
    RelativeLayout searchMainLayout;
    LinearLayout searchResultLayout;
    TextView mainBoxTitle;
    TextView subBoxTitle;
    TextView bigCount;
    TextView midCount;
    TextView smallCount;
    TextView bigMainCount;
    TextView midMainCount;
    TextView smallMainCount;
    TextView subBoxSum;
    TextView openTipText;
    /**
     * Set in initView. It provides the fragment manager, the paramsOne preferred cabinet name and
     * the finish() call used by the error dialog.
     */
    private PackageDeliverSocketActivity hostActivity;
    Button openBoxButton;
    LinearLayout useSubBoxLayout;
    LinearLayout superBigLayout;
    TextView bigSuperCount;
    LinearLayout bigSuperZhuLayout;
    private int searchStatus = 0;// 连接标识 =1,连接成功,=0,连接失败
    private boolean running = true;
    /**
     * While this is 1, each poll pass runs the scan check. It becomes 0 when the search ends or
     * fails or the view is destroyed, and the "search again" button sets it back to 1.
     */
    private int searchState = 1;
    /**
     * Caps scanNetwork at the first two poll passes of each search round.
     */
    private int searchRetry = 0;
    /**
     * Index into boxList and mainBoxNames; both lists are filled in the same order by
     * refreshBoxList.
     */
    private int currentBoxIndex = 0;
    /**
     * Zero-based sub cabinet index. Every command adds 1, so index 0 goes on the wire as sub
     * cabinet 1.
     */
    private int currentSubBoxIndex = 0;
    /**
     * Chooses the open path. At 0 the 1010 check runs before opening; any other value goes
     * straight to openDeskNow.
     */
    private int openMode = 0;
    /**
     * Counts checkSearchResult passes that found too few scanned flags. Five such passes end the
     * search early.
     */
    private int searchTryCount = 0;
    /**
     * Only the scanned cabinets whose device SN matches a configured StationSmartBoxCode. It is
     * rebuilt on every scan check.
     */
    private List<IPConnectVO> boxList = new ArrayList<>();
    /**
     * Time of the last heartbeat, used to space keep-alives at least 20 seconds apart.
     */
    private long lastHeartbeatTime = 0;
    /**
     * Single in-flight guard shared by queryUsableBox, openCurrentBox and openDeskNow. Each
     * response callback clears it before any follow-up request, otherwise that request would
     * return early.
     */
    private boolean requesting = false;
    /**
     * Display names that match boxList entry for entry. This same list object is passed to
     * mainBoxPopup in initData.
     */
    private ArrayList<String> mainBoxNames = new ArrayList<>();
    private ArrayList<String> subBoxNames = new ArrayList<>();
    /**
     * Socket tasks keyed by command code. A new task under the same key replaces the old entry,
     * and onDestroyView cancels only the entries still present.
     */
    private HashMap<Integer, SocketTask> taskMap = new HashMap<>();
    private String accountMobile = "";
    /**
     * Created with the no-argument constructor, so it handles messages on the looper of the thread
     * that builds the fragment. The poll thread uses it to reach the views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PackageDeliverSearchFragment.this.onSearchFinished();
                    break;
                // Sent when the scanner found devices but none matched the configured cabinet
                // codes.
                case 5:
                    if (null == context) {
                        return;
                    }
                    if (null != searchResultDialog) {
                        searchResultDialog.show();
                        searchResultDialog.setContent("ERP未配置智能柜,或设备离线");
                    }
                    break;
                // Sent when the scanner found no devices at all.
                case 6:
                    if (null == context) {
                        return;
                    }
                    if (null != searchResultDialog) {
                        searchResultDialog.show();
                        searchResultDialog.setContent("未检测到智能柜");
                    }
                    break;
                // Carries the percentage string built in initBoxSearcher under the "msg" key.
                case 7:
                    String msgStr = msg.getData().getString("msg");
                    if (null != searchProgress) {
                        searchProgress.setText(msgStr);
                    }
                    break;
                case 37:
                    ToastUtils.showSafe(context, "请重试");
                    break;
                // Goes through the code 300 branch of showErrorDialog, which disables later
                // dialogs and closes the activity on confirm.
                case 48:
                    showErrorDialog(300, "", "UIHandler", 1);
                    break;
            }
        }
    };
    /**
     * 轮询智能柜搜索进度的线程
     */
    private Thread pollThread = new Thread() {
        @Override
        public void run() {
            super.run();
            // Runs until onDestroyView clears `running` or the wait is interrupted. The flag is
            // read without synchronization, so the loop may make one more pass after teardown.
            while (running) {
                try {
                    pollBoxSearch();
                    // Waits on the thread object itself, so each poll pass is followed by a pause
                    // of about 500 ms.
                    synchronized (this) {    //线程等待
                        wait(500);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // Stopping the loop here ends all further scan checks and heartbeats for this
                    // fragment.
                    running = false;
                    ToastUtils.showSafe(hostActivity, "主线程运行失败");
                }
            }
        }
    };
    /**
     * Starts true. The error codes that tell the user to search again, and the unmatched default
     * code, set it false so no later error dialog is shown on this fragment.
     */
    private boolean showErrorEnabled = true;

    /**
     * 刷新界面格口数量
     *
     * @param content     服务器返回的json数
     * @param isNormalBox 为true时按JSON解析并显示超大格口
     * @param refreshType 刷新类型,为2时不自动切换副柜
     * @throws JSONException 分解JSON公式异常
     */
    private void refreshDeskInfo(String content, boolean isNormalBox, int refreshType) throws JSONException {
        if (isNormalBox) {
            bigSuperZhuLayout.setVisibility(View.VISIBLE);
            superBigLayout.setVisibility(View.VISIBLE);
        } else {
            bigSuperZhuLayout.setVisibility(View.GONE);
            superBigLayout.setVisibility(View.GONE);
        }

        // getString throws JSONException if any of Desks, Boxs or DeskBoxs is missing. That skips
        // every update below and reaches the caller's error dialog.
        JSONObject jsonObject = new JSONObject(content);
        String desks = jsonObject.getString("Desks");
        String boxs = jsonObject.getString("Boxs");
        String deskBoxs = jsonObject.getString("DeskBoxs");
        if (isNormalBox) {
            //超级柜,大中小格口统计
            int deskCount = 0;
            // Boxs holds main cabinet counts in the order super-big, big, middle, small. Fewer
            // than four parts leaves the old texts in place.
            String[] boxsArray = boxs.split(",");
            if (boxsArray.length >= 4) {
                bigSuperZhuText.setText(boxsArray[0]);
                bigMainCount.setText(boxsArray[1]);
                midMainCount.setText(boxsArray[2]);
                smallMainCount.setText(boxsArray[3]);
            }
            String[] deskBoxsArray = deskBoxs.split(",");
            if (deskBoxsArray.length >= 4) {
                // Total free slots in the current sub cabinet. For example, "0,2,1,3" gives 6, and
                // 0 starts the automatic switch below.
                deskCount = Integer.parseInt(deskBoxsArray[0]) + Integer.parseInt(deskBoxsArray[1]) + Integer.parseInt(deskBoxsArray[2]) + Integer.parseInt(deskBoxsArray[3]);
                bigSuperCount.setText(deskBoxsArray[0]);
                bigCount.setText(deskBoxsArray[1]);
                midCount.setText(deskBoxsArray[2]);
                smallCount.setText(deskBoxsArray[3]);
            }
            // Desks is shown as it arrives, and an empty value stops here before any sub cabinet
            // switching.
            String[] desksArray = desks.split(",");
            subBoxSum.setText(desks);
            if (OrderValidator.isEmpty(desks)) {
                return;
            }
            // Refresh type 2 comes from the user picking a sub cabinet, so their choice is never
            // overridden even when it is full.
            if (deskCount == 0 && refreshType != 2 && desksArray.length > 0) {
                int lastIndex = -1;
                for (int i = 0; i < desksArray.length; i++) {
                    // Picks the first listed sub cabinet whose number is above the current
                    // one-based number, and wraps to the first entry if none is. With Desks
                    // "1,3,4" and index 0, the current number is 1, so 3 is chosen.
                    if (Integer.parseInt(desksArray[i]) > currentSubBoxIndex + 1) {
                        lastIndex = i;
                        break;
                    }
                }
                if (lastIndex == -1) {
                    currentSubBoxIndex = Integer.parseInt(desksArray[0]);
                } else {
                    currentSubBoxIndex = Integer.parseInt(desksArray[lastIndex]);
                }
                // Converts the chosen number into a list index. With subBoxNames
                // ["1","2","3","4"], "3" is at index 2, so the index becomes 2 and the title reads
                // "3副柜". A number missing from subBoxNames returns with the index set to -1.
                if (currentSubBoxIndex != subBoxNames.indexOf(String.valueOf(currentSubBoxIndex))) {
                    currentSubBoxIndex = subBoxNames.indexOf(String.valueOf(currentSubBoxIndex));
                    if (currentSubBoxIndex == -1) {
                        return;
                    }
                    // `requesting` was already cleared in the callback, so this chained query can
                    // be sent. Its type 5 is not 2, so the next reply may switch again.
                    queryUsableBox(5);
                    subBoxTitle.setText(subBoxNames.get(currentSubBoxIndex) + "副柜");
                }
                return;
            }
        } else {
            //分柜,大中小格口统计;
            String[] boxsArray = content.split(",");
            // Only four parts are checked here, but indexes up to 6 are read. A shorter list makes
            // split throw ArrayIndexOutOfBoundsException instead of JSONException.
            if (boxsArray.length >= 4) {
                bigMainCount.setText(boxsArray[1]);
                midMainCount.setText(boxsArray[2]);
                Log.e("6666", "---xia--zhu-----" + boxsArray[3]);
                smallMainCount.setText(boxsArray[3]);
                bigCount.setText(boxsArray[4]);
                midCount.setText(boxsArray[5]);
                smallCount.setText(boxsArray[6]);
            }
        }
    }

    /**
     * 检查查找的进度
     *
     * @return 0查找中，1查找完毕
     */
    private int checkSearchResult() {
        // Reads the field once, so a concurrent null from onDestroyView cannot cause a failure in
        // the middle of the check.
        DeviceScanner searcher = boxSearcher;
        if (searcher == null) {
            return 0;
        }
        int currentScanCount = 0;
        // Each of the 256 flags is expected to be 0 or 1, so the sum counts how many addresses
        // have been probed.
        for (int i = 0; i < 256; i++) {
            currentScanCount += searcher.scannedFlags[i];
        }
        refreshBoxList();
        // 254 or more probed addresses, or five short passes, end the search. boxList is refreshed
        // before either result, so the caller sees the latest matches.
        if (currentScanCount >= 254) {
            Log.i("TGAA", "checksousuook: 线程走完到了" + currentScanCount);
            return 1;
        } else {
            // pollBoxSearch resets this count during its first two scan passes. A search that
            // never fills the flags therefore ends on about the sixth pass, roughly three seconds
            // in.
            searchTryCount++;
            if (searchTryCount >= 5) {
                Log.i("TGAA", "checksousuook: 时间到了");
                return 1;
            }
            return 0;
        }
    }

    /**
     * 立即开柜
     */
    private void openDeskNow() {
        // Another request is in flight. The tap is dropped rather than queued.
        if (requesting) {
            return;
        }

        requesting = true;
        // Uses the one-based sub cabinet number; index 2 sends 3.
        BoxCD OpenBox = new BoxCD("1004", currentSubBoxIndex + 1);
        String json = NetworkUtils.toJsonDigest(OpenBox);
        String openCommand = json;
        // Sends to the currently selected main cabinet. boxList must not be empty here, or get()
        // throws.
        SocketTask openTask = new SocketTask(boxList.get(currentBoxIndex).getIp(), openCommand, new SocketTask.SocketCallback() {
            @Override
            @SuppressLint("DefaultLocale")
            public void onReceive(String data) {
                requesting = false;
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("Code");
                    // Any code other than 200 goes to the error dialog. On 200 the slot counts
                    // still shown in the TextViews are passed to the open box screen.
                    if(code!=200){
                        showErrorDialog(code,jsonObject.getString("Msg"),"executeOpenDesk",1004);
                    }else{
                        //显示格口
                        showOpenBoxFragment();
                    }
                } catch (JSONException e) {
                    showErrorDialog(-1, data, "executeOpenDesk", 1004);
                    e.printStackTrace();
                }
            }
        });
        openTask.execute("");
        taskMap.put(1004, openTask);
    }

    /**
     * 退出智能柜
     */
    private void exitSmartBox() {
        String boxScreenCmd = "";
        //发送数据帧
        BoxC boxScreen = new BoxC("1001");
        String json = NetworkUtils.toJsonDigest(boxScreen);
        boxScreenCmd = json;
        // Returns when there is no selected cabinet to address, which happens when onDestroyView
        // runs before any search match.
        if (boxList == null
                || currentBoxIndex < 0
                || boxList.size() == 0
                || currentBoxIndex > boxList.size()) {
            return;
        }
        Log.e("BOX", boxScreenCmd + "-------->退出智能柜");
        // The reply is only logged. Nothing waits for it, because the view is already being torn
        // down.
        SocketTask exitTask = new SocketTask(boxList.get(currentBoxIndex).getIp(), boxScreenCmd, new SocketTask.SocketCallback() {
            @Override
            public void onReceive(String data) {
                Log.e("BOX", data + "-------->退出智能柜");

            }
        });
        exitTask.execute("");
    }

    private void initBoxSearcher() {
        // Each scanner callback moves the progress by one step. The whole scan counts as 512
        // steps.
        boxSearcher = new DeviceScanner(hostActivity, new DeviceScanner.ScanCallback() {
            @Override
            public void onScanned() {
                scanCount++;
                DecimalFormat df = new DecimalFormat("######0");
                Message m = new Message();
                Bundle b = new Bundle();
                // Integer division runs before formatting. For example, scanCount 256 gives 25600
                // / 512 = 50, shown as "50%".
                String progressMsg = df.format(scanCount * 100 / 512) + "%";
                m.what = 7;
                b.putString("msg", progressMsg);
                m.setData(b);
                handler.sendMessage(m);
            }
        });
    }

    /**
     * 显示超期包裹界面
     */
    private void showPackageBackFragment() {
        FragmentManager fm = hostActivity.getSupportFragmentManager();
        // The tag lookup keeps a second copy from being added when the dialog button is pressed
        // again.
        PackageBackFragment myFragment = (PackageBackFragment) fm.findFragmentByTag("PackageDeliverBackFragment");
        if (myFragment == null) {
            myFragment = new PackageBackFragment();
            Bundle gdBundl = new Bundle();
            gdBundl.putSerializable("ipinfo", boxList.get(currentBoxIndex));
            gdBundl.putInt("fu_position", currentSubBoxIndex);
            gdBundl.putString("name", mainBoxNames.get(currentBoxIndex));
            myFragment.setArguments(gdBundl);
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.activity_package_deliver_main, myFragment, "PackageDeliverBackFragment");
            ft.commit();
            // Hides this fragment in a separate transaction after the new one is added, so the
            // back fragment takes over the container.
            ft = fm.beginTransaction();
            ft.hide(PackageDeliverSearchFragment.this);
            ft.commit();
        }
    }

    /**
     * 显示开柜成功界面
     */
    private void showOpenBoxFragment() {
        // get() throws on an empty list before this null check can run, so callers must hold at
        // least one cabinet.
        if (boxList.get(currentBoxIndex) == null) {
            return;
        }
        FragmentManager fm = hostActivity.getSupportFragmentManager();
        PackageDeliverNewOpenBoxFragment myFragment = (PackageDeliverNewOpenBoxFragment) fm.findFragmentByTag("PackageDeliverNewOpenBoxFragment");
        // An existing fragment with this tag means the open screen is already shown. Nothing is
        // added and only a log is written.
        if (myFragment == null) {
            myFragment = new PackageDeliverNewOpenBoxFragment();
            Bundle gdBundl = new Bundle();
            gdBundl.putSerializable("ipinfo", boxList.get(currentBoxIndex));
            gdBundl.putInt("fu_position", currentSubBoxIndex);
            // The four slot counts come from the TextViews filled by refreshDeskInfo. Any
            // non-numeric text makes parseInt throw.
            gdBundl.putInt("fu_num", Integer.parseInt(bigCount.getText().toString()) + Integer.parseInt(midCount.getText().toString()) + Integer.parseInt(smallCount.getText().toString()) + Integer.parseInt(bigSuperCount.getText().toString()));
            gdBundl.putString("name", mainBoxNames.get(currentBoxIndex));
            myFragment.setArguments(gdBundl);
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.activity_package_deliver_main, myFragment, "PackageDeliverNewOpenBoxFragment");
            ft.commit();
            // The main fragment is hidden only if the activity has one under that tag.
            Fragment packageDeliverMainFragment = hostActivity.getSupportFragmentManager().findFragmentByTag("PackageDeliverMainFragment");
            if (packageDeliverMainFragment != null) {
                ft = fm.beginTransaction();
                ft.hide(packageDeliverMainFragment);
                ft.commit();
            }
        }else {
            Log.e("TGA","居然还活着？--------------->");
        }
    }

    private void sendHeartbeat() {
        // The Gson frame from initView, Base64-wrapped.
        String keepAliveCmd = Base64Utils.encodeWrapped(queryBoxCmd);

        DeviceScanner searcher = boxSearcher;
        // Does nothing until the search has produced at least one matched cabinet.
        if (boxList.size() <= 0 || searcher == null) {
            return;
        }

        Log.d("box", searcher.sendMessage(boxList.get(currentBoxIndex).getIp(), keepAliveCmd) + "------------>" + boxList.get(currentBoxIndex).getIp() + "-------->" + keepAliveCmd);
    }

    private void openCurrentBox() {
        UserInfo userInfo = MyApplication.getInstance().getUserInfo();
        // Needs a logged-in user, because the 1010 frame carries the account mobile and account
        // type.
        if (requesting || userInfo == null) {
            return;
        }
        // `requesting` is set before the empty-list check below, so that early return leaves it
        // set.
        requesting = true;
        BoxCO boxCO = new BoxCO("1010", accountMobile, userInfo.getAccountType());
        Gson gson = new Gson();
        String json = gson.toJson(boxCO);
        String openCmd = Base64Utils.encodeWrapped(json);
        // The 1010 request reports how many overdue parcels wait in the cabinet before anything
        // opens.
        if (openMode == 0) {
            if (boxList.size() <= 0) {
                return;
            }
            // Wrapped with Base64Utils rather than toJsonDigest, unlike the 1003 and 1004 frames.
            SocketTask openTask = new SocketTask(boxList.get(currentBoxIndex).getIp(), openCmd, new SocketTask.SocketCallback() {
                @Override
                public void onReceive(String data) {
                    requesting = false;
                    Log.e("BOX", data + "------------->");
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int codeNum = jsonObject.getInt("Code");
                        if (codeNum == 200) {
                            // A successful 1010 reply turns on the 20-second heartbeat in
                            // pollBoxSearch.
                            searchStatus = 1;
                            // getInt throws if OverNum is absent, and that falls into the parse
                            // error dialog below.
                            int overCount = jsonObject.getInt("OverNum");
                            // 如果有超期包裹提示并开柜,否则直接开柜
                            if (overCount > 0) {
                                showOverdueDialog(overCount + "");
                            } else {
                                openDeskNow();
                            }
                        } else {
                            showErrorDialog(codeNum, jsonObject.getString("Msg"), "openCurrentDesk", 1010);
                        }
                    } catch (JSONException e) {
                        showErrorDialog(-1, data, "openCurrentDesk", 1010);
                        e.printStackTrace();
                    }
                }
            });
            openTask.execute("");
            // Stored under key 1003, so it replaces any slot-count query task held there.
            taskMap.put(1003, openTask);
        } else {
            openDeskNow();
        }
    }

    /**
     * 从扫描到的智能柜中筛选数据库配置的智能柜
     * 将boxList中的数据根据name插入mainBoxNames;
     */
    private synchronized void refreshBoxList() {
        // Clears both lists before scanning. If foundDevices is null or empty, the screen shows no
        // cabinets.
        mainBoxNames.clear();
        boxList.clear();
        DeviceScanner searcher = boxSearcher;
        ArrayList<IPConnectVO> foundBoxList = searcher != null ? searcher.foundDevices : null;

        if (foundBoxList == null) {
            return;
        }
        if (foundBoxList.size() <= 0) {
            return;
        }
        for (int i = 0; i < foundBoxList.size(); i++) {
            if (foundBoxList.get(i) == null) {
                continue;
            }
            if (foundBoxList.get(i).getBoxno() == null || foundBoxList.get(i).getBoxno().equals("")) {
                //无效的柜子
                continue;
            }
            // Uses the last three characters of the box number as the default name; "AB12345"
            // gives "345". A number shorter than three characters makes substring throw.
            String tmpName = foundBoxList.get(i).getBoxno().substring(foundBoxList.get(i).getBoxno().length() - 3);
            if (OrderValidator.isNotEmpty(tmpName)) {
                IPConnectVO connectVO = foundBoxList.get(i);
                connectVO.setName(tmpName);
                // Fetched once for every found device, inside the loop. With no configured codes,
                // nothing is added and the search reports message 5.
                List<StationSmartBoxCode> smartBoxCodeList = StationSmartBoxController.getSmartBoxCodeList();
                if (smartBoxCodeList != null && smartBoxCodeList.size() > 0) {
                    for (int j = 0; j < smartBoxCodeList.size(); j++) {
                        // A device that matches several configured entries is added once for each
                        // match.
                        if (connectVO.getPdasn().equals(smartBoxCodeList.get(j).getDeviceSN())) {
                            if (OrderValidator.isNotEmpty(smartBoxCodeList.get(j).getCabinetNum())) {
                                connectVO.setName(smartBoxCodeList.get(j).getCabinetNum());
                            }
                            // The configured cabinet number replaces the three-character default
                            // name only when it is not empty.
                            boxList.add(connectVO);
                        }
                    }
                    // 将指定名称的智能柜移到列表首位
                    if (OrderValidator.isNotEmpty(hostActivity.paramsOne)) {
                        // Moves the first cabinet named in paramsOne to the front. [A,B,C] with C
                        // named becomes [C,A,B,C] after the insert, then [C,A,B] after removing
                        // the shifted copy at j+1.
                        for (int j = 0; j < boxList.size(); j++) {
                            if (OrderValidator.isSameString(boxList.get(j).getName(), hostActivity.paramsOne)) {
                                boxList.add(0, boxList.get(j));
                                boxList.remove(j + 1);
                                break;
                            }
                        }
                    }
                }
            }
        }

        // Rebuilds the names in boxList order so that an index into either list refers to the same
        // cabinet.
        if (boxList.size() > 0) {
            // 将名称添加进列表
            mainBoxNames.clear();
            for (int i = 0; i < boxList.size(); i++) {
                mainBoxNames.add(boxList.get(i).getName());
            }
        } else {
            mainBoxNames.clear();
        }
    }

    private synchronized void selectSubBoxes(int pos) {
        // An index past the matched cabinets leaves subBoxNames and the title unchanged.
        if (boxList.size() <= pos) {
            return;
        }
        int deskCount = 0;
        for (IPConnectVO box : boxList) {
            if (mainBoxNames.size() <= 0) {
                return;
            }
            // Finds cabinets by display name. When several share a name, the last one decides the
            // sub cabinet count.
            if (!mainBoxNames.get(pos).equals(box.getName())) {
                continue;
            }
            if ("".equals(box.getBoxno())) {
                //不可用智能柜
                deskCount = 0;
                continue;
            }
            // A cabinet whose box number is empty gets no sub cabinets.
            deskCount = box.getDeskNum();
        }
        subBoxNames.clear();
        StringBuffer subBoxsString = new StringBuffer();
        // Builds the names "1".."deskCount"; a count of 3 gives ["1","2","3"]. This list is the
        // one given to subBoxPopup, so its contents change in place.
        for (int i = 0; i < deskCount; i++) {
            String temp = String.format("%d", i + 1);
            if (i == deskCount - 1) {
                subBoxsString.append(temp);
            } else {
                subBoxsString.append(temp).append("、");
            }
            subBoxNames.add(temp);

        }
        // With no sub cabinets the title says so. currentSubBoxIndex is not reset here; the main
        // popup resets it after calling this method.
        if (subBoxNames.size() <= 0) {
            subBoxTitle.setText("无副柜");
            return;
        }
        if (subBoxNames.size() > 0) {
            subBoxTitle.setText(subBoxNames.get(0) + "副柜");
        } else {
            subBoxTitle.setText("无副柜");
        }
    }

    private void saveCurrentIpList() {
        String ipList = "";
        StringBuilder IPStringBuilder = new StringBuilder("");
        for (IPConnectVO IPObject : boxList) {
            IPStringBuilder.append(IPObject.getIp()).append(";");
        }
        ipList = IPStringBuilder.toString();
        // Stored under "currentIPList" in the PDA preferences and overwritten on each finished
        // search.
        SpUtils.putPdaString(hostActivity, "currentIPList", ipList);
    }

    private void showOverdueDialog(String count) {
        if (null == context) {
            return;
        }
        RecyclingPackageDialog recyclingPackageDialog = new RecyclingPackageDialog(context);
        recyclingPackageDialog.show();
        recyclingPackageDialog.setCancelText("下次处理");
        recyclingPackageDialog.setEnterText("开始回收");
        recyclingPackageDialog.setContent("你有" + count + "件超期包裹待回收！");
        recyclingPackageDialog.setTitleText("超期包裹提醒");
        recyclingPackageDialog.setListener(new RecyclingPackageDialog.RecyclingPackageListener() {
            @Override
            public void onButtonClick(View view) {
                // "下次处理" defers recycling and opens the slot now. "开始回收" shows the overdue parcel
                // screen instead of opening the slot.
                switch (view.getId()) {
                    case R.id.dialog_msg_cancel:
                        openDeskNow();
                        break;
                    case R.id.dialog_msg_enter:
                        showPackageBackFragment();
                        break;
                }
            }
        });
    }

    /**
     * 显示错误弹窗并做相应处理
     *
     * @param code        服务器返回的错误码
     * @param msg         服务器返回的错误信息
     * @param tag         当前方法来自哪里
     * @param requestCode 请求的命令
     */
    private void showErrorDialog(int code, String msg, String tag, int requestCode) {
        Log.e("BOX", tag + "-------------->" + msg + "-------->" + code + "----------->" + requestCode);
        // Shows nothing after a code that disabled the dialogs, while a dialog is already open, or
        // when the host is gone or finishing. The log line above still records each call.
        if (showErrorEnabled && context != null && (warmTipDialog == null || !warmTipDialog.isShowing()) && (hostActivity != null && !hostActivity.isFinishing())) {
            SoundPlayer.getInstance().playById(16);
            warmTipDialog = new SingleButtonMessageDialog(context);
            warmTipDialog.show();
            warmTipDialog.setTitleText("温馨提示");
            warmTipDialog.setEnterText("确定");
            switch (code) {
                case 200:
                    break;
                case 300://智能柜被占用
                    warmTipDialog.setContentText("该智能柜已被占用，请重新搜索");
                    // After this the fragment shows no more error dialogs, and confirming closes
                    // the activity.
                    showErrorEnabled = false;
                    break;
                case 400://连接断开
                    warmTipDialog.setContentText("您与智能柜已断开连接，请重新搜索");
                    showErrorEnabled = false;
                    break;
                case 404:
                    warmTipDialog.setContentText(msg);
                    break;
                case 500:
                    warmTipDialog.setContentText("订单重复投递");
                    break;
                case -1:
                    // Only the exact timeout text from the socket layer gets the per-command
                    // wording. Any other text with code -1 is treated as a reply that could not be
                    // parsed.
                    if (msg.equals("网络连接超时")) {
                        switch (requestCode) {
                            case 1003:
                                warmTipDialog.setContentText("获取格口数超时,请重试");
                                break;
                            case 1004:
                                warmTipDialog.setContentText("开箱超时,请重试");
                                break;
                            case 1010:
                                warmTipDialog.setContentText("获取超期包裹数量超时,请重试");
                                break;
                            default:
                                warmTipDialog.setContentText("网络连接超时");
                                break;
                        }
                    } else {
                        warmTipDialog.setContentText(tag + "解析智能柜返回数据失败，请重新搜索" + msg);
                    }
                    break;
                default:
                    warmTipDialog.setContentText(msg);
                    showErrorEnabled = false;
                    break;
            }
            warmTipDialog.setConfirmListener(new SingleButtonMessageDialog.SingleConfirmListener() {

                @Override
                public void onConfirm() {
                    warmTipDialog.dismiss();
                    // Codes 300 and 400 mean the session can no longer be used, so confirming ends
                    // the whole activity.
                    if (code == 300 || code == 400) {
                        if (hostActivity != null) {
                            hostActivity.finish();
                        }
                    }
                }
            });
        }
    }

    /**
     * 检测扫描智能柜进度线程
     */
    private void pollBoxSearch() {
        // The heartbeat runs only after a successful 1010 reply and at most once every 20 seconds.
        // It is checked on every poll pass, before and apart from the search.
        if (searchStatus == 1 && System.currentTimeMillis() - lastHeartbeatTime > 1000 * 20) {
            lastHeartbeatTime = System.currentTimeMillis();
            sendHeartbeat();
        }

        Message statusMessage = new Message();
        Bundle statusBundle = new Bundle();
        // Once searchState is 0, each pass does nothing beyond the heartbeat check.
        if (searchState == 1) {
            DeviceScanner searcher = boxSearcher;
            if (searcher == null) {
                return;
            }
            // The first two passes of a round restart the network scan and reset the short-pass
            // counter.
            if (searchRetry < 2) {
                searchTryCount = 0;
                searcher.scanNetwork();
                searchRetry++;
            }
            // Returns 0 while still scanning, and the next pass checks again after the 500 ms
            // wait.
            int checkResult = checkSearchResult();

            if (checkResult == 1) {
                // 如果扫描到智能柜,显示主分柜信息
                if (mainBoxNames.size() > 0) {
                    statusMessage.what = 1;
                    statusBundle.putString("msg", "");
                    statusMessage.setData(statusBundle);
                    handler.sendMessage(statusMessage);
                } else {
                    // Tells apart "nothing on the network" (6) from "devices found but none
                    // configured" (5), which show different dialog texts.
                    if (null == searcher.foundDevices || searcher.foundDevices.size() == 0) {
                        handler.sendEmptyMessage(6);
                    } else {
                        handler.sendEmptyMessage(5);
                    }
                    // Stops the loop until the dialog's search-again button sets searchState back
                    // to 1. On success, onSearchFinished stops it instead.
                    searchState = 0;
                }
                return;
            }
        }
    }

    private void showResultView(int status) {
        // Only status 1 switches from the progress layout to the result layout. Other values leave
        // both layouts unchanged.
        if (status == 1) {
            searchMainLayout.setVisibility(View.GONE);
            searchResultLayout.setVisibility(View.VISIBLE);
        }
    }


    public synchronized void onSearchFinished() {
        // Runs on the handler's thread. It holds the same lock as refreshBoxList, so the poll
        // thread cannot clear the lists while the first cabinet is read.
        if (mainBoxNames.size() <= 0) {
            return;
        }
        // 如果扫描到智能柜,显示主分柜信息
        // 显示标题
        searchState = 0;
        // Always starts with the first cabinet, which is the paramsOne match when there is one.
        // The sub cabinet index keeps its current value, which starts at 0.
        mainBoxTitle.setText(mainBoxNames.get(0) + "主柜");
        // 保存IP列表
        saveCurrentIpList();
        // 填入副柜名称
        selectSubBoxes(0);
        //获取格口数,从副柜1刷新
        queryUsableBox(1);
        // Shown before the slot-count reply arrives; refreshDeskInfo fills the numbers in later.
        showResultView(1);
    }

    public void queryUsableBox(
            final int refresh) {
        Log.e("BOX", refresh + "-------------L");
        // currentSubBoxIndex is zero-based, so 0 is sent as sub cabinet 1.
        String queryCabinetCount = String.format("getgekounum,%d,,,", (currentSubBoxIndex + 1));

        // Returns before taking the `requesting` guard, so an empty list cannot leave the flag
        // set.
        if (boxList.size() <= 0) {
            return;
        }

        // A query started while another request is in flight is dropped. Picking a cabinet during
        // an open therefore updates only the titles.
        if (requesting) {

            return;
        }

        // The refresh value only matters inside refreshDeskInfo, where 2 turns off the automatic
        // sub cabinet switch. Callers pass 1 after search, 2 for a sub pick, 3 for a main pick and
        // 5 for an automatic switch.
        requesting = true;
        BoxCD boxScreen = new BoxCD("1003", currentSubBoxIndex + 1);
        String json = NetworkUtils.toJsonDigest(boxScreen);
        queryCabinetCount = json;
        Log.e("TGA", boxList.get(currentBoxIndex).getIp() + "----------->" + queryCabinetCount);
        SocketTask queryTask = new SocketTask(boxList.get(currentBoxIndex).getIp(), queryCabinetCount, new SocketTask.SocketCallback() {
            @Override
            public void onReceive(String data) {
                Log.e("TAG", "--new--" + data);
                // A reply that arrives after the context is gone returns here without clearing
                // `requesting`.
                if (null == context) {
                    return;
                }
                requesting = false;
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int codeNum = jsonObject.getInt("Code");
                    // A non-200 reply leaves the slot counts from the previous reply on screen.
                    if (codeNum != 200) {
                        showErrorDialog(codeNum, jsonObject.getString("Msg"), "getCurrentUseAbleBox", 1003);
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showErrorDialog(-1, data, "getCurrentUseAbleBox", 1003);
                    return;
                }
                // Both rows become visible before parsing, so a parse failure leaves them showing
                // the earlier counts.
                useSubBoxLayout.setVisibility(View.VISIBLE);
                superBigLayout.setVisibility(View.VISIBLE);
                try {
                    // Always parses as the JSON reply with the super-big row.
                    refreshDeskInfo(data, true, refresh);
                } catch (JSONException e) {
                    e.printStackTrace();
                    showErrorDialog(-1, data, "getCurrentUseAbleBox", 1003);
                    return;
                }
                queryPending = false;
            }
        });
        queryTask.execute("");

        taskMap.put(1003, queryTask);
    }

    @Override
    protected void initView() {
        super.initView();
        // Must run before initData, which uses hostActivity for the popups and the scanner.
        hostActivity = (PackageDeliverSocketActivity) getActivity();
        if (MyApplication.getInstance().getUserInfo() != null) {
            accountMobile = MyApplication.getInstance().getUserInfo().getAccountMobile();
        }
        // Built once with plain Gson, not toJsonDigest. sendHeartbeat Base64-wraps this string
        // every time.
        BoxC boxScreen = new BoxC("1002");
        Gson gson = new Gson();
        String json = gson.toJson(boxScreen);
        queryBoxCmd = json;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without an inflated view nothing is bound, and neither the scanner nor the poll thread
        // is started.
        if (getView() == null) {
            return;
        }
        progressBar = (ProgressBar) getView().findViewById(R.id.fragment_tougui_search_progress_bar);
        searchTitle = (TextView) getView().findViewById(R.id.fragment_tougui_search_title);
        searchProgress = (TextView) getView().findViewById(R.id.fragment_tougui_search_progress);
        searchMainLayout = (RelativeLayout) getView().findViewById(R.id.fragment_deliver_search_main);
        searchResultLayout = (LinearLayout) getView().findViewById(R.id.fragment_deliver_search_result);
        // 扫描结果初始化
        mainBoxTitle = (TextView) getView().findViewById(R.id.fragment_package_zhugui);
        subBoxTitle = (TextView) getView().findViewById(R.id.fragment_package_fugui);
        bigCount = (TextView) getView().findViewById(R.id.fragment_package_big);
        midCount = (TextView) getView().findViewById(R.id.fragment_package_mid);
        smallCount = (TextView) getView().findViewById(R.id.fragment_package_small);
        bigMainCount = (TextView) getView().findViewById(R.id.fragment_package_big_zhu);
        midMainCount = (TextView) getView().findViewById(R.id.fragment_package_mid_zhu);
        smallMainCount = (TextView) getView().findViewById(R.id.fragment_package_small_zhu);
        subBoxSum = (TextView) getView().findViewById(R.id.fragment_package_fugui_sum);
        openTipText = (TextView) getView().findViewById(R.id.fragment_package_open_tishi);
        openBoxButton = (Button) getView().findViewById(R.id.fragment_package_open_box);
        useSubBoxLayout = (LinearLayout) getView().findViewById(R.id.ll_use_fugui_sum);
        superBigLayout = (LinearLayout) getView().findViewById(R.id.ll_super_big);
        bigSuperCount = (TextView) getView().findViewById(R.id.fragment_package_big_super);
        bigSuperZhuLayout = (LinearLayout) getView().findViewById(R.id.ll_big_super_zhu);
        bigSuperZhuText = (TextView) getView().findViewById(R.id.fragment_package_big_super_zhu);


        openBoxButton.setOnClickListener(this);
        mainBoxTitle.setOnClickListener(this);
        subBoxTitle.setOnClickListener(this);

        // The popups get the same list objects that refreshBoxList and selectSubBoxes fill in
        // place.
        mainBoxPopup = new ItemPickerPopup(hostActivity, mainBoxNames);
        subBoxPopup = new ItemPickerPopup(hostActivity, subBoxNames);
        mainBoxPopup.setItemClickListener(new ItemPickerPopup.OnItemClickListener() {
            @Override
            public void onItemClick2(int position) {
                mainBoxPopup.dismiss();
                // Switching the main cabinet resets the sub cabinet to the first one before
                // querying. The query therefore uses the new cabinet IP and sub cabinet 1.
                currentBoxIndex = position;
                mainBoxTitle.setText(mainBoxNames.get(position) + "主柜");
                selectSubBoxes(position);
                currentSubBoxIndex = 0;
                queryUsableBox(3);
            }
        });
        subBoxPopup.setItemClickListener(new ItemPickerPopup.OnItemClickListener() {
            @Override
            public void onItemClick2(int position) {
                subBoxPopup.dismiss();
                // The position is the index in subBoxNames, which matches the one-based sub
                // cabinet number minus one.
                currentSubBoxIndex = position;
                // Refresh type 2 keeps the user's pick even when it has no free slots.
                queryUsableBox(2);
                subBoxTitle.setText(subBoxNames.get(position) + "副柜");
            }
        });

        initBoxSearcher();

        // A Thread can be started only once, so this check keeps a second initData call from
        // throwing IllegalThreadStateException.
        if (!pollThread.isAlive()) {
            pollThread.start();
        }
        searchResultDialog = new SearchDeliverDialog(context);
        searchResultDialog.setListener(new SearchDeliverDialog.SearchDeliverListener() {
            @Override
            public void onButtonClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_cancel_search:
                        FragmentTransaction beginTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                        beginTransaction.remove(PackageDeliverSearchFragment.this);
                        beginTransaction.commit();
                        getActivity().finish();
                        break;
                    case R.id.btn_search_again:
                        // Restarts the search. The next poll pass scans again for two passes and
                        // resets the progress count.
                        searchState = 1;
                        searchRetry = 0;
                        scanCount = 0;
                        break;
                    default:
                        break;

                }
            }
        });
        mainBoxTitle.setSelected(true);
    }

    @Override
    public void onClick(View v) {
        // Opening either dropdown first closes the other, so only one popup is ever shown.
        switch (v.getId()) {
            case R.id.fragment_package_open_box:
                openCurrentBox();
                break;
            case R.id.fragment_package_zhugui:
                subBoxPopup.dismiss();
                mainBoxPopup.toggleDropDown(mainBoxTitle);
                break;
            case R.id.fragment_package_fugui:
                mainBoxPopup.dismiss();
                subBoxPopup.toggleDropDown(subBoxTitle);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels only the tasks that are still running. Finished entries stay in the map.
        Iterator<Integer> mapIterator = taskMap.keySet().iterator();
        while (mapIterator.hasNext()) {
            Integer key = mapIterator.next();
            SocketTask task = taskMap.get(key);
            if (null != task && task.getStatus() == AsyncTask.Status.RUNNING) {
                task.cancel(true);
            }
        }
        // Must run before boxSearcher is nulled and the lists are left alone, because it reads
        // boxList for the IP.
        exitSmartBox();
        searchState = 0;
        running = false;
        handler.removeCallbacksAndMessages(null);
        // Nulling the field after stopScan lets poll passes already in progress see null and
        // return. boxSearcher is dereferenced here without a null check, so initData must have
        // run.
        boxSearcher.stopScan();
        boxSearcher = null;
        if (null != warmTipDialog && warmTipDialog.isShowing()) {
            warmTipDialog.dismiss();
        }
    }

    @Override
    public Presenter createPresenter() {
        // No presenter is used; this fragment sends all its requests itself.
        return null;
    }

    @Override
    public int getLayoutId() {
        // The layout must contain every view ID bound in initData, or findViewById returns null
        // there.
        return R.layout.fragment_package_deliver_main;
    }

}
