/*
 * Runs a background sync loop for as long as the service lives. onCreate builds the worker, sets
 * the running flag and starts the thread. Each pass first checks and syncs local data, then, when
 * a logged-in account exists, uploads records, pictures, states, logs and other data between 1.5
 * second pauses. onDestroy clears the flag and interrupts the thread, which ends the loop.
 */
package com.brirafen.admin.service.impl;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.utils.StringUtils;

public class DataUpService extends Service {

    private DataUploader syncWorker;

    private boolean running = false;

    private Context context = this;

    /*******************
     * 数据同步线程成员
     *******************/
    public Thread syncThread = new Thread() {
        @Override
        public void run() {
            // Prepares a Looper on the worker thread so code run inside the loop can create
            // Handlers there.
            Looper.prepare();
            while (running && !isInterrupted()) {
                try {
                    // Covers a null worker before the first call in each pass.
                    if (syncWorker == null)
                        syncWorker = new SyncUpTask(context);
                    syncWorker.checkLocalData();
                    syncWorker.syncLocalRecords();
                    syncWorker.syncLocalStates();
                    // the upload steps need a logged-in account
                    if (running && hasAccount()) {
                        Thread.sleep(1500);
                        syncWorker.uploadRecords();
                        syncWorker.uploadPictures();
                        syncWorker.uploadStates();
                        syncWorker.uploadLogs();
                        syncWorker.uploadOthers();
                        if (running && hasAccount()) {
                            Thread.sleep(1500);
                        }
                    }
                } catch (InterruptedException e) {
                    // An interrupt, as sent by onDestroy during a sleep, ends the loop by clearing
                    // the flag.
                    running = false;
                } catch (Exception e) {
                    try {
                        // Any other failure backs off for 5 seconds before the next pass rather
                        // than retrying at once.
                        Thread.sleep(5000);
                    } catch (InterruptedException ie) {
                    }
                }
            }
        }

        ;
    };

    /**
     * 初始化
     */
    @Override
    public void onCreate() {
        super.onCreate();
        syncWorker = new SyncUpTask(context);
        running = true;
        syncThread.start();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent
                , flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        running = false;
        if (syncThread != null) {
            syncThread.interrupt();
        }
    }

    private boolean hasAccount() {
        // An account counts only when user info exists and its account id is non-empty and not
        // "0".
        return MyApplication.getInstance().getUserInfo() != null && StringUtils.isNotEmpty(MyApplication.getInstance().getUserInfo().getAccountId())
                && !MyApplication.getInstance().getUserInfo().getAccountId().equals("0");
    }
}
