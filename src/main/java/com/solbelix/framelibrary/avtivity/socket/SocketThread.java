/*
 * Reads and writes length-prefixed frames on one socket. Every frame is 8 length bytes, one type
 * byte, then a protobuf Request body. send builds a frame and writes it from the caller's thread,
 * while run loops on this thread reading frames and passing each parsed request to the listener.
 * close stops the loop and closes the socket, after which send returns false.
 */
package com.solbelix.framelibrary.avtivity.socket;

import android.util.Log;

import app.ui.widget.ByteUtils;
import com.solbelix.protobufmodule.RequestOuterClass;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.Socket;

public class SocketThread extends Thread {

    private WeakReference<Socket> socketRef;
    private final Socket socket;
    private MessageListener listener;
    //控制线程
    private boolean running = true;

    /**
     * The socket is held both directly and through socketRef; send and run use socketRef, which
     * close clears.
     */
    public SocketThread(Socket socket, MessageListener listener)
    {
        this.socket = socket;
        this.socketRef = new WeakReference<>(socket);
        this.listener = listener;
    }

    //关闭Socket
    public void close()
    {
        running = false;
        try {
            if(socketRef!=null){
                Socket s = socketRef.get();
                if(s!=null&&!s.isClosed()){
                    s.close();
                }
            }
            socketRef = null;//解除Socket持有
        } catch (IOException e) {

        }
    }

    //发送报文

    /**
     * @return 发送成功返回true，否则返回false
     */
    public boolean send(RequestOuterClass.Request request, String packageType)
    {
        if(socketRef==null||socketRef.get()==null)
        {
            // Returns false once close has dropped the reference.
            return false;
        }

        Socket socket = socketRef.get();
        try {
            if(socket!=null && !socket.isClosed() && !socket.isOutputShutdown())
            {
                OutputStream outputStream = socket.getOutputStream();

                byte[] bytes = request.toByteArray();

                //字节流长度
                byte[] length = ByteUtils.longToBytes(bytes.length);
                //始终占用8个字节长度

                //包类型
                byte[] type = ByteUtils.hexToBytes(packageType);

                // Example: a 20-byte body yields a 29-byte frame, with the length in bytes 0–7,
                // the type in byte 8 and the body in bytes 9–28. Only the first 8 length bytes and
                // the first type byte are copied.
                byte[] all = new byte[8 + 1 + bytes.length];
                System.arraycopy(length, 0, all, 0, 8);
                System.arraycopy(type, 0, all, 8, 1);
                System.arraycopy(bytes, 0, all, 9, bytes.length);

                //发送
                outputStream.write(all);
                outputStream.flush();

                return true;
            }
        }
        catch (Exception e)
        {
        }
        // Any write failure, or a closed or shut-down output, ends here as false rather than an
        // exception.
        return false;
    }

    @Override
    public void run()
    {
        super.run();

        Socket socket = socketRef.get();

        if(socket==null)
        {
            return;
        }

        try {
            InputStream inputStream = socket.getInputStream();
            DataInputStream dataInputStream = new DataInputStream(inputStream);

            // Holds one frame header: 8 length bytes and 1 type byte. Each body gets its own buffer.
            byte[] msg = new byte[9];
            // close also closes the socket, which makes the blocking header read throw and leaves
            // the loop through the outer catch.
            while (!socket.isClosed() && !socket.isInputShutdown() && running)
            {
                // Blocks until the whole header has arrived; end of stream throws EOFException.
                dataInputStream.readFully(msg);
                // A frame whose length or body fails to decode is dropped without ending the loop.
                try
                {
                    byte[] headlen = new byte[8];
                    System.arraycopy(msg, 0, headlen, 0, 8);
                    long headlength = ByteUtils.bytesToLong(headlen);//解析出来的长度

                    String packageType = ByteUtils.byteToHex(msg[8]);

                    // Reads exactly headlength body bytes, across as many reads as needed.
                    byte[] body = new byte[(int) headlength];
                    dataInputStream.readFully(body);

                    //解析
                    RequestOuterClass.Request request = RequestOuterClass.Request.parseFrom(body);
                    // The listener runs on this reader thread, not on the main thread.
                    listener.onMessage(request, packageType);
                }
                catch (Exception e)
                {
                }

                // Waits 100 ms after each frame before reading the next header.
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                }
            }
        }
        catch (IOException e)
        {
            Log.e("", "");
        }
        catch (IllegalArgumentException e)
        {


        }
    }

    public interface MessageListener
    {
        public void onMessage(RequestOuterClass.Request message, String packageType);
    }
}
