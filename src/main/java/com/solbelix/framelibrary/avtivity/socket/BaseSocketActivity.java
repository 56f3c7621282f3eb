/*
 * Activity base that keeps a framed TCP link to a server open while the screen lives. A
 * ConnectThread opens the socket with the host and port the subclass gives, wraps it in a
 * SocketThread that reads frames and forwards them to onMessage, then schedules heartbeatTask on
 * the handler. Each heartbeat sends a reconnect or heartbeat frame and then either reschedules
 * itself or calls reconnect. reconnect cancels pending heartbeats, closes the old reader and
 * starts a fresh ConnectThread. The destroyed flag stops both paths once onDestroy has run.
 */
package com.solbelix.framelibrary.avtivity.socket;

import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;

import com.solbelix.framelibrary.avtivity.BaseMvpActivity;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;
import com.solbelix.framelibrary.avtivity.mvp.Presenter;
import com.solbelix.protobufmodule.RequestOuterClass;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

public abstract class BaseSocketActivity<V extends MvpView, P extends Presenter<V>> extends BaseMvpActivity<V, P>
{
    private SocketThread socketThread;

    private long heartbeatIntervalMs = 1000 * 60;

    public long lastActiveTime = 0;//记录最后一次活跃时间戳（毫秒）

    private String host = "";
    private int port = 0;

    public boolean connected = false;

    /**
     * Volatile because onDestroy writes it on the main thread while connect threads and heartbeats
     * read it.
     */
    private volatile boolean destroyed = false;

    public Handler handler = new Handler();

    private Runnable heartbeatTask = new Runnable()
    {
        @Override
        public void run()
        {
            if (destroyed)
            {
                return;
            }
            long thisTime = System.currentTimeMillis();
            boolean rs = false;
            // connected is public and only ever set false in this class, so any switch from
            // reconnect frames to heartbeat frames comes from outside it.
            if (!connected && socketThread != null)
            {
                rs = socketThread.send(createReconnectRequest(), "3");
            }
            else if (socketThread != null)
            {
                rs = socketThread.send(createHeartbeatRequest(), "3");
            }
            // Example: a connect at t=0 sets lastActiveTime, and heartbeats run at 1 s, 61 s and
            // 121 s. At 181 s the gap passes 180 000 ms, forcing a reconnect unless lastActiveTime
            // was refreshed meanwhile.
            if (socketThread == null || !rs || thisTime - lastActiveTime >= 3 * 60 * 1000)
            {
                reconnect();
            }
            else
            {
                handler.postDelayed(this, heartbeatIntervalMs);
            }
        }
    };

    class ConnectThread extends Thread
    {
        @Override
        public void run()
        {
            super.run();
            connect();
        }
    }

    private void connect()
    {
        try
        {
            Socket tempSocket = new Socket();
            host = getHost();
            port = getPort();
            SocketAddress socketAddress = new InetSocketAddress(host, port);

            tempSocket.connect(socketAddress, 5000);//5秒超时
            socketThread = new SocketThread(tempSocket, new SocketThread.MessageListener()
            {
                @Override
                public void onMessage(RequestOuterClass.Request message, String packageType)
                {
                    BaseSocketActivity.this.onMessage(message, packageType);
                }
            });
            socketThread.start();
            // The activity may have been destroyed while connect blocked; the new reader is closed
            // so it does not outlive the screen.
            if (destroyed)
            {
                socketThread.close();
                return;
            }
            connected = false;//连接上来还没有响应
            lastActiveTime = System.currentTimeMillis();

            //连上服务器，开始心跳
            handler.postDelayed(heartbeatTask, 1000);

        }
        catch (IOException e)
        {
            // 连接失败
            connected = false;
            if (!destroyed)
            {
                // A failed attempt retries after one interval: with no working reader, the
                // heartbeat's send fails and it calls reconnect.
                handler.postDelayed(heartbeatTask, heartbeatIntervalMs);
            }
        }
    }

    public void reconnect()
    {


        // Cancelling first keeps a single heartbeat chain; the new connection posts its own.
        handler.removeCallbacks(heartbeatTask);
        if (socketThread != null)
        {
            socketThread.close();
        }

        ConnectThread thread = new ConnectThread();
        thread.start();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);

        ConnectThread connectThread = new ConnectThread();
        connectThread.start();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        destroyed = true;

        if (handler != null)
        {
            handler.removeCallbacks(heartbeatTask);
        }

        if (socketThread != null)
        {
            socketThread.close();
        }
    }

    @Override
    protected void onStart()
    {
        super.onStart();

    }

    @Override
    protected void onStop()
    {
        super.onStop();

    }

    /**
     * 收到服务端报文帧，在读线程上调用
     */
    protected abstract void onMessage(RequestOuterClass.Request message, String packageType);

    /**
     * 服务端地址及端口，每次连接前读取
     */
    protected abstract String getHost();

    protected abstract int getPort();

    /**
     * 创建连接请求报文帧
     */
    protected abstract RequestOuterClass.Request createReconnectRequest();

    /**
     * 创建心跳报文帧
     */
    protected abstract RequestOuterClass.Request createHeartbeatRequest();
}
