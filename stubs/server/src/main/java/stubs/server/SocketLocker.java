// Stands in for an older parcel locker on the station's LAN (the peer of DeviceScanner and SocketTask): it listens on
// <host>:9000 and answers each line "AA<len><Base64 JSON>BB" with one line in the same frame. Commands (Cmd): 1000 who
// are you, 1001 end session, 1002 heartbeat, 1003 free cells, 1004 open a sub-cabinet (Desk) for delivery, 1005 its
// open state, 1006 put an order in a free cell, 1007 the cell's door state, 1008 cancel, 1009 confirm, 1010 the
// operator's overdue parcels, 1011/1013/1012 start, follow and stop taking overdue parcels back.
package stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static stubs.server.Store.num;
import static stubs.server.Store.obj;
import static stubs.server.Store.str;

/**
 * Plays a LAN parcel locker over a one-line request/reply socket. The locker is a list of desks,
 * each a list of cell objects; a cell is free while it has no OrderId. A delivery runs 1006
 * (claims the first free cell as pending, door open), then shut() from a test, then 1007 (reports
 * it), then 1009 to keep it or 1008 to free it. Overdue recall runs 1010 (picks the operator),
 * 1011 (gathers that operator's overdue cells on a desk), then repeated 1013, each taking back the
 * cell opened before. answer, shut and store are synchronized because the accept thread and a test
 * thread share this state.
 */
public class SocketLocker {
    /**
     * Three days: 3 × 24 × 3600 × 1000 = 259,200,000 ms.
     */
    static final long KEEP_MILLIS = 3L * 24 * 3600 * 1000;
    private final String sn;
    private final ServerSocket socket = new ServerSocket();
    /** cells[desk - 1][i]: its size and, while it holds one, the parcel (OrderId, Phone, Operator, Stored). */
    public final List<List<JsonObject>> desks = new ArrayList<>();
    /** The parcels taken back as overdue, in order. */
    public final List<JsonObject> recycled = new CopyOnWriteArrayList<>();
    /**
     * The cell claimed by the last 1006, until 1008 or 1009 (or 1001) clears it.
     */
    private JsonObject pending;
    /**
     * Set by 1010 and read by 1011, so 1011 without an earlier 1010 only gathers cells whose
     * Operator is empty.
     */
    private String operator = "";
    /**
     * Cells still to take back, from 1011; null when no recall is running.
     */
    private List<JsonObject> recycling;
    /**
     * The cell that the previous 1013 opened, taken into recycled on the next 1013.
     */
    private JsonObject recycleOpen;

    /** A locker of sub-cabinets each with the given number of cells of each size (super big, big, middle, small). */
    public SocketLocker(String sn, int deskCount, int... perSize) throws IOException {
        this.sn = sn;
        for (int d = 0; d < deskCount; d++) {
            List<JsonObject> cells = new ArrayList<>();
            for (int s = 0; s < perSize.length; s++) {
                for (int i = 0; i < perSize[s]; i++) {
                    // Size is the index into perSize: new SocketLocker(sn, 2, 0, 1, 2) gives each
                    // of 2 desks one Size 1 cell and two Size 2 cells, doors shut.
                    cells.add(obj("Size", s, "Door", 0));
                }
            }
            desks.add(cells);
        }
    }

    public SocketLocker start(String host) throws IOException {
        // Must be set before bind so a restarted locker can take port 9000 again at once.
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(InetAddress.getByName(host), 9000));
        // Serves one connection at a time: reads one line, writes one framed answer, then closes
        // the socket.
        Thread t = new Thread(() -> {
            while (!socket.isClosed()) {
                try (Socket c = socket.accept()) {
                    // A client that sends nothing within 3 s, or a line that fails to parse, gets
                    // no answer; the error is swallowed and the loop accepts the next one.
                    c.setSoTimeout(3000);
                    String line = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).readLine();
                    PrintWriter out = new PrintWriter(c.getOutputStream());
                    out.println(wrap(answer(line)));
                    out.flush();
                } catch (Exception ignored) {
                }
            }
        }, "locker-" + sn);
        // Daemon, so a test JVM can exit without calling stop.
        t.setDaemon(true);
        t.start();
        return this;
    }

    public void stop() throws IOException {
        // Closing makes accept throw, and the loop then sees the socket closed and ends.
        socket.close();
    }

    /** The courier shuts the door of the cell that was opened for the pending order. */
    public synchronized void shut() {
        if (pending != null) {
            // Door 0 is what makes the next 1007 report the cell and its order.
            pending.addProperty("Door", 0);
        }
    }

    /** A parcel put in a free cell of a desk at the given time (millis), as an earlier delivery left it. */
    public synchronized void store(int desk, String orderId, String phone, String operator, long stored) {
        // Takes the desk's first free cell; a desk with none makes get(0) throw. No Door is set
        // and Stored starts the overdue clock.
        JsonObject c = free(desk).get(0);
        Store.copy(obj("OrderId", orderId, "Phone", phone, "Operator", operator, "Stored", stored), c);
    }

    synchronized JsonObject answer(String line) {
        JsonObject cmd = JsonParser.parseString(unwrap(line)).getAsJsonObject();
        // Commands without a Desk act on desk 1.
        int desk = num(cmd, "Desk", 1);
        switch (str(cmd, "Cmd", "")) {
            case "1000":
                return obj("Device", sn, "Msg", "在线", "Version", 1, "DeskNum", desks.size());
            case "1001":
                pending = null;
                recycling = null;
                return ok();
            // Desks lists the desks with a free cell, e.g. "1,3"; Boxs counts free cells per size
            // over the whole locker, DeskBoxs over the asked desk.
            case "1003": {
                StringBuilder open = new StringBuilder();
                for (int d = 1; d <= desks.size(); d++) {
                    if (!free(d).isEmpty()) {
                        open.append(open.length() == 0 ? "" : ",").append(d);
                    }
                }
                JsonObject o = ok();
                o.addProperty("Desks", open.toString());
                o.addProperty("Boxs", counts(0));
                o.addProperty("DeskBoxs", counts(desk));
                return o;
            }
            case "1004":
            case "1011":
                // Only 1004 and 1011 check the desk number; other commands with a bad Desk may
                // throw and go unanswered.
                if (desk < 1 || desk > desks.size()) {
                    return obj("Code", 404, "Msg", "副柜不存在");
                }
                if (str(cmd, "Cmd").equals("1011")) {
                    recycling = new ArrayList<>();
                    // Only the asked desk is searched, while 1010 counted over all desks.
                    for (JsonObject c : desks.get(desk - 1)) {
                        if (overdue(c) && str(c, "Operator", "").equals(operator)) {
                            recycling.add(c);
                        }
                    }
                }
                return ok();
            case "1005": {
                JsonObject o = ok();
                o.addProperty("OpenedNum", free(desk).size());
                o.addProperty("IsOpened", 1);
                return o;
            }
            case "1006": {
                String id = str(cmd, "OrderId", "");
                // An OrderId already in any cell of any desk is refused, whether still pending or
                // stored.
                for (List<JsonObject> cells : desks) {
                    for (JsonObject c : cells) {
                        if (id.equals(str(c, "OrderId", null))) {
                            return obj("Code", 500, "Msg", "订单重复投递");
                        }
                    }
                }
                List<JsonObject> f = free(desk);
                if (f.isEmpty()) {
                    return obj("Code", 404, "Msg", "当前副柜无可用格口");
                }
                // The claimed cell gets its OrderId now, so free() stops offering it even before
                // 1009; a new 1006 replaces pending without freeing the earlier cell.
                pending = f.get(0);
                Store.copy(obj("OrderId", id, "Phone", str(cmd, "Phone", ""), "ExpressCode", str(cmd, "ExpressCode", ""),
                        "Operator", str(cmd, "Operator", ""), "Door", 1), pending);
                return ok();
            }
            case "1007": {
                JsonObject o = ok();
                // Until shut() sets Door 0 the answer carries BoxNo 0 and empty ids.
                boolean shut = pending != null && num(pending, "Door", 0) == 0;
                // BoxNo is 1-based within the asked desk; a pending cell on another desk is not
                // found there and also gives 0.
                o.addProperty("BoxNo", shut ? desks.get(desk - 1).indexOf(pending) + 1 : 0);
                o.addProperty("OrderId", shut ? str(pending, "OrderId") : "");
                o.addProperty("Phone", shut ? str(pending, "Phone") : "");
                o.addProperty("OpenedNum", free(desk).size());
                return o;
            }
            case "1008":
            case "1009":
                if (pending == null) {
                    return obj("Code", 404, "Msg", "没有待确认的订单");
                }
                if (str(cmd, "Cmd").equals("1008")) {
                    // Cancel keeps only Size, which frees the cell, then shuts its door.
                    pending.keySet().removeIf(k -> !k.equals("Size"));
                    pending.addProperty("Door", 0);
                } else {
                    // Confirm stamps Stored, so the parcel can become overdue three days later.
                    pending.addProperty("Stored", System.currentTimeMillis());
                }
                pending = null;
                return ok();
            case "1010": {
                operator = str(cmd, "Operator", "");
                int n = 0;
                for (List<JsonObject> cells : desks) {
                    for (JsonObject c : cells) {
                        // Counts over all desks the parcels stored by this operator more than
                        // three days ago.
                        n += overdue(c) && str(c, "Operator", "").equals(operator) ? 1 : 0;
                    }
                }
                JsonObject o = ok();
                o.addProperty("OverNum", n);
                return o;
            }
            case "1012":
                recycling = null;
                return ok();
            case "1013": {
                if (recycling == null) {
                    return obj("Code", 404, "Msg", "未开始回收");
                }
                if (recycleOpen != null) { // the courier took the parcel of the cell opened last
                    JsonObject p = obj("OrderId", str(recycleOpen, "OrderId"), "Phone", str(recycleOpen, "Phone"));
                    recycled.add(p);
                    // Keeps Size and Door, which frees the cell.
                    recycleOpen.keySet().removeIf(k -> !k.equals("Size") && !k.equals("Door"));
                    recycling.remove(recycleOpen);
                }
                // With two cells to take back: the first 1013 opens A (UnBackNum 2), the second
                // takes A and opens B (1), the third takes B and opens none (0).
                recycleOpen = recycling.isEmpty() ? null : recycling.get(0);
                JsonObject o = ok();
                o.addProperty("OrderId", recycleOpen == null ? "" : str(recycleOpen, "OrderId"));
                o.addProperty("Phone", recycleOpen == null ? "" : str(recycleOpen, "Phone"));
                o.addProperty("UnBackNum", recycling.size());
                o.addProperty("BackFaileNum", 0);
                return o;
            }
            default:
                return ok();
        }
    }

    private static boolean overdue(JsonObject c) {
        // Cells without Stored, including a pending one not yet confirmed, are never overdue.
        return c.has("Stored") && System.currentTimeMillis() - c.get("Stored").getAsLong() > KEEP_MILLIS;
    }

    /** The free cells of a desk (1-based), or of the whole locker for 0. */
    private List<JsonObject> free(int desk) {
        List<JsonObject> l = new ArrayList<>();
        for (int d = 1; d <= desks.size(); d++) {
            if (desk == 0 || desk == d) {
                for (JsonObject c : desks.get(d - 1)) {
                    if (!c.has("OrderId")) {
                        l.add(c);
                    }
                }
            }
        }
        return l;
    }

    private String counts(int desk) {
        int[] n = new int[4];
        // Four counts in size order, so only sizes 0 to 3 fit; a cell with no Size counts as 3.
        free(desk).forEach(c -> n[num(c, "Size", 3)]++);
        return n[0] + "," + n[1] + "," + n[2] + "," + n[3];
    }

    private static JsonObject ok() {
        return obj("Code", 200, "Msg", "成功");
    }

    static String wrap(JsonObject o) {
        String s = o.toString();
        // The header is "AA", then 8 plus the JSON's char count as four digits, then Base64 of the
        // UTF-8 JSON, then "BB": {} (2 chars) gives "AA0010e30=BB".
        return "AA" + String.format("%04d", 8 + s.length()) + Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8)) + "BB";
    }

    static String unwrap(String line) {
        // Drops the six header characters and the trailing "BB"; the length digits are not
        // checked.
        String b = line.trim().substring(6, line.trim().length() - 2);
        return new String(Base64.getDecoder().decode(b), StandardCharsets.UTF_8);
    }
}
