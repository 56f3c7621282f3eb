/*
 * Opens a TCP connection on a background thread when the activity is created, and passes incoming
 * requests to the subclass. ConnectThread calls connect, which wraps the socket in a SocketThread
 * whose listener forwards to onSocketMessage, then posts heartbeatTask on handler one second
 * later. sendRequest records lastMethod and lastRequestTime before sending. connect and onDestroy
 * lock on the activity, so a connection that completes after destroy is closed instead of kept.
 */
package com.brirafen.courier.socket;

import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;

import com.brirafen.admin.utils.AppConfig;
import com.brirafen.admin.view.base.BaseScanActivity;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;
import com.solbelix.framelibrary.avtivity.mvp.IBaseView;
import com.solbelix.framelibrary.avtivity.socket.SocketThread;
import com.solbelix.protobufmodule.RequestOuterClass;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public abstract class BaseSocketActivity<V extends IBaseView, P extends BasePresenter<V, ?>> extends BaseScanActivity<V, P> {
    private SocketThread socketClient;
    public String lastMethod;
    public long lastConnectTime = 0;
    private long timeoutMillis = 60000;
    private String host = AppConfig.SOCKET_HOST;
    private int port = AppConfig.SOCKET_PORT;
    public boolean connecting = false;
    public long lastRequestTime = 0;
    public long heartbeatInterval = 20000;
    public boolean running = true;
    /**
     * Created while the activity is constructed on the main thread, so posted tasks run there.
     */
    public Handler handler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new ConnectThread().start();
    }

    public class ConnectThread extends Thread {
        @Override
        public void run() {
            super.run();
            connect();
        }

    }

    protected abstract void onSocketMessage(RequestOuterClass.Request request, String json);

    protected abstract RequestOuterClass.Request createHeartbeatRequest(); // 子类实现

    @Override
    public void onDestroy() {
        super.onDestroy();
        synchronized (this) {
            running = false;
            // Removes any queued heartbeat so it cannot run after destroy.
            if (handler != null) handler.removeCallbacks(heartbeatTask);
            if (socketClient != null) socketClient.close();
        }
    }

    public void sendRequest(RequestOuterClass.Request request, String serialId) {
        // Requests are dropped silently while there is no client or when the request is null.
        if (socketClient != null && request != null) {
            lastMethod = request.getMethod();
            lastRequestTime = System.currentTimeMillis();
            socketClient.send(request, serialId);
        }
    }


    private Runnable heartbeatTask = new Runnable() {
        @Override
        public void run() {
            long now = System.currentTimeMillis();
            boolean isResponse = false;
            if (!connecting && socketClient != null) {
                // Sends only when connected and not mid-connect, using the fixed serial id. The
                // send result is stored in isResponse.
                isResponse = socketClient.send(createHeartbeatRequest(), "3");
            } else {
                if (socketClient != null) {
                }
            }
            if (socketClient != null && !isResponse) {
            }
            return;
        }
    };

    private void connect() {
        try {
            Socket socket = new Socket();
            socket.connect(new InetSocketAddress(host, port), 5000);
            synchronized (this) {
                // Checked under the same lock that onDestroy uses. Either onDestroy sees
                // socketClient and closes it, or this sees running false and closes the raw
                // socket.
                if (!running) {
                    socket.close();
                    return;
                }
                socketClient = new SocketThread(socket, new SocketThread.MessageListener() {
                    @Override
                    public void onMessage(RequestOuterClass.Request request, String serialId) {
                        // The listener's second argument is passed through as onSocketMessage's
                        // json parameter.
                        onSocketMessage(request, serialId);
                    }
                });
                socketClient.start();
            }
            connecting = false;
            lastConnectTime = System.currentTimeMillis();
            handler.postDelayed(heartbeatTask, 1000); // 延迟1秒后再发心跳
        } catch (IOException e) {
            connecting = false;
            handler.postDelayed(heartbeatTask, 1000);
        }
    }



}
