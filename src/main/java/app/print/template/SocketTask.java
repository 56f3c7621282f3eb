/*
 * Sends one command line to a host on TCP port 9000 and returns the first reply line, passed
 * through Base64Utils.decodeWrapped, to a SocketCallback on the main thread. Socket errors become
 * a timeout message, while empty or cancelled results are dropped without calling the listener.
 */
package app.print.template;

import android.os.AsyncTask;
import android.util.Log;

import com.brirafen.admin.utils.Base64Utils;
import com.brirafen.admin.utils.OrderValidator;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;

public class SocketTask extends AsyncTask<String, Integer, String> {
    public interface SocketCallback {
        void onReceive(String result);
    }

    private int port;
    private String command;
    private SocketCallback listener;
    private String host;

    public SocketTask(String host, String command, SocketCallback listener) {
        this.host = host;
        // The port is fixed; only the host varies per task.
        port = 9000;
        this.command = command;
        this.listener = listener;
    }

    @Override
    protected String doInBackground(String... params) {
        //默认值
        String content = "error";
        //创建客户端Socket，指定服务器地址和端口
        try (Socket socket = new Socket()) {
            // Connect waits at most 2000 ms and the reply read at most 5000 ms; a timeout leaves
            // content as "error".
            socket.connect(new InetSocketAddress(host, port), 2000);
            socket.setSoTimeout(5000);
            //获取输出流，向服务器端发送信息
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
            PrintWriter out = new PrintWriter(socket.getOutputStream());
            // println ends the command with a line separator, and only one reply line is read;
            // readLine returns null if the server closes first.
            out.println(command);
            out.flush();
            // 接收消息；
            String line = in.readLine();
            Log.e("----9999---", "----return----" + line);
            content = line;
        } catch (SocketException e) {
            Log.e("----9999---", "--------------->SocketException");
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("----9999---", "--------------->IOException");
        }
        // A cancelled task yields null, which onPostExecute drops without calling the listener.
        if (isCancelled()) {
            Log.e("----9999---", "");
            content = null;
        }
        return content;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        if (OrderValidator.isEmpty(result)) return;
        if (result.equals("error")) {
            // The listener gets non-JSON text here, which parseResponse maps to code -1.
            listener.onReceive("网络连接超时");
        } else {
            listener.onReceive(Base64Utils.decodeWrapped(result));
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        if (isCancelled()) return;
        super.onProgressUpdate(values);
    }

    @Override
    protected void onPreExecute() {
        if (isCancelled()) return;
        super.onPreExecute();
    }

}
