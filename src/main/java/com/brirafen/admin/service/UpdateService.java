/*
 * Version check, download and install form one chain inside this service. A type 12 start fetches
 * a VersionBean, and startDownload saves the package while reporting progress through a
 * notification and local broadcasts. Tapping that notification restarts the service with type 14,
 * which hands downloadedFile to installApk. The checkingUpdate and downloading flags stop a
 * repeated start from launching a duplicate request while one is still in flight. installApk
 * rejects files whose signature set differs from the installed app's; otherwise it installs
 * through an MDM broadcast where isEs226Ci is true, or through the system package installer.
 */
package com.brirafen.admin.service;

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
import com.brirafen.admin.utils.LogUtils2;
import com.brirafen.admin.utils.SpUtils;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.admin.utils.ext.ContextUtilsKt;
import com.brirafen.dynetlib.http.callback.ApiErrorObserver;
import com.brirafen.dynetlib.http.download.DownloadListener;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Started service that drives the app update. The "type" extra selects the step: 10 checks the
 * version, 12 fetches the link and downloads, and 14 installs the downloaded file. Results go out
 * as local broadcasts with action com.brirafen.admin.update_service. All state lives in fields, so it
 * lasts only as long as this service instance.
 */
public class UpdateService extends Service {
    /**
     * Set by requestUpdateLink before startDownload reads its download URL and versionCode; the
     * type 10 check never sets it.
     */
    private VersionBean versionBean;
    private int actionType;
    /**
     * Copied from the page extra of the latest start command and echoed in every broadcast. A
     * start without the extra, such as the notification tap, resets it to 0.
     */
    private int page;
    /**
     * True from the moment a type 10 check is dispatched until its callback finishes, whether on
     * success, null data or error. Type 10 starts that arrive in between are ignored.
     */
    private boolean checkingUpdate = false;
    /**
     * Guards startDownload in the same way; it is cleared by the cached-file shortcut and by both
     * download callbacks.
     */
    private boolean downloading = false;
    private Intent broadcastIntent;
    /**
     * Holds the last percentage sent, so progress callbacks that round to the same value do not
     * notify or broadcast again.
     */
    private int lastProgress = 0;

    private NotificationManager notificationManager;
    private Notification.Builder notificationBuilder;
    private Context context;
    /**
     * The only link between a finished download and a later type 14 install. It is set only after
     * isApkValid passes; in a recreated service instance it is null again, and installApk then
     * does nothing.
     */
    private File downloadedFile;
    /**
     * Read only in checkUpdate's success callback, to decide whether an up-to-date result shows a
     * toast; reset to false after each check.
     */
    private boolean showResult = false;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        context = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no step to run, so the service stops itself.
        if (intent == null) {
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }

        // Only starts that carry a type extra dispatch a step; type values other than 10, 12 and
        // 14 do nothing.
        if (intent.hasExtra("type")) {
            actionType = intent.getIntExtra("type", 10);
            page = intent.getIntExtra("page", 0);
            if (actionType == 10) {
                if (!checkingUpdate) {
                    checkingUpdate = true;
                    checkUpdate();
                }
            } else if (actionType == 12) {
                requestUpdateLink();
            } else if (actionType == 14) {
                if (notificationManager != null) {
                    // Removes the download notification before installing. notificationManager is
                    // still null until showDownloadNotification runs in this instance, hence the
                    // check.
                    notificationManager.cancel(3956);
                }
                installApk(downloadedFile);
            }
        }

        // showResult is read only inside checkUpdate's network callback, not while the step is
        // dispatched above.
        if (intent.hasExtra("show")) {
            showResult = intent.getBooleanExtra("show", true);
        }
        return super.onStartCommand(intent, flags, startId);
    }


    private void checkUpdate() {
        // The request uses the signed base parameters plus SystemType 1 and, when a station id is
        // known, StationId. The map is signed with an empty second argument and then serialized to
        // a JSON body.
        Map<String, String> map = UserGuard.getSignedParams(context);
        map.put("SystemType", "1");
        if (UserGuard.getStationId2() != null) {
            map.put("StationId", UserGuard.getStationId2());
        }
        RequestSigner.sign(map, "");
        RequestBody requestBody = JsonBodies.toRequestBody(JsonBodies.toJson(map));
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().getVersionInfo(requestBody)).subscribe(new ApiErrorObserver<VersionBean>() {
            @Override
            public void onSuccess(VersionBean data) {
                // Null data leaves nothing to compare, so the flag is cleared to let a later check
                // run.
                if (data == null) {
                    checkingUpdate = false;
                    return;
                }
                // The whole VersionBean is saved through SpUtils as JSON under download_url before
                // the comparison, even when no update is offered.
                SpUtils.putString(context, "download_url", new Gson().toJson(data));
                try {
                    if (data != null) {
                        // Compares against the fixed code 197, so an update is offered only for a
                        // strictly greater server code. For example, 198 broadcasts the
                        // VersionBean, while 197 or lower only shows a toast when showResult is
                        // set.
                        if (197 < data.getVersionCode()) {
                            //获取到版本信息作出相关处理
                            sendUpdateBroadcast(data);
                        } else if (showResult) {
                            ToastUtils.showSafe(context, "当前已是最新版本");
                        }
                    } else {
                        ToastUtils.showSafe(context, "后台未配置更新版本信息");
                    }
                } catch (Exception ignored) {
                } finally {
                    // Clearing in finally re-enables checks and drops the show request even if the
                    // broadcast or toast throws.
                    checkingUpdate = false;
                    showResult = false;
                }
            }

            @Override
            public void onError(int code, String msg) {
                checkingUpdate = false;
                Log.e("TGA", code + "-checkUpdate-" + msg);
            }
        });
    }

    private void showDownloadNotification() {
        // Creates the manager and builder that startDownload and its callbacks update in place, so
        // it must run before any of them.
        notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "update";
            // From Android O a notification needs a channel, so the channel "update" is registered
            // before the builder uses it.
            NotificationChannel channel = new NotificationChannel(channelId, "updateAPk", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
            notificationBuilder = new Notification.Builder(context, channelId);
        } else {
            notificationBuilder = new Notification.Builder(context);
        }
        notificationBuilder.setSmallIcon(R.mipmap.logo);
        // Only the first notify alerts the user; later progress updates under the same id 3956
        // replace it silently.
        notificationBuilder.setOnlyAlertOnce(true);
        notificationBuilder.setContentTitle("安装包正在下载...").setContentText("0%");
        notificationBuilder.setProgress(100, 0, false);

        // Tapping the notification starts this service again with type 14, which installs
        // downloadedFile. FLAG_CANCEL_CURRENT replaces any earlier pending intent with request
        // code 0.
        Intent notificationIntent = new Intent(context, UpdateService.class);
        notificationIntent.putExtra("type", 14);
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        notificationBuilder.setContentIntent(pendingIntent);
        notificationManager.notify(3956, notificationBuilder.build());
    }

    /**
     * Uses the same parameters as checkUpdate, but builds the body through
     * RequestParams.buildBody. Any non-null result is stored and saved, then the download starts
     * without comparing versionCode.
     */
    private void requestUpdateLink() {
        Map<String, String> map = UserGuard.getSignedParams(context);
        map.put("SystemType", "1");
        if (UserGuard.getStationId2() != null) {
            map.put("StationId", UserGuard.getStationId2());
        }
        RequestBody requestBody = RequestParams.buildBody(map, "");

        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().getVersionInfo(requestBody)).subscribe(new ApiErrorObserver<VersionBean>() {
            @Override
            public void onSuccess(VersionBean data) {
                if (data != null) {
                    versionBean = data;
                    SpUtils.putString(context, "download_url", new Gson().toJson(versionBean));
                    startDownload();
                }
            }

            @Override
            public void onError(int code, String msg) {
                // An error is only logged; no broadcast is sent, so listeners see no progress for
                // this failure.
                Log.e("TGA", code + "---getAppUpdateLink-->" + msg);
            }
        });

    }

    /**
     * Shares its action with sendProgressBroadcast, but carries VersionBean and page instead of
     * update_pro and update_type.
     */
    private void sendUpdateBroadcast(VersionBean data) {
        broadcastIntent = new Intent();
        broadcastIntent.setAction("com.brirafen.admin.update_service");
        broadcastIntent.putExtra("VersionBean", data);
        broadcastIntent.putExtra("page", page);
        LocalBroadcastManager.getInstance(context).sendBroadcast(broadcastIntent);
    }

    /**
     * progress is a percentage from 0 to 100, where 100 means the file is ready and 101 marks a
     * failed download; type is always 0 in this class.
     */
    private void sendProgressBroadcast(int progress, int type) {
        broadcastIntent = new Intent();
        broadcastIntent.setAction("com.brirafen.admin.update_service");
        broadcastIntent.putExtra("update_pro", progress);
        broadcastIntent.putExtra("update_type", type);
        broadcastIntent.putExtra("page", page);
        LocalBroadcastManager.getInstance(context).sendBroadcast(broadcastIntent);
    }


    private void startDownload() {
        LogUtils2.logWithTag("update", "开始下载新版本:" + LogUtils2.toJson2(versionBean));
        if (downloading) {
            LogUtils2.logWithTag("update", "已经在下载:" + LogUtils2.toJson2(versionBean));
            return;
        }
        downloading = true;
        showDownloadNotification();
        // The file name is built from versionCode; for example, versionCode 198 gives dgj198.apk.
        // This file in getCacheDir is checked for an earlier download, and its name is reused for
        // the download target in getDownloadDir.
        File file = new File(getCacheDir().getAbsolutePath(), "dgj" + versionBean.getVersionCode() + ".apk"); //保存本地的文件
        // A file that exists and parses as an APK is reused with no network request: the
        // notification switches to its finished text and 100 is broadcast.
        if (file.exists() && isApkValid(file.getAbsolutePath())) { //已经下载过了
            downloadedFile = file;
            notificationBuilder.setContentTitle("下载已完成，点击安装");
            notificationManager.notify(3956, notificationBuilder.build());
            sendProgressBroadcast(100, 0);
            downloading = false;
            return;
        }
        HttpApiHelper.Companion.downloadFile(HttpApiHelper.Companion.getInstance()
                .createDownloadApi(new ProgressListener() {
                    @Override
                    public void onProgress(long current, long total, boolean done) {
                        //下载进度监听
                        int progress = (int) (current * 100 / total);
                        // progress is current times 100 divided by total in long arithmetic; for
                        // example, 3,000,000 of 12,000,000 bytes gives 25. Only a change from
                        // lastProgress updates the notification and sends a broadcast.
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            notificationBuilder.setContentText(progress + "%").setProgress(100, progress, false);
                            notificationManager.notify(3956, notificationBuilder.build());
                            sendProgressBroadcast(progress, 0);
                        }
                    }
                }).downloadFile(versionBean.getDownloadUrl()), getDownloadDir().getAbsolutePath(), file.getName(), new DownloadListener<File>() {
            @Override
            public void onFailure(Throwable e) {
                //下载失败监听
                Toast.makeText(context, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                // A failed download updates the notification title and broadcasts 101, then clears
                // downloading so a new type 12 start can retry.
                notificationBuilder.setContentTitle("下载失败，请检查网络");
                notificationManager.notify(3956, notificationBuilder.build());
                sendProgressBroadcast(101, 0);
                downloading = false;

            }

            @Override
            public int onSuccess(File file) {
                //下载完成监听
                if (isApkValid(file.getAbsolutePath())) {
                    // Only a parseable APK becomes downloadedFile. An unparseable one just shows a
                    // toast, leaving downloadedFile unchanged and sending no 100 broadcast.
                    downloadedFile = file;
                    notificationBuilder.setContentTitle("下载已完成，点击安装");
                    notificationManager.notify(3956, notificationBuilder.build());
                    sendProgressBroadcast(100, 0);
                } else {
                    Toast.makeText(context, "安装文件不完整，请重新下载", Toast.LENGTH_SHORT).show();
                }
                downloading = false;
                return 0;
            }
        });
    }


    //检查apk文件能否被解析
    public boolean isApkValid(String apkFilePath) {
        boolean done;
        try {
            PackageManager pm = context.getPackageManager();
            // getPackageArchiveInfo returns null for a file that cannot be parsed as a package,
            // such as a truncated download. Any exception also counts as invalid.
            PackageInfo info = pm.getPackageArchiveInfo(apkFilePath, PackageManager.GET_ACTIVITIES);
            done = info != null;
        } catch (Exception e) {
            e.printStackTrace();
            done = false;
        }
        return done;
    }

    //检查apk文件的签名是否与当前应用一致
    private boolean hasSameSignature(File file) {
        try {
            PackageManager pm = context.getPackageManager();
            // Reads the signing certificates of the archive and of the installed app. Missing
            // package info, a null or empty signature array, or any exception gives false.
            PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || installed == null) return false;
            Signature[] archiveSigs = archive.signatures;
            Signature[] installedSigs = installed.signatures;
            if (archiveSigs == null || installedSigs == null || archiveSigs.length == 0 || installedSigs.length == 0) {
                return false;
            }
            // Set equality ignores order and duplicates, so both sides must hold exactly the same
            // distinct signatures.
            return new HashSet<>(Arrays.asList(archiveSigs)).equals(new HashSet<>(Arrays.asList(installedSigs)));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public File getDownloadDir() {
        // Prefers an update folder under the external cache directory. It falls back to the
        // internal cache directory when external storage is unavailable or the folder cannot be
        // created.
        File base = context.getExternalCacheDir();
        if (base == null) return getCacheDir();
        File dir = new File(base, "update");
        if (!dir.exists() && !dir.mkdirs()) return getCacheDir();
        return dir;
    }

    public void installApk(File file) {
        // A null file, as on a type 14 start in a fresh instance, ends the method with no message.
        if (file == null) return;
        if (!hasSameSignature(file)) {
            Toast.makeText(context, "安装包签名校验失败，请重新下载", Toast.LENGTH_SHORT).show();
            return;
        }
        // Where isEs226Ci is true, the install is requested by a broadcast carrying the file path,
        // and the method returns without starting any installer activity.
        if (ContextUtilsKt.isEs226Ci()) {
            //MDM静默安装升级
            Intent intent = new Intent("extra.mdm.request");
            intent.putExtra("Timestamp", System.currentTimeMillis());
            intent.putExtra("Cmd", 22);
            intent.putExtra("Mode", 0);
            intent.putExtra("Option", 1);
            intent.putExtra("Path", file.getPath());
            sendBroadcast(intent);
            return;
        }
        //安装
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // From Android N a raw file URI cannot be handed to another app, so the file is shared
        // through the FileProvider authority with a temporary read grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri = FileProvider.getUriForFile(context, "com.brirafen.admin.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            try {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                // Before Android N the installer reads the file URI directly. Files under
                // /data/data are made world-readable with chmod 644; an IOException from exec is
                // only printed.
                if (file.getAbsolutePath().startsWith("/data/data")) {
                    String command = "chmod 644 " + file.getAbsolutePath();
                    Runtime.getRuntime().exec(command);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        intent.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true);
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a Service context
        // rather than an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
