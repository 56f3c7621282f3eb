/*
 * Finds devices on the local subnet that answer a one-line request on TCP port 9000. The
 * constructor builds the request once, as a Base64-wrapped JSON string. scanNetwork first probes
 * each address saved under "currentIPList" with HostProbeTask, then starts up to 256 threads that
 * share one ProbeTask, 10 ms apart, skipping addresses already in foundDevices. A probe
 * Base64-decodes the reply, reads the Device, Msg, Version and DeskNum fields, and adds a device
 * under the foundDevices lock unless its box number is already listed. Threads are never joined,
 * so scanNetwork returns while probes still run, and stopScan only stops new threads from
 * starting.
 */
package com.brirafen.admin.utils;

import android.content.Context;

import com.brirafen.admin.db.BoxBean.BoxCP;
import com.brirafen.admin.db.bean.IPConnectVO;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceScanner {

    /**
     * Indexed by the ProbeTask counter value (0 to 255): 0 means not yet reported and 1 means
     * onScanned has already fired for that index. scanNetwork resets every entry to 0 before each
     * scan.
     */
    public int[] scannedFlags = new int[256];//ip数组
    /**
     * Collects, comma-separated, the counter values of probes that finished after their index was
     * already flagged, for example "12,40,".
     */
    public StringBuffer scanLog = new StringBuffer();//记录扫描日志
    /**
     * Shared by all probe threads and the caller; this class reads and changes it only while
     * holding synchronized(foundDevices).
     */
    public ArrayList<IPConnectVO> foundDevices = new ArrayList<>();//记录搜到的设备
    public ScanCallback listener;//扫描回调
    private Context context;
    /**
     * The constructor always replaces this initial value with the prefix from
     * NetworkUtils.getIpPrefix; probes append 0 to 255 to it.
     */
    private String subnetPrefix = "192.168.13.";//子网前缀
    private int port = 9000;//端口
    private String requestPayload = "";//发给服务器的内容
    /**
     * volatile so a stopScan call made on another thread is seen by the loops in scanNetwork, the
     * only places that read it.
     */
    private volatile boolean stopped = false;

    public DeviceScanner(Context context, ScanCallback callback) {
        this.context = context;
        listener = callback;
        Gson gson = new Gson();
        // Serialized once here and reused by every probe, so each thread sends the same
        // Base64-wrapped JSON line.
        requestPayload = gson.toJson(new BoxCP("1000", "1"));
        requestPayload = Base64Utils.encodeWrapped(requestPayload);
        subnetPrefix = NetworkUtils.getIpPrefix(context);//获取子网网段
    }


    /**
     * A single ProbeTask is shared by all subnet threads, so each run takes the next value of its
     * counter rather than the loop variable i.
     */
    public void scanNetwork() {
        ProbeTask task = new ProbeTask();
        for (int i = 0; i < 256; i++) {
            scannedFlags[i] = 0;//将所有地址都置为0
        }

        //先连接之前连接过的IP，加快连接速度
        String scannedIPsStr = SpUtils.getPdaString(context, "currentIPList", "");
        // The saved list is semicolon-separated; entries of 8 characters or fewer are skipped,
        // which drops blanks such as the empty piece after a trailing ";".
        if (OrderValidator.isNotEmpty(scannedIPsStr)) {
            String[] scannedIPs = scannedIPsStr.split(";");
            int hisIpLen = scannedIPs.length;
            for (int a = 0; a < hisIpLen; a++) {
                if (!stopped && scannedIPs[a] != null && scannedIPs[a].length() > 8) {
                    new Thread(new HostProbeTask(scannedIPs[a])).start();
                }
            }
        }

        //用所有子网地址（0-255）去连接，即扫描当前网络
        for (int i = 0; i < 256; i++) {   //收索局域网地址
            // An address already held in foundDevices, for example from the saved-address probes
            // started above, gets no new thread.
            boolean hasFound = false;
            // 查找时使用独立下标
            synchronized (foundDevices) {
                for (int j = 0; j < foundDevices.size(); j++) {
                    if (foundDevices.get(j) != null && OrderValidator.isSameString(subnetPrefix + i, foundDevices.get(j).getIp())) {
                        hasFound = true;
                        break;
                    }
                }
            }
            if (!stopped && !hasFound) {
                new Thread(task).start();   //创建线程执行探测任务
            }
            // The 10 ms pause spreads the 256 thread starts over roughly 2.5 seconds instead of
            // launching them all at once.
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    //获得该地址（设备）的boxnumber，用来区分该设备（扫码器）
    public String sendMessage(String ip, String request) {
        Socket socket = null;
        try {
            //创建一个套接字
            socket = new Socket();//socket的默认构造函数返回一个未连接的Socket对象(socket尚未指定地址地址或端口)
            //设置超时
            socket.setSoTimeout(2000);
            //要连接的地址和端口，设置连接超时
            socket.connect(new InetSocketAddress(ip, port), 2000);
            //标准输入流
            BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
            //输出流
            PrintWriter writer = new PrintWriter(socket.getOutputStream());
            //发送消息
            writer.println(request);
            // The flush pushes the line out before the blocking readLine; without it the request
            // could sit in the writer's buffer until the read times out.
            writer.flush();//发一行
            //获取服务器的输入
            String response = reader.readLine();//读取一行响应
            //关闭资源
            socket.close();
            reader.close();
            writer.close();
            return response;
        } catch (IOException e) {
            return "";
        } finally {
            // Runs on every path, including after an exception; closing a socket that is already
            // closed has no effect.
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public void stopScan() {
        // Threads already started go on to finish their probe; only the launch loops in
        // scanNetwork check this flag.
        stopped = true;
    }

    public interface ScanCallback {
        public void onScanned();
    }

    //线程任务，探测局域网设备
    class ProbeTask implements Runnable {
        private int index = 0;

        @Override
        public void run() {
            int currentIndex;
            synchronized (this) {
                currentIndex = index++;
            }
            String ip = subnetPrefix + currentIndex;
            String response = sendMessage(ip, requestPayload);
            // The first run to finish for an index marks it and calls listener.onScanned, which
            // fires once per index whether or not a device answered; a later run with the same
            // index is only logged in scanLog.
            if (scannedFlags[currentIndex] == 0) {
                scannedFlags[currentIndex] = 1;
                listener.onScanned();
            } else {
                scanLog.append(currentIndex + ",");
            }
            // isEmpty covers both the "" that sendMessage returns on I/O errors and a null reply.
            if (OrderValidator.isEmpty(response)) {
                return;
            }
            String messageJson = Base64Utils.decodeWrapped(response);
            if (OrderValidator.isEmpty(messageJson)) {
                return;
            }
            JSONObject receivedJson;
            try {
                receivedJson = new JSONObject(messageJson);
                // getString throws JSONException when "Device" is missing, which the empty catch
                // below swallows, so such a reply adds nothing.
                String boxNumber = receivedJson.getString("Device");
                if (OrderValidator.isEmpty(boxNumber)) {
                    return;
                }
                // Null entries are removed during the scan for a duplicate box number; a matching
                // box number returns early, so one device reached at two addresses is listed only
                // once.
                synchronized (foundDevices) {
                    for (int i = 0; i < foundDevices.size(); i++) {
                        if (foundDevices.get(i) == null) {
                            foundDevices.remove(i);//去除空设备
                        } else if (OrderValidator.isSameString(foundDevices.get(i).getBoxno(), boxNumber)) {
                            return;
                        }
                    }
                    IPConnectVO ipResult = new IPConnectVO("", ip, "", "");
                    ipResult.setBoxno(boxNumber);
                    ipResult.setNew(true);
                    ipResult.setPdasn(boxNumber);
                    // These getters can throw JSONException after the object has been built but
                    // before add, so a reply missing Msg, Version or DeskNum is dropped.
                    ipResult.setMsg(receivedJson.getString("Msg"));
                    ipResult.setVersion(receivedJson.getInt("Version"));
                    ipResult.setDeskNum(receivedJson.getInt("DeskNum"));
                    foundDevices.add(ipResult);
                }
            } catch (JSONException e) {
            }
        }
    }

    //线程任务，探测Host是否为该设备
    class HostProbeTask implements Runnable {
        private String host;

        public HostProbeTask(String host) {
            this.host = host;
        }

        @Override
        public void run() {
            if (!OrderValidator.isEmpty(host)) {
                String response = sendMessage(host, requestPayload);
                // sendMessage returns "" on I/O errors and null when the peer closes without
                // replying; here only null returns at once, and "" is then rejected by the isEmpty
                // check after decoding.
                if (response == null) {
                    return;
                }
                String messageJson = Base64Utils.decodeWrapped(response);
                if (OrderValidator.isEmpty(messageJson)) {
                    return;
                }
                JSONObject receivedJson;
                try {
                    receivedJson = new JSONObject(messageJson);
                    String boxNumber = receivedJson.getString("Device");
                    if (OrderValidator.isEmpty(boxNumber)) {
                        return;
                    }
                    synchronized (foundDevices) {
                        for (int i = 0; i < foundDevices.size(); i++) {
                            if (foundDevices.get(i) == null) {
                                foundDevices.remove(i);//去除空设备
                            } else if (OrderValidator.isSameString(foundDevices.get(i).getBoxno(), boxNumber)) {
                                return;
                            }
                        }
                        IPConnectVO ipresult = new IPConnectVO("", host, "", "");
                        ipresult.setBoxno(boxNumber);
                        ipresult.setNew(true);
                        ipresult.setPdasn(boxNumber);
                        ipresult.setMsg(receivedJson.getString("Msg"));
                        ipresult.setVersion(receivedJson.getInt("Version"));
                        ipresult.setDeskNum(receivedJson.getInt("DeskNum"));
                        foundDevices.add(ipresult);
                    }
                } catch (JSONException e) {
                }
            }
        }
    }
}
