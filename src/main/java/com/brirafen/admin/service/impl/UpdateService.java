/*
 * Checks for, downloads and installs app updates, driven by the "type" extra of start intents.
 * Type 10 asks the server for version info and broadcasts it when newer. Type 12 fetches the
 * download link and downloads the APK with a progress notification, and type 14, sent by tapping
 * that notification, installs the downloaded file. Progress and version info reach the UI as local
 * broadcasts tagged with the requesting page index. A downloaded APK is kept only if its
 * signatures match the installed app's.
 */
package com.brirafen.admin.service.impl;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.VersionBean;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.JsonBodies;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.net.codec.RequestSigner;
import com.brirafen.admin.net.upload.ProgressListener;
import com.brirafen.admin.utils.ParamUtils;
import com.brirafen.admin.utils.SpUtils;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.dynetlib.http.callback.ResponseCallback;
import com.brirafen.dynetlib.http.download.DownloadListener;
import com.google.gson.Gson;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

import okhttp3.RequestBody;

public class UpdateService extends Service {


    private String updateDirPath;
    private int lastProgress = 0;
    private Notification.Builder notificationBuilder;
    private NotificationManager notificationManager;
    private Intent notifyIntent = null;
    private PendingIntent pendingIntent = null;
    private File apkFile;
    /**
     * When true, a check that finds no newer version shows a toast; it is cleared after each
     * successful check.
     */
    private boolean showProgress = false;
    private VersionBean versionBean;
    private Intent broadcastIntent;
    private Context context;
    private int updateType;
    private int pageIndex;
    /**
     * Set while a version check is in flight, so further type 10 requests are ignored until it
     * finishes.
     */
    private boolean checking = false;

    @Override
    public void onCreate() {
        updateDirPath = Environment.getExternalStorageDirectory() + "/dgj/update/";
        context = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as on a restart of the service by the system, stops it.
        if (intent == null) {
            stopSelf();
        } else {
            if (intent.hasExtra("type")) {
                // Type 10 checks, 12 downloads and 14 installs; any other value does nothing. The
                // page is kept and echoed in every later broadcast.
                updateType = intent.getIntExtra("type", 10);
                pageIndex = intent.getIntExtra("page", 0);
                if (updateType == 10) {
                    if (!checking) {
                        checking = true;
                        checkUpdate();
                    }
                } else if (updateType == 12) {
                    fetchDownloadLink();
                } else if (updateType == 14) {
                    // Clears the download notification before launching the installer; installApk
                    // returns early when no valid file was downloaded.
                    if (notificationManager != null)
                        notificationManager.cancel(3956);
                    installApk(apkFile);
                }
            }
            if (intent.hasExtra("show")) {
                showProgress = intent.getBooleanExtra("show", true);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void downloadApk() {
        initNotification();

        HttpApiHelper.Companion.downloadFile(HttpApiHelper.Companion.getInstance().createDownloadApi(new ProgressListener() {
                    @Override
                    public void onProgress(long bytesRead, long contentLength, boolean done) {
                        // An unknown or zero length gives no percentage, so such callbacks are
                        // ignored.
                        if (contentLength <= 0)
                            return;
                        // Percent done is computed in long arithmetic, e.g. 512000 of 2048000
                        // bytes gives 25. The notification and broadcast are updated only when
                        // that whole percentage changes.
                        int pro = (int) (bytesRead * 100 / contentLength);
                        if (pro != lastProgress) {
                            Log.e("TGA", pro + "---------->");
                            lastProgress = pro;
                            notificationBuilder.setContentText(pro + "%").setProgress(100, pro, false);
                            notificationManager.notify(3956, notificationBuilder.build());
                            sendProgress(pro, 0);
                        }
                    }
                }).downloadFile(versionBean.getDownloadUrl())
                , getCacheDir().getAbsolutePath()
                , "dgj.apk"
                , new DownloadListener<File>() {
                    @Override
                    public int onSuccess(File file) {
                        // The file is accepted only if it parses as an APK signed like this app.
                        // Otherwise apkFile keeps its earlier value and the user is told to
                        // download again.
                        if (isApkValid(file.getAbsolutePath())) {
                            apkFile = file;
                            notificationBuilder.setContentTitle("下载已完成，点击安装");
                            notificationManager.notify(3956, notificationBuilder.build());
                            sendProgress(100, 0);
                        } else {
                            Toast.makeText(context, "安装文件不完整，请重新下载", Toast.LENGTH_SHORT).show();
                        }
                        return 0;
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e("TGA", "-------------->onDownLoadFail");
                        Toast.makeText(context, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                        notificationBuilder.setContentTitle("下载失败，请检查网络");
                        notificationManager.notify(3956, notificationBuilder.build());
                        // Progress 101, outside the 0 to 100 range, is what receivers get on a
                        // failed download.
                        sendProgress(101, 0);
                    }
                });
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void sendProgress(int pro, int type) {
        // Progress broadcasts carry the percentage, the type value and the page index of the
        // latest start intent under one local action.
        broadcastIntent = new Intent();
        broadcastIntent.setAction("com.brirafen.admin.update_service");
        broadcastIntent.putExtra("update_pro", pro);
        broadcastIntent.putExtra("update_type", type);
        broadcastIntent.putExtra("page", pageIndex);
        LocalBroadcastManager.getInstance(context).sendBroadcast(broadcastIntent);
    }

    private void sendVersionInfo(VersionBean bean) {
        broadcastIntent = new Intent();
        broadcastIntent.setAction("com.brirafen.admin.update_service");
        // Version info goes out on the same action, marked by its VersionBean extra instead of
        // progress extras.
        broadcastIntent.putExtra("VersionBean", bean);
        broadcastIntent.putExtra("page", pageIndex);
        LocalBroadcastManager.getInstance(context).sendBroadcast(broadcastIntent);
    }

    private void initNotification() {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Android O and later require a notification channel, which is created here with high
        // importance before the builder is bound to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("update", "updateAPk", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
            notificationBuilder = new Notification.Builder(context, "update");
        } else {
            notificationBuilder = new Notification.Builder(context);
        }
        notificationBuilder.setSmallIcon(R.mipmap.logo);
        // Alerts only once, so the many progress updates under the same id do not sound each time.
        notificationBuilder.setOnlyAlertOnce(true);
        notificationBuilder.setContentTitle("安装包正在下载...").setContentText("0%");
        notificationBuilder.setProgress(100, 0, false);
        // Tapping the notification restarts this service with type 14, which installs the
        // downloaded file. FLAG_CANCEL_CURRENT replaces any earlier pending intent for the same
        // request.
        Intent notificationIntent = new Intent(context, UpdateService.class);
        notificationIntent.putExtra("type", 14);
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, notificationIntent,
                PendingIntent.FLAG_CANCEL_CURRENT);
        notificationBuilder.setContentIntent(pendingIntent);
        // Id 3956 is used for every update notification, so later notify calls replace this one
        // and type 14 cancels it.
        notificationManager.notify(3956, notificationBuilder.build());
    }

    public boolean isApkValid(String path) {

        boolean result = false;

        try {

            PackageManager pm = context.getPackageManager();
            // Reading the archive returns null for a file that is not a valid APK, which leaves
            // the result false; any exception also yields false.
            PackageInfo info = pm.getPackageArchiveInfo(path,
                    PackageManager.GET_ACTIVITIES | PackageManager.GET_SIGNATURES);

            if (info != null) {
                PackageInfo current = pm.getPackageInfo(context.getPackageName(),
                        PackageManager.GET_SIGNATURES);
                result = sameSignatures(current.signatures, info.signatures);
            }

        } catch (Exception e) {

            e.printStackTrace();
        }

        return result;
    }

    private static boolean sameSignatures(Signature[] expected, Signature[] actual) {
        if (expected == null || actual == null || expected.length == 0 || actual.length == 0)
            return false;
        // Signatures are compared as sets, so order and duplicates do not matter; a null or empty
        // array on either side fails the match.
        return new HashSet<>(Arrays.asList(expected)).equals(new HashSet<>(Arrays.asList(actual)));
    }

    public void installApk(File path) {
        if (path == null || !isApkValid(path.getAbsolutePath()))
            return;
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri data;
        // From Android N a file URI cannot be handed to another app, so the APK is passed as a
        // FileProvider content URI with a read grant. setFlags here resets the flags to NEW_TASK
        // before that grant is added.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            data = FileProvider.getUriForFile(context, "com.brirafen.admin.fileprovider", path);
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            installIntent.setDataAndType(data, "application/vnd.android.package-archive");
        } else {
            data = Uri.fromFile(path);
            installIntent.setDataAndType(data, "application/vnd.android.package-archive");
        }

        context.startActivity(installIntent);
    }

    @Override
    public File getCacheDir() {
        // Overrides the service's cache directory, so every caller on this service gets the update
        // subfolder of the external cache, or of the internal cache when external storage is
        // unavailable.
        File appCacheDir = context.getExternalCacheDir();

        if (appCacheDir == null) {
            appCacheDir = super.getCacheDir();
        }
        return new File(appCacheDir, "update");
    }

    private void checkUpdate() {

        Map<String, String> map = ParamUtils.getDeviceParams(context);
        // The serial and tenant entries are dropped from the device parameters, and the rest are
        // signed before being sent as JSON.
        map.remove("PdaSn");
        map.remove("TenantID");
        RequestSigner.sign(map, "");
        RequestBody body = JsonBodies.toRequestBody(JsonBodies.toJson(map));

        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().getVersionInfo(
                body)).subscribe(new ResponseCallback<VersionBean>() {
            @Override
            public void onSuccess(VersionBean response) {
                if (response != null) {
                    // The full response is stored as JSON under download_url whether or not it is
                    // newer.
                    SpUtils.putString(context, "download_url", new Gson().toJson(response));
                    try {
                        if (response != null) {
                            // Only a version code above 68 is broadcast to the UI.
                            if (68 < response.getVersionCode()) {
                                sendVersionInfo(response);
                            } else {
                                if (showProgress) {
                                    ToastUtils.show(context, "当前已是最新版本");
                                }
                            }
                        } else {
                            ToastUtils.show(context, "后台未配置更新版本信息");
                        }
                    } catch (Exception e) {

                    } finally {
                        // Both flags are reset after any non-null response. On error only checking
                        // is reset, so showProgress carries over to the next check.
                        checking = false;
                        showProgress = false;
                    }
                } else {
                    checking = false;
                    showProgress = false;
                }
            }

            @Override
            public void onError(int errorStatus, String errorMessage) {
                checking = false;
                Log.e("TGA", errorStatus + "-checkUpdate-" + errorMessage);
            }
        });
    }

    private void fetchDownloadLink() {
        Map<String, String> map = ParamUtils.getDeviceParams(context);
        map.remove("PdaSn");
        map.remove("TenantID");
        // Unlike checkUpdate, this request is built with RequestParams and no explicit signing.
        RequestBody body =
                RequestParams.buildBody(map, "");

        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().getVersionInfo(
                body)).subscribe(new ResponseCallback<VersionBean>() {
            @Override
            public void onSuccess(VersionBean response) {
                if (response != null) {
                    // The response is kept for downloadApk, which reads its download URL.
                    versionBean = response;
                    SpUtils.putString(context, "download_url", new Gson().toJson(versionBean));
                    downloadApk();
                }
            }

            @Override
            public void onError(int errorStatus, String errorMessage) {
                Log.e("TGA", errorStatus + "---getAppUpdateLink-->" + errorMessage);
            }
        });
    }
}
