// Stands in for the station's server that the app talks to (HttpApiHelper's mainApi/apiV2/SendOrderApi,
// the pay-center gateway and the /EnterprisePostOrder paths), with the MQTT broker and locker device.
// Everything lives in memory. Seed: one station account, phone 13800000000, password 123456, a second account
// (13700000000, 123456) whose station is not set up yet (login leads it through the registration wizard), a few express
// companies (three of them the station's), its 兔喜 push account and the maker's devices it can bind (README);
// everything else is created through the API. A request with no route prints one line.
// Start: java stubs.server.StationServer [port]; point the app at it with -Ddynet.baseUrl=<printed url>,
// -Dmqtt.serverUrl=<printed broker uri> and -Dtuxi.publicKey=<printed key> (its 兔喜 gateway, TuxiGateway).
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import stubs.server.Store.Fail;
import stubs.server.Store.Table;

import static stubs.server.Store.flag;
import static stubs.server.Store.isSet;
import static stubs.server.Store.num;
import static stubs.server.Store.obj;
import static stubs.server.Store.page;
import static stubs.server.Store.str;

public class StationServer {
    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "123456";
    /** A station account whose registration stands at step 1 (station info); its wizard's requests move it on. */
    public static final String WIZARD_PHONE = "13700000000";
    static final long TOKEN_LIFE_MS = 7L * 24 * 3600 * 1000;

    /** One request: its parameters (JSON body or form, plus the query) and the caller's account. */
    static class Req {
        JsonObject p;
        JsonObject user;
        byte[] body;
        String contentType;
    }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private final Gson gson = new Gson();
    private final Map<String, Handler> routes = new HashMap<>();
    /** Files served as they are (the banner's manual and its picture). */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, Object[]> tokens = new ConcurrentHashMap<>();
    private HttpServer http;
    private LockerDevice locker;
    /** The 兔喜 gateway that the aggregated push posts to (gateway.do/). */
    public final TuxiGateway tuxi = new TuxiGateway();

    final Table accounts = new Table("AccountId");
    final Table companies = new Table("ExpressId");
    final Table parcels = new Table("SendOrderId");
    final Table intercepts = new Table("Id");
    final Table blocked = new Table("Id");
    final Table shelves = new Table("Id");
    final Table customers = new Table("CustomerId");
    final Table templates = new Table("MsgTemplateId");
    final Table records = new Table("RecordId");
    final Table devices = new Table("Id");
    final Table trades = new Table("TradeId");
    final Table recharges = new Table("RechargeId");
    final Table withdrawals = new Table("OrderId");
    final Table sendOrders = new Table("PostOrderId");
    final Table passes = new Table("Id");
    final Table leases = new Table("OrderId");
    final Table ocrErrors = new Table("Id");
    /** System messages of the station's money movements (MsgType 1 recharge, 11 lease) and the operator's announcements. */
    final Table messages = new Table("UniqueId");
    final Table announcements = new Table("AnnouncementId");
    /** The station's accounts for the aggregated push (聚合同步): Channel 1 兔喜生活, 2 韵达, with the login the push uses. */
    final Table orderAccounts = new Table("Id");
    /** The maker's devices that a station can bind, one of each kind the device center adds (a robot with its drop-off places). */
    final Table stock = new Table("Id");
    /** The station's feedback to the operator (意见反馈): its text and pictures. */
    final Table feedback = new Table("Id");
    /** Customers' send orders at the station: OrderType 1 brought in, 2 picked up at the door; CompleteStatus as the tabs ask. */
    final Table postOrders = new Table("PostOrderId");
    /** Pick-code label templates (ID 1, 2 on 50*30mm paper, 3 on 60*40mm); one of them is the default. */
    final JsonObject[] printNumbers = {obj("ID", 1, "TemplateSize", "50*30mm", "PrintNumberLink", "", "IsDefault", false),
            obj("ID", 2, "TemplateSize", "50*30mm", "PrintNumberLink", "", "IsDefault", true),
            obj("ID", 3, "TemplateSize", "60*40mm", "PrintNumberLink", "", "IsDefault", false)};
    final JsonObject station = obj("StationId", "1", "StationName", "测试驿站", "StationStatus", 1, "Address", "",
            "ContactName", "站长", "ContactPhone", PHONE, "LingerDays", 3);
    BigDecimal balance = BigDecimal.ZERO;
    JsonObject bank;
    /** The latest published app version (null until one is published) and its package. */
    JsonObject version;
    byte[] apk;
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** Problem-parcel out types: Name, Value = out type, SubValue = reason type. */
    final JsonArray problemTypes = new JsonArray();
    {
        problemTypes.add(obj("Name", "拒收", "Value", 303, "SubValue", 0));
        problemTypes.add(obj("Name", "退回", "Value", 304, "SubValue", 6));
        problemTypes.add(obj("Name", "其他", "Value", 304, "SubValue", 8209));
    }

    public StationServer() {
        JsonObject admin = accounts.insert(obj("AccountMobile", PHONE, "AccountName", "站长", "ContactName", "站长",
                "AccountType", 20, "AccountTypeName", "站长", "AccountStatus", "1", "IsActive", true, "isAdmin", true));
        admin.addProperty("Pwd", PASSWORD);
        accounts.insert(obj("AccountMobile", WIZARD_PHONE, "AccountName", WIZARD_PHONE, "ContactName", "", "AccountType", 20,
                "AccountTypeName", "站长", "AccountStatus", "1", "IsActive", true, "isAdmin", true, "Step", 1, "Pwd", PASSWORD));
        String[][] seed = {{"中通快递", "ZT"}, {"圆通速递", "YT"}, {"韵达快递", "YD"}, {"申通快递", "ST"}, {"顺丰速运", "SF"}};
        for (String[] c : seed) {
            companies.insert(obj("ExpressName", c[0], "letters", c[1], "LogoUrl", ""));
        }
        // the seed station receives the first three (not reported yet) and pushes its parcels through one 兔喜 account
        companies.list(c -> num(c, "ExpressId", 0) <= 1003).forEach(c -> Store.copy(obj("IsStation", true, "ReportStatus", 0), c));
        orderAccounts.insert(obj("BindAccountNo", PHONE, "BindPassword", PASSWORD, "Channel", 1, "ExpressIds", "", "PickUpCodeType", 0,
                "PickUpModel", ""));
        JsonArray stops = new JsonArray();
        stops.add(obj("code", "A01", "name", "1号楼", "address", "1号楼大堂"));
        stops.add(obj("code", "A02", "name", "2号楼", "address", "2号楼大堂"));
        stock.insert(obj("DeviceSN", "RB-0001", "Category", 100, "ModelNumber", "ZS01", "DeviceName", "无人车", "Stops", stops));
        stock.insert(obj("DeviceSN", "MJ-0001", "Category", 8, "ModelNumber", "递易门禁", "DeviceName", "门禁"));
        stock.insert(obj("DeviceSN", "ZJ-0001", "Category", 10, "ModelNumber", "递易闸机", "DeviceName", "闸机"));
        stock.insert(obj("DeviceSN", "HJ-0001", "Category", 9, "ModelNumber", "递易货格", "DeviceName", "智能货架"));
        registerDahua("DH-0001", "大华录像机", "通道1", "通道2");
        routes();
        courierRoutes();
        moreRoutes();
    }

    public static void main(String[] args) throws Exception {
        StationServer s = new StationServer();
        s.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.url());
        System.out.println(s.mqttUri());
        System.out.println(s.tuxi.publicKey());
    }

    /** Starts the HTTP server on the port (0 = a free one) and the MQTT broker with the locker device. */
    public StationServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        locker = new LockerDevice();
        locker.start();
        return this;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
        if (locker != null) {
            locker.stop();
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public String mqttUri() {
        return locker.uri();
    }

    public LockerDevice locker() {
        return locker;
    }

    /** Test hook: the payment of a recharge order comes in; the balance is credited. */
    public synchronized void markPaid(String orderNo) {
        JsonObject o = recharge(orderNo);
        if (!flag(o, "Paid")) {
            o.addProperty("Paid", true);
            BigDecimal amount = new BigDecimal(str(o, "Amount"));
            balance = balance.add(amount);
            trade(amount, 1, "充值");
            message(1, amount, "账户充值", str(o, "OrderNo"));
        }
    }

    /** The station's system messages, oldest first, as the server holds them. */
    public List<JsonObject> systemMessages() {
        return messages.list(m -> true);
    }

    /** The station's feedback (意见反馈) as the server holds it, oldest first. */
    public List<JsonObject> feedback() {
        return feedback.list(f -> true);
    }

    /** Test hook: the operator publishes an announcement to the stations. */
    public synchronized void announce(String title, String content) {
        announcements.insert(obj("Title", title, "Content", content, "MsgType", 0, "IsRead", 0, "CreateTime", now()));
    }

    /** The check code last sent to the phone, as its owner would read it from the SMS. */
    public String sentCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Test hook: every token issued so far expires. */
    public void expireTokens() {
        tokens.values().forEach(t -> t[1] = 0L);
    }

    /** Test hook: the operator publishes an app version and its package; the version check answers it. */
    public synchronized void publishVersion(int code, String name, byte[] apk) {
        version = obj("VersionCode", code, "Version", name, "UpdateMode", 1, "UpdateDetail", "", "UpdateTime", now(),
                "DownloadUrl", url() + "apk/" + code + ".apk");
        this.apk = apk;
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        boolean gateway = path.startsWith("paycenter/") || path.startsWith("fund/") || path.startsWith("settlement/");
        Req r = new Req();
        r.body = ex.getRequestBody().readAllBytes();
        r.contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        r.p = params(new String(r.body, StandardCharsets.UTF_8), ex.getRequestURI().getRawQuery(), r.contentType);
        if (path.equals("gateway.do/")) {
            reply(ex, 200, tuxi.handle(ex.getRequestHeaders(), r.p));
            return;
        }
        if (version != null && path.equals("apk/" + str(version, "VersionCode") + ".apk")) {
            ex.sendResponseHeaders(200, apk.length);
            try (OutputStream o = ex.getResponseBody()) {
                o.write(apk);
            }
            return;
        }
        byte[] file = files.get(path);
        if (file != null) {
            ex.sendResponseHeaders(200, file.length);
            try (OutputStream o = ex.getResponseBody()) {
                o.write(file);
            }
            return;
        }
        Handler h = routes.get(path);
        if (h == null) {
            System.out.println("stand-in: no route for " + ex.getRequestMethod() + " /" + path);
            reply(ex, 404, "{}");
            return;
        }
        JsonObject out = new JsonObject();
        try {
            if (!java.util.Set.of("Account/GetUserLogo", "V2/Order/VoiceStatus", "Account/Register", "V2/Order/VoiceUpdate").contains(path)) { // before login: sign-in, check code, register, password reset
                r.user = session(ex.getRequestHeaders().getFirst("Authorization"));
                if (r.user == null) {
                    if (gateway) {
                        reply(ex, 401, "{}");
                        return;
                    }
                    throw new Fail(401, "登录已过期，请重新登录");
                }
            }
            Object data;
            synchronized (this) {
                data = h.handle(r);
            }
            out.addProperty("code", gateway ? 0 : 200);
            out.addProperty(gateway ? "msg" : "message", "成功");
            out.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
        } catch (Fail f) {
            out.addProperty("code", f.code);
            out.addProperty(gateway ? "msg" : "message", f.getMessage());
        } catch (Exception e) {
            out.addProperty("code", 500);
            out.addProperty(gateway ? "msg" : "message", "服务器错误：" + e);
        }
        reply(ex, 200, out.toString());
    }

    private static void reply(HttpExchange ex, int status, String json) throws IOException {
        byte[] b = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }

    /** The body as the app sends it: JSON (also under a form Content-Type header), else form fields. */
    static JsonObject params(String body, String query, String contentType) {
        JsonObject p = new JsonObject();
        String t = body.trim();
        if (t.startsWith("{")) {
            p = JsonParser.parseString(t).getAsJsonObject();
        } else if (!contentType.startsWith("multipart")) {
            form(t, p);
        }
        form(query, p);
        return p;
    }

    private static void form(String s, JsonObject p) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) {
                p.addProperty(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
    }

    private JsonObject session(String auth) {
        if (auth == null || !auth.startsWith("Bearer ")) {
            return null;
        }
        Object[] t = tokens.get(auth.substring(7).trim());
        if (t == null || (Long) t[1] < System.currentTimeMillis()) {
            return null;
        }
        JsonObject a = accounts.find((String) t[0]);
        return a != null && flag(a, "IsActive") ? a : null;
    }

    // ---------------------------------------------------------------- routes

    private void on(String path, Handler h) {
        routes.put(path, h);
    }

    private void routes() {
        // accounts and team
        on("Account/GetUserLogo", this::login);
        on("Account/GetTeamList", r -> team());
        on("Account/AddTeamMember", this::addMember);
        on("Account/UpdateTeamMember", r -> {
            JsonObject a = member(r.p);
            for (String k : new String[]{"ContactName", "AccountMobile"}) {
                if (isSet(str(r.p, k))) {
                    a.addProperty(k, str(r.p, k));
                }
            }
            a.addProperty("IsActive", flag(r.p, "IsActive"));
            return ok("保存成功");
        });
        // the check code of a register (CheckCodeType 1) or reset request, kept for the form that follows
        on("V2/Order/VoiceStatus", r -> {
            smsCodes.put(str(r.p, "Phone", ""), String.valueOf(100000 + (int) (Math.random() * 900000)));
            return ok("验证码已发送");
        });
        on("Account/Register", this::register);
        // the password reset (CheckCodeType 2): the code sent to the phone, the new password twice as the app encrypts it
        on("V2/Order/VoiceUpdate", r -> {
            String phone = str(r.p, "Phone", ""), code = smsCodes.get(phone), pwd = undes(phone, str(r.p, "Password", ""));
            List<JsonObject> found = accounts.list(a -> phone.equals(str(a, "AccountMobile")));
            if (code == null || !code.equals(str(r.p, "CheckCode")) || found.isEmpty()) {
                throw new Fail(found.isEmpty() ? "该手机号未注册" : "验证码错误");
            }
            if (pwd.isEmpty() || !str(r.p, "Password", "").equals(str(r.p, "Password2"))) {
                throw new Fail("两次输入的密码不一致");
            }
            smsCodes.remove(phone);
            found.get(0).addProperty("Pwd", pwd);
            return ok("密码修改成功");
        });
        on("Account/DeleteTeamMember", r -> {
            accounts.remove(str(member(r.p), "AccountId"));
            return ok("删除成功");
        });
        // station
        on("V2/Station/EditStationExt", r -> {
            Store.copy(r.p, station);
            return true;
        });
        on("V2/Order/GetStationInfo", r -> station);
        on("V2/Order/EditStationContact", r -> {
            station.addProperty("ContactName", str(r.p, "Name", ""));
            station.addProperty("ContactPhone", str(r.p, "Phone", ""));
            return ok("修改成功");
        });
        on("V2/Order/EditStationTime", r -> {
            station.addProperty("OpenTime", str(r.p, "StartTime", ""));
            station.addProperty("CloseTime", str(r.p, "EndTime", ""));
            return ok("修改成功");
        });
        on("V2/Order/EditStationName", r -> {
            station.addProperty("StationName", str(r.p, "StationName", ""));
            return ok("修改成功");
        });
        on("V2/Order/SetRetentionSettings", r -> {
            Store.copy(r.p, station);
            if (str(r.p, "RetentionStorageTime") != null) {
                station.addProperty("LingerDays", num(r.p, "RetentionStorageTime", 3));
            }
            return ok("设置成功");
        });
        // an OCR misreading reported from the scan screen: kept with the fields sent
        on("Account/PostOcrError", r -> {
            if (str(r.p, "Url", "").isEmpty()) {
                return obj("ExcuteResult", false, "ExcuteMsg", "请上传面单图片");
            }
            ocrErrors.save(r.p, "Id");
            return ok("提交成功");
        });
        // an upload token for a picture (FileKey) of one kind (Type): the address it will have under the station's files
        on("Account/GetQiniuToken", r -> {
            String folder = "pictures/" + str(r.p, "Type", "0");
            String token = UUID.randomUUID().toString().replace("-", "");
            return obj("BucketName", "station", "SubFolder", folder, "FilePath", url() + folder + "/" + str(r.p, "FileKey", ""),
                    "QNToken", token, "UploadToken", token);
        });
        // 意见反馈: the text and the addresses of the pictures uploaded with it
        on("Account/ReportQiniuUpload", r -> {
            if (str(r.p, "Suggest", "").trim().isEmpty()) {
                return obj("ExcuteResult", false, "ExcuteMsg", "内容不能为空");
            }
            feedback.insert(obj("Suggest", str(r.p, "Suggest"), "PicUrl", str(r.p, "PicUrl", ""), "AccountId", str(r.user, "AccountId"),
                    "CreateTime", now()));
            return ok("提交成功");
        });
        on("Account/PostPerfectStation", r -> {
            Store.copy(r.p, station);
            step(r.user, 1, 2);
            return obj("StationId", str(station, "StationId"), "Step", num(r.user, "Step", 0));
        });
        // express companies
        // the station's receiving companies (收件快递公司), each with its dispatch fee as the app's SendFee
        // the wizard's company step is done once the station receives one
        on("ExpressCompany/GetExpressCompanyList", r -> {
            List<JsonObject> l = companies.list(c -> flag(c, "IsStation"));
            if (!l.isEmpty()) step(r.user, 2, 3);
            return l.stream().map(c -> {
                JsonObject v = c.deepCopy();
                v.addProperty("SendFee", num(c, "DispatchFee", 0));
                return v;
            }).collect(java.util.stream.Collectors.toList());
        });
        on("ExpressCompany/ExpressCompanies", r -> companies.list(c -> true));
        on("ExpressCompany/GetExpressCompanies", r -> companies.list(c -> flag(c, "IsStation")));
        // the station's companies with their courier and fee fields, as the warehouse screens check them
        on("ExpressCompany/GetStationSendFeeList", r -> companies.list(c -> flag(c, "IsStation")));
        on("ExpressCompany/AddStationExpress", r -> {
            JsonElement list = r.p.get("stationExpressSetList");
            for (JsonElement e : list != null && list.isJsonArray() ? list.getAsJsonArray() : one(r.p)) {
                company(str(e.getAsJsonObject(), "ExpressId")).addProperty("IsStation", true);
                if (r.p.has("StationType")) { // 一键报备: the company is reported as the station's, and enabled (ReportStatus 1)
                    company(str(r.p, "ExpressId")).addProperty("ReportStatus", 1);
                }
                if (flag(e.getAsJsonObject(), "IsPostOrder")) company(str(e.getAsJsonObject(), "ExpressId")).addProperty("IsPostOrder", true);
            }
            return ok("添加成功");
        });
        on("ExpressCompany/RemoveStationExpressSet", r -> {
            company(str(r.p, "ExpressId")).addProperty("IsStation", false);
            return ok("删除成功");
        });
        on("ExpressCompany/GetExpressStatistics", this::statistics);
        on("ExpressCompany/GetExpressCompany", r -> company(str(r.p, "ExpressId")));
        on("ExpressCompany/UpdateReceiveCompanies", r -> {
            for (JsonElement e : r.p.getAsJsonArray("Data")) {
                JsonObject d = e.getAsJsonObject();
                JsonObject c = company(str(d, "ExpressCompanyId"));
                c.addProperty("IsStation", true);
                c.addProperty("DispatchFee", num(d, "DispatchFee", 0));
            }
            return ok("保存成功");
        });
        on("ExpressCompany/SetStationPreparationByJD", r -> {
            station.add("PreparationInfo", r.p.get("PreparationInfo"));
            company(str(r.p, "ExpressId")).addProperty("ReportStatus", 1);
            return ok("报备成功");
        });
        // settings of one station company: the fields sent are kept on it
        for (String path : new String[]{"SetArrivalType", "SetReport", "SetDispatchFee", "SetJdSyncClosed",
                "UpdateStationExpressStatus"}) {
            on("ExpressCompany/" + path, r -> {
                JsonObject c = company(str(r.p, "ExpressId", str(r.p, "ExpressCompanyId")));
                r.p.remove("ExpressId");
                Store.copy(r.p, c);
                // the report switch (IsReport 1 on, 2 off) is the reported company's ReportStatus; Status that of its auto-sign
                if (r.p.has("IsReport")) {
                    c.addProperty("ReportStatus", num(r.p, "IsReport", 0));
                }
                if (r.p.has("Status")) {
                    c.addProperty("ReplaceSignStatus", num(r.p, "Status", 0));
                }
                return ok("设置成功");
            });
        }

        // shelves and pick codes
        on("KernelShelfBox/AddKernelShelfBoxList", r -> {
            String no = str(r.p, "ShelfNo", "");
            if (no.isEmpty() || !shelves.list(s -> no.equals(str(s, "ShelfNo"))).isEmpty()) {
                throw new Fail(no.isEmpty() ? "请输入货架号" : "货架号已存在");
            }
            shelves.insert(obj("ShelfNo", no, "ShelfSort", shelves.rows.size() + 1));
            return ok("添加成功");
        });
        on("KernelShelfBox/ListKernelShelfBoxes", r -> shelves.list(s -> true));
        on("KernelShelfBox/DeleteKernelShelfBox", r -> {
            shelves.remove(str(r.p, "Id"));
            return ok("删除成功");
        });
        on("KernelShelfBox/ModifyKernelShelfBox", r -> {
            JsonObject s = shelves.find(str(r.p, "Id"));
            if (s == null) {
                throw new Fail("货架不存在");
            }
            s.addProperty("ShelfNo", str(r.p, "ShelfNo", str(s, "ShelfNo")));
            return ok("保存成功");
        });
        // a pick code about to be given out: refused while a parcel in the station holds it
        on("KernelShelfBox/ValidateShelfNo", r -> {
            boolean used = inStation().stream().anyMatch(o -> str(o, "ShelfNo", "").equals(str(r.p, "ShelfNo")));
            return obj("ExcuteResult", !used, "ExcuteMsg", used ? "该取件码已被使用" : "");
        });
        on("KernelShelfBox/SelectShelfNo", r -> nextShelf(str(r.p, "PrevShelfNo", "")));
        on("KernelShelfBox/GetCurrentShelfBoxNumber", r -> nextShelf(""));
        on("KernelShelfBox/GetShelfLastCode", r -> {
            String fixed = str(r.p, "FixedCoding", "");
            int last = inStation().stream().filter(o -> fixed.equals(str(o, "FixedCoding")))
                    .mapToInt(o -> num(o, "NaturalCoding", 0)).max().orElse(0);
            return obj("NaturalCoding", String.valueOf(last));
        });
        // parcels
        on("V2/Order/RequestUploadNew", r -> batch(r, this::arrive));
        on("V2/Order/UploadArriveOrders", r -> batch(r, this::arrive));
        on("V2/Order/RequestUploadIn", r -> batch(r, this::intake));
        on("V2/Order/RequestUploadMoveOut", r -> batch(r, this::move));
        on("V2/Order/UploadOutOrders", r -> batch(r, this::out));
        on("V2/Order/UploadRetentionOrders", r -> batch(r, this::out));
        on("V2/Order/GetPackageManager", this::search);
        on("ExpressCompany/GetExpressOrders", r -> {
            String key = str(r.p, "Keyword", "").trim();
            JsonArray rows = new JsonArray();
            for (JsonObject o : page(parcels.list(o -> str(o, "ExpressInTime") != null && !key.isEmpty()
                    && (str(o, "ExpressNo").contains(key) || str(o, "ReceiverMobile", "").endsWith(key))), r.p, 10)) {
                rows.add(view(o));
            }
            return rows;
        });
        // Aggregated push (聚合同步): the station's accounts on the courier systems its parcels are pushed to
        on("Polymerize/GetOpenList", r -> orderAccounts.list(a -> true));
        // Aggregated push (order handler): PushStatus 0 lists parcels with a push still due, 2 those a push failed
        on("Polymerize/GetPushOrderList", r -> {
            String id = str(r.p, "OrderId", ""), no = str(r.p, "ExpressNumber", "");
            boolean failedPage = num(r.p, "PushStatus", 0) == 2;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : parcels.list(o -> str(o, "ExpressInTime") != null)) {
                int in = num(o, "InPushStatus", 0), out = num(o, "OutPushStatus", 0);
                boolean due = in == 0 || (flag(o, "IsExpressOut") && out == 0);
                if ((failedPage ? in == 2 || out == 2 : due) && (id.isEmpty() || id.equals(str(o, "SendOrderId")))
                        && (no.isEmpty() || str(o, "ExpressNo").contains(no))) {
                    rows.add(obj("Id", str(o, "SendOrderId"), "OrderId", str(o, "SendOrderId"), "BillCode", str(o, "ExpressNo"),
                            "ExpressName", str(o, "ExpressCompanyName"), "PickupCode", str(o, "Password"),
                            "InType", num(o, "ExpressInType", 0), "OrderInTime", str(o, "ExpressInTime"),
                            "Status", flag(o, "IsExpressOut") ? 4 : 3, "SubStatus", num(o, flag(o, "IsExpressOut") ? "ExpressOutType" : "ExpressInType", 0),
                            "OrderOutTime", str(o, "ExpressOutTime"), "OutMobile", str(o, "ReceiverMobile"),
                            "InPushStatus", in, "InPushTime", str(o, "InPushTime"), "OutPushStatus", out,
                            "OutPushTime", str(o, "OutPushTime"), "Remarks", str(o, "PushRemarks")));
                }
            }
            return obj("Total", rows.size(), "ListData", gson.toJsonTree(page(rows, r.p, 20)));
        });
        // A channel's push outcome per bill: PushType 1 = inbound, 2 = outbound; PushStatus 1 = success, 2 = failure
        // (-1, a bill the channel refused, is kept as a failure)
        on("V2/Order/HandleChannelPush", r -> {
            JsonElement data = r.p.get("Data");
            for (JsonElement e : data == null ? new JsonArray() : data.getAsJsonArray()) {
                JsonObject it = e.getAsJsonObject();
                JsonObject o = latest(str(it, "BillCode", ""));
                if (o == null) {
                    throw new Fail("未查询到该包裹信息");
                }
                String side = num(it, "PushType", 1) == 2 ? "Out" : "In";
                o.addProperty(side + "PushStatus", num(it, "PushStatus", 0) == -1 ? 2 : num(it, "PushStatus", 0));
                o.addProperty(side + "PushTime", now());
                o.addProperty("PushRemarks", str(it, "Remarks", ""));
            }
            return true;
        });
        on("V2/Order/SearchRetentionOrders", r -> pageOf(inStation().stream().filter(this::lingers).collect(
                java.util.stream.Collectors.toList()), r.p, 20, "ListData", "Total"));
        on("V2/Order/GetPackageManagerInfo", r -> view(byId(str(r.p, "SendOrderId", str(r.p, "OrderId")))));
        on("V2/Order/GetOrderInfo", r -> {
            JsonObject o = latest(str(r.p, "ExpressNumber", str(r.p, "ExpressNo")));
            boolean in = o != null && str(o, "ExpressInTime") != null;
            return obj("IsExist", in, "Msg", in ? "" : "该包裹未入库", "OrderInfo", in ? view(o) : null);
        });
        on("V2/Order/RequestOrderInfo", r -> {
            String no = str(r.p, "ExpressNo", "");
            JsonObject o = inStation().stream().filter(p -> no.equals(str(p, "ExpressNo"))).findFirst()
                    .orElseThrow(() -> new Fail(-1, "该包裹不在库"));
            JsonObject v = view(o);
            v.addProperty("OrderId", num(o, "SendOrderId", 0));
            v.addProperty("ExpressId", num(o, "ExpressCompanyId", 0));
            v.addProperty("IsExpressIn", true);
            v.addProperty("CellCode", str(o, "ShelfNo"));
            v.addProperty("OutMobile", str(o, "ReceiverMobile"));
            return v;
        });
        on("V2/Order/GetMultiPackageList", r -> {
            Map<String, Integer> count = new java.util.TreeMap<>();
            inStation().forEach(o -> count.merge(str(o, "ReceiverMobile", ""), 1, Integer::sum));
            List<JsonObject> many = new ArrayList<>();
            count.forEach((m, n) -> {
                if (n > 1 && !m.isEmpty()) {
                    many.add(obj("OutMobile", m, "Count", n));
                }
            });
            return pageOf(many, r.p, 20, "ListData", "Total");
        });
        on("V2/Order/UpdateOrder", r -> {
            JsonObject o = byId(str(r.p, "SendOrderId"));
            for (String k : new String[]{"ReceiverMobile", "ExpressNo", "ShelfNo", "OutName"}) {
                if (isSet(str(r.p, k))) {
                    o.addProperty(k, str(r.p, k));
                }
            }
            if (isSet(str(r.p, "ExpressCompanyId"))) {
                setCompany(o, str(r.p, "ExpressCompanyId"));
            }
            return ok("修改成功");
        });
        on("V2/SendOrder/Status", r -> {
            // a number the station has never seen is a new parcel: neither arrived, in nor out
            JsonObject o = latest(str(r.p, "ExpressNo"));
            return o == null ? obj("ExpressNo", str(r.p, "ExpressNo"), "IsArrive", false, "IsExpressIn", false, "IsExpressOut", false)
                    : obj("ExpressNo", str(o, "ExpressNo"), "IsArrive", flag(o, "IsArrive"),
                    "IsExpressIn", str(o, "ExpressInTime") != null, "IsExpressOut", flag(o, "IsExpressOut"));
        });
        on("V2/SendOrder/SearchOrder", r -> {
            String mobile = str(r.p, "ReceiverMobile", str(r.p, "Mobile", ""));
            List<JsonObject> res = new ArrayList<>();
            for (JsonObject o : inStation()) {
                if (!mobile.isEmpty() && str(o, "ReceiverMobile", "").endsWith(mobile)) {
                    res.add(obj("ExpressId", str(o, "ExpressCompanyId"), "OrderId", str(o, "SendOrderId"),
                            "CellCode", str(o, "ShelfNo"), "InType", str(o, "ExpressInType"), "mobile", str(o, "ReceiverMobile")));
                }
            }
            return res;
        });
        // the company and receiver of a number known to the station; a new number gets the companies its letters name
        on("SendOrder/QueryExpressCompanyByExpressNoV2", r -> {
            JsonObject o = latest(str(r.p, "ExpressNo"));
            JsonArray ids = new JsonArray();
            if (o != null && isSet(str(o, "ExpressCompanyId"))) {
                ids.add(str(o, "ExpressCompanyId"));
            } else {
                // a new number: the companies whose waybill letters it starts with
                String no = str(r.p, "ExpressNo", "").toUpperCase();
                companies.list(c -> isSet(str(c, "letters")) && no.startsWith(str(c, "letters"))).forEach(c -> ids.add(str(c, "ExpressId")));
            }
            return obj("ExpressNo", str(r.p, "ExpressNo"), "ExpressCompanyIds", ids, "ReceiverMobile", o == null ? entered(str(r.p, "ExpressNo")) : str(o, "ReceiverMobile"),
                    "ShelfNo", o == null ? null : str(o, "ShelfNo"));
        });
        on("V2/SendOrder/GetNotOutOrderCount", r -> inRange(inStation(), r.p, "ExpressInTime").size());
        on("V2/SendOrder/GetNotSignedWaybill", r -> pageOf(inStation().stream().filter(o -> isSet(str(r.p, "ReceiverMobile"))
                && str(r.p, "ReceiverMobile").equals(str(o, "ReceiverMobile"))).collect(java.util.stream.Collectors.toList()), r.p, 100, "ListData", "Total"));
        on("V2/Order/RequestProblemType", r -> problemTypes);
        on("V2/SendOrder/BatchOrderOut", r -> {
            List<JsonObject> list = inRange(inStation(), r.p, "ExpressInTime");
            int done = 0;
            for (JsonObject o : list) {
                if (intercepted(str(o, "ExpressNo")) == null) {
                    markOut(o, num(r.p, "OutType", 301), r.user);
                    done++;
                }
            }
            return obj("ExcuteResult", done == list.size(), "ExcuteMsg", "出库" + done + "件");
        });
        // interception: SaveIntercept adds an express number, DeleteIntercept removes an entry by its Id
        on("Intercept/SaveIntercept", this::intercept);
        on("Intercept/DeleteIntercept", r -> {
            intercepts.remove(str(r.p, "Id"));
            return ok("删除成功");
        });
        on("Intercept/GetIntercepts", r -> {
            String key = str(r.p, "ExpressNo", "");
            List<JsonObject> all = intercepts.list(i -> str(i, "ExpressNo").contains(key));
            return obj("TotalCount", all.size(), "list", gson.toJsonTree(page(all, r.p, 15)));
        });
        // the home screen's alert: how many parcels in the station are on the interception list
        on("Intercept/GetInterceptOrders", r -> obj("Ordertotal", inStation().stream().filter(o -> intercepted(str(o, "ExpressNo")) != null).count()));
        on("V2/SendOrder/InterceptSearch", r -> {
            List<JsonObject> all = parcels.list(o -> intercepted(str(o, "ExpressNo")) != null);
            all.addAll(blocked.list(b -> true));
            all.removeIf(o -> isSet(str(r.p, "ExpressId")) && !str(r.p, "ExpressId").equals(str(o, "ExpressCompanyId")));
            return pageOf(inRange(all, r.p, "CreateTime"), r.p, 20, "ListData", "Total");
        });
        // customers
        on("Customer/SaveCustomer", r -> {
            String mobile = str(r.p, "CustomerMobile", "");
            if (!mobile.matches("1\\d{10}")) {
                throw new Fail("请输入正确的手机号");
            }
            JsonObject same = customerByMobile(mobile);
            if (same != null && !str(same, "CustomerId").equals(str(r.p, "CustomerId"))) {
                throw new Fail("该客户已存在");
            }
            customers.save(r.p, "CustomerId");
            return ok("保存成功");
        });
        on("Customer/RequestCustomerStatus", r -> {
            JsonObject same = customerByMobile(str(r.p, "CustomerMobile", ""));
            if (same != null && !str(same, "CustomerId").equals(str(r.p, "CustomerId"))) {
                throw new Fail("该客户已存在");
            }
            return ok("可以使用");
        });
        on("Customer/RequestCustomerInfo", r -> {
            JsonObject c = customers.find(str(r.p, "CustomerId"));
            if (c == null) {
                throw new Fail("客户不存在");
            }
            return c;
        });
        on("Customer/ModifyCustomerByStation", r -> {
            if (customers.find(str(r.p, "CustomerId")) == null) {
                throw new Fail("客户不存在");
            }
            customers.save(r.p, "CustomerId");
            return ok("保存成功");
        });
        on("Customer/DeleteCustomer", r -> {
            customers.remove(str(r.p, "CustomerId"));
            return ok("删除成功");
        });
        on("Customer/RequestCustomerPage", this::customerPage);
        on("Customer/RequestCustomerPageList", this::customerPage);
        on("Station/SearchCustomerList", this::customerPage);
        // robot delivery (无人车配送): the drop-off places of the station's robots by Keywords on name and address; the place
        // a mobile's last robot parcel went to (else its customer's place); refused when it has had none
        on("Customer/SearchDeliveryAddress", r -> robotStops().stream().filter(a -> (str(a, "name", "") + str(a, "address", ""))
                .contains(str(r.p, "Keywords", ""))).collect(java.util.stream.Collectors.toList()));
        on("Customer/GetRecentUsedLocation", r -> {
            String mobile = str(r.p, "Mobile", "");
            List<JsonObject> sent = parcels.list(o -> mobile.equals(str(o, "ReceiverMobile")) && isSet(str(o, "TargetCode")));
            JsonObject c = customerByMobile(mobile);
            String code = !sent.isEmpty() ? str(sent.get(sent.size() - 1), "TargetCode") : c == null ? null : str(c, "VehiclCode");
            return robotStops().stream().filter(a -> str(a, "code", "").equals(code)).findFirst().orElseThrow(() -> new Fail("该手机号暂无配送地址"));
        });
        // the mobiles the station knows (its customers' and its parcels' receivers') with how many parcels each had, 100 a page
        on("Station/GetStationMobile", r -> {
            Map<String, Integer> times = new java.util.LinkedHashMap<>();
            customers.list(c -> true).forEach(c -> times.put(str(c, "CustomerMobile", ""), 0));
            parcels.list(o -> true).forEach(o -> times.merge(str(o, "ReceiverMobile", ""), 1, Integer::sum));
            times.remove("");
            List<JsonObject> all = new ArrayList<>();
            times.forEach((m, n) -> all.add(obj("Mobile", m, "Times", n)));
            return obj("Total", all.size(), "ListData", gson.toJsonTree(page(all, r.p, 100)));
        });
        // whether the mobile belongs to a known customer; the answer's message is the customer's name
        on("Customer/CheckCustomerMobile", r -> {
            JsonObject c = customerByMobile(str(r.p, "Mobile", ""));
            return c == null ? obj("ExcuteResult", false, "ExcuteMsg", "") : obj("ExcuteResult", true, "ExcuteMsg",
                    str(c, "CustomerName", ""));
        });
        on("Customer/GetCustomerByMobile", r -> {
            JsonObject c = customerByMobile(str(r.p, "CustomerMobile", str(r.p, "Mobile", "")));
            if (c == null) {
                throw new Fail("客户不存在");
            }
            return c;
        });
        // notice templates and send records
        // the wizard's last step (SMS templates) is done when its page opens, as the app resets its step there
        on("Message/GetSMSModelList", r -> {
            step(r.user, 3, 0);
            return templates.list(t -> num(t, "MsgType", 1) == 1);
        });
        on("VoiceTemplate/GetVoiceList", r -> templates.list(t -> num(t, "MsgType", 1) == 2));
        on("Message/AddMessageTemplate", r -> {
            if (str(r.p, "Content", "").trim().isEmpty()) {
                throw new Fail("模板内容不能为空");
            }
            JsonObject t = templates.save(r.p, "MsgTemplateId");
            t.addProperty("AppealStatus", 1);
            return ok("添加成功");
        });
        on("Message/UpdateMessageTemplate", r -> {
            template(str(r.p, "MsgTemplateId"));
            templates.save(r.p, "MsgTemplateId");
            return ok("修改成功");
        });
        on("V2/Order/RemoveModel", r -> {
            templates.remove(str(r.p, "MsgTemplateId"));
            return ok("删除成功");
        });
        on("V2/Order/SetDefaultModel", r -> {
            JsonObject t = template(str(r.p, "MsgTemplateId"));
            templates.list(m -> num(m, "BizType", 0) == num(r.p, "BizType", 0)).forEach(m -> m.addProperty("IsDefault", false));
            t.addProperty("IsDefault", true);
            return ok("设置成功");
        });
        on("VoiceTemplate/DeleteVoice", r -> {
            templates.remove(str(r.p, "MsgTemplateId"));
            return ok("删除成功");
        });
        on("VoiceTemplate/UploadVoice", this::uploadVoice);
        on("Message/GetMessageSendRecord", r -> records.list(m -> str(m, "OrderId").equals(str(r.p, "OrderId"))));
        // 消息重发: the parcels in the station whose notice did not go out, by notice state (MsgSendStatus -1 all, 4 the
        // first notice failed, 7 a resend failed) and waybill or mobile (Keyword)
        on("Message/GetResendOrderList", r -> dataRows(inStation().stream().filter(o -> num(o, "SmsSendStatus", 0) != 1)
                .collect(java.util.stream.Collectors.toList()), r.p, 0));
        on("Message/SendSmsAgain", r -> resend(r.p));
        on("V2/SendOrder/SendOrderMessage", r -> resend(r.p));
        // system messages (Type 0) and announcements (other Type), newest first, with their read marks
        on("Station/GetServerMsgs", r -> {
            boolean sys = num(r.p, "Type", 0) == 0;
            List<JsonObject> all = (sys ? messages : announcements).list(m -> true);
            java.util.Collections.reverse(all);
            return obj(sys ? "ServerMsgs" : "AnnouncementOuts", gson.toJsonTree(page(all, r.p, 20)));
        });
        // one icon per message type in use: Key is the type, Name its bill name
        on("Station/GetIcons", r -> {
            Map<String, JsonObject> icons = new java.util.LinkedHashMap<>();
            messages.list(m -> true).forEach(m -> icons.putIfAbsent(str(m, "MsgType"), obj("Key", str(m, "MsgType"), "Name", str(m, "TwoName"), "Type", str(r.p, "Type"), "PicUrl", "")));
            return new ArrayList<>(icons.values());
        });
        on("Message/UpdateMessageStatus", r -> {
            JsonObject m = messages.find(str(r.p, "UniqueId"));
            if (m == null) {
                throw new Fail("消息不存在");
            }
            m.addProperty("MsgStatus", true);
            return ok("已读");
        });
        // the operator's announcements as the home screen's notices (公告), newest first, and whether one is unread
        on("Message/GetNoticeMessageList", r -> {
            List<JsonObject> all = announcements.list(a -> true);
            java.util.Collections.reverse(all);
            return page(all, r.p, 20).stream().map(a -> obj("Id", num(a, "AnnouncementId", 0), "CreateTime", str(a, "CreateTime"),
                    "Title", str(a, "Title"), "Content", str(a, "Content"), "IsRead", num(a, "IsRead", 0)))
                    .collect(java.util.stream.Collectors.toList());
        });
        on("Message/CheckUnread", r -> !announcements.list(a -> num(a, "IsRead", 0) == 0).isEmpty());
        on("Message/UpdateAnnouncementStatus", r -> {
            JsonObject a = announcements.find(str(r.p, "AnnouncementId"));
            if (a == null) {
                throw new Fail("公告不存在");
            }
            a.addProperty("IsRead", 1);
            return ok("已读");
        });
        // the station's send orders (the self-send and door lists) of one type and state, newest first, matched by keyword on numbers and names
        // (the search sends no type or state: every order; the older send list sends Type 0 unfinished, 1 finished = CompleteStatus 1)
        Handler sendOrderList = r -> {
            String key = str(r.p, "Keyword", "");
            List<JsonObject> all = postOrders.list(o -> (!r.p.has("OrderType") || str(o, "OrderType").equals(str(r.p, "OrderType")))
                    && (!r.p.has("Type") || (num(o, "CompleteStatus", 0) == 1) == (num(r.p, "Type", 0) == 1))
                    && (!r.p.has("CompleteStatus") || num(o, "CompleteStatus", 0) == num(r.p, "CompleteStatus", 0)) && (str(o, "ExpressNo", "") + str(o, "SenderName")
                    + str(o, "SenderMobile") + str(o, "ReceiverName") + str(o, "ReceiverMobile")).contains(key));
            java.util.Collections.reverse(all);
            // each row with the kind and door time that the list shows, as the detail gives them
            return page(all, r.p, 20).stream().map(o -> {
                JsonObject v = o.deepCopy(), d = jiJian(o);
                for (String k : new String[]{"PostOrderType", "TakeTimeFormat"}) {
                    if (d.has(k)) {
                        v.add(k, d.get(k));
                    }
                }
                return v;
            }).collect(java.util.stream.Collectors.toList());
        };
        on("V2/SendOrder/SendOrderList", sendOrderList);
        on("V2/SendOrder/GetJiJianList", sendOrderList);
        // wallet, recharge (billing: answers unpaid) and withdrawal
        on("User/GetWalletMoney", r -> obj("GetMoney", sum(1), "OutMoney", sum(2)));
        on("User/GetWalletHistory", r -> page(trades.list(t -> true), r.p, 20));
        on("User/GetAccountWithdrawMoney", r -> obj("AccountWithdrawalAmount", balance, "IncomeFunds", sum(1), "ServiceCharge", 0));
        on("User/GetWithdrawMoneyConfig", r -> obj("WithdrawMoneyMin", "1", "WithdrawMoneyMax", "50000", "WithdrawProcedureFeeMin", "0"));
        on("User/GetPaymentTypeAuthorizedData", r -> List.of(obj("PaymentId", 2, "PaymentName", "支付宝", "PaymentUrl", ""),
                obj("PaymentId", 1, "PaymentName", "微信", "PaymentUrl", ""), obj("PaymentId", 4, "PaymentName", "富友", "PaymentUrl", "")));
        on("User/CreateRechargeOrder", r -> obj("ExcuteResult", true, "ExcuteMsg", str(newRecharge(r.p), "OrderNo")));
        on("User/AliOrder", r -> obj("ExcuteResult", "true", "ExcuteMsg", aliParams(newRecharge(r.p))));
        on("User/WxOrder", r -> wxParams(newRecharge(r.p)));
        on("User/RechargeOrderAliAppPayParameter", r -> obj("ExcuteResult", "true", "ExcuteMsg", aliParams(recharge(str(r.p, "OrderNo")))));
        on("User/RechargeOrderWxAppPayParameter", r -> wxParams(recharge(str(r.p, "OrderNo"))));
        on("User/RechargeOrderFuYouPayParameter", r -> {
            JsonObject o = recharge(str(r.p, "OrderNo"));
            return obj("OrderId", str(o, "OrderNo"), "OrderDate", str(o, "CreateTime"), "amount", str(o, "Amount"), "GoodsName", "余额充值");
        });
        on("User/PayCheck", r -> {
            // the older recharge screen checks with the amount alone: that makes its order, unpaid
            String no = str(r.p, "OrderNo", str(r.p, "OrderId"));
            boolean paid = flag(isSet(no) ? recharge(no) : newRecharge(r.p), "Paid");
            return obj("ExcuteResult", paid, "ExcuteMsg", paid ? "支付成功" : "未支付");
        });
        on("User/FuYouPayApplyWithdrawMoney", this::withdraw);
        on("User/GetWithdrawList", r -> page(withdrawals.list(w -> true), r.p, 20));
        on("User/GetWithdrawDetail", r -> {
            JsonObject w = withdrawals.find(str(r.p, "OrderId"));
            if (w == null) {
                throw new Fail("提现记录不存在");
            }
            return w;
        });
        on("paycenter/account/info", r -> {
            if (bank == null) {
                throw new Fail(1, "未绑定银行卡");
            }
            return bank;
        });
        on("paycenter/account/code", r -> {
            smsCodes.put(str(r.p, "mobile", ""), String.valueOf(100000 + (int) (Math.random() * 900000)));
            return true;
        });
        on("paycenter/account/bind", r -> {
            String code = smsCodes.get(str(r.p, "mobileNo", ""));
            if (code == null || !code.equals(str(r.p, "verifyNo"))) {
                throw new Fail(1, "验证码错误");
            }
            bank = r.p.deepCopy();
            bank.addProperty("bindExisted", true);
            bank.addProperty("status", "1");
            bank.addProperty("mappingId", UUID.randomUUID().toString());
            return bank;
        });
        on("paycenter/account/bank/mod", r -> {
            if (bank == null) {
                throw new Fail(1, "未绑定银行卡");
            }
            Store.copy(r.p, bank);
            return obj("mappingId", str(bank, "mappingId"));
        });
        // the wallet's movements between startTime and endTime of one kind (typeNm, "" all), newest first: each signed
        // (money out negative) with the balance after it, and the income and outcome of them all on every row
        on("fund/history/user/walletTradeHistory", r -> {
            String from = str(r.p, "startTime", ""), to = str(r.p, "endTime", "9"), type = str(r.p, "typeNm", "");
            List<JsonObject> all = trades.list(t -> str(t, "Time").compareTo(from) >= 0 && str(t, "Time").compareTo(to) <= 0
                    && (type.isEmpty() || type.equals(str(t, "Name"))));
            java.util.Collections.reverse(all);
            BigDecimal in = new BigDecimal(total(all.stream().filter(t -> num(t, "MoneyType", 0) == 1).collect(java.util.stream.Collectors.toList()), "Amount"));
            BigDecimal out = new BigDecimal(total(all, "Amount")).subtract(in);
            List<JsonObject> rows = page(all, r.p, 20).stream().map(t -> obj("amount", (num(t, "MoneyType", 0) == 2 ? "-" : "") + str(t, "Amount"),
                    "typeNm", str(t, "Name"), "time", str(t, "Time"), "sufAmount", str(t, "Balance", "0"), "moneyType", str(t, "MoneyType"),
                    "income", in.toPlainString(), "outcome", out.toPlainString())).collect(java.util.stream.Collectors.toList());
            return obj("records", gson.toJsonTree(rows), "total", all.size(), "size", num(r.p, "size", 20),
                    "current", num(r.p, "current", 1));
        });
        // devices
        on("DeviceCenter/GetPrintNumberAppLink", r -> obj("PrintNumberAppLink", gson.toJsonTree(printNumbers)));
        on("DeviceCenter/SetPrintNumberDefault", r -> {
            int id = num(r.p, "ID", 0);
            if (Arrays.stream(printNumbers).noneMatch(t -> num(t, "ID", 0) == id)) {
                throw new Fail("模板不存在");
            }
            Arrays.stream(printNumbers).forEach(t -> t.addProperty("IsDefault", num(t, "ID", 0) == id));
            return ok("设置成功");
        });
        on("DeviceCenter/AddDeviceByScan", r -> {
            String sn = str(r.p, "DeviceSN", "");
            if (sn.isEmpty() || device(sn) != null) {
                return obj("ExcuteResult", false, "ExcuteMsg", sn.isEmpty() ? "设备编号不能为空" : "该设备已被绑定");
            }
            lockerCells(devices.save(r.p, "Id"));
            return obj("ExcuteResult", true, "ExcuteMsg", "绑定成功");
        });
        on("DeviceCenter/QueryDeviceList", r -> devices.list(d -> true).stream()
                .map(d -> obj("CustomerSN", str(d, "DeviceSN"), "DeviceGroupSN", str(d, "DeviceGroupId", str(d, "DeviceSN"))))
                .collect(java.util.stream.Collectors.toList()));
        // the station's lockers for the smart-box list (智能柜信息), 20 a page: a bound locker is online (DeviceRealStatus 1,
        // as the row reads it), with its cells per size and its parcels stored, taken out and overdue
        on("DeviceCenter/GetBoxInfoList", r -> pageOf(devices.list(d -> true).stream()
                .map(d -> {
                    String sn = str(d, "DeviceGroupId", str(d, "DeviceSN"));
                    List<JsonObject> stored = parcels.list(o -> sn.equals(str(o, "SmartBoxSn", "")));
                    return obj("DeviceGroupSN", sn, "DeviceId", str(d, "Id"),
                        "CustomerSN", str(d, "DeviceSN"), "DetailAddress", str(d, "Address", str(station, "Address")),
                        "DeviceRealStatus", 1, "DeviceRealStatusName", "在线", "SuperSmallCellCount", num(d, "SuperSmallCellCount", 0),
                        "SmallCellCount", num(d, "SmallCellCount", 0), "MiddleCellCount", num(d, "MiddleCellCount", 0),
                        "BigCellCount", num(d, "BigCellCount", 0), "OversizeCellCount", num(d, "OversizeCellCount", 0),
                        "ExpressInCount", stored.stream().filter(o -> !flag(o, "IsExpressOut")).count(),
                        "ExpressOutCount", stored.stream().filter(o -> flag(o, "IsExpressOut")).count(), "IsLingerCount", inCells(sn, 0).size());
                })
                .collect(java.util.stream.Collectors.toList()), r.p, 20, "Data", "Total"));
        // the app names the device by its Id, and unbinds it with IsDelete 1
        on("DeviceCenter/UpdateDevice", r -> {
            JsonObject d = knownDeviceId(str(r.p, "Id"));
            if ("1".equals(str(r.p, "IsDelete"))) {
                devices.remove(str(d, "Id"));
                return ok("解绑成功");
            }
            Store.copy(r.p, d);
            return ok("保存成功");
        });
        on("DeviceCenter/RemoveEquipment", r -> {
            // a printer goes by its PrintCloudId (its row's Id), any other device by its DeviceSN
            String cloudId = str(r.p, "PrintCloudId");
            devices.remove(str(cloudId != null ? knownDeviceId(cloudId) : knownDevice(str(r.p, "DeviceSN")), "Id"));
            return ok("解绑成功");
        });
        on("DeviceCenter/OpenGate", r -> {
            knownDevice(str(r.p, "DeviceSN")).addProperty("LastOpen", now());
            pass(r, 1);
            return ok("开闸成功");
        });
        on("DeviceCenter/AddCameraDevice", r -> {
            String sn = str(r.p, "DeviceSN", "");
            if (sn.isEmpty() || device(sn) != null) {
                return obj("ExcuteResult", false, "ExcuteMsg", sn.isEmpty() ? "设备编号不能为空" : "该设备已被绑定");
            }
            devices.save(r.p, "Id");
            return ok("添加成功");
        });
        on("DeviceCenter/GetDHCameraList", r -> {
            JsonArray l = new JsonArray();
            for (JsonObject d : devices.list(d -> "大华".equals(str(d, "ModelNumber")))) {
                JsonElement cams = d.get("CameraInfos");
                for (JsonElement c : cams != null && cams.isJsonArray() ? cams.getAsJsonArray() : new JsonArray()) {
                    l.add(obj("DeviceId", str(d, "DeviceSN"), "ChannelId", str(c.getAsJsonObject(), "DeviceSN"),
                            "ChannelName", str(c.getAsJsonObject(), "DeviceName")));
                }
            }
            return l;
        });
        // the device center: the station's devices grouped by category, monitors (1, 5 recorders, 6) by their maker
        on("DeviceCenter/GetDeviceParentInfo", r -> {
            JsonObject o = new JsonObject();
            Object[] groups = {"Robots", 100, "Printers", 2, "Scanners", 3, "HiSpPhotoApparatus", 4, "Gates", 8,
                    "SmartShelfs", 9, "BrakeMachine", 10};
            for (int i = 0; i < groups.length; i += 2) {
                int category = (Integer) groups[i + 1];
                o.add((String) groups[i], gson.toJsonTree(devices.list(d -> num(d, "Category", 0) == category)));
            }
            for (String[] g : new String[][]{{"DaHuaMonitors", "大华"}, {"HaiKangMonitors", "海康"}, {"Monitors", null}}) {
                o.add(g[0], gson.toJsonTree(devices.list(d -> List.of(1, 5, 6).contains(num(d, "Category", 0)) && (g[1] == null
                        ? !"大华".equals(str(d, "ModelNumber")) && !"海康".equals(str(d, "ModelNumber"))
                        : g[1].equals(str(d, "ModelNumber"))))));
            }
            return o;
        });
        // one monitor with the cameras added under it
        on("DeviceCenter/GetDeviceCameraInfo", r -> {
            JsonObject d = devices.find(str(r.p, "Id"));
            if (d == null) {
                throw new Fail("设备不存在");
            }
            JsonElement cams = d.get("CameraInfos");
            return obj("Monitor", d, "Cameras", cams != null && cams.isJsonArray() ? cams : new JsonArray());
        });
        on("DeviceCenter/GetHKCameraList", r -> pageOf(devices.list(d -> "海康".equals(str(d, "ModelNumber"))).stream()
                .map(d -> obj("DeviceCode", str(d, "DeviceSN"), "Name", str(d, "DeviceName"), "Remarks", hkChannels(d).toString()))
                .collect(java.util.stream.Collectors.toList()), r.p, 20, "ListData", "Total"));
        on("Station/GetStationPassRecords", r -> {
            String from = stamp(str(r.p, "StartTime", ""), ""), to = stamp(str(r.p, "EndTime", "9"), "9"), key = str(r.p, "Keyword", "");
            int type = num(r.p, "Type", 0);
            return page(passes.list(p -> str(p, "CreateTime").compareTo(from) >= 0 && str(p, "CreateTime").compareTo(to) <= 0
                    && (type == 0 || num(p, "Type", 0) == type) && str(p, "Mobile", "").contains(key)), r.p, 20);
        });
        on("ExpressCompany/GetJdStationName", r -> {
            String org = str(r.p, "ExpressOrgCode", "");
            String account = str(r.p, "Pin", str(r.p, "mobile", ""));
            if (org.isEmpty() || account.isEmpty()) {
                throw new Fail("网点ID和账号不能为空");
            }
            station.addProperty("ExpressOrgCode", org);
            station.addProperty("JdAccount", account);
            return obj("StationName", str(station, "StationName"), "ExpressOrgCode", org);
        });
        on("DeviceCenter/OpenBrakeMachine", r -> {
            knownDevice(str(r.p, "DeviceSN")).addProperty("LastOpen", now());
            pass(r, 2);
            return ok("开闸成功");
        });
        on("DeviceCenter/UpdateDeviceModel", r -> {
            Store.copy(r.p, r.user);
            return ok("");
        });
        // enterprise mail orders that come in for the station to collect (PostOrderStatus as the app's detail screen
        // reads it: 2 to collect, 3 collected, 8 label printed, 4 refused, 10 abolished)
        on("EnterprisePostOrder/GetDetail", r -> isSet(str(r.p, "BillNo")) ? sendOrders.list(o -> str(r.p, "BillNo")
                .equals(str(o, "BillNo"))).stream().findFirst().orElseThrow(() -> new Fail("订单不存在")) : sendOrder(r.p));
        on("EnterprisePostOrder/GetPackageType", r -> options(PACKAGE_TYPES, "PackageType", "PackageTypeName", "Check", 0));
        on("EnterprisePostOrder/Collect", r -> {
            JsonObject o = setSendStatus(r.p, 2, 3);
            Store.copy(r.p, o);
            postFee(o);
            return ok("揽收成功");
        });
        on("EnterprisePostOrder/Refuse", r -> {
            setSendStatus(r.p, 2, 4);
            return ok("已拒收");
        });
        on("EnterprisePostOrder/Abolish", r -> {
            setSendStatus(r.p, num(sendOrder(r.p), "PostOrderStatus", 0) == 8 ? 8 : 3, 10);
            return ok("已作废");
        });
        on("EnterprisePostOrder/Print", r -> {
            JsonObject o = sendOrder(r.p);
            if (flag(o, "Printed") && !flag(r.p, "RePrint")) {
                throw new Fail("面单已打印");
            }
            o.addProperty("Printed", true);
            if (num(o, "PostOrderStatus", 0) == 3) {
                o.addProperty("PostOrderStatus", 8);
            }
            return ok("打印成功");
        });
        on("EnterprisePostOrder/UpdateFee", r -> {
            JsonObject o = sendOrder(r.p);
            Store.copy(r.p, o);
            BigDecimal fee = postFee(o);
            return obj("PostFee", fee, "PostOrderId", str(o, "PostOrderId"), "EstimatedPrice", new BigDecimal(str(o, "EstimatedPrice")),
                    "PackageWeight", num(o, "PackageWeight", 1));
        });
        // services
        on("AppVersion/GetVersionInfo", r -> {
            if (version == null) {
                throw new Fail("后台未配置更新版本信息");
            }
            return version;
        });
        // the about screen's check: the latest published version of the app (SystemType 1, Android)
        on("AppVersion/LatestVersion", routes.get("AppVersion/GetVersionInfo"));
        // courier wallet: the income that can be drawn and the Alipay account it goes to
        on("Courier/GetCourierGetMoney", r -> obj("IncomeFunds", courierIncome(), "ServiceCharge", 0,
                "AlipayNumber", str(r.user, "AlipayNumber", ""), "IsNormal", "1"));
        on("Courier/Withdraw", this::courierWithdraw);
        // mine settings: the app's released versions, newest first
        on("AppVersion/GetVersionLogs", r -> {
            List<JsonObject> all = versions.list(v -> true);
            java.util.Collections.reverse(all);
            return all;
        });
        // notice templates: the SMS tags the backend fills in (bare: the app brackets them, a template holds "[驿站名称]"),
        // each with the station's own value as its sample
        on("Message/GetTagList", r -> List.of(obj("Tag", "驿站名称", "Name", "驿站名称", "DefaultValue", str(station, "StationName", "")),
                obj("Tag", "驿站地址", "Name", "驿站地址", "DefaultValue", str(station, "Address", "")),
                obj("Tag", "联系电话", "Name", "联系电话", "DefaultValue", str(station, "ContactPhone", ""))));
        on("Message/AddMsgTemplate", routes.get("Message/AddMessageTemplate"));
        on("Message/GetNoticeTags", routes.get("Message/GetTagList"));
        // notice method: the ways a station can notify, the one it uses (StationNotifyType, SMS by default), its send settings
        on("Message/GetNoticeList", r -> NOTICE_MODES);
        on("Message/GetNotice", r -> noticeMode());
        on("Message/SubmitNoticeJson", r -> {
            if (NOTICE_MODES.stream().noneMatch(m -> num(m, "SendOrderNotifyType", 0) == num(r.p, "StationNotifyType", 0))) {
                throw new Fail("请选择通知方式");
            }
            station.addProperty("StationNotifyType", num(r.p, "StationNotifyType", 0));
            return ok("设置成功");
        });
        on("Message/GetMessageNoticeSetting", r -> obj("MessageNotificationMode", str(noticeMode(), "FirstDescription"),
                "SendOrderMsgSendTime", str(station, "SendOrderMsgSendTime", ""), "IsOpenRetentionSet", num(station, "IsOpenRetentionSet", 0),
                "RetentionStorageDayTime", str(station, "RetentionStorageTime", "")));
        on("V2/SendOrder/SetSendOrderMsgSendTime", r -> {
            station.addProperty("SendOrderMsgSendTime", str(r.p, "SendOrderMsgSendTime", ""));
            return ok("设置成功");
        });
        // send orders made at the station (新建寄件): a new order brought in (OrderType 1, 已下单 0); its id is the answer
        on("V2/SendOrder/SenderAdd", r -> {
            for (String k : new String[]{"SenderName", "SenderMobile", "ReceiverName", "ReceiverMobile", "ReceiverAddress"}) {
                if (!isSet(str(r.p, k))) {
                    throw new Fail(k + "不能为空");
                }
            }
            JsonObject o = obj("OrderType", 1, "CompleteStatus", 0, "PostOrderStatus", 1, "CreateTime", now(),
                    "ExpressCompanyName", str(company(str(r.p, "ExpressCompanyId")), "ExpressName"));
            Store.copy(r.p, o);
            o.entrySet().removeIf(e -> e.getValue().isJsonPrimitive() && e.getValue().getAsString().isEmpty());
            o.addProperty("ReceiverFullAddress", str(r.p, "ReceiverAddress"));
            return obj("ExcuteResult", true, "ExcuteMsg", str(postOrders.insert(o), "PostOrderId"));
        });
        on("V2/Order/MustWeight", r -> obj("IsOpenPostMustWeigh", num(station, "IsOpenPostMustWeigh", 0)));
        // funcrest
        // the package edit: the receiver's mobile, the pick code and the company of one parcel, only checked here (on a
        // copy); UpdatePackageInfo saves them
        on("V2/Order/CheckPackage", r -> editPackage(r, byId(str(r.p, "SendOrderId")).deepCopy()));
        // inventory: a parcel's shelf is the part of its pick code before the first '-', its storey the second part;
        // a parcel counts as checked when InventoryDate is today
        on("Inventory/GetInventoryCount", r -> {
            long done = inStation().stream().filter(this::checkedToday).count();
            return obj("WaitNumber", inStation().size() - done, "ProcessedNumber", done);
        });
        on("Inventory/GetInventoryShelvesList", r -> obj("CabinetNumber", gson.toJsonTree(inStation().stream()
                .filter(o -> !checkedToday(o) && str(o, "ShelfNo", "").contains("-")).map(o -> shelfPart(o, 0))
                .distinct().sorted().collect(java.util.stream.Collectors.toList()))));
        on("Inventory/GetInventoryShelves", r -> {
            String cabinet = str(r.p, "CabinetNumber", str(r.p, "cabinetNumber", "")), storey = str(r.p, "CabinetStorey"); // the single inventory's key
            Map<String, JsonObject> rows = new java.util.TreeMap<>();
            for (JsonObject o : inStation()) {
                if (!cabinet.equals(shelfPart(o, 0)) || (storey != null && !storey.equals(shelfPart(o, 1)))) {
                    continue;
                }
                JsonObject row = rows.computeIfAbsent(shelfPart(o, 1), k -> obj("CabinetNumber", cabinet, "CabinetStorey", k,
                        "orders", new JsonArray(), "WaitNumber", 0, "ProcessedNumber", 0));
                String k = checkedToday(o) ? "ProcessedNumber" : "WaitNumber";
                row.addProperty(k, row.get(k).getAsInt() + 1);
                if (!checkedToday(o)) {
                    row.getAsJsonArray("orders").add(obj("BillCode", str(o, "ExpressNo"), "SendOrderId", num(o, "SendOrderId", 0)));
                }
            }
            rows.values().removeIf(row -> row.getAsJsonArray("orders").size() == 0);
            return new ArrayList<>(rows.values());
        });
        // substitute sign-out: only the signed logistics is pushed; the parcel stays for its owner to pick up
        on("V2/SendOrder/ExpressReplaceSignFor", r -> {
            JsonObject o = byId(str(r.p, "SendOrderId"));
            if (str(o, "ExpressInTime") == null || flag(o, "IsExpressOut")) {
                return obj("ExcuteResult", false, "ExcuteMsg", "该包裹不在库");
            }
            if (flag(o, "IsReplaceSign")) {
                return obj("ExcuteResult", false, "ExcuteMsg", "该包裹已代签收");
            }
            o.addProperty("IsReplaceSign", true);
            o.addProperty("ReplaceSignType", num(r.p, "Type", 213));
            o.addProperty("OutPushStatus", 0);
            return ok("代签收成功");
        });
        // the station's team for the statistics' operator filter
        on("Station/GetAccountUserList", r -> obj("Total", team().size(), "ListData", gson.toJsonTree(team()
                .stream().map(a -> obj("AccountId", num(a, "AccountId", 0), "AccountName", str(a, "AccountName", "")))
                .collect(java.util.stream.Collectors.toList()))));
        // delivery statistics of a day (SearchDate yyyy-MM-dd) or month (yyyy-MM), one row per company (SearchType 1) or
        // intake operator (2), narrowed to one SearchBodyId unless it is -1
        on("Station/GetDeliveryStatistics", r -> {
            String date = str(r.p, "SearchDate", ""), body = str(r.p, "SearchBodyId", "-1");
            boolean byCompany = num(r.p, "SearchType", 1) == 1;
            JsonObject who = byCompany ? null : accounts.find(body);
            Map<String, JsonObject> rows = new java.util.LinkedHashMap<>();
            for (JsonObject o : parcels.list(o -> true)) {
                String key = byCompany ? str(o, "ExpressCompanyId", "") : str(o, "ExpressInOperator", str(o, "ArriveStationOperator", ""));
                if (!"-1".equals(body) && !body.isEmpty() && !(byCompany ? body.equals(key) : who != null && str(who, "AccountName").equals(key))) {
                    continue;
                }
                JsonObject row = rows.computeIfAbsent(key, k -> obj("BodyName", byCompany ? str(o, "ExpressCompanyName", "") : k,
                        "ArriveOrderCount", 0, "SendOrderCount", 0, "SignedOrderCount", 0, "AbnormalOrderCount", 0));
                int outType = num(o, "ExpressOutType", 0);
                Object[][] counts = {{"ArriveOrderCount", "ArriveStationTime", true}, {"SendOrderCount", "ExpressInTime", true},
                        {"SignedOrderCount", "ExpressOutTime", outType < 303}, {"AbnormalOrderCount", "ExpressOutTime", outType >= 303}};
                for (Object[] c : counts) {
                    if ((Boolean) c[2] && str(o, (String) c[1], "").startsWith(date)) {
                        row.addProperty((String) c[0], row.get((String) c[0]).getAsInt() + 1);
                    }
                }
            }
            return pageOf(new ArrayList<>(rows.values()), r.p, 100, "ListData", "Total");
        });
        // logistics exceptions: parcels whose channel push failed, put on the shelf between Start and End, matched by KeyWord
        on("V2/Order/GetLogisticExceptionOrders", r -> {
            String key = str(r.p, "KeyWord", ""), company = str(r.p, "ExpressId", "-1");
            String from = str(r.p, "Start", ""), to = str(r.p, "End", "9");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : parcels.list(o -> num(o, "InPushStatus", 0) == 2 || num(o, "OutPushStatus", 0) == 2)) {
                String in = str(o, "ExpressInTime", "");
                if (in.compareTo(from) < 0 || in.compareTo(to) > 0 || (isSet(company) && !"-1".equals(company)
                        && !company.equals(str(o, "ExpressCompanyId"))) || !(str(o, "ExpressNo").contains(key) || str(o, "ReceiverMobile", "").endsWith(key))) {
                    continue;
                }
                rows.add(obj("BillCode", str(o, "ExpressNo"), "ExpressCompanyId", str(o, "ExpressCompanyId"), "ExpressCompanyLogo",
                        str(o, "ExpressCompanyLogo"), "ExpressCompanyName", str(o, "ExpressCompanyName"), "InTime", in,
                        "LogisticStatus", (num(o, "OutPushStatus", 0) == 2 ? "出库" : "入库") + "物流推送失败 " + str(o, "PushRemarks", ""),
                        "OrderId", str(o, "SendOrderId"), "OutMobile", str(o, "ReceiverMobile", ""), "PickupCode", str(o, "Password", ""),
                        "Position", str(o, "ShelfNo", "")));
            }
            return page(rows, r.p, 20);
        });
        // the all-network waybill search: this station's parcels, in or out, by number or mobile tail
        on("V2/Order/PostWholeNetworkSearch", r -> {
            String key = str(r.p, "Keyword", "").trim();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : parcels.list(o -> str(o, "ExpressInTime") != null && !key.isEmpty()
                    && (str(o, "ExpressNo").contains(key) || str(o, "ReceiverMobile", "").endsWith(key)))) {
                rows.add(obj("ExpressNo", str(o, "ExpressNo"), "ExpressCompanyName", str(o, "ExpressCompanyName"), "ExpressCompanyLogo",
                        str(o, "ExpressCompanyLogo"), "ReceiverMobile", str(o, "ReceiverMobile"), "StationName", str(station, "StationName"),
                        "Address", str(station, "Address", ""), "ExpressTypeCn", flag(o, "IsExpressOut") ? "已出库" : "在库"));
            }
            return obj("Total", rows.size(), "ListData", gson.toJsonTree(page(rows, r.p, 20)));
        });
        // the self-query kiosk: parcels in the station of the last TimeType months, by pick code (KeywordType 1), waybill
        // or its last four (2) or mobile or its last four (3); the multi mode (0) tries each of KeywordTypes; PageNum from 0
        on("V2/Order/SearchCourierPackages", r -> {
            String key = str(r.p, "Keyword", "").trim();
            String types = num(r.p, "KeywordType", 0) == 0 ? str(r.p, "KeywordTypes", "") : str(r.p, "KeywordType", "");
            Calendar since = Calendar.getInstance();
            since.add(Calendar.MONTH, -num(r.p, "TimeType", 1));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : inStation()) {
                String no = str(o, "ExpressNo"), mobile = str(o, "ReceiverMobile", "");
                boolean hit = (types.contains("1") && key.equals(str(o, "Password", "")))
                        || (types.contains("2") && (key.length() == 4 ? no.endsWith(key) : no.equals(key)))
                        || (types.contains("3") && (key.length() == 4 ? mobile.endsWith(key) : mobile.equals(key)));
                if (hit && !key.isEmpty() && str(o, "ExpressInTime").compareTo(fmt(since.getTime())) >= 0) {
                    rows.add(view(o));
                }
            }
            int size = Math.max(1, num(r.p, "PageSize", 10)), from = Math.min(rows.size(), num(r.p, "PageNum", 0) * size);
            return obj("Total", rows.size(), "ListData", gson.toJsonTree(rows.subList(from, Math.min(rows.size(), from + size))));
        });
        // printers: kept as the station's devices of category 2 under their EquipmentNo
        on("DeviceCenter/AddPrintEquipment", r -> {
            String no = str(r.p, "EquipmentNo", "");
            if (no.isEmpty() || device(no) != null) {
                return obj("ExcuteResult", false, "ExcuteMsg", no.isEmpty() ? "打印机编号不能为空" : "该打印机已绑定");
            }
            devices.insert(obj("DeviceSN", no, "DeviceName", str(r.p, "EquipmentName", no), "Category", 2,
                    "EquipType", num(r.p, "EquipType", 2), "Bluetooth", str(r.p, "Bluetooth", ""), "IsDefaultPrinter", 0));
            return ok("绑定成功");
        });
        on("DeviceCenter/ListEquipmentV2", r -> devices.list(d -> num(d, "Category", 0) == 2).stream()
                .map(d -> obj("EquipmentNo", str(d, "DeviceSN"), "EquipmentName", str(d, "DeviceName"), "EquipType", num(d, "EquipType", 2),
                        "Bluetooth", str(d, "Bluetooth", ""), "IsDefaultPrinter", num(d, "IsDefaultPrinter", 0),
                        "PrintCloudId", str(d, "Id"), "Status", num(d, "EquipType", 2) == 2 ? 1 : num(d, "Status", 0)))
                .collect(java.util.stream.Collectors.toList()));
        on("DeviceCenter/IsEquipmentExists", r -> {
            boolean bound = device(str(r.p, "EquipmentNo", "")) != null;
            return obj("ExcuteResult", bound, "ExcuteMsg", bound ? "该打印机已绑定" : "");
        });
        on("DeviceCenter/UpdatePrintEquipment", r -> {
            JsonObject d = knownDevice(str(r.p, "EquipmentNo"));
            if (isSet(str(r.p, "EquipmentName"))) {
                d.addProperty("DeviceName", str(r.p, "EquipmentName"));
            }
            if (str(r.p, "IsDefaultPrinter") != null) {
                devices.list(x -> num(x, "Category", 0) == 2).forEach(x -> x.addProperty("IsDefaultPrinter", 0));
                d.addProperty("IsDefaultPrinter", num(r.p, "IsDefaultPrinter", 0));
            }
            return ok("保存成功");
        });
        on("DeviceCenter/GetEquipmentScreen", r -> obj("Type", gson.toJsonTree(List.of("蓝牙打印机", "云打印机"))));
        // the station's send modes: PostType 4 brought to the station (IsSelf), 7 door pick-up (IsPickUp) in a time window
        on("ExpressCompany/GetPostModeSettingStationType", r -> obj("IsSelf", flag(station, "IsSelf"),
                "IsPickUp", flag(station, "IsPickUp"), "UpperDoorTime", str(station, "UpperDoorTime")));
        // the send tab: whether a send mode and sending companies are set, and the day's (Type 1; 2 the month's) send
        // orders of a company (-1 all) with their postage, those brought in still open (已下单) and those at the door to collect
        on("ExpressCompany/GetStationPostState", r -> {
            boolean mode = flag(station, "IsSelf") || flag(station, "IsPickUp");
            return obj("Status", mode ? 1 : 0, "IsPostSendType", mode, "IsPostSendExpress", !companies.list(c -> flag(c, "IsPostOrder")).isEmpty(),
                    "IsEquip", !devices.list(d -> num(d, "Category", 0) == 2).isEmpty());
        });
        on("V2/SendOrder/GetSendStatistics", r -> {
            String time = str(r.p, "Time", now()), company = str(r.p, "ExpressCompanyId", "-1");
            String when = time.substring(0, Math.min(time.length(), num(r.p, "Type", 1) == 2 ? 7 : 10));
            List<JsonObject> l = postOrders.list(o -> str(o, "CreateTime", "").startsWith(when)
                    && ("-1".equals(company) || company.equals(str(o, "ExpressCompanyId"))));
            int self = (int) l.stream().filter(o -> num(o, "OrderType", 1) == 1).count();
            return obj("Count", l.size(), "Amount", new BigDecimal(total(l, "Amount")), "StationPostCount", self,
                    "FlyManPostCount", l.size() - self, "CountForZiSong", l.stream().filter(o -> num(o, "OrderType", 1) == 1
                            && num(o, "CompleteStatus", 0) == 0).count(),
                    "CountForZiQu", l.stream().filter(o -> num(o, "OrderType", 1) == 2 && num(o, "CompleteStatus", 0) == 3).count());
        });
        // the send tab's banner: the station manual (as a PDF) under its picture, as on the home screen
        on("V2/SendOrder/GetSendBannerList", r -> List.of(obj("PicUrl", url() + "ad/manual.png", "LinkUrl", url() + "ad/manual.pdf",
                "Remark", "驿站使用手册")));
        on("V2/Order/UpdateParams", r -> {
            int type = num(r.p, "PostType", 0);
            String window = str(r.p, "UpperDoorTime", "");
            if (type != 4 && type != 7) {
                return obj("ExcuteResult", false, "ExcuteMsg", "寄件方式不存在");
            }
            if (type == 7 && flag(r.p, "IsSwitch") && !window.matches("\\d{2}:\\d{2}-\\d{2}:\\d{2}")) {
                return obj("ExcuteResult", false, "ExcuteMsg", "请选择上门时间");
            }
            station.addProperty(type == 4 ? "IsSelf" : "IsPickUp", flag(r.p, "IsSwitch"));
            if (type == 7 && !window.isEmpty()) {
                station.addProperty("UpperDoorTime", window);
            }
            return ok("设置成功");
        });
        // the sender's real name on a send order: the 18-digit ID is checked by its check digit (GB 11643)
        on("ExpressCompany/VerifyRealName", r -> {
            JsonObject o = postOrders.find(str(r.p, "PostOrderId"));
            String no = str(r.p, "CertNo", "").toUpperCase(), name = str(r.p, "CertName", "").trim();
            if (o == null) {
                throw new Fail("订单不存在");
            }
            if (name.isEmpty() || !idCardValid(no)) {
                return obj("ExcuteResult", false, "ExcuteMsg", name.isEmpty() ? "请输入姓名" : "身份证号校验失败");
            }
            o.add("RealName", obj("CertName", name, "CertNo", no, "CertStatus", 1, "CertSex", (no.charAt(16) - '0') % 2 == 1 ? 1 : 2,
                    "HideCertNo", no.substring(0, 6) + "********" + no.substring(14)));
            return ok("实名认证成功");
        });
        on("ExpressCompany/GetRealNameDetails", r -> {
            JsonObject o = postOrders.find(str(r.p, "PostOrderId"));
            if (o == null || !o.has("RealName")) {
                throw new Fail(o == null ? "订单不存在" : "未实名认证");
            }
            return o.get("RealName");
        });
        // the station's cards: the links its QR codes carry, to place a send order (scan to send) or to look one up; the
        // card's picture, served at the link's path, is the QR code of the link
        on("ExpressCompany/GetRequestVerifyCode", r -> stationCard("SendOrder/Place"));
        on("ExpressCompany/RequestSendCode", r -> stationCard("SendOrder/Query"));
        // express input: waybills with their receivers' mobiles, kept for the intake that follows (an entry of a known
        // waybill replaces the earlier one)
        on("V2/Order/ExpressEntry", r -> {
            JsonElement data = r.p.get("Data");
            int n = 0;
            for (JsonElement e : data == null ? new JsonArray() : data.getAsJsonArray()) {
                JsonObject it = e.getAsJsonObject();
                String no = str(it, "ExpressNo", ""), mobile = str(it, "ReceiverMobile", "");
                if (no.isEmpty() || !mobile.matches("1\\d{10}") || companies.find(str(it, "ExpressCompanyId")) == null) {
                    return obj("ExcuteResult", false, "ExcuteMsg", no + (no.isEmpty() ? "运单号不能为空" : "录入信息不完整"));
                }
                entries.list(x -> no.equals(str(x, "ExpressNo"))).forEach(x -> entries.remove(str(x, "EntryId")));
                entries.insert(obj("ExpressNo", no, "ReceiverMobile", mobile, "ExpressCompanyId", str(it, "ExpressCompanyId"),
                        "CreateTime", now(), "Operator", str(r.user, "AccountName")));
                n++;
            }
            return ok("录入成功" + n + "件");
        });
        on("Inventory/ConfirmInventory", r -> {
            JsonElement ids = r.p.get("SendOrderId");
            int n = 0;
            for (JsonElement id : ids != null && ids.isJsonArray() ? ids.getAsJsonArray() : new JsonArray()) {
                byId(id.getAsString()).addProperty("InventoryDate", now().substring(0, 10));
                n++;
            }
            return obj("ExcuteResult", n > 0 ? 1 : 0, "ExcuteMsg", n > 0 ? "盘点" + n + "件" : "没有要盘点的包裹");
        });
        // P-mine: Alipay binding for withdrawals; the older company screens (fees, send companies, face-sheet accounts)
        on("V2/Order/SendCheckCode", r -> {
            smsCodes.put(str(r.p, "Phone", ""), String.valueOf(100000 + (int) (Math.random() * 900000)));
            return ok("验证码已发送");
        });
        on("User/BindAlipay", r -> {
            String code = smsCodes.get(str(r.p, "Phone", ""));
            if (code == null || !code.equals(str(r.p, "CheckCode"))) {
                return obj("ExcuteResult", false, "ExcuteMsg", "验证码错误");
            }
            smsCodes.remove(str(r.p, "Phone", ""));
            r.user.addProperty("AlipayName", str(r.p, "AlipayName", ""));
            r.user.addProperty("AlipayNumber", str(r.p, "AlipayNumber", ""));
            return ok("绑定成功");
        });
        // every company, with the station's dispatch fee as the app's SendFee
        on("ExpressCompany/GetAllExpressCompanies", r -> companies.list(c -> true).stream().map(c -> {
            JsonObject v = c.deepCopy();
            v.addProperty("SendFee", num(c, "DispatchFee", 0));
            return v;
        }).collect(java.util.stream.Collectors.toList()));
        on("ExpressCompany/UpdateSendCompanies", r -> {
            for (JsonElement e : r.p.getAsJsonArray("Data")) {
                company(str(e.getAsJsonObject(), "ExpressCompanyId")).addProperty("IsSend", true);
            }
            return ok("保存成功");
        });
        on("ExpressCompany/RemoveBasicCompanies", r -> {
            for (JsonElement e : r.p.getAsJsonArray("Data")) {
                company(str(e.getAsJsonObject(), "ExpressCompanyId")).addProperty("DispatchFee", 0);
            }
            return ok("删除成功");
        });
        on("ExpressCompany/RemoveExpressCompanies", r -> {
            for (JsonElement e : r.p.getAsJsonArray("Data")) {
                company(str(e.getAsJsonObject(), "ExpressCompanyId")).addProperty("IsStation", false);
            }
            return ok("删除成功");
        });
        on("ExpressCompany/SaveExpressBillAccount", r -> {
            JsonObject c = company(str(r.p, "ExpressId"));
            JsonObject account = new JsonObject();
            for (String k : new String[]{"CustomerName", "CustomerPwd", "MonthCode", "SendSite", "LogisticCode"}) {
                if (r.p.has(k)) {
                    account.addProperty(k, str(r.p, k));
                }
            }
            c.add("BillAccount", account);
            c.addProperty("isFaceSheet", true);
            return ok("开通成功");
        });
        on("ExpressCompany/GetExpressBillAccount", r -> {
            JsonElement account = company(str(r.p, "ExpressId")).get("BillAccount");
            if (account == null) {
                throw new Fail("未开通电子面单");
            }
            return account;
        });
        // 面单账号设置: the fields of a company's e-waybill account (ExpressNoType 0: typed in; 1: authorised at the
        // company), kept as its BillAccount like the older screen's; the station's company id stands for its account id
        on("ExpressCompany/GetElectronicConfig", r -> {
            JsonObject c = company(str(r.p, "ExpressId"));
            return obj("ExpressId", num(c, "ExpressId", 0), "ExpressName", str(c, "ExpressName"), "Codes", faceSheetCodes(null));
        });
        on("ExpressCompany/GetElectronicAccountDetail", r -> {
            JsonObject c = company(str(r.p, "ExpressId"));
            if (!c.has("BillAccount")) {
                throw new Fail("未开通电子面单");
            }
            JsonObject a = c.getAsJsonObject("BillAccount");
            return obj("CreateTime", str(a, "CreateTime"), "ExpressId", num(c, "ExpressId", 0), "ExpressName", str(c, "ExpressName"),
                    "ExpressNoType", num(c, "ExpressNoType", 0), "IsEnabled", 1, "StatusName", "启用", "StationExpressId", num(c, "ExpressId", 0),
                    "StationId", num(station, "StationId", 0), "StationName", str(station, "StationName"), "IsAuthed", flag(a, "IsAuthed"),
                    "Codes", faceSheetCodes(a));
        });
        on("V2/Order/SubmitForm", r -> faceSheet(r.p, false));
        // the same path also takes resends of parcels' notices (a Data list), as the locker info screen sends them
        on("V2/Order/SubmitParams", r -> r.p.has("Data") ? resend(r.p) : faceSheet(r.p, true));
        // print setting
        on("DeviceCenter/GetEquipmentList", routes.get("DeviceCenter/ListEquipmentV2"));
        // function top
        // the day's report (Time yyyy-MM-dd): customers' send orders, enterprise mail orders and wallet deductions of the day
        on("Station/GetDataDays", r -> {
            String day = str(r.p, "Time", "");
            List<JsonObject> send = postOrders.list(o -> str(o, "CreateTime", "").startsWith(day));
            List<JsonObject> post = sendOrders.list(o -> str(o, "CreateTime", "").startsWith(day));
            List<JsonObject> paid = trades.list(t -> num(t, "MoneyType", 0) == 2 && str(t, "Time", "").startsWith(day));
            return obj("SendOrderCount", String.valueOf(send.size()), "SendOrderAmount", total(send, "PostFee"),
                    "PostOrderCount", String.valueOf(post.size()), "PostOrderAmount", total(post, "PostFee"),
                    "DeductionCount", String.valueOf(paid.size()), "DeductionAmount", total(paid, "Amount"));
        });
        // the station's shelf-label page, to which the app appends the shelf numbers
        on("DeviceCenter/PrintLink", r -> obj("PrintLink", url() + "PrintShelf/" + str(station, "StationId")));
        // a scanned gate: a bound one as bound, one not yet bound offline with business hours off (its model the maker's)
        on("DeviceCenter/GetDiYiGateInfo", r -> {
            JsonObject d = device(str(r.p, "DeviceSN", "")), made = madeDevice(str(r.p, "DeviceSN", ""));
            return obj("DeviceSN", str(r.p, "DeviceSN"), "DeviceName", d == null ? "" : str(d, "DeviceName"), "Status", d != null,
                    "OpenBusinessHours", d != null && flag(d, "OpenBusinessHours"), "ModelNumber", made == null ? null : str(made, "ModelNumber"));
        });
        // smart locker
        // a bound locker's cells as one sub-cabinet (SubsidiaryCode 1), left column in BoxCellOne, right in BoxCellTwo;
        // CellTypeId is the cell's size, its height in units; a leased cell is rented, a cell opened is unlocked
        on("DeviceCenter/QuerySmartBoxInfo", r -> {
            JsonObject d = knownDeviceId(str(r.p, "DeviceId"));
            JsonArray[] cols = {new JsonArray(), new JsonArray()};
            int rent = 0;
            for (JsonObject c : lockerCells(d)) {
                rent += num(c, "CellStatus", 0);
                cols[num(c, "CellPosition", 1) - 1].add(obj("IsScreen", 0, "CellHeightRate", num(c, "CellType", 1),
                        "SubsidiaryCode", "1", "SubsidiaryBoxCode", str(c, "CellId"), "CellId", str(c, "CellId"),
                        "CellSN", str(c, "CellId"), "CellTypeId", num(c, "CellType", 1), "RentStatus", num(c, "CellStatus", 0)));
            }
            int total = cols[0].size() + cols[1].size();
            JsonArray detail = new JsonArray();
            detail.add(obj("SubsidiaryCode", 1, "DeviceId", str(d, "Id"), "BoxCellOne", cols[0], "BoxCellTwo", cols[1]));
            return obj("DeviceType", str(d, "ModelNumber", ""), "CellTotal", String.valueOf(total), "RentTotal", String.valueOf(rent),
                    "EmptyTotal", String.valueOf(total - rent), "CellDetail", detail);
        });
        // opening one cell of a locker (SmartBoxSn: its group SN or SN), recorded with its time
        on("DeviceCenter/LockCell", r -> {
            String sn = str(r.p, "SmartBoxSn", "");
            List<JsonObject> l = devices.list(d -> sn.equals(str(d, "DeviceGroupId", str(d, "DeviceSN"))) || sn.equals(str(d, "DeviceSN")));
            String id = str(r.p, "CellId", "");
            if (l.isEmpty() || lockerCells(l.get(0)).stream().noneMatch(c -> id.equals(str(c, "CellId")))) {
                throw new Fail(l.isEmpty() ? "设备不存在" : "格口不存在");
            }
            openedCells.add(obj("SmartBoxSn", sn, "CellId", id, "Time", now()));
            return ok("开箱成功");
        });
        // privacy sms: a privacy waybill is a stored parcel whose receiver mobile came masked (138****0000)
        on("ExpressCompany/QueryWaybillExtendInfo", r -> {
            JsonObject o = latest(str(r.p, "waybillno", ""));
            String mobile = o == null ? "" : str(o, "ReceiverMobile", "");
            boolean secret = mobile.contains("*");
            return obj("Success", o != null, "IsSecretWayBill", secret, "EndOfMobileNumber", mobile.length() < 4 ? "" : mobile.substring(mobile.length() - 4),
                    "ErrorMsg", o == null ? "未查询到该运单" : secret ? null : "非隐私面单");
        });
        on("ExpressCompany/SendShelfNo", r -> {
            JsonArray res = new JsonArray();
            for (JsonElement e : r.p.getAsJsonArray("Data")) {
                JsonObject it = e.getAsJsonObject(), o = latest(str(it, "MailNo", ""));
                String fail = o == null ? "未查询到该运单" : !str(o, "ReceiverMobile", "").contains("*") ? "非隐私面单" : null;
                records.insert(obj("OrderId", "", "MailNo", str(it, "MailNo"), "ExpressName", str(it, "ExpressName"), "ShelfNo", str(it, "ShelfNo"),
                        "Content", "【" + str(it, "StationName", "") + "】您的" + str(it, "ExpressName", "") + "包裹已到站，取件码" + str(it, "ShelfNo", "")
                                + "，电话" + str(it, "StationContactMobile", ""), "CreateTime", now(), "SendStatus", fail == null ? 1 : 2,
                        "FailMessage", fail == null ? "" : fail, "SmsSendTime", now(), "SmsStatus", fail == null ? 1 : 2, "Remark", "隐号短信"));
                res.add(obj("MailNo", str(it, "MailNo"), "Status", fail == null, "ErrorMsg", fail));
            }
            return res;
        });
        // the month's privacy sms (CreateTime "2026-3"), newest first, by waybill number
        on("ExpressCompany/QuerySendSmsRecords", r -> {
            String[] ym = str(r.p, "CreateTime", "").split("-");
            String month = ym.length < 2 ? "" : String.format("%s-%02d", ym[0], Integer.parseInt(ym[1]));
            List<JsonObject> all = records.list(m -> m.has("MailNo") && str(m, "CreateTime", "").startsWith(month)
                    && str(m, "MailNo").contains(str(r.p, "MailNo", "")));
            java.util.Collections.reverse(all);
            return obj("Total", all.size(), "Data", gson.toJsonTree(page(all, r.p, 15)));
        });
        // mine settings 2
        // real-name form, page one: the name and ID card are kept on the account; the photos follow
        on("Account/VerifyIdentity", r -> {
            if (!str(r.p, "IdCard", "").matches("\\d{17}[\\dXx]")) {
                return obj("ExcuteResult", false, "ExcuteMsg", "身份证号与姓名不符");
            }
            r.user.addProperty("IDCardRealName", str(r.p, "RealName"));
            r.user.addProperty("IdCard", str(r.p, "IdCard"));
            return ok("验证通过");
        });
        // send settings: the companies a sender may pick, and the ones the station posts with (AddStationExpress IsPostOrder)
        on("ExpressCompany/PostExpressCompanies", r -> companies.list(c -> !flag(c, "IsPostOrder")));
        on("ExpressCompany/GetExpressCompanyPage", r -> pageOf(companies.list(c -> flag(c, "IsPostOrder")).stream().map(c -> {
            JsonObject v = c.deepCopy();
            v.addProperty("StationExpressSetId", Integer.parseInt(str(c, "ExpressId")));
            v.addProperty("IsSetElectronicAccount", c.has("BillAccount"));
            v.addProperty("ElectronicMsg", c.has("BillAccount") ? "已设置电子面单" : "未设置电子面单");
            v.addProperty("IsSetPeoplePostFee", c.has("PriceByNormal"));
            v.addProperty("IsSetSmartPostFee", c.has("PriceByBox"));
            v.addProperty("IsSetUpPostFee", c.has("PriceByNormal") || c.has("PriceByBox"));
            v.addProperty("PriceMsg", c.has("PriceByNormal") || c.has("PriceByBox") ? "已设置价格" : "未设置价格");
            return v;
        }).collect(java.util.stream.Collectors.toList()), r.p, 50, "ListData", "Total"));
        // old message screens
        // the parcels in the station with their notice state (MsgStatus, see msgStatus), 20 a page
        on("Message/GetMessageStateList", r -> {
            List<JsonObject> rows = dataRows(inStation(), r.p, num(r.p, "SendOrderType", 0));
            rows.forEach(v -> v.addProperty("Time", str(v, "UpdateTime")));
            return rows;
        });
        // resending the notices of the waybills in Data (a JSON list, or its text)
        on("Message/ResendSms", r -> {
            JsonObject q = r.p.deepCopy();
            if (q.has("Data") && q.get("Data").isJsonPrimitive()) {
                q.add("Data", JsonParser.parseString(str(q, "Data")));
            }
            return resend(q);
        });
        // the statistics' detail lists and the dispatch records (派件记录) by SendOrderType: 1, 2 taken in, 3 out, 4 arrived
        // and not yet taken in, 5 signed out, 6 out as a problem parcel (out type 303 and up), 7 lingering, 8 in the station
        on("Station/GetStatisticsDataList", r -> {
            int type = num(r.p, "SendOrderType", 8);
            return dataRows(parcels.list(o -> {
                boolean in = str(o, "ExpressInTime") != null, out = flag(o, "IsExpressOut");
                int outType = num(o, "ExpressOutType", 301);
                return type == 4 ? flag(o, "IsArrive") && !in : in && (type <= 2 || type == 3 && out || type == 5 && out && outType < 303
                        || type == 6 && out && outType >= 303 || type == 7 && lingers(o) || type == 8 && !out);
            }), r.p, 0);
        });
        // a pick-up reminder (催提) to the receivers of the lingering parcels in Data
        on("V2/Order/RemindPickUp", r -> {
            int n = 0;
            for (JsonElement e : r.p.has("Data") ? r.p.getAsJsonArray("Data") : new JsonArray()) {
                JsonObject o = latest(str(e.getAsJsonObject(), "ExpressNo", ""));
                if (o == null || !lingers(o)) {
                    throw new Fail("该包裹不是滞留件");
                }
                notice(o, "催提通知");
                n++;
            }
            return ok("已催提" + n + "件");
        });
        // delivery fee
        // couriers who pay the station a fee per parcel of their company taken in (Status 1 applied, 2 agreed, 3 refused,
        // 4 unbound); the station's card (settlement method) and its limit on intake (SendFeeLimitType 1 none, 2 agreed only)
        on("DeliveryFee/GetCourierSendStationCount", r -> obj("ExcuteResult", feeCouriers.list(c -> num(c, "Status", 0)
                == num(r.p, "Status", 1)).size(), "ExcuteMsg", ""));
        on("DeliveryFee/GetAgreementCouriers", r -> {
            List<JsonObject> all = feeCouriers.list(c -> num(c, "Status", 0) <= 2);
            java.util.Collections.reverse(all);
            JsonArray rows = new JsonArray();
            for (JsonObject c : page(all, r.p, 20)) {
                int st = num(c, "Status", 0);
                rows.add(obj("Id", num(c, "Id", 0), "CourierId", str(c, "CourierId"), "ApplicantName", str(c, "ApplicantName"),
                        "Mobile", str(c, "Mobile"), "ExpressName", str(company(str(c, "ExpressId")), "ExpressName"), "LogoUrl", "",
                        "Price", new BigDecimal(str(c, "Price")), "CreateTime", str(c, "CreateTime"), "AccountMoney", courierMoney(c),
                        "ShowAgree", st == 1, "ShowUnlink", false, "AllowUnbound", st == 2));
            }
            return obj("Datas", rows);
        });
        on("DeliveryFee/UpdatePriceAudit", r -> {
            JsonObject c = feeCourier(str(r.p, "PriceAuditId"), 1);
            boolean agree = num(r.p, "OperationType", 0) == 1;
            c.addProperty("Status", agree ? 2 : 3);
            c.addProperty("AgreeTime", now());
            return ok(agree ? "已同意合作" : "已拒绝合作");
        });
        on("DeliveryFee/GetCourierInfo", r -> courierMoney(feeCouriers.list(c -> num(c, "Status", 0) == 2
                && str(c, "CourierId").equals(str(r.p, "CourierId"))).stream().findFirst().orElseThrow(() -> new Fail("快递员未合作"))).toPlainString());
        // unbinding: what the courier owes (SendFee) is paid from the station's balance
        on("DeliveryFee/UpdateSendFee", r -> {
            JsonObject c = feeCourier(str(r.p, "PriceAuditId"), 2);
            BigDecimal owed = courierMoney(c).negate().max(BigDecimal.ZERO);
            if (new BigDecimal(str(r.p, "SendFee", "0")).compareTo(owed) != 0 || balance.compareTo(owed) < 0) {
                throw new Fail(balance.compareTo(owed) < 0 ? "账户余额不足" : "欠费金额已变化，请重试");
            }
            if (owed.signum() > 0) {
                balance = balance.subtract(owed);
                trade(owed, 2, "快递员欠费");
            }
            c.addProperty("Status", 4);
            return ok("解约成功");
        });
        on("DeliveryFee/GetStationCard", r -> obj("ExistCard", station.has("SettlementMethod"), "StationId", num(station, "StationId", 0),
                "TenantId", 1, "StationName", str(station, "StationName"), "StationAddress", str(station, "Address"),
                "ContactMobile", str(station, "ContactPhone"), "RegisterCode", String.format("%06d", num(station, "StationId", 0)),
                "DownloadUrl", url() + "courier/download", "LittleBeeLogoUrl", ""));
        on("DeliveryFee/GetSettlementMethods", r -> obj("SettlementMethodsEnumItems", options(SETTLEMENT_METHODS, "SettlementMethod",
                "Lable", "Check", num(station, "SettlementMethod", 0))));
        on("DeliveryFee/SetSettlementMethod", r -> {
            station.addProperty("SettlementMethod", option(SETTLEMENT_METHODS, r.p, "SettlementMethod"));
            return ok("名片已生成");
        });
        on("DeliveryFee/DisableSettlementMethod", r -> {
            station.addProperty("SettlementMethod", option(SETTLEMENT_METHODS, r.p, "SettlementMethod"));
            return ok("设置成功");
        });
        on("DeliveryFee/GetSendFeeLimitTypes", r -> options(SEND_FEE_LIMITS, "Value", "Name", "IsCheck", num(station, "SendFeeLimitType", 1)));
        on("DeliveryFee/SetSendFeeLimitType", r -> {
            station.addProperty("SendFeeLimitType", option(SEND_FEE_LIMITS, r.p, "SendFeeLimitType"));
            return ok("设置成功");
        });
        // enterprise mail
        // the buildings with orders to collect (Count), Total all such orders; the orders of one building (buildingId),
        // or every building's, narrowed by the sender's phone
        on("EnterprisePostOrder/GetOrders", r -> {
            List<JsonObject> due = sendOrders.list(o -> num(o, "PostOrderStatus", 0) == 2);
            List<JsonObject> rows = buildings.list(b -> due.stream().anyMatch(o -> str(b, "BuildingId").equals(str(o, "BuildingId"))))
                    .stream().map(b -> obj("BuildingId", num(b, "BuildingId", 0), "BuildingName", str(b, "BuildingName"), "Address",
                            str(b, "Address"), "Count", due.stream().filter(o -> str(b, "BuildingId").equals(str(o, "BuildingId"))).count()))
                    .collect(java.util.stream.Collectors.toList());
            return obj("Total", due.size(), "List", gson.toJsonTree(page(rows, r.p, 10)));
        });
        on("EnterprisePostOrder/GetCollect", r -> page(sendOrders.list(o -> num(o, "PostOrderStatus", 0) == 2
                && str(o, "SenderPhone", "").contains(str(r.p, "Phone", ""))
                && (!isSet(str(r.p, "buildingId")) || str(r.p, "buildingId").equals(str(o, "BuildingId")))), r.p, 10));
        // mine settings
        // smart shelf: the switch (on only with a bound shelf number), each shelf number with the parcel on it, smart labels
        on("KernelShelfBox/GetShelfBoxSwitch", r -> obj("IsOpenSmartShelf", num(station, "IsOpenSmartShelf", 0)));
        on("KernelShelfBox/SetShelfBoxSwitch", r -> {
            boolean open = "1".equals(str(r.p, "Status"));
            if (open && shelves.rows.isEmpty()) {
                return obj("ExcuteResult", false, "ExcuteMsg", "请先绑定货架号");
            }
            station.addProperty("IsOpenSmartShelf", open ? 1 : 0);
            return ok("设置成功");
        });
        on("KernelShelfBox/GetShelfBoxStatistics", r -> shelfStatistics());
        on("KernelShelfBox/GetShelfBoxNumberOrderInfo", r -> {
            JsonObject o = byId(str(r.p, "SendOrderId"));
            long hours = (System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(str(o, "ExpressInTime")).getTime()) / 3600000;
            return obj("ExpressNumber", str(o, "ExpressNo"), "ReceiverMobile", str(o, "ReceiverMobile"), "SenderMobile",
                    str(o, "SenderMobile", ""), "StartTime", str(o, "ExpressInTime"), "DepositLongTime", hours / 24 + "天" + hours % 24 + "小时",
                    "SmsStatus", num(o, "SmsSendStatus", 0) == 1 ? "发送成功" : "未发送");
        });
        on("DeviceCenter/GetSmartShelfList", r -> devices.list(d -> str(r.p, "DeviceType", "").equals(str(d, "Category"))));
        on("DeviceCenter/GetSmartShelfInfo", r -> {
            JsonObject d = Optional.ofNullable(madeDevice(str(r.p, "DeviceSN", ""))).orElseThrow(() -> new Fail("设备不存在")).deepCopy();
            d.add("Labels", gson.toJsonTree(shelfLabels.list(l -> str(l, "GatewayId").equals(str(d, "DeviceSN"))).stream()
                    .map(l -> obj("LabelId", str(l, "LabelId"), "ShelfNo", str(l, "ShelfNo"), "ElectricQuantity", 100))
                    .collect(java.util.stream.Collectors.toList())));
            return d;
        });
        on("KernelShelfBox/SmartShelfList", r -> pageOf(shelfLabels.list(l -> true), r.p, 20, "List", "Total"));
        on("KernelShelfBox/BindSmartShelfNo", r -> {
            JsonObject d = knownDevice(str(r.p, "GatewayId"));
            String no = str(r.p, "ShelfNo", ""), label = str(r.p, "LabelId", "");
            List<JsonObject> shelf = shelves.list(s -> no.equals(str(s, "ShelfNo")));
            if (shelf.isEmpty() || !shelfLabels.list(l -> label.equals(str(l, "LabelId"))).isEmpty()) {
                return obj("ExcuteResult", false, "ExcuteMsg", shelf.isEmpty() ? "货架号" + no + "未绑定" : "该标签已绑定");
            }
            shelfLabels.insert(obj("ShelfNo", no, "ShelfSort", num(shelf.get(0), "ShelfSort", 0), "LabelId", label,
                    "GatewayId", str(d, "DeviceSN"), "GatewayName", str(d, "DeviceName")));
            return ok("绑定成功");
        });
        on("KernelShelfBox/UnBindSmartShelfNo", r -> {
            shelfLabels.remove(str(r.p, "Id"));
            return ok("解绑成功");
        });
        // send prices of a sending company: by weight (BizType 1 at the station, 3 at the door) and by locker cell size
        // (BizType 2); a province has one price in each BizType
        on("ExpressCompany/GetPostFeeProvinceList", r -> {
            Set<Integer> taken = new HashSet<>();
            String own = str(r.p, "StationPostfeeExtendId", "");
            postFees.list(f -> samePriceKind(f, r.p) && !own.equals(str(f, "Id"))).forEach(f -> taken.addAll(provinceIds(f)));
            List<JsonObject> l = new ArrayList<>();
            for (int i = 0; i < PROVINCES.length; i++) {
                if (!taken.contains(i + 1)) {
                    l.add(obj("ProvinceId", i + 1, "ProvinceName", PROVINCES[i]));
                }
            }
            return l;
        });
        on("ExpressCompany/GetPriceByNormalList", r -> postFees.list(f -> samePriceKind(f, r.p)).stream().map(this::priceView)
                .collect(java.util.stream.Collectors.toList()));
        on("DeviceCenter/GetPriceByBoxList", routes.get("ExpressCompany/GetPriceByNormalList"));
        on("ExpressCompany/SaveStationPostFee", r -> savePrice(r.p, str(r.p, "StationPostFeeID", ""), "FirstWeightPrice", "RenewedCostPrice"));
        on("DeviceCenter/SaveSmartBoxFee", r -> {
            r.p.addProperty("BizType", "2");
            return savePrice(r.p, str(r.p, "StationPostfeeExtendId", ""), "SmallPostFee", "MiddlePostFee", "BigPostFee", "HugePostFee");
        });
        on("ExpressCompany/UpdatePostFeeState", r -> removePrice(str(r.p, "StationPostFeeID")));
        on("ExpressCompany/RemovePostFeeExtend", r -> removePrice(str(r.p, "StationPostfeeExtendId")));
        // customer labels: the backend's kinds (0 a privacy number); a customer's Labels are the ids saved with it
        on("Customer/RequestLabels", r -> obj("Lables", gson.toJsonTree(Arrays.stream(CUSTOMER_LABELS).map(l -> label(l[0]))
                .collect(java.util.stream.Collectors.toList()))));
        on("Customer/GetCustomerLabels", routes.get("Customer/RequestLabels"));
        Handler customerInfo = routes.get("Customer/RequestCustomerInfo");
        on("Customer/RequestCustomerInfo", r -> withLabels((JsonObject) customerInfo.handle(r)));
        on("Customer/RequestCustomerPage", r -> {
            List<JsonObject> all = customers.list(c -> !r.p.has("LabelId") || (c.has("Labels") && c.getAsJsonArray("Labels")
                    .contains(new com.google.gson.JsonPrimitive(num(r.p, "LabelId", -1)))));
            return obj("ListData", gson.toJsonTree(page(all, r.p, 20).stream().map(this::withLabels)
                    .collect(java.util.stream.Collectors.toList())), "Total", all.size());
        });
        // bank card: the banks and their branches a card may be opened at, by (part of) name; the bound card's system number
        on("paycenter/bank/type/list", r -> Arrays.stream(BANKS).filter(b -> b[1].contains(str(r.p, "bankNm", "")))
                .map(b -> obj("bankCd", b[0], "bankNm", b[1])).collect(java.util.stream.Collectors.toList()));
        on("paycenter/bank/list", r -> Arrays.stream(BRANCHES).filter(b -> b[0].equals(str(r.p, "bankCd")) && b[2].contains(str(r.p, "bankName", "")))
                .map(b -> obj("bankCode", b[1], "bankName", b[2])).collect(java.util.stream.Collectors.toList()));
        // no card bound: no data (the app takes that for an empty form)
        on("paycenter/account/info", r -> bank);
        Handler bind = routes.get("paycenter/account/bind");
        on("paycenter/account/bind", r -> {
            JsonObject b = (JsonObject) bind.handle(r);
            b.addProperty("systemNo", str(b, "mappingId"));
            return b;
        });
        // function top
        // a parcel's times for its pick-up video: Status 2 arrived, 3 put on the shelf, 4 taken out
        on("V2/Order/GetOrderOperateTimes", r -> {
            JsonObject o = byId(str(r.p, "SendOrderId"));
            JsonArray l = new JsonArray();
            String[][] kinds = {{"2", "ArriveStationTime", "到站"}, {"3", "ExpressInTime", "入库"}, {"4", "ExpressOutTime", "出库"}};
            for (String[] k : kinds) {
                if (str(o, k[1]) != null) {
                    JsonArray t = new JsonArray();
                    t.add(str(o, k[1]));
                    l.add(obj("Status", Integer.parseInt(k[0]), "OperateTimes", t, "StatusMsg", k[2]));
                }
            }
            return l;
        });
        // a Hikvision channel's recording between StartTime and EndTime, as a stream address of the station's server
        on("V2/DeviceManage/GetVideoUrl", r -> {
            String code = str(r.p, "IndexCode", "");
            if (devices.list(d -> java.util.stream.StreamSupport.stream(hkChannels(d).spliterator(), false)
                    .anyMatch(c -> code.equals(str(c.getAsJsonObject(), "Number")))).isEmpty()) {
                throw new Fail("监控通道不存在");
            }
            return url().replaceFirst("^http", str(r.p, "Protocol", "rtsp")) + "record/" + code + "?start="
                    + java.net.URLEncoder.encode(str(r.p, "StartTime", ""), StandardCharsets.UTF_8) + "&end=" + java.net.URLEncoder.encode(str(r.p, "EndTime", ""), StandardCharsets.UTF_8);
        });
        // single inventory: the parcel of BillCode (among SendOrderId when some are sent) with its StatusType: 1 taken out,
        // 2 out-delivery (in type 203), 3 in a locker (202), 4 arrived but not put in, 0 on the shelf; none for a number not known
        on("Inventory/GetInventoryList", r -> {
            JsonObject o = latest(str(r.p, "BillCode", ""));
            JsonElement ids = r.p.get("SendOrderId");
            JsonArray l = new JsonArray();
            if (o == null || (ids != null && ids.isJsonArray() && ids.getAsJsonArray().size() > 0 && java.util.stream.StreamSupport
                    .stream(ids.getAsJsonArray().spliterator(), false).noneMatch(id -> id.getAsString().equals(str(o, "SendOrderId"))))) {
                return l;
            }
            int in = num(o, "ExpressInType", 0);
            int status = flag(o, "IsExpressOut") ? 1 : str(o, "ExpressInTime") == null ? 4 : in == 203 ? 2 : in == 202 ? 3 : 0;
            l.add(obj("Id", num(o, "SendOrderId", 0), "BillCode", str(o, "ExpressNo"), "CellCode", str(o, "ShelfNo"),
                    "ExpressId", num(o, "ExpressCompanyId", 0), "ExpressName", str(o, "ExpressCompanyName"),
                    "OutMobile", str(o, "ReceiverMobile"), "StatusType", status));
            return l;
        });
        // a bound brake machine (闸机) as bound: online, with its direction (InOrOut 1 in, 2 out) and business hours; one of
        // the maker's not yet bound, offline
        on("DeviceCenter/GetBrakeMachineInfo", r -> {
            JsonObject d = Optional.ofNullable(madeDevice(str(r.p, "DeviceSN", ""))).orElseThrow(() -> new Fail("设备不存在"));
            return obj("DeviceSN", str(d, "DeviceSN"), "DeviceName", str(d, "DeviceName"), "Status", devices.rows.containsValue(d),
                    "ModelNumber", str(d, "ModelNumber"),
                    "InOrOut", num(d, "InOrOut", 0), "OpenBusinessHours", flag(d, "OpenBusinessHours"),
                    "BusinessHoursStart", str(d, "BusinessHoursStart"), "BusinessHoursEnd", str(d, "BusinessHoursEnd"));
        });
        // lockers
        // the free cells of a locker's desk (SelectDeviceId, SelectSubsidiaryCode), numbered as its cells
        on("DeviceCenter/GetServiceBoxList", r -> lockerCells(knownDeviceId(str(r.p, "SelectDeviceId"))).stream()
                .filter(c -> num(c, "CellStatus", 0) == 0 && str(c, "SubsidiaryCode").equals(str(r.p, "SelectSubsidiaryCode", "1")))
                .map(c -> obj("CellId", num(c, "CellId", 0), "CellSn", str(c, "CellId"), "SubsidiaryCode", str(c, "SubsidiaryCode"),
                        "SubsidiaryBoxCode", str(c, "CellId"), "CellType", num(c, "CellType", 1)))
                .collect(java.util.stream.Collectors.toList()));
        on("DeviceCenter/UploadOpenBox", r -> storeInCell(r));
        // lockers
        // 多人投柜: the desk counts as 批量投柜 reads them; a cell of the size asked (BoxType = CellType) held for the parcel
        // until it is confirmed in (ApplyForSingleBox) or given back (BindOrderToCell); UnlockCell: the held cell's door is shut
        on("DeviceCenter/QueryMainDevice", r -> routes.get("DeviceCenter/GetMainDeviceBoxes").handle(r));
        on("V2/Order/ApplyForDelivery", this::applyForDelivery);
        on("DeviceCenter/UnlockCell", r -> held(str(r.p, "CellId", ""), str(r.p, "SmartBoxSn", "")) != null ? ok("格口已关闭")
                : obj("ExcuteResult", false, "ExcuteMsg", "格口未开启"));
        on("DeviceCenter/ApplyForSingleBox", this::applyForSingleBox);
        on("DeviceCenter/BindOrderToCell", r -> {
            boxOrders.remove(str(r.p, "OrderId", ""));
            return ok("已取消投递");
        });

        // pick-up
        // whether the station is reported to JD (1) for JD's own out-warehouse checks; a new station is not (0)
        on("ExpressCompany/GetJdStationReport", r -> obj("ExcuteResult", num(station, "IsJdReport", 0), "ExcuteMsg", ""));
        // appointed pick-ups (预约取件): parcels still in the station that their receivers booked, 20 a page
        on("V2/Order/FetchAppointOrderPage", r -> pageOf(appointed().stream().map(this::appointRow)
                .collect(java.util.stream.Collectors.toList()), r.p, 20, "ListData", "Total"));
        on("V2/Order/FetchAppointOrderNum", r -> obj("Accounts", appointed().stream().map(o -> str(o, "ReceiverMobile")).distinct().count(),
                "Nums", appointed().size()));
        // addresses
        on("Area/GetPcaData", r -> {
            JsonArray l = new JsonArray();
            for (String[] p : PLACES) {
                if (p[0].length() == 2) {
                    l.add(obj("Id", p[0], "Name", p[1], "City", places(p[0], "ProvinceId", "Area")));
                }
            }
            return l;
        });
        // the registration wizard's address picker: the same places
        on("Area/GetProvinceList", routes.get("Area/GetPcaData"));
        on("Area/GetSubAreas", r -> obj("Areas", new JsonArray()));
        // the station's address: province, city and area codes from the place table, a street; names follow the codes
        on("V2/Order/UpdateSiteAddress", r -> {
            String[] c = {str(r.p, "ProvinceCode", ""), str(r.p, "CityCode", ""), str(r.p, "AreaCode", "")};
            String[] k = {"Province", "City", "Area"};
            for (int i = 0; i < 3; i++) {
                String name = place(c[i]);
                if (name == null || (i > 0 && !c[i].startsWith(c[i - 1]))) {
                    return obj("ExcuteResult", false, "ExcuteMsg", "地区不存在");
                }
                station.addProperty(k[i] + "Id", Integer.parseInt(c[i]));
                station.addProperty(k[i] + "Name", name);
            }
            station.addProperty("TownshipId", num(r.p, "TownshipCode", -2));
            station.addProperty("Address", str(r.p, "Address", ""));
            return ok("修改成功");
        });
        // devices
        // a Dahua recorder as the maker's cloud (where the station authorised its account) lists it, with its channels
        on("DeviceCenter/GetDHDeviceInfo", r -> {
            JsonObject d = dahua.get(str(r.p, "DeviceId", ""));
            if (d == null) {
                throw new Fail("大华云未找到该设备");
            }
            return d;
        });
        // old locker fragments
        // the station's lockers (Category 1) as the app keeps them to know the lockers it finds on its LAN; CabinetNum is the group SN
        on("Station/GetSyncData", r -> obj("StationSmartBoxCode", gson.toJsonTree(devices.list(d -> num(d, "Category", 0) == 1).stream()
                .map(d -> obj("Id", num(d, "Id", 0), "Status", 1, "Type", 1, "DeviceSN", str(d, "DeviceSN"),
                        "CabinetNum", str(d, "DeviceGroupId", str(d, "DeviceSN")))).collect(java.util.stream.Collectors.toList()))));
        // send order side screens
        // the ID-card book (实名认证): cards newest first, by Keyword on name or number; a number must pass its check digit
        on("Customer/GetIdCardList", r -> {
            List<JsonObject> l = idCards.list(c -> (str(c, "Name") + str(c, "IdentityCardNo")).contains(str(r.p, "Keyword", "")));
            java.util.Collections.reverse(l);
            return l;
        });
        on("Customer/SaveIdCard", r -> saveIdCard(r.p, new JsonObject()));
        on("Customer/UpdateIdCard", r -> saveIdCard(r.p, idCards.find(str(r.p, "Id"))));
        on("Customer/DeleteIdCard", r -> {
            idCards.remove(str(r.p, "Id"));
            return ok("删除成功");
        });
        // 寄件详情: a send order as the app's JiJianBean reads it; its postage from the company's station price (BizType 1)
        // of the receiver's province: the first kilogram, then each one begun
        on("V2/SendOrder/GetJiJianInfo", r -> jiJian(postOrders.find(str(r.p, "PostOrderId"))));
        on("V2/Order/CalcOrderAmount", r -> {
            String prov = String.valueOf(place(str(r.p, "ProvinceId", "")));
            JsonObject f = postFees.list(x -> str(x, "ExpressId").equals(str(r.p, "ExpressCompanyId")) && "1".equals(str(x, "BizType"))
                    && provinceIds(x).stream().anyMatch(i -> prov.startsWith(PROVINCES[i - 1]))).stream().findFirst()
                    .orElseThrow(() -> new Fail("该地区未设置寄件价格"));
            BigDecimal amount = new BigDecimal(str(f, "FirstWeightPrice")).add(new BigDecimal(str(f, "RenewedCostPrice"))
                    .multiply(BigDecimal.valueOf(Math.max((num(r.p, "Weight", 0) + 999) / 1000 - 1, 0))));
            return obj("Amount", amount, "Cost", amount);
        });
        // the package edit of a send order: its fields as the detail has them; the edit (CreateOrder with its PostOrderId)
        // replaces the fields sent while the order is not completed; the price of the weight typed as above
        on("V2/SendOrder/SendOrderInfo", routes.get("V2/SendOrder/GetJiJianInfo"));
        on("V2/Order/CreateOrder", r -> {
            JsonObject o = postOrders.find(str(r.p, "PostOrderId"));
            if (o == null || num(o, "CompleteStatus", 0) == 1) {
                throw new Fail(o == null ? "订单不存在" : "订单已完成");
            }
            String name = str(company(str(r.p, "ExpressCompanyId")), "ExpressName");
            Store.copy(r.p, o);
            o.addProperty("ExpressCompanyName", name);
            return ok("修改成功");
        });
        on("V2/Order/PriceQuery", routes.get("V2/Order/CalcOrderAmount"));
        // address book
        // the station's addresses (ParterBind adds one, ParterUnbind with its Id changes it, SaveAddressBook with an Id alone
        // removes it), the places named from their codes; the list matches Keyword on name, mobile and address
        on("V2/Order/ParterBind", r -> addressEntry(null, r.p));
        on("V2/Order/ParterUnbind", r -> {
            JsonObject a = addressBook.find(str(r.p, "Id"));
            if (a == null) {
                throw new Fail("地址不存在");
            }
            return addressEntry(a, r.p);
        });
        on("Customer/SaveAddressBook", r -> {
            addressBook.remove(str(r.p, "Id"));
            return ok("删除成功");
        });
        on("Customer/LoadAddressBook", r -> addressBook.list(a -> (str(a, "Name") + str(a, "Mobile") + str(a, "ProvinceName")
                + str(a, "CityName") + str(a, "AreaName") + str(a, "Address")).contains(str(r.p, "Keyword", ""))));
        // pdf banner and gate qr
        // the home banner (AdverSite 101, AdverType 5): the station's manual, a page served here that its web screen shows,
        // under its cover picture; the send tab's banner opens the manual as a PDF
        files.put("ad/manual.html", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>Station manual</title></head><body><h1>Station manual</h1><p>Taking parcels in</p><p>Handing parcels out</p>"
                + "</body></html>").getBytes(StandardCharsets.UTF_8));
        files.put("ad/manual.pdf", pdf("Station manual", "Taking parcels in", "Handing parcels out"));
        files.put("ad/manual.png", png(new java.awt.image.BufferedImage(640, 240, java.awt.image.BufferedImage.TYPE_INT_RGB)));
        on("Station/GetAdvertisements", r -> {
            JsonArray l = new JsonArray();
            if ("101".equals(str(r.p, "AdverSite")) && "5".equals(str(r.p, "AdverType"))) {
                JsonArray pics = new JsonArray();
                pics.add(obj("PicUrl", url() + "ad/manual.png", "Link", url() + "ad/manual.html"));
                l.add(obj("AdvertisingName", "驿站使用手册", "AdvertisingSite", 101, "AdvertisingFileType", 1, "PicListModel", pics));
            }
            return l;
        });
        // a gate's pass codes as PNG images (codeType 1): QR codes of the links a customer's WeChat opens to pass in or out
        on("DeviceCenter/GetGateQrCode", r -> {
            JsonObject d = knownDevice(str(r.p, "DeviceSN", ""));
            String link = url() + "Gate/Pass?StationId=" + str(station, "StationId") + "&DeviceSN=" + str(d, "DeviceSN") + "&InOrOut=";
            return obj("codeType", 1, "inBase64", qr(link + 1), "outBase64", qr(link + 2));
        });
    }

    // ---------------------------------------------------------------- accounts

    private Object login(Req r) {
        String phone = str(r.p, "Phone", "");
        List<JsonObject> found = accounts.list(a -> phone.equals(str(a, "AccountMobile")));
        JsonObject a = found.isEmpty() ? null : found.get(0);
        if (a == null || !des(phone, str(a, "Pwd")).equals(str(r.p, "Password"))) {
            throw new Fail("账号或密码错误");
        }
        if (!flag(a, "IsActive")) {
            throw new Fail("账号已停用");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        long expires = System.currentTimeMillis() + TOKEN_LIFE_MS;
        tokens.put(token, new Object[]{str(a, "AccountId"), expires});
        JsonObject u = a.deepCopy();
        u.remove("Pwd");
        u.addProperty("Token", token);
        u.addProperty("TokenExpireTime", fmt(new Date(expires)));
        u.addProperty("TenantId", "1");
        u.addProperty("Step", num(a, "Step", 0));
        u.add("StationFirst", station.deepCopy());
        return u;
    }

    /** Moves an account's registration step on from one step to the next (0 once done); any other step stays. */
    private static void step(JsonObject account, int from, int to) {
        if (num(account, "Step", 0) == from) {
            account.addProperty("Step", to);
        }
    }

    /** The password as the app sends it: DES/ECB/PKCS5 with the phone as key, Base64 (RequestSigner.encryptPassword). */
    static String des(String key, String password) {
        try {
            Cipher c = Cipher.getInstance("DES/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes())));
            return java.util.Base64.getEncoder().encodeToString(c.doFinal(password.getBytes()));
        } catch (Exception e) {
            return "";
        }
    }

    /** The station's accounts: one still in the registration wizard has no station yet. */
    private List<JsonObject> team() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : accounts.list(a -> num(a, "Step", 0) == 0)) {
            JsonObject t = a.deepCopy();
            t.remove("Pwd");
            list.add(t);
        }
        return list;
    }

    private Object addMember(Req r) {
        String mobile = str(r.p, "AccountMobile", "");
        String pwd = str(r.p, "AccountPwd", "");
        if (!mobile.matches("1\\d{10}")) {
            throw new Fail("请输入正确的手机号");
        }
        if (pwd.length() < 6 || !pwd.equals(str(r.p, "RepeatAccountPwd"))) {
            throw new Fail(pwd.length() < 6 ? "密码不能少于6位" : "两次输入的密码不一致");
        }
        if (!accounts.list(a -> mobile.equals(str(a, "AccountMobile"))).isEmpty()) {
            throw new Fail("该手机号已注册");
        }
        accounts.insert(obj("AccountMobile", mobile, "AccountName", str(r.p, "AccountName", mobile),
                "ContactName", str(r.p, "ContactName", ""), "AccountType", 21, "AccountTypeName", "店员",
                "AccountStatus", "1", "IsActive", true, "isAdmin", false, "Pwd", pwd));
        return ok("添加成功");
    }

    /** A station (AccountType 20) or courier (30, with its ExpressCompany list) account from the register form. */
    private Object register(Req r) {
        String phone = str(r.p, "Phone", "");
        String code = smsCodes.get(phone);
        if (!phone.matches("1\\d{10}")) {
            throw new Fail("请输入正确的手机号");
        }
        if (code == null || !code.equals(str(r.p, "CheckCode"))) {
            throw new Fail("验证码错误");
        }
        String pwd = undes(phone, str(r.p, "Password", ""));
        if (pwd.isEmpty() || !str(r.p, "Password", "").equals(str(r.p, "Password2"))) {
            throw new Fail("两次输入的密码不一致");
        }
        if (!accounts.list(a -> phone.equals(str(a, "AccountMobile"))).isEmpty()) {
            throw new Fail("该手机号已注册");
        }
        int type = num(r.p, "AccountType", 20);
        smsCodes.remove(phone);
        JsonObject a = accounts.insert(obj("AccountMobile", phone, "AccountName", phone, "ContactName", "",
                "AccountType", type, "AccountTypeName", type == 30 ? "快递员" : "站长", "AccountStatus", "1",
                "IsActive", true, "isAdmin", type == 20, "RegisterCode", str(r.p, "RegisterCode", ""), "Pwd", pwd, "Step", type == 20 ? 1 : 0));
        if (r.p.has("ExpressCompany")) {
            a.add("ExpressCompany", r.p.get("ExpressCompany"));
        }
        JsonObject u = a.deepCopy();
        u.remove("Pwd");
        return u;
    }

    /** The inverse of des(): the password the app encrypted with the phone as key; "" when it does not decrypt. */
    static String undes(String key, String encrypted) {
        try {
            Cipher c = Cipher.getInstance("DES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes())));
            return new String(c.doFinal(java.util.Base64.getDecoder().decode(encrypted)));
        } catch (Exception e) {
            return "";
        }
    }

    private JsonObject member(JsonObject p) {
        JsonObject a = accounts.find(str(p, "UserId"));
        if (a == null) {
            throw new Fail("成员不存在");
        }
        if (num(a, "AccountType", 0) == 20) {
            throw new Fail("不能修改站长账号");
        }
        return a;
    }

    // ---------------------------------------------------------------- parcels

    interface Item {
        String apply(JsonObject item, Req r);
    }

    /** A "Data" list of parcels: each is handled; the answer lists those that failed, with ErrorMessage. */
    private List<JsonObject> batch(Req r, Item item) {
        List<JsonObject> failed = new ArrayList<>();
        JsonElement data = r.p.get("Data");
        if (data != null && data.isJsonPrimitive()) {
            data = JsonParser.parseString(data.getAsString());
        }
        for (JsonElement e : data == null ? new JsonArray() : data.getAsJsonArray()) {
            JsonObject it = e.getAsJsonObject();
            String error = item.apply(it, r);
            if (error != null) {
                JsonObject f = it.deepCopy();
                f.addProperty("ErrorMessage", error);
                failed.add(f);
            }
        }
        return failed;
    }

    private String arrive(JsonObject it, Req r) {
        String no = str(it, "ExpressNo", "");
        JsonObject o = latest(no);
        if (no.isEmpty()) {
            return "运单号不能为空";
        }
        if (o != null && !flag(o, "IsExpressOut")) {
            return str(o, "ExpressInTime") != null ? "该包裹已入库" : "该包裹已到件";
        }
        if (block(it, r) != null) {
            return "该快递已被拦截";
        }
        o = parcels.insert(obj("ExpressNo", no, "ReceiverMobile", str(it, "ReceiverMobile"), "IsArrive", true,
                "ArriveStationTime", now(), "ArriveStationOperator", str(r.user, "AccountName"), "CreateTime", now(),
                "ArrivePayAmount", str(it, "ArrivePayAmount", "0"), "InsteadPayAmount", str(it, "InsteadPayAmount", "0"),
                "Photo", str(it, "PhotoUrl"), "IsExpressOut", false, "StationName", str(station, "StationName"),
                "DeviceTime", str(it, "Time")));
        return setCompany(o, str(it, "ExpressCompanyId"));
    }

    private String intake(JsonObject it, Req r) {
        String no = str(it, "ExpressNo", "");
        String mobile = str(it, "ReceiverMobile", "");
        if (no.isEmpty()) {
            return "运单号不能为空";
        }
        if (companies.find(str(it, "ExpressCompanyId")) == null) {
            return "快递公司不存在";
        }
        JsonObject o = latest(no);
        if (o != null && str(o, "ExpressInTime") != null && !flag(o, "IsExpressOut")) {
            return "该包裹已入库";
        }
        if (block(it, r) != null) {
            return "该快递已被拦截";
        }
        if (o == null || flag(o, "IsExpressOut")) {
            o = parcels.insert(obj("ExpressNo", no, "CreateTime", now(), "IsArrive", false));
        }
        String shelf = str(it, "ShelfNo", "");
        o.addProperty("ReceiverMobile", mobile);
        o.addProperty("ShelfNo", shelf);
        o.addProperty("Password", shelf);
        o.addProperty("FixedCoding", str(it, "FixedCoding", ""));
        o.addProperty("NaturalCoding", str(it, "NaturalCoding", ""));
        o.addProperty("ExpressInType", num(it, "Type", 0));
        o.addProperty("ExpressInTime", now());
        o.addProperty("DeviceTime", str(it, "Time", "")); // the device's own time of an upload from its queue
        o.addProperty("ExpressInOperator", str(r.user, "AccountName"));
        o.addProperty("IsExpressOut", false);
        o.addProperty("OutName", str(it, "OutName", ""));
        o.addProperty("TargetCode", str(it, "TargetCode", ""));
        o.addProperty("Photo", str(it, "PhotoUrl"));
        o.addProperty("ParcelNumber", 1);
        o.addProperty("ExpressType", 1);
        o.addProperty("StationName", str(station, "StationName"));
        setCompany(o, str(it, "ExpressCompanyId"));
        if (!mobile.isEmpty() && customerByMobile(mobile) == null) {
            customers.insert(obj("CustomerMobile", mobile, "CustomerName", str(it, "OutName", "")));
        }
        notice(o, "入库通知");
        return null;
    }

    private String move(JsonObject it, Req r) {
        JsonObject o = latest(str(it, "ExpressNo", ""));
        if (o == null || str(o, "ExpressInTime") == null || flag(o, "IsExpressOut")) {
            return o == null || str(o, "ExpressInTime") == null ? "该包裹未入库" : "该包裹已出库";
        }
        String code = str(it, "PickupCode", "");
        o.addProperty("ShelfNo", code);
        o.addProperty("Password", code);
        notice(o, "移库通知");
        return null;
    }

    private String out(JsonObject it, Req r) {
        JsonObject o = isSet(str(it, "SendOrderId")) ? parcels.find(str(it, "SendOrderId")) : latest(str(it, "ExpressNo", ""));
        if (o == null || str(o, "ExpressInTime") == null) {
            return "该包裹未入库";
        }
        if (flag(o, "IsExpressOut")) {
            return "该包裹已出库";
        }
        if (intercepted(str(o, "ExpressNo")) != null) {
            return "拦截件，禁止出库";
        }
        markOut(o, num(it, "Type", 301), r.user);
        o.addProperty("ExpressOutPhoto", str(it, "PhotoUrl"));
        o.addProperty("remark", str(it, "Remark"));
        return null;
    }

    private void markOut(JsonObject o, int type, JsonObject user) {
        o.addProperty("IsExpressOut", true);
        o.addProperty("ExpressOutType", type);
        o.addProperty("ExpressOutTime", now());
        o.addProperty("ExpressOutOperator", str(user, "AccountName"));
    }

    private Object search(Req r) {
        String key = str(r.p, "Keyword", "").trim();
        int status = num(r.p, "OrderStatus", 0);
        String company = str(r.p, "ExpressId");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject o : parcels.list(o -> str(o, "ExpressInTime") != null)) {
            boolean out = flag(o, "IsExpressOut");
            if ((status == 1 && out) || (status == 2 && !out) || (isSet(company) && !company.equals(str(o, "ExpressCompanyId")))) {
                continue;
            }
            if (key.isEmpty() || str(o, "ExpressNo").contains(key) || str(o, "ReceiverMobile", "").endsWith(key)
                    || key.equals(str(o, "ShelfNo"))) {
                all.add(o);
            }
        }
        all.sort(Comparator.comparing((JsonObject o) -> str(o, "ExpressInTime")).thenComparing(o -> num(o, "SendOrderId", 0)).reversed());
        return pageOf(all, r.p, 10, "ListData", "Total");
    }

    private JsonObject pageOf(List<JsonObject> all, JsonObject p, int size, String listKey, String totalKey) {
        JsonArray rows = new JsonArray();
        for (JsonObject o : page(all, p, size)) {
            rows.add(parcels.rows.containsValue(o) ? view(o) : o);
        }
        return obj(totalKey, all.size(), listKey, rows);
    }

    /** A parcel as the app reads it, with its retention state worked out from the station's setting. */
    private JsonObject view(JsonObject o) {
        JsonObject v = o.deepCopy();
        boolean linger = lingers(o);
        v.addProperty("IsLinger", linger);
        v.addProperty("LingerDays", num(station, "LingerDays", 3));
        v.addProperty("IsShowExpressOutButton", str(o, "ExpressInTime") != null && !flag(o, "IsExpressOut"));
        v.addProperty("IsReject", flag(o, "IsReject"));
        // the receiver's parcels in the station: from 2 a row shows 全部 and the details 所有包裹(n)
        String mobile = str(o, "ReceiverMobile", "");
        v.addProperty("ParcelNumber", Math.max(1, inStation().stream().filter(p -> mobile.equals(str(p, "ReceiverMobile", ""))).count()));
        return v;
    }

    private boolean lingers(JsonObject o) {
        String in = str(o, "ExpressInTime");
        if (in == null || flag(o, "IsExpressOut")) {
            return false;
        }
        long days = num(station, "LingerDays", 3);
        return in.compareTo(fmt(new Date(System.currentTimeMillis() - days * 24 * 3600 * 1000))) <= 0;
    }

    private List<JsonObject> inStation() {
        return parcels.list(o -> str(o, "ExpressInTime") != null && !flag(o, "IsExpressOut"));
    }

    private JsonObject latest(String expressNo) {
        List<JsonObject> l = parcels.list(o -> str(o, "ExpressNo").equals(expressNo));
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

    private JsonObject byId(String id) {
        JsonObject o = parcels.find(id);
        if (o == null) {
            throw new Fail("未查询到该包裹信息");
        }
        return o;
    }

    /** The package edit of r on o (the parcel, or a copy for a check): the receiver's mobile, the pick code and the company. */
    private JsonObject editPackage(Req r, JsonObject o) {
        String phone = str(r.p, "Phone", ""), shelf = str(r.p, "ShelfNo", "");
        if (!phone.isEmpty() && !phone.matches("1\\d{10}")) {
            return obj("ExcuteResult", false, "ExcuteMsg", "请输入正确的手机号");
        }
        if (!phone.isEmpty()) {
            o.addProperty("ReceiverMobile", phone);
        }
        if (!shelf.isEmpty()) {
            o.addProperty("ShelfNo", shelf);
            o.addProperty("Password", shelf);
        }
        String err = isSet(str(r.p, "ExpressId")) ? setCompany(o, str(r.p, "ExpressId")) : null;
        return err == null ? ok("修改成功") : obj("ExcuteResult", false, "ExcuteMsg", err);
    }

    private String setCompany(JsonObject o, String id) {
        JsonObject c = companies.find(id);
        if (c == null) {
            return "快递公司不存在";
        }
        o.addProperty("ExpressCompanyId", str(c, "ExpressId"));
        o.addProperty("ExpressCompanyName", str(c, "ExpressName"));
        o.addProperty("ExpressCompanyLogo", str(c, "LogoUrl"));
        return null;
    }

    private JsonObject company(String id) {
        JsonObject c = companies.find(id);
        if (c == null) {
            throw new Fail("快递公司不存在");
        }
        return c;
    }

    private static List<JsonObject> inRange(List<JsonObject> list, JsonObject p, String timeKey) {
        String from = str(p, "StartTime", str(p, "StartDate", ""));
        String to = str(p, "EndTime", str(p, "EndDate", ""));
        String end = to.length() == 10 ? to + " 23:59:59" : to;
        List<JsonObject> res = new ArrayList<>();
        for (JsonObject o : list) {
            String t = str(o, timeKey, "");
            if ((from.isEmpty() || t.compareTo(from) >= 0) && (end.isEmpty() || t.compareTo(end) <= 0)) {
                res.add(o);
            }
        }
        return res;
    }

    /**
     * The figures of a day (Time yyyy-MM-dd) or month (yyyy-MM): signed and problem parcels (out type 303 and up) apart, as
     * Station/GetDeliveryStatistics counts them; the lingering, logistics-exception and failed-notice (消息重发's 4 and 7) counts
     * as their lists show them.
     */
    private Object statistics(Req r) {
        List<JsonObject> all = parcels.list(o -> true);
        String day = str(r.p, "Time", now().substring(0, 10));
        int arrived = onDay(all, "ArriveStationTime", day);
        int in = onDay(all, "ExpressInTime", day);
        int out = onDay(all, "ExpressOutTime", day);
        int abnormal = onDay(parcels.list(o -> num(o, "ExpressOutType", 0) >= 303), "ExpressOutTime", day);
        long linger = inStation().stream().filter(this::lingers).count();
        long smsFailed = inStation().stream().filter(o -> msgStatus(o) == 4 || msgStatus(o) == 7).count();
        int logisticErrors = parcels.list(o -> num(o, "InPushStatus", 0) == 2 || num(o, "OutPushStatus", 0) == 2).size();
        return obj("ArriveCount", arrived, "ExpressInCount", in, "ExpressOutCount", out, "SignedCount", out - abnormal,
                "AbnormalCount", abnormal, "SMSNotSignFail", smsFailed,
                "WaitExpressOutCount", inStation().size(), "LingerCount", linger, "LingerFailCount", linger,
                "LogisticErrorCount", logisticErrors, "Count", all.size(),
                "SMSStatisticsSucess", onDay(records.list(m -> true), "SmsSendTime", day),
                "GetMoney", sum(1, day), "OutMoney", sum(2, day), "PostOrderCount", sendOrders.rows.size());
    }

    private static int onDay(List<JsonObject> list, String timeKey, String day) {
        return (int) list.stream().filter(o -> str(o, timeKey, "").startsWith(day)).count();
    }

    // ---------------------------------------------------------------- interception

    private Object intercept(Req r) {
        String no = str(r.p, "ExpressNo", "").trim();
        if (no.isEmpty()) {
            throw new Fail("请输入运单号");
        }
        if (intercepted(no) != null) {
            throw new Fail("该运单号已在拦截列表中");
        }
        intercepts.insert(obj("ExpressNo", no, "CreateTime", now()));
        return ok("添加成功");
    }

    private JsonObject intercepted(String no) {
        List<JsonObject> l = intercepts.list(i -> str(i, "ExpressNo").equals(no));
        return l.isEmpty() ? null : l.get(0);
    }

    /** Records a blocked intake of an intercepted parcel (InterceptSearch lists them); null if not intercepted. */
    private JsonObject block(JsonObject it, Req r) {
        String no = str(it, "ExpressNo", "");
        if (intercepted(no) == null) {
            return null;
        }
        JsonObject c = companies.find(str(it, "ExpressCompanyId"));
        return blocked.insert(obj("ExpressNo", no, "ExpressCompanyId", str(it, "ExpressCompanyId"), "ExpressCompanyName", c == null ? "" : str(c, "ExpressName"),
                "ReceiverMobile", str(it, "ReceiverMobile"), "CreateTime", now(), "Operator", str(r.user, "AccountName")));
    }

    // ---------------------------------------------------------------- customers, notices

    private JsonObject customerByMobile(String mobile) {
        List<JsonObject> l = customers.list(c -> mobile.equals(str(c, "CustomerMobile")));
        return l.isEmpty() ? null : l.get(0);
    }

    private Object customerPage(Req r) {
        String key = str(r.p, "CustomerMobile", str(r.p, "Keyword", str(r.p, "Mobile", "")));
        List<JsonObject> all = customers.list(c -> str(c, "CustomerMobile", "").contains(key)
                || str(c, "CustomerName", "").contains(key));
        return obj("ListData", gson.toJsonTree(page(all, r.p, 20)), "Total", all.size());
    }

    private JsonObject template(String id) {
        JsonObject t = templates.find(id);
        if (t == null) {
            throw new Fail("模板不存在");
        }
        return t;
    }

    /** A notice for a parcel, from the station's default SMS template (the first one) or the plain text. */
    private void notice(JsonObject o, String kind) {
        List<JsonObject> sms = templates.list(t -> num(t, "MsgType", 1) == 1);
        String text = sms.isEmpty() ? "您的{快递公司}包裹已到{站点}，取件码{取件码}" : str(sms.get(0), "Content", "");
        text = text.replace("{快递公司}", str(o, "ExpressCompanyName", "")).replace("{站点}", str(station, "StationName"))
                .replace("{取件码}", str(o, "ShelfNo", "")).replace("{运单号}", str(o, "ExpressNo"));
        boolean sent = str(o, "ReceiverMobile", "").matches("1\\d{10}");
        records.insert(obj("OrderId", str(o, "SendOrderId"), "SmsContent", text, "SmsSendTime", now(), "SmsSendType", "1",
                "SmsSendTypeName", "短信", "Remark", kind, "SmsStatus", sent ? 1 : 2, "SmsStatusName", sent ? "发送成功" : "发送失败",
                "MsgFailReason", sent ? "" : "手机号无效"));
        o.addProperty("SmsSendStatus", sent ? 1 : 2);
    }

    private Object resend(JsonObject p) {
        JsonElement data = p.get("Data");
        int n = 0;
        for (JsonElement e : data != null && data.isJsonArray() ? data.getAsJsonArray() : one(p)) {
            JsonObject it = e.getAsJsonObject();
            JsonObject o = isSet(str(it, "SendOrderId")) ? parcels.find(str(it, "SendOrderId")) : latest(str(it, "ExpressNo", ""));
            if (o == null || str(o, "ExpressInTime") == null) {
                throw new Fail("未查询到该包裹信息");
            }
            if (str(it, "ReceiverMobile", "").matches("1\\d{10}")) { // the mobile mended on the resend screen
                o.addProperty("ReceiverMobile", str(it, "ReceiverMobile"));
            }
            notice(o, "重发通知");
            n++;
        }
        return ok("已发送" + n + "条");
    }

    private JsonObject stationCard(String path) throws Exception {
        String link = url() + path + "?StationId=" + str(station, "StationId");
        files.put(path, java.util.Base64.getDecoder().decode(qr(link)));
        return obj("Url", link, "NewUrl", link, "StationName", str(station, "StationName"), "Address", str(station, "Address", ""));
    }

    /** An e-waybill account's fields (KeyName as BillAccount keeps them), with the values held when an account is given. */
    static final String[][] FACE_SHEET_FIELDS = {{"CustomerName", "账号", "请输入电子面单账号"}, {"CustomerPwd", "密码", "请输入电子面单密码"},
            {"MonthCode", "月结编码", "请输入月结编码"}, {"SendSite", "网点名称", "请输入网点名称"}};

    private static JsonArray faceSheetCodes(JsonObject account) {
        JsonArray l = new JsonArray();
        for (String[] f : FACE_SHEET_FIELDS) {
            l.add(obj("KeyName", f[0], "Name", f[1], "Hint", f[2], "CurrentValue", account == null ? "" : str(account, f[0], "")));
        }
        return l;
    }

    /** Opens (or, on update, replaces) a company's e-waybill account; a typed-in one (type 0) needs every field. */
    private JsonObject faceSheet(JsonObject p, boolean update) {
        JsonObject c = company(str(p, "ExpressCompanyId", str(p, "StationExpressId")));
        if (update != c.has("BillAccount")) {
            return obj("ExcuteResult", false, "ExcuteMsg", update ? "未开通电子面单" : "已开通电子面单");
        }
        int type = num(p, "ExpressNoType", 0);
        JsonObject account = obj("CreateTime", now(), "IsAuthed", false);
        for (String[] f : type == 0 ? FACE_SHEET_FIELDS : new String[0][]) {
            if (str(p, f[0], "").isEmpty()) {
                return obj("ExcuteResult", false, "ExcuteMsg", f[2]);
            }
            account.addProperty(f[0], str(p, f[0]));
        }
        c.add("BillAccount", account);
        c.addProperty("ExpressNoType", String.valueOf(type));
        c.addProperty("isFaceSheet", true);
        return ok(update ? "修改成功" : "开通成功");
    }

    private Object uploadVoice(Req r) {
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        int at = body.indexOf("filename=\"");
        if (at < 0) {
            throw new Fail("未上传语音文件");
        }
        String name = body.substring(at + 10, body.indexOf('"', at + 10));
        JsonObject t = templates.insert(obj("MsgType", 2, "TemplateName", name, "VoiceUrl", "voice/" + name,
                "VoiceTime", 0, "AppealStatus", 1, "Size", r.body.length));
        return obj("ExcuteResult", true, "ExcuteMsg", str(t, "MsgTemplateId"));
    }

    // ---------------------------------------------------------------- courier screens

    private void courierRoutes() {
        on("Account/GetUserIsAuthentication", r -> obj("AccountStatus", num(r.user, "AccountStatus", 0),
                "RealName", str(r.user, "ContactName"), "IdCard", str(r.user, "IdCard"), "Remark", str(r.user, "Remark")));
        on("Account/GetVerification", r -> balance.signum() > 0 ? obj("BalanceType", 1)
                : obj("BalanceType", 2, "MessageTip", "账户余额不足，请先充值"));
        on("Message/GetSystemNotice", r -> obj("SystemNotice", str(station, "SystemNotice")));
        on("V2/Order/GetHeadData", r -> obj("PackageCount", String.valueOf(parcels.rows.size()),
                "WaitOutCount", String.valueOf(inStation().size()),
                "DispatchCount", String.valueOf(parcels.list(o -> flag(o, "IsExpressOut")).size()),
                "GetMoney", String.valueOf(sum(1)), "OutMoney", String.valueOf(sum(2)), "bannerPic", new JsonArray(),
                "MessageError", String.valueOf(inStation().stream().filter(o -> num(o, "SmsSendStatus", 0) == 2).count())));
        on("User/GetWalletTradeInfo", r -> {
            double recharged = trades.list(t -> "充值".equals(str(t, "Name"))).stream()
                    .mapToDouble(t -> Double.parseDouble(str(t, "Amount"))).sum();
            return obj("AccountMoney", balance.toPlainString(), "RechargeMoney", recharged, "ProfitMoney", sum(1) - recharged,
                    "ShortMessagePrice", num(station, "SmsPriceCent", 5) / 100.0, "VoicePrice", num(station, "VoicePriceCent", 10) / 100.0);
        });
        // the station's parcels as the courier's dispatched ones: -1 all, 1 waiting, 2 overdue, 3 taken out otherwise than picked up
        on("Courier/GetCourierSendOrderList", r -> {
            int type = num(r.p, "Type", -1);
            String key = str(r.p, "Keyword", "");
            return page(parcels.list(o -> str(o, "ExpressInTime") != null && (str(o, "ExpressNo", "") + str(o, "ReceiverMobile", ""))
                    .contains(key) && (type == -1 || type == 1 && !flag(o, "IsExpressOut")
                    || type == 2 && lingers(o) || type == 3 && flag(o, "IsExpressOut") && num(o, "ExpressOutType", 301) != 301))
                    .stream().map(this::view).collect(java.util.stream.Collectors.toList()), r.p, 20);
        });
        on("Courier/GetCourierSendOrderDetail", r -> {
            JsonObject v = view(byId(str(r.p, "SendOrderId")));
            v.addProperty("StationName", str(station, "StationName"));
            v.addProperty("StationAddress", str(station, "Address", ""));
            return v;
        });
        // enterprise mail orders as the courier's pick-ups: 2 to collect, 3 collected, 4 refused or abolished
        on("Courier/GetCourierOrderList", r -> {
            int type = num(r.p, "Type", 2);
            String key = str(r.p, "Keyword", "");
            return page(sendOrders.list(o -> str(o, "BillNo", "").contains(key) && (type == 2 ? num(o, "PostOrderStatus", 0) == 2
                    : type == 3 ? List.of(3, 8).contains(num(o, "PostOrderStatus", 0)) : num(o, "PostOrderStatus", 0) == 4 || num(o, "PostOrderStatus", 0) >= 9)).stream()
                    .map(o -> obj("PostOrderId", str(o, "PostOrderId"), "ExpressNo", str(o, "BillNo"), "SenderName", str(o, "SenderName"),
                            "SenderMobile", str(o, "SenderPhone"), "ReceiverName", str(o, "ReceiverName"), "ReceiverMobile",
                            str(o, "ReceiverPhone"), "ReceiverFullAddress", str(o, "ReceiverAddress"), "CreateTime", str(o, "CreateTime"),
                            "PostOrderStatus", num(o, "PostOrderStatus", 0), "CancelReason", str(o, "RefuseReason")))
                    .collect(java.util.stream.Collectors.toList()), r.p, 20);
        });
        on("Courier/CourierRefuseAccept", r -> {
            r.p.addProperty("PostOrderId", str(r.p, "OrderId"));
            setSendStatus(r.p, 2, 4).addProperty("RefuseReason", str(r.p, "Reason"));
            return ok("拒收成功");
        });
        // the courier's cell leases: 1 not yet expired, 2 expired
        on("Courier/GetMyLeaseList", r -> {
            boolean expired = num(r.p, "Type", 1) == 2;
            return page(leases.list(l -> str(l, "AccountId", "").equals(str(r.user, "AccountId"))
                    && (str(l, "ExprieTime", "").compareTo(now()) < 0) == expired), r.p, 20);
        });
        // the lockers bound to the station (DeviceCenter/AddDeviceByScan), nearest first, narrowed to the key word
        on("Courier/GetSmartBoxList", r -> {
            String key = str(r.p, "KeyWord", "");
            double lat = Double.parseDouble(str(r.p, "Latitude", "0")), lng = Double.parseDouble(str(r.p, "Longitude", "0"));
            List<JsonObject> boxes = new ArrayList<>();
            for (JsonObject d : devices.list(d -> (str(d, "DeviceSN", "") + str(d, "Address", "") + str(d, "DeviceName", "")).contains(key))) {
                double dLat = Double.parseDouble(str(d, "Latitude", "0")), dLng = Double.parseDouble(str(d, "Longitude", "0"));
                double m = 111200 * Math.hypot(dLat - lat, (dLng - lng) * Math.cos(Math.toRadians((lat + dLat) / 2)));
                boxes.add(obj("DeviceGroupId", num(d, "Id", 0), "DeviceId", num(d, "Id", 0), "CustomerSN", str(d, "DeviceSN"),
                        "DeviceGroupSN", str(d, "DeviceGroupId", str(d, "DeviceSN")), "StationId", num(station, "StationId", 1),
                        "DetailAddress", str(d, "Address", str(station, "Address")), "SmallCellCount", num(d, "SmallCellCount", 0),
                        "MiddleCellCount", num(d, "MiddleCellCount", 0), "BigCellCount", num(d, "BigCellCount", 0),
                        "OversizeCellCount", num(d, "OversizeCellCount", 0), "Distance", (float) m));
            }
            boxes.sort(Comparator.comparingDouble(b -> b.get("Distance").getAsDouble()));
            return page(boxes, r.p, 20);
        });
        // the station's parcels as the courier's sent notices, narrowed to a send status ("" or -1 = all) and a waybill or phone
        on("Courier/GetSmsSendList", r -> {
            String status = str(r.p, "SmsSendStatus", ""), key = str(r.p, "Keyword", "");
            return page(inStation().stream().filter(o -> (status.isEmpty() || "-1".equals(status) || status.equals(String.valueOf(num(o, "SmsSendStatus", 0))))
                    && (str(o, "ExpressNo", "") + str(o, "ReceiverMobile", "")).contains(key))
                    .map(this::view).collect(java.util.stream.Collectors.toList()), r.p, 20);
        });
        // parcels the courier entered by hand (CourierComeDataUpBean's data), registered as arrived at the station
        on("Courier/UploadCourierCome", r -> {
            JsonElement data = r.p.get("data");
            List<String> errors = new ArrayList<>();
            for (JsonElement e : data != null && data.isJsonArray() ? data.getAsJsonArray() : new JsonArray()) {
                String error = companies.find(str(e.getAsJsonObject(), "ExpressCompanyId")) == null ? "快递公司不存在"
                        : arrive(e.getAsJsonObject(), r);
                if (error != null) {
                    errors.add(str(e.getAsJsonObject(), "ExpressNo") + ": " + error);
                }
            }
            return obj("ExcuteResult", errors.isEmpty(), "ExcuteMsg", errors.isEmpty() ? "上传成功" : String.join("; ", errors));
        });
        // logging the courier in on a bound locker (its screen): the account's own phone and password; ExcuteType 1 = in
        on("Courier/SmartBoxLogin", r -> {
            JsonObject d = device(str(r.p, "DeviceSn", ""));
            String phone = str(r.p, "UserPhone", "");
            String msg = d == null ? "设备不存在" : !phone.equals(str(r.user, "AccountMobile"))
                    || !des(phone, str(r.user, "Pwd")).equals(str(r.p, "UserPassword")) ? "账号或密码错误" : null;
            if (msg != null) {
                return obj("ExcuteResult", false, "ExcuteMsg", msg, "ExcuteType", 0);
            }
            d.addProperty("LoginUser", phone);
            d.addProperty("LoginTime", now());
            return obj("ExcuteResult", true, "ExcuteMsg", "登录成功", "ExcuteType", 1);
        });
        on("Courier/GetSmartBoxCellList", r -> cells(knownDeviceId(str(r.p, "DeviceId"))));
        // a locker's lease terms: its free cells per size, and when its fees are set (yuan a day per size:
        // OversizeFee, LargeFee, MediumFee, SmallFee, through UpdateDevice) one plan per day count in its LeaseDays
        on("Courier/GetSmartBoxDetail", r -> {
            JsonObject d = knownDeviceId(str(r.p, "DeviceGroupId"));
            int[] free = new int[5];
            cells(d).stream().filter(c -> num(c, "CellStatus", 0) == 0).forEach(c -> free[num(c, "CellType", 0)]++);
            JsonArray plans = new JsonArray();
            for (int days : leaseDays(d)) {
                JsonObject plan = obj("Time", days);
                for (int t = 1; t <= 4; t++) {
                    plan.addProperty(SIZE_KEYS[t] + "Fee", dayFee(d, t).multiply(BigDecimal.valueOf(days)));
                }
                plans.add(plan);
            }
            return obj("StationName", str(station, "StationName"), "StationArea", str(d, "Address", str(station, "Address")),
                    "OversizeGrid", free[4], "LargeGrid", free[3], "MediumGrid", free[2], "SmallGrid", free[1],
                    "DeviceId", str(d, "Id"), "Data", plans);
        });
        // an order of cells of one locker for one plan, by counts (LeaseMode 1: the first free cells) or of the cells
        // picked (LeaseMode 2); the amount is checked against the plan; it holds the cells until it expires
        on("Courier/CreateLeaseOrder", r -> {
            JsonObject d = knownDeviceId(str(r.p, "DeviceGroupId"));
            int days = num(r.p, "Time", 0);
            if (!leaseDays(d).contains(days)) {
                throw new Fail("请选择租赁时长");
            }
            List<JsonObject> free = new ArrayList<>(cells(d));
            free.removeIf(c -> num(c, "CellStatus", 0) != 0);
            List<JsonObject> chosen = new ArrayList<>();
            if (num(r.p, "LeaseMode", 1) == 2) {
                JsonElement data = r.p.get("Data");
                for (JsonElement e : data != null && data.isJsonArray() ? data.getAsJsonArray() : new JsonArray()) {
                    String sn = str(e.getAsJsonObject(), "CellSN", "");
                    JsonObject c = free.stream().filter(f -> sn.equals(str(f, "CellSN"))).findFirst()
                            .orElseThrow(() -> new Fail("格口" + sn + "不可租"));
                    chosen.add(c);
                }
            } else {
                for (int t = 1; t <= 4; t++) {
                    int want = num(r.p, SIZE_KEYS[t] + "Grid", 0), type = t;
                    List<JsonObject> ofSize = free.stream().filter(c -> num(c, "CellType", 0) == type).collect(java.util.stream.Collectors.toList());
                    if (want > ofSize.size()) {
                        throw new Fail("可租格口不足");
                    }
                    chosen.addAll(ofSize.subList(0, want));
                }
            }
            if (chosen.isEmpty()) {
                throw new Fail("您未选择格口");
            }
            int[] count = new int[5];
            chosen.forEach(c -> count[num(c, "CellType", 0)]++);
            BigDecimal amount = BigDecimal.ZERO;
            JsonArray boxes = new JsonArray();
            JsonObject lease = obj("AccountId", num(r.user, "AccountId", 0), "StationId", num(station, "StationId", 1),
                    "StationName", str(station, "StationName"), "DetailedAddress", str(d, "Address", str(station, "Address")),
                    "DeviceGroupSN", str(d, "DeviceSN"), "LeaseMode", num(r.p, "LeaseMode", 1), "LeaseTime", String.valueOf(days),
                    "CreateTime", now(), "ExprieTime", fmt(new Date(System.currentTimeMillis() + days * 86400000L)),
                    "OrderStatus", 1, "OrderOverTime", 15);
            for (int t = 1; t <= 4; t++) {
                BigDecimal fee = dayFee(d, t).multiply(BigDecimal.valueOf(days));
                amount = amount.add(fee.multiply(BigDecimal.valueOf(count[t])));
                lease.addProperty(SIZE_KEYS[t] + "GridNumber", count[t]);
                lease.addProperty(SIZE_KEYS[t] + "GridFee", dayFee(d, t));
                if (count[t] > 0) {
                    boxes.add(obj("BoxFee", fee, "BoxNumber", count[t], "CellType", t, "Status", true));
                }
            }
            if (amount.compareTo(new BigDecimal(str(r.p, "Amount", "0"))) != 0) {
                throw new Fail("订单金额有误");
            }
            lease.addProperty("Amount", amount);
            JsonArray held = new JsonArray();
            chosen.forEach(c -> held.add(obj("CellSN", str(c, "CellSN"))));
            lease.add("Data", held);
            leases.insert(lease);
            boolean covered = balance.compareTo(amount) >= 0;
            return obj("ExcuteResult", covered, "ExcuteMsg", covered ? "下单成功" : "账户余额不足，请先充值",
                    "OrderId", str(lease, "OrderId"), "TranType", covered ? 2 : 1, "Amount", amount, "Data", boxes);
        });
        on("Courier/GetLeaseOrderInfo", r -> ownLease(r));
        // paying an order from the balance; a pay password, when sent, is the account's password
        on("Courier/PayLeaseOrder", r -> {
            JsonObject l = ownLease(r);
            String pwd = str(r.p, "PayPassword");
            if (pwd != null && !des(str(r.user, "AccountMobile"), str(r.user, "Pwd")).equals(pwd)) {
                throw new Fail("支付密码错误");
            }
            if (num(l, "OrderStatus", 0) != 1) {
                throw new Fail("订单已支付");
            }
            BigDecimal amount = new BigDecimal(str(l, "Amount"));
            if (balance.compareTo(amount) < 0) {
                throw new Fail("账户余额不足，请先充值");
            }
            balance = balance.subtract(amount);
            trade(amount, 2, "格口租赁");
            message(11, amount, "格口租赁", str(l, "OrderId"));
            l.addProperty("OrderStatus", 2);
            return ok("支付成功");
        });
        // lockers
        // 批量投柜: the bound lockers as main devices, each one desk "1" with its free cells per size; the asked one selected
        on("DeviceCenter/GetMainDeviceBoxes", r -> {
            JsonArray mains = new JsonArray();
            JsonObject sel = null;
            int[] all = new int[5];
            for (JsonObject d : devices.list(d -> true)) {
                int[] free = new int[5];
                cells(d).stream().filter(c -> num(c, "CellStatus", 0) == 0).forEach(c -> free[num(c, "CellType", 0)]++);
                JsonObject info = obj("SmallCount", free[1], "MediumCount", free[2], "LargeCount", free[3], "OverSizeCount", free[4],
                        "SuperSmallCount", 0, "IsLingerCount", inCells(str(d, "DeviceGroupId", str(d, "DeviceSN")), 0).size(), "RejectCount", 0);
                boolean valid = free[1] + free[2] + free[3] + free[4] > 0;
                JsonArray subs = new JsonArray();
                subs.add(obj("SubsidiaryCode", "1", "IsValid", valid, "CellInfo", info));
                JsonObject m = obj("CustomerSN", str(d, "DeviceSN"), "MainDeviceId", String.valueOf(num(d, "Id", 0)),
                        "DeviceGroupSN", str(d, "DeviceGroupId", str(d, "DeviceSN")), "IsValid", valid, "SubsidiaryInfoOutDtos", subs, "CellInfo", info);
                mains.add(m);
                if (sel == null || str(m, "MainDeviceId").equals(str(r.p, "SelectDeviceId", ""))) {
                    sel = m;
                }
                for (int t = 1; t <= 4; t++) all[t] += free[t];
            }
            return obj("AllSmallCount", all[1], "AllMediumCount", all[2], "AllLargeCount", all[3], "AllOverSizeCount", all[4],
                    "AllSuperSmallCount", 0, "MainDeviceInfoOutDtos", mains, "CellInfo", sel == null ? obj() : sel.get("CellInfo"),
                    "SelectDeviceId", sel == null ? 0 : Integer.parseInt(str(sel, "MainDeviceId")), "SelectSubsidiaryCode", "1");
        });
        // old intake screens
        // a waybill's packing: one in stock keeps its intake type (201 shelf, 202 locker, 203 delivery), any other is new
        // (Type 0); each waybill is one package, entered once it is in stock
        on("V2/SendOrder/Baginformation", r -> {
            JsonObject o = latest(str(r.p, "BagExpressNo", ""));
            boolean in = o != null && str(o, "ExpressInTime") != null && !flag(o, "IsExpressOut");
            return obj("BagExpressNo", str(r.p, "BagExpressNo", ""), "Type", in ? num(o, "ExpressInType", 0) : 0, "LastType", 0,
                    "AllbagQuatity", 1, "EnteredBagQuatity", in ? 1 : 0, "IsChange", false, "IsBagInput", false);
        });
        // overdue recycling
        // a locker's overdue (Type 0) or rejected (Type 1) parcels still in its cells; RecoverOrder takes the asked ones
        // out of their cells (out as 306 滞留) and answers the ones it could not
        on("V2/Order/SearchLingerOrders", r -> inCells(str(r.p, "SmartBoxSn", ""), num(r.p, "Type", 0)).stream()
                .map(o -> obj("Id", num(o, "SendOrderId", 0), "BillCode", str(o, "ExpressNo"), "CellCode", str(o, "ShelfNo")))
                .collect(java.util.stream.Collectors.toList()));
        on("V2/Order/RecoverOrder", r -> {
            JsonArray failed = new JsonArray();
            for (JsonElement e : r.p.has("OrderIds") ? r.p.getAsJsonArray("OrderIds") : new JsonArray()) {
                JsonObject o = parcels.find(e.getAsString());
                if (o != null && (inCells(str(r.p, "SmartBoxSn", ""), 0).contains(o) || inCells(str(r.p, "SmartBoxSn", ""), 1).contains(o))) {
                    markOut(o, 306, r.user);
                } else {
                    failed.add(obj("OrderId", e.getAsString(), "ErrorMessage", o == null ? "订单不存在" : "该包裹不在柜中或未超期"));
                }
            }
            return failed;
        });
    }

    // ---------------------------------------------------------------- cell leases

    /** Cell types 1 to 4 (height in units), small to oversize, as the lease fields name them. */
    private static final String[] SIZE_KEYS = {"", "Small", "Medium", "Large", "Oversize"};

    private JsonObject knownDeviceId(String id) {
        JsonObject d = devices.find(id);
        if (d == null) {
            throw new Fail("设备不存在");
        }
        return d;
    }

    /**
     * The cells of a bound locker from its counts per size, left column first; a cell held by a lease not yet
     * expired is taken (CellStatus 1).
     */
    private List<JsonObject> cells(JsonObject d) {
        Set<String> taken = new HashSet<>();
        for (JsonObject l : leases.list(l -> str(l, "DeviceGroupSN", "").equals(str(d, "DeviceSN"))
                && str(l, "ExprieTime", "").compareTo(now()) >= 0 && l.has("Data"))) {
            l.getAsJsonArray("Data").forEach(c -> taken.add(str(c.getAsJsonObject(), "CellSN")));
        }
        inStation().forEach(o -> taken.add(str(o, "CellSN", "")));
        String[] counts = {"", "SmallCellCount", "MiddleCellCount", "BigCellCount", "OversizeCellCount"};
        List<JsonObject> cells = new ArrayList<>();
        for (int t = 4; t >= 1; t--) {
            for (int i = 0; i < num(d, counts[t], 0); i++) {
                String sn = str(d, "DeviceSN") + "-" + String.format("%02d", cells.size() + 1);
                cells.add(obj("SmartBoxId", num(d, "Id", 0), "CellSN", sn, "CellSize", SIZE_KEYS[t], "CellType", t,
                        "SubsidiaryCode", "1", "SubsidiaryBoxCode", sn, "CellStatus", taken.contains(sn) ? 1 : 0));
            }
        }
        for (int i = 0; i < cells.size(); i++) {
            cells.get(i).addProperty("CellPosition", i < (cells.size() + 1) / 2 ? 1 : 2);
        }
        return cells;
    }

    private static List<Integer> leaseDays(JsonObject d) {
        List<Integer> days = new ArrayList<>();
        for (String n : str(d, "LeaseDays", "").split(",")) {
            if (!n.isBlank()) {
                days.add(Integer.parseInt(n.trim()));
            }
        }
        return days;
    }

    private static BigDecimal dayFee(JsonObject d, int type) {
        return new BigDecimal(str(d, SIZE_KEYS[type] + "Fee", "0"));
    }

    private JsonObject ownLease(Req r) {
        JsonObject l = leases.find(str(r.p, "OrderId"));
        if (l == null || num(l, "AccountId", -1) != num(r.user, "AccountId", 0)) {
            throw new Fail("订单不存在");
        }
        return l;
    }

    // ---------------------------------------------------------------- wallet

    private double sum(int moneyType) {
        return sum(moneyType, "");
    }

    /** The money of one type moved on a day or month (its Time's prefix; "" for all). */
    private double sum(int moneyType, String day) {
        return trades.list(t -> num(t, "MoneyType", 0) == moneyType && str(t, "Time", "").startsWith(day)).stream()
                .mapToDouble(t -> Double.parseDouble(str(t, "Amount"))).sum();
    }

    private void trade(BigDecimal amount, int moneyType, String name) {
        trades.insert(obj("Amount", amount, "MoneyType", moneyType, "Type", moneyType, "Name", name, "Time", now(), "PicUrl", "",
                "Balance", balance));
    }

    /** A system message of a money movement: amounts and the balance after it in cents, unread. */
    private void message(int type, BigDecimal amount, String name, String orderNo) {
        messages.insert(obj("MsgType", type, "TwoName", name, "OrderNumber", orderNo, "ChangeFunds", amount.movePointRight(2).intValue(),
                "Funds", balance.movePointRight(2).intValue(), "CreateTime", now(), "CreateBillTime", now(), "MsgStatus", false, "PayMode", 0));
    }

    private JsonObject newRecharge(JsonObject p) {
        BigDecimal amount;
        try {
            amount = new BigDecimal(str(p, "Amount", str(p, "Money", "0")));
        } catch (NumberFormatException e) {
            amount = BigDecimal.ZERO;
        }
        if (amount.signum() <= 0) {
            throw new Fail("请输入正确的充值金额");
        }
        String no = "R" + System.currentTimeMillis() + recharges.rows.size();
        return recharges.insert(obj("OrderNo", no, "Amount", amount.toPlainString(), "Paid", false, "CreateTime", now()));
    }

    private JsonObject recharge(String orderNo) {
        List<JsonObject> l = recharges.list(o -> str(o, "OrderNo").equals(orderNo));
        if (l.isEmpty()) {
            throw new Fail("充值订单不存在");
        }
        return l.get(0);
    }

    private static String aliParams(JsonObject o) {
        return "app_id=&biz_content={\"out_trade_no\":\"" + str(o, "OrderNo") + "\",\"total_amount\":\"" + str(o, "Amount") + "\"}";
    }

    private static JsonObject wxParams(JsonObject o) {
        return obj("PrepayId", str(o, "OrderNo"), "AppId", "", "NonceStr", UUID.randomUUID().toString().replace("-", ""),
                "Package", "Sign=WXPay", "PartnerId", "", "Sign", "", "TimeStamp", System.currentTimeMillis() / 1000);
    }

    /** The amount asked for, at least 1 yuan (an unreadable amount counts as 0). */
    private static BigDecimal withdrawAmount(Req r) {
        BigDecimal amount;
        try {
            amount = new BigDecimal(str(r.p, "Amount", "0"));
        } catch (NumberFormatException e) {
            amount = BigDecimal.ZERO;
        }
        if (amount.compareTo(BigDecimal.ONE) < 0) {
            throw new Fail("提现金额不能小于1元");
        }
        return amount;
    }

    private Object withdraw(Req r) {
        if (bank == null) {
            throw new Fail("请先绑定银行卡");
        }
        BigDecimal amount = withdrawAmount(r);
        if (amount.compareTo(balance) > 0) {
            throw new Fail("可提现余额不足");
        }
        balance = balance.subtract(amount);
        trade(amount, 2, "提现");
        withdrawals.insert(obj("Amount", amount, "CreateTime", now(), "OrderStatus", 0, "OrderStatusName", "审核中",
                "PayType", 3, "PayTypeName", str(r.p, "Way", "银行卡"), "ServiceFee", 0));
        return ok("提现申请已提交");
    }

    // ---------------------------------------------------------------- devices, send orders

    private JsonObject device(String sn) {
        List<JsonObject> l = devices.list(d -> str(d, "DeviceSN", "").equals(sn));
        return l.isEmpty() ? null : l.get(0);
    }

    private JsonObject knownDevice(String sn) {
        JsonObject d = device(sn);
        if (d == null) {
            throw new Fail("设备不存在");
        }
        return d;
    }

    /** A device by its number: the station's bound one, else the maker's one not yet bound (null when neither). */
    private JsonObject madeDevice(String sn) {
        JsonObject d = device(sn);
        return d != null ? d : stock.list(x -> str(x, "DeviceSN", "").equals(sn)).stream().findFirst().orElse(null);
    }

    /** The drop-off places of the station's bound robots, as their makers list them. */
    private List<JsonObject> robotStops() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject d : devices.list(d -> num(d, "Category", 0) == 100)) {
            stock.list(x -> str(x, "DeviceSN", "").equals(str(d, "DeviceSN")) && x.has("Stops")).forEach(x -> x.getAsJsonArray("Stops")
                    .forEach(e -> l.add(e.getAsJsonObject())));
        }
        return l;
    }

    private JsonObject sendOrder(JsonObject p) {
        JsonObject o = sendOrders.find(str(p, "PostOrderId"));
        if (o == null) {
            throw new Fail("订单不存在");
        }
        return o;
    }

    private JsonObject setSendStatus(JsonObject p, int from, int to) {
        JsonObject o = sendOrder(p);
        if (num(o, "PostOrderStatus", 0) != from) {
            throw new Fail("订单状态已变更");
        }
        o.addProperty("PostOrderStatus", to);
        return o;
    }

    /** Test hook: a customer places a send order (orderType 1 brought to the station: 已下单 0; 2 door pick-up: 待揽收 3). */
    public synchronized String addSendOrder(int orderType, String senderName, String senderMobile,
                                            String receiverName, String receiverMobile, String receiverAddress) {
        return str(postOrders.insert(obj("OrderType", orderType, "CompleteStatus", orderType == 1 ? 0 : 3, "SenderName", senderName,
                "SenderMobile", senderMobile, "ReceiverName", receiverName, "ReceiverMobile", receiverMobile, "ReceiverFullAddress",
                receiverAddress, "ReceiverAddress", receiverAddress, "CreateTime", now())), "PostOrderId");
    }

    /** Test hook: an enterprise mail order arrives for the station to collect (the enterprise sends it, not the app). */
    public synchronized String addEnterpriseOrder(String billNo, String senderName, String senderPhone, String receiverName,
                                                  String receiverPhone, String receiverAddress) {
        return str(sendOrders.insert(obj("BillNo", billNo, "SenderName", senderName, "SenderPhone", senderPhone,
                "ReceiverName", receiverName, "ReceiverPhone", receiverPhone, "ReceiverAddress", receiverAddress,
                "PostOrderStatus", 2, "PostFee", 0, "EstimatedPrice", 0, "DiscountAmount", 0, "PackageFee", 0, "PremiumFee", 0,
                "PackageType", 1, "PackageTypeName", PACKAGE_TYPES[0], "PackageWeight", 1, "CreateTime", now())), "PostOrderId");
    }

    // ---------------------------------------------------------------- shared

    private JsonObject nextShelf(String prev) {
        List<JsonObject> all = shelves.list(s -> true);
        if (all.isEmpty()) {
            throw new Fail("请先添加货架");
        }
        all.sort(Comparator.comparingInt(s -> num(s, "ShelfSort", 0)));
        int i = 0;
        while (i < all.size() && !str(all.get(i), "ShelfNo").equals(prev)) {
            i++;
        }
        return obj("ShelfNo", str(all.get(i >= all.size() - 1 ? 0 : i + 1), "ShelfNo"));
    }

    private static JsonArray one(JsonObject p) {
        JsonArray a = new JsonArray();
        a.add(p);
        return a;
    }

    /** A gate opened from the app: one pass record of the account that opened it. */
    private void pass(Req r, int type) {
        passes.insert(obj("CreateTime", now(), "FullCreateTime", now(), "Mobile", str(r.user, "AccountMobile"), "Type", type,
                "StationId", num(station, "StationId", 1), "UserCode", str(r.user, "AccountId"), "Remark", str(r.p, "DeviceSN")));
    }

    private static JsonObject ok(String msg) {
        return obj("ExcuteResult", true, "ExcuteMsg", msg, "ExcuteType", 1);
    }

    static String now() {
        return fmt(new Date());
    }

    static String fmt(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
    }

    // ---------------------------------------------------------------- courier wallet

    /** Income (money in other than recharges) less what was withdrawn, at most the balance. */
    private BigDecimal courierIncome() {
        double income = trades.list(t -> num(t, "MoneyType", 0) == 1 && !"充值".equals(str(t, "Name"))
                || "提现".equals(str(t, "Name"))).stream()
                .mapToDouble(t -> (num(t, "MoneyType", 0) == 1 ? 1 : -1) * Double.parseDouble(str(t, "Amount"))).sum();
        return balance.min(BigDecimal.valueOf(Math.max(income, 0)));
    }

    /** A withdrawal of income to the bound Alipay account (Way 1); Result 1 when it is taken. */
    private Object courierWithdraw(Req r) {
        if (str(r.user, "AlipayNumber", "").isEmpty()) {
            throw new Fail("请先绑定支付宝");
        }
        BigDecimal amount = withdrawAmount(r);
        if (amount.compareTo(courierIncome()) > 0) {
            throw new Fail("可提现余额不足");
        }
        balance = balance.subtract(amount);
        trade(amount, 2, "提现");
        withdrawals.insert(obj("Amount", amount, "CreateTime", now(), "OrderStatus", 0, "OrderStatusName", "审核中",
                "PayType", 2, "PayTypeName", "支付宝", "ServiceFee", 0));
        return obj("Result", 1, "Message", "提现申请已提交");
    }

    /** The app's released versions (AppVersion/GetVersionLogs). */
    final Table versions = new Table("VersionId");

    /** Test hook: the operator releases a version of the app with its notes. */
    public synchronized void release(String version, String detail) {
        versions.insert(obj("Version", version, "VersionCode", versions.list(v -> true).size() + 1, "UpdateDetail", detail,
                "UpdateTime", now(), "UpdateMode", 0));
    }

    static final List<JsonObject> NOTICE_MODES = List.of(obj("SendOrderNotifyType", 1, "FirstDescription", "短信通知", "SecondDescription", ""),
            obj("SendOrderNotifyType", 2, "FirstDescription", "语音通知", "SecondDescription", ""),
            obj("SendOrderNotifyType", 3, "FirstDescription", "短信+语音", "SecondDescription", "短信未读时语音通知"));

    private JsonObject noticeMode() {
        return NOTICE_MODES.stream().filter(m -> num(m, "SendOrderNotifyType", 0) == num(station, "StationNotifyType", 1)).findFirst().orElse(NOTICE_MODES.get(0));
    }

    /** The station's send orders (customers' and those made at the station), oldest first, as the server holds them. */
    public List<JsonObject> stationSendOrders() {
        return postOrders.list(o -> true);
    }

    private boolean checkedToday(JsonObject o) {
        return now().substring(0, 10).equals(str(o, "InventoryDate"));
    }

    private static String shelfPart(JsonObject o, int i) {
        String[] parts = str(o, "ShelfNo", "").split("-");
        return i < parts.length ? parts[i] : "";
    }

    /** A time the app sends without zero padding (2026-3-5 08:00:00) in the stored form; def when it does not parse. */
    private static String stamp(String t, String def) {
        try {
            return fmt(new SimpleDateFormat("yyyy-M-d H:m:s").parse(t));
        } catch (java.text.ParseException e) {
            return def;
        }
    }

    private static boolean idCardValid(String no) {
        if (!no.matches("\\d{17}[0-9X]")) {
            return false;
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (no.charAt(i) - '0') * w[i];
        }
        return "10X98765432".charAt(sum % 11) == no.charAt(17);
    }

    final Table entries = new Table("EntryId");

    private String entered(String expressNo) {
        List<JsonObject> l = entries.list(x -> str(x, "ExpressNo").equals(expressNo));
        return l.isEmpty() ? null : str(l.get(0), "ReceiverMobile");
    }

    /** Test hook: the Alipay account bound to the account with this phone, or null. */
    public synchronized String alipayOf(String phone) {
        List<JsonObject> found = accounts.list(a -> phone.equals(str(a, "AccountMobile")));
        return found.isEmpty() ? null : str(found.get(0), "AlipayNumber");
    }

    private static String total(List<JsonObject> rows, String key) {
        return rows.stream().map(o -> new BigDecimal(str(o, key, "0"))).reduce(BigDecimal.ZERO, BigDecimal::add)
                .setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /** Cells opened through DeviceCenter/LockCell, in order. */
    public final List<JsonObject> openedCells = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** A locker's cells (numbered 1.. as CellId); one bound with no counts per size gets a small locker's. */
    private List<JsonObject> lockerCells(JsonObject d) {
        if (num(d, "SmallCellCount", 0) + num(d, "MiddleCellCount", 0) + num(d, "BigCellCount", 0) + num(d, "OversizeCellCount", 0) == 0) {
            Store.copy(obj("SmallCellCount", 4, "MiddleCellCount", 2, "BigCellCount", 1, "OversizeCellCount", 1), d);
        }
        List<JsonObject> cells = cells(d);
        for (int i = 0; i < cells.size(); i++) {
            cells.get(i).addProperty("CellId", String.valueOf(i + 1));
        }
        return cells;
    }

    // ---------------------------------------------------------------- old message screens

    /** A parcel's notice state as the app codes it: 1 none sent, 3/4 the first notice sent/failed, 6/7 the last resend sent/failed. */
    private int msgStatus(JsonObject o) {
        List<JsonObject> l = records.list(m -> str(m, "OrderId").equals(str(o, "SendOrderId")));
        if (l.isEmpty()) {
            return 1;
        }
        JsonObject last = l.get(l.size() - 1);
        boolean sent = num(last, "SmsStatus", 2) == 1;
        return "重发通知".equals(str(last, "Remark")) ? (sent ? 6 : 7) : (sent ? 3 : 4);
    }

    /**
     * Parcel rows, newest first, narrowed to a notice state (MsgSendStatus/SmsSendStatus; sentOrFailed 1 sent, 2 failed), an intake way (ExpressInType), a company, the day (Type 1) or month (Type 2) of Time and a
     * waybill or mobile (Keyword); -1 or nothing is any. Each row carries its state and the count of all matches
     * and the time of its last notice (UpdateTime).
     */
    private List<JsonObject> dataRows(List<JsonObject> from, JsonObject p, int sentOrFailed) {
        int state = num(p, "MsgSendStatus", num(p, "SmsSendStatus", -1)), way = num(p, "ExpressInType", -1);
        String company = str(p, "ExpressCompanyId", "-1"), key = str(p, "Keyword", ""), time = str(p, "Time", "");
        String day = time.matches("\\d{4}-\\d{2}.*") ? time.substring(0, num(p, "Type", 1) == 2 ? 7 : Math.min(10, time.length())) : "";
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject o : from) {
            int ms = msgStatus(o);
            if ((state == -1 || ms == state) && (way == -1 || num(o, "ExpressInType", 0) == way)
                    && ("-1".equals(company) || company.equals(str(o, "ExpressCompanyId"))) && str(o, "ExpressInTime", "").startsWith(day)
                    && (str(o, "ExpressNo", "") + " " + str(o, "ReceiverMobile", "")).contains(key)
                    && (sentOrFailed == 1 ? ms == 3 || ms == 6 : sentOrFailed != 2 || ms == 4 || ms == 7)) {
                JsonObject v = view(o);
                v.addProperty("MsgStatus", ms);
                v.addProperty("SmsSendStatus", ms);
                v.addProperty("PickupCode", str(o, "ShelfNo", ""));
                v.addProperty("Position", str(o, "ShelfNo", "")); // 消息重发's rows read the pickup code and in time as Position and Time
                v.addProperty("Time", str(o, "ExpressInTime", ""));
                v.addProperty("StationId", str(station, "StationId"));
                List<JsonObject> rs = records.list(m -> str(m, "OrderId").equals(str(o, "SendOrderId")));
                v.addProperty("UpdateTime", rs.isEmpty() ? str(o, "ExpressInTime", "") : str(rs.get(rs.size() - 1), "SmsSendTime"));
                all.add(v);
            }
        }
        all.sort(Comparator.comparing((JsonObject o) -> str(o, "ExpressInTime", "")).thenComparing(o -> num(o, "SendOrderId", 0)).reversed());
        all.forEach(v -> {
            v.addProperty("TotalCount", all.size());
            v.addProperty("TodatTotalCount", String.valueOf(all.size()));
        });
        return page(all, p, 20);
    }

    // delivery fee
    static final String[] SETTLEMENT_METHODS = {"正常结算", "保持当前派件费"};
    static final String[] SEND_FEE_LIMITS = {"不限制入库", "未合作快递员的包裹不可入库"};
    final Table feeCouriers = new Table("Id");

    /** Test hook: a courier of the company asks to deliver to the station at the fee per parcel, with his prepaid money. */
    public synchronized String applyDeliveryFee(String name, String mobile, String expressId, String price, String prepaid) {
        return str(feeCouriers.insert(obj("CourierId", "C" + mobile, "ApplicantName", name, "Mobile", mobile, "ExpressId", str(company(expressId),
                "ExpressId"), "Price", new BigDecimal(price), "Prepaid", new BigDecimal(prepaid), "Status", 1, "CreateTime", now())), "Id");
    }

    /** The courier's prepaid money less the fee of each parcel of his company taken in since the station agreed. */
    private BigDecimal courierMoney(JsonObject c) {
        long n = num(c, "Status", 0) < 2 ? 0 : parcels.list(o -> str(c, "ExpressId").equals(str(o, "ExpressCompanyId"))
                && str(o, "ExpressInTime", "").compareTo(str(c, "AgreeTime")) >= 0).size();
        return new BigDecimal(str(c, "Prepaid")).subtract(new BigDecimal(str(c, "Price")).multiply(BigDecimal.valueOf(n)));
    }

    private JsonObject feeCourier(String id, int status) {
        JsonObject c = feeCouriers.find(id);
        if (c == null || num(c, "Status", 0) != status) {
            throw new Fail(c == null ? "记录不存在" : "该合作状态已变更");
        }
        return c;
    }

    /** Numbered choices (1..) with the one in force checked. */
    private static JsonArray options(String[] names, String valueKey, String nameKey, String checkKey, int current) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < names.length; i++) {
            a.add(obj(valueKey, i + 1, nameKey, names[i], checkKey, i + 1 == current));
        }
        return a;
    }

    private static int option(String[] names, JsonObject p, String key) {
        int v = num(p, key, 0);
        if (v < 1 || v > names.length) {
            throw new Fail("该选项不存在");
        }
        return v;
    }

    // enterprise mail
    static final String[] PACKAGE_TYPES = {"文件", "日用品", "其他"};
    final Table buildings = new Table("BuildingId");

    /** Test hook: an office building whose enterprises mail through the station, at a price for the first kg and each kg more. */
    public synchronized String addBuilding(String name, String address, String firstKg, String nextKg) {
        return str(buildings.insert(obj("BuildingName", name, "Address", address, "FirstKg", new BigDecimal(firstKg),
                "NextKg", new BigDecimal(nextKg))), "BuildingId");
    }

    /** Test hook: an enterprise in the building sends an order for the station to collect. */
    public synchronized String addEnterpriseOrder(String buildingId, String enterprise, String billNo, String senderName,
                                                  String senderPhone, String receiverName, String receiverPhone, String receiverAddress) {
        JsonObject b = buildings.find(buildingId), o = sendOrders.find(addEnterpriseOrder(billNo, senderName, senderPhone,
                receiverName, receiverPhone, receiverAddress));
        Store.copy(obj("BuildingId", num(b, "BuildingId", 0), "EnterpriseName", enterprise, "SenderAddress", str(b, "Address")), o);
        postFee(o);
        return str(o, "PostOrderId");
    }

    /** The order's price by its weight at its building's rates, and what the sender pays with the fees added and the discount off. */
    private BigDecimal postFee(JsonObject o) {
        JsonObject b = buildings.find(str(o, "BuildingId"));
        int kg = Math.max(1, num(o, "PackageWeight", 1));
        if (b != null) {
            o.addProperty("EstimatedPrice", new BigDecimal(str(b, "FirstKg")).add(new BigDecimal(str(b, "NextKg")).multiply(BigDecimal.valueOf(kg - 1))));
        }
        o.addProperty("PackageTypeName", PACKAGE_TYPES[Math.min(PACKAGE_TYPES.length, Math.max(1, num(o, "PackageType", 1))) - 1]);
        BigDecimal fee = new BigDecimal(str(o, "EstimatedPrice", "0")).add(new BigDecimal(str(o, "PackageFee", "0")))
                .add(new BigDecimal(str(o, "PremiumFee", "0"))).subtract(new BigDecimal(str(o, "DiscountAmount", "0")));
        o.addProperty("PostFee", fee);
        return fee;
    }

    // ---------------------------------------------------------------- mine settings

    static final String[][] BANKS = {{"01020000", "中国工商银行"}, {"01030000", "中国农业银行"}, {"01050000", "中国建设银行"}};
    static final String[][] BRANCHES = {{"01020000", "102100004951", "中国工商银行北京中关村支行"},
            {"01020000", "102290000017", "中国工商银行上海市分行营业部"}, {"01030000", "103100000026", "中国农业银行北京中关村支行"},
            {"01050000", "105100000017", "中国建设银行北京市分行营业部"}};
    static final String[][] CUSTOMER_LABELS = {{"1", "普通用户"}, {"2", "外送"}, {"0", "隐私号"}};

    private static JsonObject label(String id) {
        return Arrays.stream(CUSTOMER_LABELS).filter(l -> l[0].equals(id)).findFirst()
                .map(l -> obj("LableId", Integer.parseInt(l[0]), "LableName", l[1])).orElse(null);
    }

    private JsonObject withLabels(JsonObject c) {
        JsonObject v = c.deepCopy();
        JsonArray l = new JsonArray();
        if (c.has("Labels")) {
            c.getAsJsonArray("Labels").forEach(e -> l.add(label(e.getAsString())));
        }
        v.add("Lables", l);
        return v;
    }

    final Table shelfLabels = new Table("Id");
    final Table postFees = new Table("Id");
    static final String[] PROVINCES = {"北京", "天津", "河北", "山西", "内蒙古", "辽宁", "吉林", "黑龙江", "上海", "江苏", "浙江",
            "安徽", "福建", "江西", "山东", "河南", "湖北", "湖南", "广东", "广西", "海南", "重庆", "四川", "贵州", "云南", "西藏",
            "陕西", "甘肃", "青海", "宁夏", "新疆"};

    /** Shelf numbers in their order, each with the in-station parcel whose pick code is it or begins with it and '-'. */
    private JsonObject shelfStatistics() {
        List<JsonObject> rows = new ArrayList<>();
        int used = 0, linger = 0;
        List<JsonObject> all = shelves.list(s -> true);
        all.sort(Comparator.comparingInt(s -> num(s, "ShelfSort", 0)));
        for (JsonObject s : all) {
            String no = str(s, "ShelfNo");
            JsonObject o = inStation().stream().filter(p -> no.equals(str(p, "ShelfNo")) || str(p, "ShelfNo", "").startsWith(no + "-"))
                    .findFirst().orElse(null);
            boolean l = o != null && lingers(o);
            used += o == null ? 0 : 1;
            linger += l ? 1 : 0;
            rows.add(obj("Id", str(s, "Id"), "ShelfNo", no, "ShelfSort", num(s, "ShelfSort", 0), "SendOrderId",
                    o == null ? "" : str(o, "SendOrderId"), "IsLinger", l ? 1 : 0, "ShelfStatus", o == null ? 0 : 1));
        }
        return obj("TotalNumber", all.size(), "EmployNumber", used, "LingerNumber", linger, "EmptyNumber", all.size() - used,
                "kernelShelfBoxAndOrderListOutDtos", gson.toJsonTree(rows));
    }

    private static boolean samePriceKind(JsonObject f, JsonObject p) {
        return str(f, "ExpressId").equals(str(p, "ExpressId")) && str(f, "BizType").equals(str(p, "BizType"));
    }

    private static List<Integer> provinceIds(JsonObject f) {
        List<Integer> l = new ArrayList<>();
        f.getAsJsonArray("ProvinceIds").forEach(e -> l.add(e.getAsInt()));
        return l;
    }

    private JsonObject priceView(JsonObject f) {
        JsonObject v = f.deepCopy();
        v.add("ProvinceId", f.get("ProvinceIds"));
        v.addProperty("ProvinceIds", String.join(",", provinceIds(f).stream().map(String::valueOf).toArray(String[]::new)));
        v.addProperty("StationPostFeeID", num(f, "Id", 0));
        v.addProperty("StationPostfeeExtendId", num(f, "Id", 0));
        v.addProperty("PostfeeConfigId", num(f, "Id", 0));
        v.addProperty("ExpressId", num(f, "ExpressId", 0));
        return v;
    }

    /** A price of one company (new, or the one under id) for some provinces, none of them priced already in this BizType. */
    private JsonObject savePrice(JsonObject p, String id, String... prices) {
        JsonObject c = company(str(p, "ExpressId"));
        if (!p.has("ProvinceIds") || !p.get("ProvinceIds").isJsonArray() || p.getAsJsonArray("ProvinceIds").isEmpty()) {
            return obj("ExcuteResult", false, "ExcuteMsg", "请选择寄件区域");
        }
        for (String k : prices) {
            try {
                BigDecimal v = new BigDecimal(str(p, k, ""));
                if (v.signum() < 0 || v.compareTo(new BigDecimal("999.99")) > 0) {
                    throw new NumberFormatException();
                }
            } catch (NumberFormatException e) {
                return obj("ExcuteResult", false, "ExcuteMsg", "价格数值必须在0-999.99之间");
            }
        }
        Set<Integer> taken = new HashSet<>();
        postFees.list(f -> samePriceKind(f, p) && !id.equals(str(f, "Id"))).forEach(f -> taken.addAll(provinceIds(f)));
        for (JsonElement e : p.getAsJsonArray("ProvinceIds")) {
            if (taken.contains(e.getAsInt())) {
                return obj("ExcuteResult", false, "ExcuteMsg", PROVINCES[e.getAsInt() - 1] + "已设置价格");
            }
        }
        JsonObject f = isSet(id) ? postFees.find(id) : null;
        if (f == null) {
            f = postFees.insert(new JsonObject());
        }
        for (String k : new String[]{"ExpressId", "ExpressName", "BizType", "ProvinceIds", "ProvinceNames"}) {
            if (p.has(k)) {
                f.add(k, p.get(k));
            }
        }
        for (String k : prices) {
            f.add(k, p.get(k));
        }
        c.addProperty("2".equals(str(p, "BizType")) ? "PriceByBox" : "PriceByNormal", true);
        return ok("保存成功");
    }

    private JsonObject removePrice(String id) {
        JsonObject f = postFees.remove(id);
        JsonObject c = company(str(f, "ExpressId"));
        boolean box = "2".equals(str(f, "BizType"));
        if (postFees.list(x -> str(x, "ExpressId").equals(str(f, "ExpressId")) && "2".equals(str(x, "BizType")) == box).isEmpty()) {
            c.remove(box ? "PriceByBox" : "PriceByNormal");
        }
        return ok("删除成功");
    }

    /** A Hikvision monitor's channels as its list carries them in Remarks: a JSON array of Number (camera SN) and Name. */
    private JsonArray hkChannels(JsonObject d) {
        JsonArray l = new JsonArray();
        JsonElement cams = "海康".equals(str(d, "ModelNumber")) ? d.get("CameraInfos") : null;
        for (JsonElement c : cams != null && cams.isJsonArray() ? cams.getAsJsonArray() : new JsonArray()) {
            l.add(obj("Number", str(c.getAsJsonObject(), "DeviceSN"), "Name", str(c.getAsJsonObject(), "DeviceName")));
        }
        return l;
    }

    /** A parcel put in a locker's cell (SmartBoxSn, CellId): taken in with the cell as its pick code, the cell then taken. */
    private Object storeInCell(Req r) {
        String sn = str(r.p, "SmartBoxSn", "");
        List<JsonObject> l = devices.list(d -> sn.equals(str(d, "DeviceGroupId", str(d, "DeviceSN"))));
        JsonObject cell = l.isEmpty() ? null : lockerCells(l.get(0)).stream()
                .filter(c -> str(c, "CellId").equals(str(r.p, "CellId"))).findFirst().orElse(null);
        if (cell == null || num(cell, "CellStatus", 0) != 0) {
            throw new Fail(cell == null ? "格口不存在" : "该格口已被占用");
        }
        String no = str(r.p, "ExpressNo", "");
        String error = intake(obj("ExpressNo", no, "ExpressCompanyId", str(r.p, "ExpressCompany"), "ReceiverMobile", str(r.p, "RecvPhone"),
                "ShelfNo", str(l.get(0), "DeviceSN") + "-" + str(r.p, "SubsidiaryCode") + "-" + str(cell, "CellId"), "Type", 202,
                "OutName", str(r.p, "OutName", "")), r);
        if (error != null) {
            throw new Fail(error);
        }
        JsonObject o = latest(no);
        o.addProperty("SmartBoxSn", sn);
        o.addProperty("CellId", str(cell, "CellId"));
        o.addProperty("CellSN", str(cell, "CellSN"));
        return obj("IsSuccess", true, "Message", "投柜成功", "ExpressNo", no);
    }

    /** Cells held by 多人投柜 for parcels not yet confirmed in. */
    final Table boxOrders = new Table("OrderId");

    private JsonObject held(String cellId, String sn) {
        return boxOrders.list(o -> str(o, "CellId").equals(cellId) && str(o, "SmartBoxSn").equals(sn)).stream().findFirst().orElse(null);
    }

    private Object applyForDelivery(Req r) {
        String sn = str(r.p, "SmartBoxSn", ""), no = str(r.p, "ExpressNo", ""), code = str(r.p, "SubsidiaryCode", "1");
        List<JsonObject> l = devices.list(d -> sn.equals(str(d, "DeviceGroupId", str(d, "DeviceSN"))));
        if (l.isEmpty()) {
            throw new Fail("设备不存在");
        }
        JsonObject o = latest(no);
        if (o != null && str(o, "ExpressInTime") != null && !flag(o, "IsExpressOut")) {
            throw new Fail("该包裹已入库");
        }
        JsonObject cell = lockerCells(l.get(0)).stream().filter(c -> num(c, "CellStatus", 0) == 0 && code.equals(str(c, "SubsidiaryCode"))
                && str(c, "CellType").equals(str(r.p, "BoxType")) && !str(c, "CellSN").equals(str(r.p, "ExcludeCellSn", ""))
                && held(str(c, "CellId"), sn) == null).findFirst().orElseThrow(() -> new Fail("无可用格口"));
        JsonObject b = boxOrders.insert(obj("SmartBoxSn", sn, "CellId", str(cell, "CellId"), "CellSN", str(cell, "CellSN"), "SubsidiaryCode", code,
                "ShelfNo", str(l.get(0), "DeviceSN") + "-" + code + "-" + str(cell, "CellId"), "ExpressNo", no,
                "ExpressCompanyId", str(r.p, "ExpressId"), "ReceiverMobile", str(r.p, "RecvPhone"), "Type", 202));
        return obj("IsSuccess", true, "IsOpenSuccess", true, "Message", "开箱成功", "ExpressNo", no, "CellId", str(cell, "CellId"),
                "CellSn", str(cell, "CellSN"), "CustomerSN", str(l.get(0), "DeviceSN"), "SubsidiaryCode", code,
                "SubsidiaryBoxCode", str(cell, "CellId"), "OrderId", str(b, "OrderId"));
    }

    /** The held parcel confirmed in its cell: taken in with the cell as its pick code, with the phone and name confirmed. */
    private Object applyForSingleBox(Req r) {
        JsonObject b = boxOrders.find(str(r.p, "OrderId", ""));
        if (b == null || !str(b, "CellId").equals(str(r.p, "CellId"))) {
            throw new Fail("投递订单不存在");
        }
        JsonObject it = b.deepCopy();
        it.addProperty("ReceiverMobile", str(r.p, "RecvPhone", str(b, "ReceiverMobile")));
        it.addProperty("OutName", str(r.p, "OutName", ""));
        String error = intake(it, r);
        if (error != null) {
            return obj("IsConfirmSuccess", false, "Message", error, "ExpressNo", str(b, "ExpressNo"));
        }
        boxOrders.remove(str(b, "OrderId"));
        JsonObject o = latest(str(b, "ExpressNo"));
        o.addProperty("SmartBoxSn", str(b, "SmartBoxSn"));
        o.addProperty("CellId", str(b, "CellId"));
        o.addProperty("CellSN", str(b, "CellSN"));
        return obj("IsConfirmSuccess", true, "Message", "投柜成功", "ExpressNo", str(b, "ExpressNo"));
    }

    /** The parcel last held under the number, as the stand-in keeps it (DeviceTime: the time an uploaded order carried). */
    public synchronized JsonObject parcel(String expressNo) {
        return latest(expressNo);
    }

    /** A receiver books the pick-up of a parcel in the station (预约取件), as the customer's side does. */
    public synchronized void appoint(String expressNo) {
        latest(expressNo).addProperty("IsAppointed", true);
    }

    private List<JsonObject> appointed() {
        return inStation().stream().filter(o -> flag(o, "IsAppointed")).collect(java.util.stream.Collectors.toList());
    }

    private JsonObject appointRow(JsonObject o) {
        return obj("Id", str(o, "SendOrderId"), "BillCode", str(o, "ExpressNo"), "CellCode", str(o, "ShelfNo"),
                "ExpressId", num(o, "ExpressCompanyId", 0), "ExpressName", str(o, "ExpressCompanyName"), "InTime", str(o, "ExpressInTime"),
                "OutMobile", str(o, "ReceiverMobile"), "PickupCode", str(o, "ShelfNo"));
    }

    /** Places by their national codes: 2 digits a province, 4 a city, 6 an area. */
    static final String[][] PLACES = {{"11", "北京市"}, {"1101", "北京市"}, {"110101", "东城区"}, {"110102", "西城区"},
            {"31", "上海市"}, {"3101", "上海市"}, {"310101", "黄浦区"}, {"310104", "徐汇区"},
            {"44", "广东省"}, {"4401", "广州市"}, {"440103", "荔湾区"}, {"440104", "越秀区"}, {"4403", "深圳市"}, {"440303", "罗湖区"}};

    private static String place(String code) {
        for (String[] p : PLACES) {
            if (p[0].equals(code)) {
                return p[1];
            }
        }
        return null;
    }

    /** The places one level under parent, each with its own children under childKey (none below areas). */
    private static JsonArray places(String parent, String parentKey, String childKey) {
        JsonArray l = new JsonArray();
        for (String[] p : PLACES) {
            if (p[0].length() == parent.length() + 2 && p[0].startsWith(parent)) {
                JsonObject o = obj("Id", p[0], "Name", p[1], parentKey, parent);
                if (childKey != null) {
                    o.add(childKey, places(p[0], "CityId", null));
                }
                l.add(o);
            }
        }
        return l;
    }

    /** The Dahua cloud account the station authorised: recorders by their serial, as GetDHDeviceInfo answers them. */
    final Map<String, JsonObject> dahua = new ConcurrentHashMap<>();

    /** A recorder registered on the station's Dahua cloud account, with its channels (names). */
    public void registerDahua(String sn, String name, String... channels) {
        JsonArray l = new JsonArray();
        for (int i = 0; i < channels.length; i++) {
            l.add(obj("channelId", sn + "$" + i, "channelName", channels[i], "onlineStatus", 1));
        }
        dahua.put(sn, obj("deviceId", sn, "name", name, "deviceModel", "NVR", "status", 1, "channelList", l));
    }

    /** A locker's (SmartBoxSn: its group SN) parcels in its cells: overdue ones, or for Type 1 rejected ones. */
    private List<JsonObject> inCells(String sn, int type) {
        return inStation().stream().filter(o -> sn.equals(str(o, "SmartBoxSn", "")) && (type == 1 ? flag(o, "IsReject") : lingers(o)))
                .collect(java.util.stream.Collectors.toList());
    }

    // send order side screens
    final Table idCards = new Table("Id");

    private JsonObject saveIdCard(JsonObject p, JsonObject card) {
        if (card == null) {
            throw new Fail("记录不存在");
        }
        String no = str(p, "IdentityCardNo", "").toUpperCase();
        if (!isSet(str(p, "Name")) || !idCardValid(no)) {
            return obj("ExcuteResult", false, "ExcuteMsg", isSet(str(p, "Name")) ? "身份证号码不符合规则" : "身份证姓名不能为空");
        }
        card.addProperty("Name", str(p, "Name"));
        card.addProperty("IdentityCardNo", no);
        if (!card.has("Id")) {
            idCards.insert(card);
        }
        return ok("保存成功");
    }

    private JsonObject jiJian(JsonObject o) {
        if (o == null) {
            throw new Fail("订单不存在");
        }
        JsonObject v = o.deepCopy();
        for (String s : new String[]{"Sender", "Receiver"}) {
            StringBuilder full = new StringBuilder();
            for (String k : new String[]{"Province", "City", "Area"}) {
                String name = place(str(o, s + k + "Id", ""));
                if (name != null) {
                    v.addProperty(s + k, name);
                    full.append(name);
                }
            }
            v.addProperty(s + "FullAddress", full + str(o, s + "Address", ""));
        }
        v.addProperty("PostOrderType", num(o, "OrderType", 1) == 2 ? 7 : 4);
        if (num(o, "OrderType", 1) == 2) { // door pick-up: expected on the order's day, in the station's door window
            v.addProperty("TakeTimeFormat", (str(o, "CreateTime", "").split(" ")[0] + " " + str(station, "UpperDoorTime", "")).trim());
        }
        v.addProperty("ChargeWeight", num(o, "Weight", 0));
        v.addProperty("PostFee", new BigDecimal(str(o, "Amount", "0")));
        v.addProperty("IsRealName", o.has("RealName"));
        return v;
    }

    /** The station's address book (Customer/LoadAddressBook), rows under the fields of the app's AddressBookBean. */
    final Table addressBook = new Table("Id");

    /** Adds (a null) or changes an address book row from the fields sent; refused while a place code is unknown. */
    private JsonObject addressEntry(JsonObject a, JsonObject p) {
        String[] level = {"Province", "City", "Area"};
        for (String k : level) {
            if (place(str(p, k + "Id", "")) == null) {
                return obj("ExcuteResult", false, "ExcuteMsg", "地区不存在");
            }
        }
        a = a == null ? addressBook.insert(new JsonObject()) : a;
        for (String k : new String[]{"Name", "Mobile", "Address"}) {
            a.addProperty(k, str(p, k, ""));
        }
        for (String k : level) {
            a.addProperty(k + "Id", Integer.parseInt(str(p, k + "Id")));
            a.addProperty(k + "Name", place(str(p, k + "Id")));
        }
        return ok("保存成功");
    }

    /** A PDF with one page per text (Helvetica, ASCII), its cross-reference offsets counted as it is written. */
    static byte[] pdf(String... pages) {
        int n = pages.length;
        List<String> objs = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < n; i++) {
            kids.append(3 + 2 * i).append(" 0 R ");
        }
        objs.add("<< /Type /Catalog /Pages 2 0 R >>");
        objs.add("<< /Type /Pages /Kids [" + kids + "] /Count " + n + " >>");
        for (int i = 0; i < n; i++) {
            String text = "BT /F1 24 Tf 72 760 Td (" + pages[i] + ") Tj ET";
            objs.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 " + (3 + 2 * n)
                    + " 0 R >> >> /Contents " + (4 + 2 * i) + " 0 R >>");
            objs.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        }
        objs.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objs.size() + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objs.size(); i++) {
            xref.append(String.format("%010d 00000 n \n", b.length()));
            b.append(i + 1).append(" 0 obj\n").append(objs.get(i)).append("\nendobj\n");
        }
        int start = b.length();
        b.append(xref).append("trailer\n<< /Size ").append(objs.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.US_ASCII);
    }

    static byte[] png(java.awt.image.BufferedImage image) {
        java.io.ByteArrayOutputStream o = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", o);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return o.toByteArray();
    }

    /** The text as a 300-pixel QR code (zxing), a PNG in base64. */
    static String qr(String text) throws Exception {
        com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 300, 300);
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(m.getWidth(), m.getHeight(), java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                image.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        return java.util.Base64.getEncoder().encodeToString(png(image));
    }

    // ---------------------------------------------------------------- more routes

    /** OCR reads the intake screens log (what was read of a waybill, mobile and company, and from where). */
    final Table ocrLogs = new Table("Id");
    /** Numbers on the station's yellow (Category 1) and white (0) lists. */
    final Table phoneLists = new Table("Id");
    /** The account that pushes the aggregated sync (聚合同步) and until when; the outcomes of the MQTT commands it got. */
    JsonObject pushLease;
    final Table mqttResults = new Table("Id");
    /** Request timings the app's monitor uploads. */
    final Table monitorEvents = new Table("Id");

    private void moreRoutes() {
        // accounts
        // 京东到付: the freight of a parcel that arrived with an amount to collect (ArrivePayAmount, yuan); PayMethod 1 asks
        // whether the receiver paid by the QR code (the stand-in takes no payment: unpaid), 2 is the station taking it in cash
        on("ExpressCompany/GetJdPayment", r -> {
            JsonObject o = latest(str(r.p, "ExpressNo", ""));
            if (o == null) {
                throw new Fail("未查询到该包裹信息");
            }
            long fen = new BigDecimal(str(o, "ArrivePayAmount", "0")).movePointRight(2).longValue();
            boolean due = fen > 0 && !flag(o, "ArrivePaid");
            return obj("ExpressNo", str(o, "ExpressNo"), "NeedPay", due ? 1 : 2, "Amount", fen, "Code", 0, "QrCode",
                    due ? url() + "JdPay?ExpressNo=" + str(o, "ExpressNo") : "", "MessageTip", due ? "该包裹需收取到付运费" : "", "Msg", "");
        });
        on("Account/CheckPermission", r -> {
            JsonObject o = latest(str(r.p, "ExpressNo", ""));
            if (o == null) {
                throw new Fail("未查询到该包裹信息");
            }
            if (flag(o, "ArrivePaid") || num(r.p, "PayMethod", 1) != 2) {
                return flag(o, "ArrivePaid") ? ok("已支付") : obj("ExcuteResult", false, "ExcuteMsg", "收件人尚未支付运费");
            }
            o.addProperty("ArrivePaid", true);
            o.addProperty("ArrivePayMethod", "现金");
            return ok("已确认线下收款");
        });
        on("Account/LogOcrDistinguish", r -> {
            JsonObject l = obj("CreateTime", now(), "Operator", str(r.user, "AccountName"));
            Store.copy(r.p, l);
            ocrLogs.insert(l);
            return ok("");
        });
        // the head picture (uploaded to the file store first) and the operator's address, kept on the account
        on("Account/UpdateHeadImg", r -> {
            String img = str(r.p, "HeadImg", "");
            if (img.isEmpty()) {
                return obj("ExcuteResult", false, "ExcuteMsg", "请上传头像");
            }
            r.user.addProperty("HeadImg", img);
            return obj("ExcuteResult", true, "ExcuteMsg", "", "HeadImgUrl", img);
        });
        on("Account/UpdateOperatorAddress", r -> {
            String address = str(r.p, "OperatorAddress", "").trim();
            if (address.isEmpty()) {
                return obj("ExcuteResult", false, "ExcuteMsg", "请输入地址");
            }
            r.user.addProperty("OperatorAddress", address);
            return ok("修改成功");
        });
        // the courier's data center: the day's money and parcels between StartTime and EndTime, and the count per day
        // of parcels (PackageType 1 dispatched, else sent) in a state (StateType 1 waiting, 2 overdue, 3 returned, else all)
        on("Courier/PostCourierReport", r -> {
            List<JsonObject> all = parcels.list(o -> str(o, "ExpressInTime") != null);
            List<JsonObject> in = inRange(all, r.p, "ExpressInTime");
            List<JsonObject> posts = inRange(sendOrders.list(o -> true), r.p, "CreateTime");
            return obj("GetMoney", String.valueOf(sum(1)), "OutMoney", String.valueOf(sum(2)),
                    "MessageError", String.valueOf(inRange(records.list(m -> num(m, "SmsStatus", 1) == 2), r.p, "SmsSendTime").size()),
                    "TodayInput", String.valueOf(in.size()), "SendPieceAll", String.valueOf(in.size()),
                    "SendPieceWait", String.valueOf(in.stream().filter(o -> !flag(o, "IsExpressOut")).count()),
                    "SendPieceOverdue", String.valueOf(in.stream().filter(this::lingers).count()),
                    "SendPieceReturn", String.valueOf(in.stream().filter(o -> num(o, "ExpressOutType", 0) >= 303).count()),
                    "PostPieceWait", String.valueOf(posts.stream().filter(o -> num(o, "PostOrderStatus", 0) == 2).count()),
                    "PostPieceAlready", String.valueOf(posts.stream().filter(o -> List.of(3, 8).contains(num(o, "PostOrderStatus", 0))).count()),
                    "PostPieceCancel", String.valueOf(posts.stream().filter(o -> num(o, "PostOrderStatus", 0) == 4 || num(o, "PostOrderStatus", 0) >= 9).count()));
        });
        on("Courier/PostSendReports", r -> {
            int state = num(r.p, "StateType", 0);
            boolean dispatched = num(r.p, "PackageType", 1) == 1;
            Map<String, Integer> days = new java.util.TreeMap<>();
            for (JsonObject o : dispatched ? inRange(parcels.list(o -> str(o, "ExpressInTime") != null), r.p, "ExpressInTime")
                    : inRange(sendOrders.list(o -> true), r.p, "CreateTime")) {
                if (!dispatched || state == 0 || state == 1 && !flag(o, "IsExpressOut") || state == 2 && lingers(o)
                        || state == 3 && num(o, "ExpressOutType", 0) >= 303) {
                    days.merge(str(o, dispatched ? "ExpressInTime" : "CreateTime").substring(0, 10), 1, Integer::sum);
                }
            }
            List<JsonObject> l = new ArrayList<>();
            days.forEach((d, n) -> l.add(obj("DateTime", d, "Count", n)));
            return l;
        });

        // customers
        // the yellow and white lists: Data carries {Phone, Type}; GetYellowWhiteList answers both lists
        on("Customer/AddPhones", r -> {
            for (JsonElement e : r.p.has("Data") ? r.p.getAsJsonArray("Data") : new JsonArray()) {
                JsonObject it = e.getAsJsonObject();
                String phone = str(it, "Phone", "");
                if (!phone.matches("1\\d{10}")) {
                    return obj("ExcuteResult", false, "ExcuteMsg", "请输入正确的手机号");
                }
                if (phoneLists.list(x -> phone.equals(str(x, "PhoneNumber")) && num(x, "Category", 0) == num(it, "Type", 0)).isEmpty()) {
                    phoneLists.insert(obj("PhoneNumber", phone, "Category", num(it, "Type", 0), "status", 0));
                }
            }
            return ok("添加成功");
        });
        on("Customer/RemovePhones", r -> {
            for (JsonElement e : r.p.has("Data") ? r.p.getAsJsonArray("Data") : new JsonArray()) {
                JsonObject it = e.getAsJsonObject();
                phoneLists.list(x -> str(it, "Phone", "").equals(str(x, "PhoneNumber")) && num(x, "Category", 0) == num(it, "Type", 0))
                        .forEach(x -> phoneLists.remove(str(x, "Id")));
            }
            return ok("删除成功");
        });
        on("Customer/GetYellowWhiteList", r -> phoneLists.list(x -> true));
        // a customer taken off the label list it shows in (LabelId), as the customer tab's delete does
        on("Customer/RequestCustomerSave", r -> {
            JsonObject c = customers.find(str(r.p, "CustomerId"));
            if (c == null) {
                throw new Fail("客户不存在");
            }
            JsonArray labels = new JsonArray();
            if (c.has("Labels")) {
                c.getAsJsonArray("Labels").forEach(l -> {
                    if (r.p.has("LabelId") && !l.getAsString().equals(str(r.p, "LabelId"))) {
                        labels.add(l);
                    }
                });
            }
            c.add("Labels", labels);
            return ok("删除成功");
        });
        // delivery fee: a courier in cooperation is kept on (OperationType 3) or let go (4); what he owes is not settled
        on("DeliveryFee/ReviewPriceAudit", r -> {
            JsonObject c = feeCourier(str(r.p, "PriceAuditId"), 2);
            int op = num(r.p, "OperationType", 0);
            if (op != 3 && op != 4) {
                throw new Fail("该选项不存在");
            }
            if (op == 4) {
                c.addProperty("Status", 4);
            }
            return ok(op == 3 ? "已继续合作" : "已解除合作");
        });

        // aggregated sync (聚合同步): one account of the station pushes at a time; UsePush takes the turn for Seconds,
        // IsPush answers whether the asking account holds it (a free turn is taken); MQTTResult keeps a command's outcome
        on("Polymerize/UsePush", r -> {
            pushLease = obj("AccountId", str(r.user, "AccountId"), "Until", System.currentTimeMillis() + num(r.p, "Seconds", 1800) * 1000L);
            return true;
        });
        on("Polymerize/IsPush", r -> {
            boolean free = pushLease == null || Long.parseLong(str(pushLease, "Until")) < System.currentTimeMillis();
            if (free) {
                routes.get("Polymerize/UsePush").handle(r);
            }
            return str(r.user, "AccountId").equals(str(pushLease, "AccountId"));
        });
        on("Polymerize/MQTTResult", r -> {
            String data = str(r.p, "Data", "");
            mqttResults.insert(obj("MessageId", str(r.p, "MessageId"), "Met", str(r.p, "Met"), "Data",
                    data.startsWith("{") ? JsonParser.parseString(data) : new JsonObject(), "CreateTime", now()));
            return true;
        });

        // the app's own services: the servers it may use (this one) and its request timings; the monitor's settings back
        on("router/getRealmNameList", r -> {
            JsonArray services = new JsonArray();
            services.add(obj("name", "station", "address", url()));
            return obj("services", services);
        });
        on("monitor/uploadMonitor", r -> {
            for (JsonElement e : r.p.has("list") ? r.p.getAsJsonArray("list") : new JsonArray()) {
                JsonObject m = e.getAsJsonObject().deepCopy();
                m.addProperty("appName", str(r.p, "appName"));
                monitorEvents.insert(m);
            }
            return obj("period", 60, "maxSamples", 1, "maxErrors", 10, "timeout", 20, "excludes", "");
        });
        // wallet: the kinds of the station's money movements, for the transaction filter (it filters by Name)
        on("settlement/trade/detail/tradeTypeList", r -> {
            Map<String, JsonObject> kinds = new java.util.LinkedHashMap<>();
            trades.list(t -> true).forEach(t -> kinds.putIfAbsent(str(t, "Name"), obj("Key", String.valueOf(kinds.size() + 1),
                    "Name", str(t, "Name"), "Type", str(t, "MoneyType"), "PicUrl", "")));
            return new ArrayList<>(kinds.values());
        });
        // the bound card's real-name check once more: the link the owner opens to verify again
        on("paycenter/account/reApprove", r -> {
            if (bank == null) {
                throw new Fail(1, "未绑定银行卡");
            }
            bank.addProperty("checkState", 0);
            return obj("checkSelected", 2, "checkState", 0, "checkUrl", url() + "paycenter/approve?mappingId=" + str(bank, "mappingId"),
                    "ksCheckUrl", "", "remark", "请重新完成实名认证", "systemNo", str(bank, "mappingId"));
        });

        // devices
        // a device scanned on the add screen with its kind (Category: robots, printers, scanners, ...) and model
        on("DeviceCenter/UpdateDeviceModelWithCategory", r -> {
            String sn = str(r.p, "DeviceSN", "");
            if (sn.isEmpty() || device(sn) != null) {
                return obj("ExcuteResult", false, "ExcuteMsg", sn.isEmpty() ? "设备编号不能为空" : "该设备已被绑定");
            }
            devices.insert(obj("DeviceSN", sn, "DeviceName", sn, "Category", num(r.p, "Category", 0), "ModelNumber",
                    str(r.p, "ModelNumber", ""), "Status", true, "CreateTime", now()));
            return ok("添加成功");
        });
        // whether a brake machine (闸机) scanned is bound already
        on("DeviceCenter/DeviceBindInfo", r -> device(str(r.p, "DeviceSN", "")) != null ? ok("该设备已绑定")
                : obj("ExcuteResult", false, "ExcuteMsg", "该设备未绑定"));
        // the link where the station authorises its Dahua cloud account (the recorders it holds are then found there)
        on("DeviceCenter/GetDeviceString", r -> url() + "DaHua/Authorize?StationId=" + str(station, "StationId"));
        // a Dahua channel's recordings around BeginTime (the operation the parcel's video is wanted for), with the
        // token the player uses
        on("DeviceCenter/GetVideoLocalRecords", r -> {
            JsonObject d = dahua.get(str(r.p, "DeviceId", ""));
            String channel = str(r.p, "ChannelId", "");
            if (d == null || !d.getAsJsonArray("channelList").toString().contains("\"" + channel + "\"")) {
                throw new Fail("大华云未找到该设备");
            }
            Date at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(stamp(str(r.p, "BeginTime", ""), now()));
            JsonArray pages = new JsonArray();
            pages.add(obj("beginTime", fmt(new Date(at.getTime() - 60000)), "channelID", channel, "encryptMode", "0",
                    "endTime", fmt(new Date(at.getTime() + 60000)), "fileLength", "120", "recordId", channel + "-" + at.getTime(), "type", "All"));
            return obj("GetlechangeTokenInfo", obj("token", UUID.nameUUIDFromBytes(str(station, "StationId").getBytes()).toString(),
                    "expire", 7 * 24 * 3600), "VideoLocalRecordInfo", obj("currentPage", 1, "pageData", pages, "pageSize", 10,
                    "totalPage", 1, "totalRows", 1));
        });
        // the face-sheet print style (ExpressStyleApp 1 or 2) with the sample of each
        files.put("print/style1.png", png(new java.awt.image.BufferedImage(300, 200, java.awt.image.BufferedImage.TYPE_INT_RGB)));
        files.put("print/style2.png", png(new java.awt.image.BufferedImage(300, 200, java.awt.image.BufferedImage.TYPE_INT_RGB)));
        on("DeviceCenter/GetPrintStyle", r -> {
            JsonArray styles = new JsonArray();
            styles.add(obj("ExpressStyleApp", 1, "ExpressStyleAppName", "一联单", "ExpressStyleAppLink", url() + "print/style1.png"));
            styles.add(obj("ExpressStyleApp", 2, "ExpressStyleAppName", "二联单", "ExpressStyleAppLink",
                    url() + "print/style1.png," + url() + "print/style2.png"));
            return obj("DefaultStyle", num(station, "ExpressStyleApp", 1), "ExpressStyleAppList", styles);
        });
        on("DeviceCenter/SetPrintStyle", r -> {
            int style = num(r.p, "ExpressStyleApp", 0);
            if (style != 1 && style != 2) {
                return obj("ExcuteResult", false, "ExcuteMsg", "该样式不存在");
            }
            station.addProperty("ExpressStyleApp", style);
            return ok("设置成功");
        });
        // the station's lockers (Category 1) as the divider binding picks the desk it belongs to
        on("V2/SendOrder/CabinetInfoLite", r -> pageOf(devices.list(d -> num(d, "Category", 0) == 1).stream()
                .map(d -> obj("CustomerSN", str(d, "DeviceSN"), "DeviceGroupId", str(d, "Id"), "DeviceGroupSN", str(d, "DeviceGroupId", str(d, "DeviceSN")),
                        "DetailAddress", str(d, "Address", str(station, "Address")), "DeviceRealStatus", 1, "DeviceRealStatusName", "在线"))
                .collect(java.util.stream.Collectors.toList()), r.p, 20, "Data", "Total"));
        // the check of a divider gateway's labels (all, or the one LabelId): each is asked to light up
        on("KernelShelfBox/CheckSmartShelf", r -> {
            JsonObject d = knownDevice(str(r.p, "DeviceSn"));
            List<JsonObject> labels = shelfLabels.list(l -> str(l, "GatewayId").equals(str(d, "DeviceSN"))
                    && (!r.p.has("LabelId") || str(l, "LabelId").equals(str(r.p, "LabelId"))));
            if (labels.isEmpty()) {
                return obj("ExcuteResult", false, "ExcuteMsg", "未绑定标签");
            }
            labels.forEach(l -> l.addProperty("CheckTime", now()));
            return ok("已检查" + labels.size() + "个标签");
        });
        // the station's locker kind for the batch delivery: 3 lockers driven over the network, 4 none bound
        on("V2/Order/GetBatchPackageSelect", r -> obj("DeviceType", devices.list(d -> num(d, "Category", 0) == 1).isEmpty() ? 4 : 3));

        // lockers: a cell locked from the cell dialog (kept per locker and cell, shown in the locker's cells), who locked
        // it and since when; a cell set faulty while delivering; held cells given back
        on("DeviceCenter/SetCellLockStatus", r -> {
            String key = str(r.p, "DeviceGroupSN", "") + "#" + str(r.p, "SubsidiaryBoxCode", "");
            cellLocks.list(l -> key.equals(str(l, "Key"))).forEach(l -> cellLocks.remove(str(l, "Id")));
            if (flag(r.p, "LockStatus")) {
                cellLocks.insert(obj("Key", key, "AccountMobile", str(r.user, "AccountMobile"), "BeginTime", now(),
                        "LockRemark", str(r.p, "LockRemark", "")));
            }
            return ok(flag(r.p, "LockStatus") ? "锁定成功" : "解锁成功");
        });
        on("DeviceCenter/GetCellDetail", r -> {
            String key = str(r.p, "DeviceGroupSN", "") + "#" + str(r.p, "CellId", "");
            JsonObject l = cellLocks.list(x -> key.equals(str(x, "Key"))).stream().findFirst().orElseThrow(() -> new Fail("该格口未锁定"));
            long min = (System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(str(l, "BeginTime")).getTime()) / 60000;
            return obj("AccountMobile", str(l, "AccountMobile"), "BeginTime", str(l, "BeginTime"), "FinishTime", "",
                    "LockRemark", str(l, "LockRemark"), "TimeLength", min / 60 + "小时" + min % 60 + "分钟");
        });
        Handler smartBox = routes.get("DeviceCenter/QuerySmartBoxInfo");
        on("DeviceCenter/QuerySmartBoxInfo", r -> {
            JsonObject info = (JsonObject) smartBox.handle(r);
            JsonObject d = knownDeviceId(str(r.p, "DeviceId"));
            int locked = 0, bad = 0;
            for (JsonElement desk : info.getAsJsonArray("CellDetail")) {
                for (String col : new String[]{"BoxCellOne", "BoxCellTwo"}) {
                    for (JsonElement e : desk.getAsJsonObject().getAsJsonArray(col)) {
                        JsonObject c = e.getAsJsonObject();
                        String key = str(d, "DeviceGroupId", str(d, "DeviceSN")) + "#" + str(c, "CellId");
                        boolean isLocked = !cellLocks.list(l -> key.equals(str(l, "Key"))).isEmpty();
                        boolean isBad = badCells.contains(str(d, "Id") + "#" + str(c, "CellId"));
                        c.addProperty("LockStatus", isLocked ? 1 : 0);
                        c.addProperty("BadStatus", isBad ? 1 : 0);
                        locked += isLocked ? 1 : 0;
                        bad += isBad ? 1 : 0;
                    }
                }
            }
            info.addProperty("LockTotal", String.valueOf(locked));
            info.addProperty("BadTotal", String.valueOf(bad));
            return info;
        });
        on("DeviceCenter/UnlockSingleCell", r -> {
            JsonObject d = knownDeviceId(str(r.p, "DeviceId"));
            for (JsonElement e : r.p.has("Data") ? r.p.getAsJsonArray("Data") : new JsonArray()) {
                badCells.add(str(d, "Id") + "#" + str(e.getAsJsonObject(), "CellId"));
            }
            return ok("设置故障成功");
        });
        on("DeviceCenter/UnlockCells", r -> {
            JsonObject d = knownDeviceId(str(r.p, "MainDeviceId"));
            int n = 0;
            for (JsonElement e : r.p.has("Data") ? r.p.getAsJsonArray("Data") : new JsonArray()) {
                JsonObject held = held(str(e.getAsJsonObject(), "CellId"), str(d, "DeviceGroupId", str(d, "DeviceSN")));
                if (held != null) {
                    boxOrders.remove(str(held, "OrderId"));
                    n++;
                }
            }
            return ok("已释放" + n + "个格口");
        });
        // 并柜: the cell of a parcel of the same receiver is opened again (ConfirmOut, ConfirmOutbound: once to add to it,
        // once to give up) and the new parcel is taken in in the same cell (SubmitSign, SubmitBoxOrder with its BoxOrderId)
        for (String path : new String[]{"V2/Order/ConfirmOut", "V2/Order/ConfirmOutbound"}) {
            on(path, r -> {
                JsonObject o = inCell(str(r.p, "OrderId"));
                openedCells.add(obj("SmartBoxSn", str(o, "SmartBoxSn"), "CellId", str(o, "CellId"), "Time", now()));
                return ok("开箱成功");
            });
        }
        for (String path : new String[]{"V2/Order/SubmitSign", "DeviceCenter/SubmitBoxOrder"}) {
            on(path, r -> {
                JsonObject o = inCell(str(r.p, "BoxOrderId"));
                String no = str(r.p, "ExpressNo", "");
                String error = intake(obj("ExpressNo", no, "ExpressCompanyId", str(r.p, "ExpressCompanyId"), "ReceiverMobile",
                        str(o, "ReceiverMobile"), "ShelfNo", str(o, "ShelfNo"), "Type", 202, "OutName", str(r.p, "OutName", ""),
                        "PhotoUrl", str(r.p, "SignPicUrl")), r);
                if (error != null) {
                    return obj("ExcuteResult", false, "ExcuteMsg", error);
                }
                JsonObject added = latest(no);
                for (String k : new String[]{"SmartBoxSn", "CellId", "CellSN"}) {
                    added.addProperty(k, str(o, k));
                }
                return ok("并柜成功");
            });
        }
        // a parcel in a locker, from the cell dialog or the parcel's detail: 301 picked up (IsPayment 1: the receiver
        // pays the overdue fee on the locker's screen first), 310 taken out by the station, 303 refused (it stays in its
        // cell to be taken back), 0 the refusal taken back
        on("V2/Order/SetOrderOutType", r -> {
            JsonObject o = byId(str(r.p, "OrderId"));
            if (str(o, "ExpressInTime") == null || flag(o, "IsExpressOut")) {
                return obj("ExcuteResult", false, "ExcuteMsg", "该包裹不在库");
            }
            int type = num(r.p, "OutType", -1);
            if (type == 301 && num(r.p, "IsPayment", 0) == 1) {
                o.addProperty("OverPayDue", true);
                return ok("已通知柜机，收件人支付超期费后取件");
            }
            if (type == 301 || type == 310) {
                markOut(o, type, r.user);
                return ok("出库成功");
            }
            if (type != 303 && type != 0) {
                return obj("ExcuteResult", false, "ExcuteMsg", "操作类型不存在");
            }
            o.addProperty("IsReject", type == 303);
            return ok(type == 303 ? "已设为拒收" : "已取消拒收");
        });
        // whether the receiver owes an overdue fee: a parcel lingering past the station's days (Data: ask which way)
        on("User/GetOverPay", r -> {
            JsonObject o = byId(str(r.p, "OrderId"));
            boolean due = lingers(o);
            return obj("ExcuteResult", due, "ExcuteMsg", due ? "该包裹已超期" : "未超期", "Data", due, "ExcuteType", 1);
        });

        // express companies: the picture of a parcel's waybill uploaded later (picture queue); the station's
        // authorisation of its 拼多多 face-sheet account per company (granted on that platform, through the mini program or
        // the link): given up again, or the new-style face sheet (ExpressNoType) taken back
        on("ExpressCompany/BindExpressPhoto", r -> {
            JsonObject o = isSet(str(r.p, "SendOrderId")) ? parcels.find(str(r.p, "SendOrderId")) : latest(str(r.p, "ExpressNo", ""));
            if (o == null || str(r.p, "PhotoUrl", "").isEmpty()) {
                return obj("ExcuteResult", false, "ExcuteMsg", o == null ? "未查询到该包裹信息" : "图片地址为空");
            }
            o.addProperty(flag(o, "IsExpressOut") ? "ExpressOutPhoto" : "Photo", str(r.p, "PhotoUrl"));
            return ok("绑定成功");
        });
        on("ExpressCompany/GetPddConfig", r -> obj("Path", "pages/auth/index?StationId=" + str(station, "StationId"),
                "PddAppId", "pdd-" + str(station, "StationId"), "AppId", "wx-" + str(station, "StationId")));
        on("ExpressCompany/GetPddWebAuthByExpress", r -> {
            JsonObject c = company(str(r.p, "ExpressId"));
            return flag(c, "PddAuthed") ? obj("IsAuthed", true, "Message", "", "Url", "")
                    : obj("IsAuthed", false, "Message", "请复制链接到浏览器完成授权", "Url", url() + "pdd/auth?StationId="
                    + str(station, "StationId") + "&ExpressId=" + str(c, "ExpressId"));
        });
        on("ExpressCompany/GetPddWebAuth", r -> {
            JsonObject c = company(str(r.p, "ExpressId"));
            c.addProperty("ExpressNoType", num(r.p, "ExpressNoType", 0));
            return flag(c, "PddAuthed") ? obj("IsAuthed", true, "Message", "", "Url", "") : obj("IsAuthed", false, "Message",
                    "请复制链接到浏览器完成授权", "Url", url() + "pdd/auth?StationId=" + str(station, "StationId") + "&ExpressId="
                    + str(c, "ExpressId") + "&ExpressNoType=" + num(r.p, "ExpressNoType", 0));
        });
        on("ExpressCompany/FetchExpressStatus", r -> {
            company(str(r.p, "ExpressId")).addProperty("PddAuthed", false);
            return ok("已取消授权");
        });
        on("ExpressCompany/SetExpressNoType", r -> {
            JsonObject c = company(str(r.p, "ExpressId"));
            c.addProperty("ExpressNoType", 0);
            c.addProperty("PddAuthed", false);
            return ok("已取消授权");
        });
        // the account's real name: page one checks the name and number, the full form adds the card's pictures and
        // waits for review
        on("ExpressCompany/CheckRealName", routes.get("Account/VerifyIdentity"));
        on("ExpressCompany/SubmitRealNameAuth", r -> {
            JsonObject check = (JsonObject) routes.get("Account/VerifyIdentity").handle(r);
            if (!flag(check, "ExcuteResult")) {
                return check;
            }
            for (String k : new String[]{"IDCardImg1", "IDCardImg2", "TakeCardImg"}) {
                if (str(r.p, k, "").isEmpty()) {
                    return obj("ExcuteResult", false, "ExcuteMsg", "请上传身份证照片");
                }
                r.user.addProperty(k, str(r.p, k));
            }
            r.user.addProperty("Remark", "实名认证审核中");
            return ok("提交成功，请等待审核");
        });
        on("ExpressCompany/SubmitRealName", routes.get("ExpressCompany/SubmitRealNameAuth"));

        // stock check: the parcels (of a shelf and storey when sent) not yet checked today, and a notice sent again for one
        on("Inventory/GetInventoryWaitPackageList", r -> {
            String cabinet = str(r.p, "CabinetNumber", ""), storey = str(r.p, "CabinetStorey");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : inStation()) {
                if (!checkedToday(o) && (cabinet.isEmpty() || cabinet.equals(shelfPart(o, 0))) && (storey == null || storey.equals(shelfPart(o, 1)))) {
                    int sms = num(o, "SmsSendStatus", 0);
                    rows.add(obj("Id", num(o, "SendOrderId", 0), "BillCode", str(o, "ExpressNo"), "CellCode", str(o, "ShelfNo"),
                            "ExpressId", num(o, "ExpressCompanyId", 0), "ExpressName", str(o, "ExpressCompanyName"), "LogoURL",
                            str(o, "ExpressCompanyLogo", ""), "OutMobile", str(o, "ReceiverMobile"), "SmsSendStatus", sms,
                            "VoiceSendStatus", 0, "WxMsgSendStatus", 0, "MsgStatusCn", sms == 1 ? "短信发送成功" : sms == 2 ? "短信发送失败" : "未发送"));
                }
            }
            return page(rows, r.p, 20);
        });
        on("Inventory/SubmitInventory", r -> resend(r.p));

        // notices and messages
        on("Message/UpdateMsgTemplate", routes.get("Message/UpdateMessageTemplate"));
        on("Message/UpdateSystemMessageStatus", routes.get("Message/UpdateMessageStatus"));
        on("V2/Order/UpdateSystemStatus", routes.get("Message/UpdateAnnouncementStatus"));
        // an announcement opened (Id): its text, read from then on
        on("Message/GetNoticeMessage", r -> {
            JsonObject a = announcements.find(str(r.p, "Id"));
            if (a == null) {
                throw new Fail("公告不存在");
            }
            a.addProperty("IsRead", 1);
            return obj("Id", num(a, "AnnouncementId", 0), "CreateTime", str(a, "CreateTime"), "Title", str(a, "Title"),
                    "Content", str(a, "Content"), "IsRead", 1);
        });
        // SMS templates that failed review (AppealStatus neither 0 pending nor 1 passed) cleared at once
        on("V2/Order/ClearAllFail", r -> {
            List<JsonObject> failed = templates.list(t -> num(t, "MsgType", 1) == 1 && num(t, "AppealStatus", 0) > 1);
            failed.forEach(t -> templates.remove(str(t, "MsgTemplateId")));
            return ok("已清除" + failed.size() + "条");
        });
        // voice templates: listed by review state, one chosen as the default (both screens), the tags a voice may say;
        // a recorded voice becomes a new template (DeleteData) or replaces one's recording (SaveData), to be reviewed
        on("VoiceTemplate/GetVoiceMessages", r -> templates.list(t -> num(t, "MsgType", 1) == 2
                && (!r.p.has("AppealStatus") || num(t, "AppealStatus", 0) == num(r.p, "AppealStatus", 0))).stream().map(t -> {
            JsonObject v = t.deepCopy();
            v.addProperty("MsgContent", str(t, "Content", str(t, "TemplateName", "")));
            return v;
        }).collect(java.util.stream.Collectors.toList()));
        on("VoiceTemplate/DeleteVoiceMessage", routes.get("VoiceTemplate/DeleteVoice"));
        for (String path : new String[]{"VoiceTemplate/MarkVoiceMessage", "VoiceTemplate/SendVoice"}) {
            on(path, r -> {
                JsonObject t = template(str(r.p, "MsgTemplateId"));
                if (num(t, "AppealStatus", 0) != 1) {
                    return obj("ExcuteResult", false, "ExcuteMsg", "该模板未通过审核");
                }
                templates.list(m -> num(m, "MsgType", 1) == 2).forEach(m -> m.addProperty("IsDefault", false));
                t.addProperty("IsDefault", true);
                return ok("设置成功");
            });
        }
        on("VoiceTemplate/GetVoiceTags", routes.get("Message/GetTagList"));
        on("V2/Order/DeleteData", r -> {
            String voice = str(r.p, "VoiceUrl", "");
            if (voice.isEmpty()) {
                return obj("ExcuteResult", false, "ExcuteMsg", "请先录制语音");
            }
            templates.insert(obj("MsgType", 2, "BizType", num(r.p, "BizType", 1), "TemplateName", voice.replaceFirst(".*/", ""),
                    "VoiceUrl", voice, "VoiceTime", num(r.p, "VoiceTime", 0), "AppealStatus", 0, "CreateTime", now()));
            return ok("提交成功，等待审核");
        });
        on("V2/Order/SaveData", r -> {
            JsonObject t = template(str(r.p, "MsgTemplateId"));
            if (str(r.p, "VoiceUrl", "").isEmpty()) {
                return obj("ExcuteResult", false, "ExcuteMsg", "请先录制语音");
            }
            t.addProperty("VoiceUrl", str(r.p, "VoiceUrl"));
            t.addProperty("VoiceTime", num(r.p, "VoiceTime", 0));
            t.addProperty("AppealStatus", 0);
            return ok("提交成功，等待审核");
        });

        // parcels
        // a parcel's history (操作日志): arrival, intake, each notice and its way out, oldest first
        Handler delays = r -> {
            JsonObject o = isSet(str(r.p, "SendOrderId")) ? parcels.find(str(r.p, "SendOrderId")) : latest(str(r.p, "ExpressNo", ""));
            if (o == null) {
                throw new Fail("未查询到该包裹信息");
            }
            List<JsonObject> l = new ArrayList<>();
            Object[][] steps = {{"ArriveStationTime", "ArriveStationOperator", 2, "到站"}, {"ExpressInTime", "ExpressInOperator", 3, "入库"},
                    {"ExpressOutTime", "ExpressOutOperator", 4, "出库"}};
            for (Object[] s : steps) {
                if (str(o, (String) s[0]) != null) {
                    l.add(obj("SubmitServerTime", str(o, (String) s[0]), "TimeDesc", s[3], "SendOrderStatus", s[2], "SendOrderStatusType", s[2],
                            "LogistInfo", s[3] + "，操作人：" + str(o, (String) s[1], ""), "Remark", str(o, "ShelfNo", ""), "MsgType", "", "SendNoticeMsg", "",
                            "AccountMobile", ""));
                }
            }
            for (JsonObject m : records.list(m -> str(m, "OrderId").equals(str(o, "SendOrderId")))) {
                l.add(obj("SubmitServerTime", str(m, "SmsSendTime"), "TimeDesc", str(m, "Remark"), "SendOrderStatus", 0, "SendOrderStatusType", 0,
                        "LogistInfo", str(m, "SmsStatusName"), "Remark", str(m, "MsgFailReason", ""), "MsgType", str(m, "SmsSendTypeName"),
                        "SendNoticeMsg", str(m, "SmsContent"), "AccountMobile", str(o, "ReceiverMobile")));
            }
            l.sort(Comparator.comparing(x -> str(x, "SubmitServerTime")));
            return l;
        };
        on("V2/Order/GetDelayList", delays);
        on("V2/Order/GetDelayLogs", delays);
        on("V2/Order/UpdatePackageInfo", r -> {
            r.p.addProperty("Phone", str(r.p, "Phone", ""));
            JsonObject res = editPackage(r, byId(str(r.p, "SendOrderId")));
            if (flag(res, "ExcuteResult") && flag(r.p, "IsPushLogistic")) {
                byId(str(r.p, "SendOrderId")).addProperty("InPushStatus", 0);
            }
            return res;
        });
        // 滞留件一键出库: every lingering parcel of the company (-1 all), put in between Start and End, of a locker when
        // DeviceCode is sent; Remark is the way out the user chose
        on("V2/Order/BatchRetentionOrderOut", r -> {
            String company = str(r.p, "ExpressId", "-1"), box = str(r.p, "DeviceCode", "");
            String from = str(r.p, "Start", ""), to = str(r.p, "End", "9");
            int done = 0;
            for (JsonObject o : inStation()) {
                String in = str(o, "ExpressInTime");
                if (lingers(o) && in.compareTo(from) >= 0 && in.substring(0, 10).compareTo(to.substring(0, Math.min(10, to.length()))) <= 0
                        && ("-1".equals(company) || !isSet(company) || company.equals(str(o, "ExpressCompanyId")))
                        && (box.isEmpty() || box.equals(str(o, "SmartBoxSn"))) && intercepted(str(o, "ExpressNo")) == null) {
                    markOut(o, str(r.p, "Remark", "").contains("退") ? 304 : 301, r.user);
                    o.addProperty("remark", str(r.p, "Remark", ""));
                    done++;
                }
            }
            return ok("出库" + done + "件");
        });
        // pick-code labels printed on a cloud printer (EquipmentNo): the job is kept with the printer
        on("V2/Order/RequestVerify", r -> {
            JsonObject d = device(str(r.p, "EquipmentNo", ""));
            if (d == null || num(d, "Category", 0) != 2) {
                return obj("ExcuteResult", false, "ExcuteMsg", "请先绑定云打印机");
            }
            JsonObject job = obj("ShelfNo", str(r.p, "ShelfNo", ""), "ExpressNo", str(r.p, "ExpressNo", ""), "TemplateType",
                    str(r.p, "TemplateType", "1"), "PrintNum", num(r.p, "PrintNum", 1), "Time", now());
            JsonArray jobs = d.has("PrintJobs") ? d.getAsJsonArray("PrintJobs") : new JsonArray();
            jobs.add(job);
            d.add("PrintJobs", jobs);
            return ok("已发送到打印机");
        });
        // JD parcels (京东) handed back need the merchant's review: ReCastFlag 0 free to go, 1 to be asked, 2 asked,
        // 3 parcel unknown
        on("V2/SendOrder/JudgeReCastFlag", r -> {
            JsonObject o = latest(str(r.p, "ExpressNo", ""));
            int flag = o == null ? 3 : flag(o, "ReCastAsked") ? 2 : str(o, "ExpressCompanyName", "").contains("京东") ? 1 : 0;
            return obj("ExpressNo", str(r.p, "ExpressNo"), "ReCastFlag", flag);
        });
        on("V2/SendOrder/SubmitReCast", r -> {
            JsonObject o = latest(str(r.p, "ExpressNo", ""));
            if (o == null || !str(o, "ExpressCompanyName", "").contains("京东")) {
                return obj("ExcuteResult", false, "ExcuteMsg", o == null ? "未查询到该包裹信息" : "该包裹无需商家审核");
            }
            o.addProperty("ReCastAsked", true);
            return ok("已提交商家审核");
        });
        // a waybill's packing before it goes into a locker: as Baginformation, with whether it may be put in and whether
        // all its packages have arrived (each waybill is one package here)
        on("V2/SendOrder/NewBaginformation", r -> {
            r.p.addProperty("BagExpressNo", str(r.p, "BagExpressNo", ""));
            JsonObject bag = (JsonObject) routes.get("V2/SendOrder/Baginformation").handle(r);
            JsonObject o = latest(str(r.p, "BagExpressNo", ""));
            boolean arrived = o != null && !flag(o, "IsExpressOut");
            bag.addProperty("AllowPut", intercepted(str(r.p, "BagExpressNo", "")) == null);
            bag.addProperty("IsArriveAll", arrived);
            bag.addProperty("Msg", bag.get("AllowPut").getAsBoolean() ? "" : "拦截件，禁止投柜");
            return bag;
        });
        // the aggregated sync's push outcomes per bill, as the channel push reports them
        on("V2/Order/ReportPush", routes.get("V2/Order/HandleChannelPush"));

        // station and account
        on("V2/Order/CreateStation", r -> {
            String name = str(r.p, "StationName", "").trim();
            if (name.isEmpty()) {
                return obj("IsResult", false, "ExcuteMsg", "请输入驿站名称", "Status", 0);
            }
            station.addProperty("StationName", name);
            return obj("IsResult", true, "ExcuteMsg", "保存成功", "StationId", str(station, "StationId"), "Status", num(station, "StationStatus", 1));
        });
        // the password changed with the old one (each DES-encrypted with the account's mobile, as at login)
        on("V2/Order/VoiceDownload", r -> {
            String phone = str(r.user, "AccountMobile");
            if (!des(phone, str(r.user, "Pwd")).equals(str(r.p, "OldPassword"))) {
                throw new Fail("原密码错误");
            }
            String pwd = undes(phone, str(r.p, "Password", ""));
            if (pwd.isEmpty() || !str(r.p, "Password", "").equals(str(r.p, "Password2"))) {
                throw new Fail("两次输入的密码不一致");
            }
            r.user.addProperty("Pwd", pwd);
            return ok("修改成功");
        });
        // the older recharge screen: the check code sent to the account's phone, then an order of the amount, unpaid
        on("User/Recharge", r -> {
            String code = smsCodes.get(str(r.p, "Phone", ""));
            if (code == null || !code.equals(str(r.p, "CheckCode"))) {
                return obj("ExcuteResult", false, "ExcuteMsg", "验证码错误");
            }
            smsCodes.remove(str(r.p, "Phone", ""));
            return obj("ExcuteResult", true, "ExcuteMsg", "充值订单" + str(newRecharge(r.p), "OrderNo") + "已提交，支付后到账");
        });
        // an address pasted as text, read into name, mobile and the places it names (the place table's names)
        on("V2/Order/ParterAnalyze", r -> {
            String text = str(r.p, "Keyword", "").trim();
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("1\\d{10}").matcher(text);
            String mobile = m.find() ? m.group() : "";
            String rest = text.replace(mobile, " ");
            String[] ids = new String[3];
            for (int level = 0; level < 3; level++) {
                for (String[] p : PLACES) {
                    // a city named as its province (北京市北京市) may be written once
                    boolean same = level == 1 && p[1].equals(place(ids[0]));
                    if (p[0].length() == 2 + 2 * level && (level == 0 || p[0].startsWith(ids[level - 1])) && (rest.contains(p[1]) || same)) {
                        ids[level] = p[0];
                        rest = rest.replaceFirst(java.util.regex.Pattern.quote(p[1]), " ");
                        break;
                    }
                }
                if (ids[level] == null) {
                    return obj("Name", "", "Mobile", mobile, "Address", text, "ProvinceId", 0, "CityId", 0, "AreaId", 0);
                }
            }
            String[] words = rest.trim().split("[\\s,，;；]+", 2);
            return obj("Name", words[0], "Mobile", mobile, "Address", words.length > 1 ? words[1] : "", "ProvinceId", Integer.parseInt(ids[0]),
                    "ProvinceName", place(ids[0]), "CityId", Integer.parseInt(ids[1]), "CityName", place(ids[1]),
                    "AreaId", Integer.parseInt(ids[2]), "AreaName", place(ids[2]));
        });

        // send orders at the station (the detail screen and the station's and door lists): a waybill number from the
        // company's face-sheet account, the detail, the company chosen, a door order collected with its form, the form
        // saved before printing, the weighing, printing (on a cloud printer, or reported after a Bluetooth print) which
        // completes it, finishing, voiding a printed one; a paper waybill entered as a completed order
        on("ExpressCompany/GetWaybillNo", r -> {
            JsonObject o = postOrder(r.p);
            String no = waybillNo(o);
            return no == null ? obj("ExcuteResult", false, "ExcuteMsg", "该快递公司未开通电子面单") : obj("ExcuteResult", true, "ExcuteMsg", no);
        });
        on("V2/SendOrder/GetSendOrderInfo", r -> {
            JsonObject v = jiJian(postOrder(r.p));
            v.addProperty("PostOrderAmount", new BigDecimal(str(v, "Amount", "0")));
            return v;
        });
        for (String path : new String[]{"V2/Order/CloseOrder", "V2/SendOrder/SendOrderConfirm", "V2/SendOrder/EnableJiJian"}) {
            on(path, r -> {
                JsonObject o = postOrder(r.p);
                if (num(o, "PostOrderStatus", 0) == 8 || num(o, "CompleteStatus", 0) == 1) {
                    return obj("ExcuteResult", false, "ExcuteMsg", "订单已完成");
                }
                JsonObject c = company(str(r.p, "ExpressCompanyId"));
                o.addProperty("ExpressCompanyId", str(c, "ExpressId"));
                o.addProperty("ExpressCompanyName", str(c, "ExpressName"));
                return ok("修改成功");
            });
        }
        on("V2/Order/ConfirmOrder", r -> {
            JsonObject o = postOrder(r.p);
            if (num(o, "CompleteStatus", 0) != 3 && num(o, "PostOrderStatus", 0) != 2) {
                return obj("ExcuteResult", false, "ExcuteMsg", "订单状态已变更");
            }
            Store.copy(r.p, o);
            o.addProperty("PostOrderStatus", 3);
            o.addProperty("CompleteStatus", 2);
            o.addProperty("CollectTime", now());
            return ok("揽收成功");
        });
        on("V2/Order/CancelOrder", r -> {
            JsonObject o = postOrder(r.p);
            if (num(o, "CompleteStatus", 0) == 1) {
                return obj("ExcuteResult", false, "ExcuteMsg", "订单已完成");
            }
            Store.copy(r.p, o);
            return ok("保存成功");
        });
        on("V2/Order/OrderCheck", r -> {
            JsonObject o = postOrder(r.p);
            if (num(o, "CompleteStatus", 0) == 1) {
                return obj("ExcuteResult", false, "ExcuteMsg", "订单已完成");
            }
            for (String k : new String[]{"Weight", "Amount", "DiscountAmount", "PackageFee", "PremiumFee"}) {
                if (r.p.has(k)) {
                    o.addProperty(k, str(r.p, k));
                }
            }
            return ok("称重完成");
        });
        for (String path : new String[]{"V2/Order/RefundOrder", "V2/SendOrder/SendOrderDelete", "V2/SendOrder/UnbindJiJian"}) {
            on(path, r -> {
                JsonObject o = postOrder(r.p);
                if (!r.p.has("EquipmentNo")) {
                    // the older detail screen's cancel of an order not yet printed
                    if (num(o, "CompleteStatus", 0) == 1) {
                        return obj("ExcuteResult", false, "ExcuteMsg", "订单已完成");
                    }
                    o.addProperty("PostOrderStatus", 4);
                    return ok("订单已取消");
                }
                JsonObject d = device(str(r.p, "EquipmentNo", ""));
                if (d == null || num(d, "Category", 0) != 2) {
                    return obj("ExcuteResult", false, "ExcuteMsg", "打印机不存在");
                }
                if (waybillNo(o) == null) {
                    return obj("ExcuteResult", false, "ExcuteMsg", "该快递公司未开通电子面单");
                }
                JsonArray jobs = d.has("PrintJobs") ? d.getAsJsonArray("PrintJobs") : new JsonArray();
                jobs.add(obj("ExpressNo", str(o, "ExpressNo"), "PostOrderId", str(o, "PostOrderId"), "Time", now()));
                d.add("PrintJobs", jobs);
                return printed(o);
            });
        }
        for (String path : new String[]{"V2/Order/PayOrder", "V2/SendOrder/SendOrderUpdate", "V2/SendOrder/BindJiJian"}) {
            on(path, r -> printed(postOrder(r.p)));
        }
        for (String path : new String[]{"V2/Order/UpdateOrderStatus", "V2/SendOrder/SendOrderSubmit", "V2/SendOrder/CheckJiJian"}) {
            on(path, r -> {
                JsonObject o = postOrder(r.p);
                if (num(o, "PostOrderStatus", 0) != 8) {
                    return obj("ExcuteResult", false, "ExcuteMsg", "订单未打印");
                }
                o.addProperty("CompleteStatus", 1);
                return ok("订单已完成");
            });
        }
        on("V2/Order/SwitchOrder", r -> {
            JsonObject o = postOrder(r.p);
            if (num(o, "PostOrderStatus", 0) != 8) {
                return obj("ExcuteResult", false, "ExcuteMsg", "只能作废已打印的订单");
            }
            o.addProperty("PostOrderStatus", 10);
            return ok("订单已作废");
        });
        on("V2/SendOrder/SendSubmit", r -> {
            String no = str(r.p, "ExpressNo", "").trim();
            if (no.isEmpty() || !str(r.p, "SenderMobile", "").matches("1\\d{10}")) {
                return obj("ExcuteResult", false, "ExcuteMsg", no.isEmpty() ? "请输入运单号" : "请输入正确的手机号");
            }
            if (!postOrders.list(o -> no.equals(str(o, "ExpressNo"))).isEmpty()) {
                return obj("ExcuteResult", false, "ExcuteMsg", "该运单号已录入");
            }
            JsonObject o = obj("OrderType", 1, "PostOrderStatus", 8, "CompleteStatus", 1, "CreateTime", now(), "PrintTime", now(),
                    "ExpressCompanyName", str(company(str(r.p, "ExpressCompanyId")), "ExpressName"));
            Store.copy(r.p, o);
            postOrders.insert(o);
            return ok("上传成功");
        });
    }

    /** A locker's cells locked from the cell dialog (Key: group SN # cell), and its cells set faulty (device id # cell). */
    final Table cellLocks = new Table("Id");
    final Set<String> badCells = ConcurrentHashMap.newKeySet();
    /** The last waybill number given out from a face-sheet account. */
    long waybillSeq = 700000000000L;

    /** A parcel still in a locker's cell (a 并柜 adds to it). */
    private JsonObject inCell(String id) {
        JsonObject o = byId(id);
        if (str(o, "CellId") == null || str(o, "ExpressInTime") == null || flag(o, "IsExpressOut")) {
            throw new Fail("该包裹不在柜中");
        }
        return o;
    }

    /** The station's send order of PostOrderId (not one given up). */
    private JsonObject postOrder(JsonObject p) {
        JsonObject o = postOrders.find(str(p, "PostOrderId"));
        if (o == null || List.of(4, 10).contains(num(o, "PostOrderStatus", 0))) {
            throw new Fail(o == null ? "订单不存在" : "订单已取消");
        }
        return o;
    }

    /** The order's waybill number, one taken from its company's face-sheet account when it has none; null without an account. */
    private String waybillNo(JsonObject o) {
        if (isSet(str(o, "ExpressNo"))) {
            return str(o, "ExpressNo");
        }
        JsonObject c = companies.find(str(o, "ExpressCompanyId"));
        if (c == null || !c.has("BillAccount")) {
            return null;
        }
        String no = str(c, "letters", "") + (++waybillSeq);
        o.addProperty("ExpressNo", no);
        o.addProperty("PostOrderStatus", 3);
        return no;
    }

    private JsonObject printed(JsonObject o) {
        if (!isSet(str(o, "ExpressNo"))) {
            return obj("ExcuteResult", false, "ExcuteMsg", "请先获取运单号");
        }
        o.addProperty("PostOrderStatus", 8);
        o.addProperty("CompleteStatus", 1);
        o.addProperty("PrintTime", now());
        return ok("打印成功");
    }
}
