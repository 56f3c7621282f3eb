/*
 * Runs upload batches one after another on its own thread. Each pass asks OrderController whether
 * orders still need upload, starts the matching TimeTaskUploader call and blocks on a latch until
 * onResult arrives. A null or empty query, an error result, an interrupt or setRunning(false) ends
 * the thread. running is volatile and is checked only between batches, so a batch already started
 * is waited on to its result.
 */
package com.brirafen.admin.widget;

import android.content.Context;

import com.brirafen.admin.db.controller.OrderController;
import com.brirafen.admin.db.entity.Order;
import com.brirafen.admin.service.timetask.TimeTaskUploader;

import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Uploads the orders a screen marked for upload (type 0 arrivals, else inbound), batch after batch through
 * TimeTaskUploader, until the queue is empty, a batch fails, or the screen stops it with setRunning(false).
 */
public class UploadTask extends Thread {
    private final Context context;
    private final List<Order> orders;
    private final int type;
    private volatile boolean running = true;

    public UploadTask(Context context, List<Order> orders, int type) {
        this.context = context;
        this.orders = orders;
        this.type = type;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    @Override
    public void run() {
        TimeTaskUploader uploader = new TimeTaskUploader();
        while (running) {
            // The query only decides whether to go on; the uploader call below is not given this
            // list.
            List<Order> queue = type == 0 ? OrderController.getNewOrderWithNeedUp(30) : OrderController.getPackageInOrderWithNeedUp(30);
            if (queue == null || queue.isEmpty()) return;
            CountDownLatch done = new CountDownLatch(1);
            // A one-element array lets the anonymous listener store the result. countDown and
            // await order that write before the read after the wait.
            boolean[] failed = {false};
            TimeTaskUploader.ResultListener listener = new TimeTaskUploader.ResultListener() {
                @Override
                public void onResult(String taskName, boolean isError) {
                    failed[0] = isError;
                    done.countDown();
                }

                @Override
                public void onUploadFail(int errCount) {
                }
            };
            if (type == 0) uploader.uploadArriveOrder(listener);
            else uploader.uploadPackageInOrder(listener, false);
            try {
                done.await();
            } catch (InterruptedException e) {
                return;
            }
            if (failed[0]) return;
        }
    }
}
