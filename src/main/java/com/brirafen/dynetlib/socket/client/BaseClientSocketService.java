/*
 * Keeps one TCP connection open from an Android service and hands received text to a subclass.
 * Each start command calls reconnect, which stops the reader thread, closes its socket and calls
 * connect. connect opens a socket on the IO scheduler and starts a ReaderThread that passes each
 * chunk to onDataReceived until the stream ends or it is shut down. The connecting flag blocks
 * overlapping attempts, and the service lock keeps socket publishing and onDestroy apart.
 */
package com.brirafen.dynetlib.socket.client;

import android.app.Service;
import android.content.Intent;

import com.brirafen.dynetlib.http.callback.NoopErrorObserver;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.Socket;
import java.net.UnknownHostException;

/**
 * socket 客户端Service
 */
public abstract class BaseClientSocketService extends Service {

    private String host;
    private int port;

    /**
     * 是否已连接，该值不一定准确
     */
    public boolean connected;
    //是否正在连接中
    private boolean connecting = false;
    //service已销毁，之后建立的连接立即关闭
    private boolean destroyed = false;
    private ReaderThread readerThread;
    /**
     * The strong hold on the socket is kept by ReaderThread, so it stays reachable while that
     * reader exists.
     */
    private WeakReference<Socket> socketRef;

    /**
     * Null, cleared or already closed references are no-ops, and a failed close is ignored.
     */
    private void closeSocket(WeakReference<Socket> socketRef) {
        if (socketRef != null) {
            try {
                Socket socket = socketRef.get();
                if (socket != null && !socket.isClosed()) {
                    socket.close();
                }
            } catch (IOException e) {
            }
        }
    }

    public void connect() {
        // While an attempt is in flight any further call, including one from reconnect, returns
        // without doing anything.
        if (connecting) {
            return;
        }
        connecting = true;
        // Read on the calling thread for each attempt, then used from the IO thread that opens the
        // socket.
        host = getHost();
        port = getPort();
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                try {
                    connecting = true;
                    Socket socket = new Socket(host, port);
                    // Shares the lock with onDestroy: if destruction came first the new socket is
                    // closed here, otherwise onDestroy finds the reader and socket set and closes
                    // them.
                    synchronized (BaseClientSocketService.this) {
                        if (destroyed) {
                            socket.close();
                            emitter.onNext(false);
                            return;
                        }
                        socketRef = new WeakReference<>(socket);
                        readerThread = new ReaderThread(socket);
                        // Set before the reader starts so its own false on exit is not overwritten.
                        connected = true;
                        readerThread.start();
                    }
                    emitter.onNext(true);
                } catch (UnknownHostException e) {
                    // Any failure to open, including an unknown host, emits false instead of an
                    // error.
                    emitter.onNext(false);
                } catch (Exception e) {
                    emitter.onNext(false);
                } finally {
                    emitter.onComplete();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NoopErrorObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        // Reflects only a failed connect; success was recorded before the reader
                        // started, and the reader thread sets it false again when it ends.
                        if (!aBoolean) {
                            connected = false;
                        }
                        // Cleared on the main thread only after the outcome arrives, which opens
                        // connect to new calls again.
                        connecting = false;
                    }
                });
    }

    protected abstract void onDataReceived(String msg);

    /**
     * 服务端地址及端口，每次连接前读取
     */
    protected abstract String getHost();

    protected abstract int getPort();

    public void reconnect() {
        if (readerThread != null) {
            readerThread.shutdown();
            try {
                // Waits for the reader to exit; shutdown closing its socket unblocks a read in
                // progress, which then ends with an exception.
                readerThread.join();
            } catch (InterruptedException e) {
            } finally {
                readerThread = null;
            }
        }
        if (socketRef != null) {
            closeSocket(socketRef);
            socketRef = null;
        }
        connect();
    }

    class ReaderThread extends Thread {
        private WeakReference<Socket> socketRef;
        private final Socket socket;
        private boolean running = true;

        public ReaderThread(Socket socket) {
            this.socket = socket;
            this.socketRef = new WeakReference<>(socket);
        }

        /**
         * Called from another thread; closing the socket is what breaks a blocked read, since the
         * running flag is only checked between reads.
         */
        public void shutdown() {
            running = false;
            closeSocket(socketRef);
        }

        @Override
        public void run() {
            super.run();
            Socket socket = socketRef.get();
            if (socket == null) {
                connected = false;
                return;
            }
            InputStream is;

            try {
                is = socket.getInputStream();
                // Each read returns at most 2048 bytes and becomes one onDataReceived call, so a
                // 5000-byte message arrives as at least three strings.
                byte[] buffer = new byte[2048];
                int length;
                while (!(socket.isClosed() || socket.isInputShutdown()) && running) {

                    // -1 means the peer ended the stream; the thread stops and marks the service
                    // disconnected.
                    if ((length = is.read(buffer)) == -1) {
                        connected = false;
                        return;
                    }
                    if (length > 0) {
                        try {
                            byte[] bytes = new byte[length];
                            System.arraycopy(buffer, 0, bytes, 0, length);
                            // Decoded with the platform default charset; an exception from the
                            // subclass is dropped so the loop keeps reading.
                            onDataReceived(new String(bytes));
                        } catch (Exception e) {
                        }
                    }
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                    }
                }
                connected = false;
            } catch (IOException e) {
                connected = false;
            } catch (Exception e) {
                connected = false;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Does not wait for the reader; setting destroyed under the lock stops a connect still in
        // progress from keeping its socket.
        synchronized (this) {
            destroyed = true;
            if (readerThread != null) {
                readerThread.shutdown();
            }
            closeSocket(socketRef);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start command drops the current connection and opens a fresh one.
        reconnect();
        return super.onStartCommand(intent, flags, startId);
    }
}
