/*
 * Android application object that sets up process-wide state when the app starts and keeps the
 * logged-in user for the rest of the app. onCreate publishes the singleton, registers itself with
 * the network client as its listener, sizes the layout units and observes activity lifecycles. It
 * then hands the startup task chain and component setup to pool threads, while SDKs that need
 * privacy consent start on the calling thread. The current user lives in memory and is reloaded
 * from the database whenever it is missing. A clear signal from the network client logs the user
 * out back to the login screen, and config values are read from a memory map with a
 * shared-preferences fallback.
 */
package com.brirafen.admin.application;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.brirafen.admin.R;
import com.brirafen.admin.db.controller.UserInfoController;
import com.brirafen.admin.db.entity.UserInfo;
import com.brirafen.admin.utils.AuthUtils;
import com.brirafen.admin.utils.LogUtil;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.utils.SoundPlayer;
import com.brirafen.admin.utils.SpUtils;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.ActivityStack;
import com.brirafen.admin.utils.AppManager;
import com.brirafen.admin.utils.ext.ContextUtilsKt;
import com.brirafen.admin.view.activity.mine.LoginActivity;
import com.brirafen.basic.core.BaseApplication;
import com.brirafen.dynetlib.http.DyRequestApi;
import com.brirafen.dynetlib.http.listener.BaseUrlListener;
import com.brirafen.ocr.util.LogUtils2;
import com.iflytek.cloud.Setting;
import com.iflytek.cloud.SpeechUtility;
import com.lechange.opensdk.LCOpenSDK_Api;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.unit.Subunits;

import support.startup.core.task.TaskDispatcher;
import support.toast.core.init.context.ContextInitializer;

public class MyApplication extends BaseApplication implements BaseUrlListener {
    public long startTime = 0;
    public IWXAPI wxApi;
    public boolean enabled = false;

    static {
        // Set in a static block so every refresh layout created afterwards gets these default
        // headers and footers without configuring its own.
        SmartRefreshLayout.setDefaultRefreshHeaderCreater((context, layout) -> {
            layout.setPrimaryColorsId(android.R.color.transparent, R.color.black);
            ClassicsHeader header = new ClassicsHeader(context);
            header.setSpinnerStyle(SpinnerStyle.Translate);
            return header;
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreater((context, layout) -> {
            ClassicsFooter footer = new ClassicsFooter(context);
            footer.setSpinnerStyle(SpinnerStyle.Translate);
            return footer;
        });
    }

    /**
     * Assigned in onCreate; getInstance throws until then, so nothing may ask for it earlier in
     * startup.
     */
    public static MyApplication instance;
    /** Login progress of the entrance screen; it clears it on open and on exit. */
    public static Object loginState;
    /**
     * Volatile because a pool thread reads it in initComponents while the main thread may read or
     * replace it.
     */
    private volatile UserInfo userInfo;
    /**
     * Created lazily by the first putConfig; until then getConfig reads only from shared
     * preferences.
     */
    private HashMap<Integer, String> configCache;

    private void initComponents() {
        LogUtils2.INSTANCE.setEnabled(false);
        initUtils();
        // getUserInfo may load the user from the database first, which fills the field read on the
        // next line, so a stored login keeps sending its token after a restart.
        if (getUserInfo() != null && !TextUtils.isEmpty(getUserInfo().getToken())) {
            DyRequestApi.Companion.getInstance().setJwtToken(userInfo.getToken());
        }

        // Each setup step has its own try so a failure in one does not skip the next.
        try {
            ZXingLibrary.initDisplayOpinion(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            loadNativeLibraries();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 登录失效：清除登录信息并跳转登录页
     */
    private void logout() {
        // The account id must parse as an int, otherwise parseInt throws and none of the later
        // clean-up runs.
        if (MyApplication.getInstance().getUserInfo() != null) {
            JPushInterface.deleteAlias(this, Integer.parseInt(MyApplication.getInstance().getUserInfo().getAccountId()));
        }
        // NEW_TASK is required because the activity is started from the application context, not
        // from an activity.
        startActivity(new Intent(this, LoginActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        UserInfoController.removeAll();
        SpUtils.removePrivacyPhoneSmsKey(this);
        MyApplication.getInstance().userInfo = null;
        AppManager.getInstance().finishAllExcept(LoginActivity.class);
        // Logout can arrive from network threads through onClear, so the toast is only shown when
        // running on the thread named main.
        if (Thread.currentThread().getName().equals("main")) {
            ToastUtils.showSafe(this, "登录账户已过期，请重新登录");
        }
    }

    public static MyApplication getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Not yet initialized");
        }
        return instance;
    }

    public static MyApplication getApplication() {
        return getInstance();
    }

    @Override
    public void onBaseUrlChanged(String oldUrl) {
    }

    @Override
    public void onClear() {
        // Called by the network client this object was registered with in onCreate, and maps its
        // clear event onto a full logout.
        logout();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startTime = System.currentTimeMillis();
        // Must come before anything that calls getInstance, including the background tasks started
        // at the end of onCreate.
        instance = this;
        ContextInitializer.init(this);

        DyRequestApi api = DyRequestApi.Companion.getInstance();
        // Passes this object both as context and as the listener that receives onBaseUrlChanged
        // and onClear.
        api.init(this, this);
        String appName = getString(R.string.app_name);
        // The monitor name is the app name plus a suffix, so an app name "Admin" gives
        // "Admin_Android".
        api.openMonitor(appName + "_Android", "DGJ_Android", "", "", false);

        configAutoSize();
        registerActivityLifecycleCallbacks(new ActivityLifecycleObserver());

        startBackgroundTasks();
    }

    private void initUtils() {
        try {
            SoundPlayer.getInstance().init(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initConfig() {
        try {
            AuthUtils.INSTANCE.setEnabled(false);
            AuthUtils.INSTANCE.init(this, "", "");
            AuthUtils.INSTANCE.initSdk(this, "", "");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initSpeech() {
        try {
            SpeechUtility.createUtility(this, "");
            Setting.setShowLog(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载动态链接库
     */
    private void loadNativeLibraries() {
        // On devices the helper reports as legacy, no native libraries are loaded and the host is
        // not set.
        if (ContextUtilsKt.isLegacyAndroid()) {
            return;
        }
        // One catch covers the whole sequence, so the first library that fails to load stops the
        // rest and the host setting below.
        try {
            System.loadLibrary("HlsStream");
            System.loadLibrary("LoginComponent");
            System.loadLibrary("CommonSDK");
            System.loadLibrary("CommunityCloudStream");
            System.loadLibrary("RtspStream");
            System.loadLibrary("RtpOUdpStream");
            System.loadLibrary("gnustl_shared");
            System.loadLibrary("GMCrypto");
            System.loadLibrary("");
            System.loadLibrary("LCOpenApiClient");
            LCOpenSDK_Api.setHost("openapi.lechange.cn" + ":443");
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
    }

    private void startBackgroundTasks() {
        ThreadFactory threadFactory = new ThreadFactory() {
            private AtomicInteger counter = new AtomicInteger();

            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable);
                counter.set(counter.get() + 1);
                return thread;
            }
        };

        // The two tasks run in parallel on separate pool threads; shutdown lets them finish but
        // accepts no new work.
        ExecutorService executorService = Executors.newFixedThreadPool(4, threadFactory);
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                TaskDispatcher.create(MyApplication.getInstance(), new AppApplication()).start();
            }
        });
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                initComponents();
            }
        });
        executorService.shutdown();
        // Runs on the calling thread without waiting for the pool tasks.
        initSdkIfAgreed();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so classes in secondary dex files can be found before
        // onCreate runs.
        androidx.multidex.MultiDex.install(this);
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        LogUtil.logWithTag("setlogin", "" + LogUtil.toJson2(userInfo));
    }

    public void exitApp() { ActivityStack.getInstance().finishAll(); }

    /**
     * Clears the request token and the in-memory user but not the database, so the next
     * getUserInfo reloads the stored user.
     */
    public void clearLoginData() { DyRequestApi.Companion.getInstance().setJwtToken(""); userInfo = null; }

    public String getConfig(int id) {
        String configValue = configCache == null ? null : configCache.get(id);
        // An empty cached value also counts as a miss; the fallback key is the id as text, so id 7
        // is read from key "7".
        if (TextUtils.isEmpty(configValue)) {
            return SpUtils.getString2(this, id + "", "");
        }
        return configValue;
    }

    public void addActivity(Activity activity) {
        ActivityStack.getInstance().addActivity(activity);
    }

    public void removeActivity(Activity activity) {
        ActivityStack.getInstance().removeActivity(activity);
    }

    /**
     * Only the field is cleared, so the next getUserInfo reloads from the database.
     */
    public void clearUserInfo() {
        userInfo = null;
    }

    public String getUserToken() {
        return getToken2();
    }

    public String getToken2() {
        UserInfo userInfo = getUserInfo();
        // Gives an empty string, not null, when no user is found.
        return userInfo == null ? "" : userInfo.getToken();
    }

    public synchronized UserInfo getUserInfo() {
        // Reloads when there is no user or its account id is empty; the result is still null if
        // the database holds no user, and synchronized stops two callers from querying at once.
        if (userInfo == null || OrderValidator.isEmpty(userInfo.getAccountId())) {
            UserInfo findUserInfo = UserInfoController.findUserInfo();
            userInfo = findUserInfo;
        }
        return userInfo;
    }

    public void configAutoSize() {
        AutoSizeConfig.getInstance()
                .getUnitsManager()
                .setSupportDP(true)
                .setSupportSP(true)
                .setSupportSubunits(Subunits.PT);
    }

    public void initSdkIfAgreed() {

        // Until the "privacyStatus" flag is true, none of the consent-gated SDKs below are
        // started.
        boolean key = SpUtils.getBoolean2(this, "privacyStatus", false);
        if (!key) {
            LogUtil.logWithTag("permission", "还未同意隐私协议");
            return;
        }
        LogUtil.logWithTag("permission", "已同意隐私协议, 开始初始化");
        initConfig();
        initSpeech();
        JPushInterface.init(this);
        CrashReport.initCrashReport(getApplicationContext(), "", false);
    }

    public void putConfig(int id, String value) {
        LogUtil.logWithTag("", id + "):" + value);
        // Empty values are cached but not persisted; because getConfig treats empty as a miss,
        // putConfig(7, "") then getConfig(7) returns the last non-empty value stored under "7".
        if (configCache == null) {
            configCache = new HashMap<>();
        }
        configCache.put(id, value);
        if (!TextUtils.isEmpty(value)) {
            SpUtils.putString(this, id + "", value);
        }
    }

    public boolean isSpecialAccount() {
        UserInfo userInfo = MyApplication.getInstance().getUserInfo();
        if (userInfo != null) {
            // Account type 20 marks the special account; with no user the answer is false.
            return userInfo.getAccountType() == 20;
        }
        return false;
    }
}
