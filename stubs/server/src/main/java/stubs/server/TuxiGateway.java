// Stands in for the 兔喜 courier-station gateway that the aggregated push (聚合同步, the app's TxService) posts to:
// every call goes to gateway.do/ and its X-Zop-Name header names the operation. Answers {result, status,
// statusCode ("200" = success), message}. In memory: the station's 兔喜 account (the seed phone and password) with
// its staff record and depot, the tokens its logins gave, and the waybills taken into the depot with their state.
// The login's authorization is "<account><password>" RSA-encrypted with this gateway's public key, which the app
// takes from the setting tuxi.publicKey (publicKey() here; a new key pair at each start).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.Cipher;

import static stubs.server.Store.num;
import static stubs.server.Store.obj;
import static stubs.server.Store.str;

public class TuxiGateway {
    private final KeyPair keys;
    /** Accounts by account name: password, userId, unionId and the staff record (with its depot). */
    private final Map<String, JsonObject> accounts = new ConcurrentHashMap<>();
    /** Access token -> account name. */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** Waybills by bill code: what the inbound sent, the depot, state 在库 / 已出库 / 已退回 and its times. */
    private final Map<String, JsonObject> waybills = new ConcurrentHashMap<>();

    public TuxiGateway() {
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(1024);
            keys = g.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        JsonArray posts = new JsonArray();
        posts.add(obj("postId", 1, "postName", "店长", "roleIds", "1"));
        JsonObject staff = obj("account", StationServer.PHONE, "name", "站长", "mobile", StationServer.PHONE, "staffCode", "S1001",
                "staffId", 1001, "depotCode", "D1001", "depotName", "测试驿站", "depotShortName", "测试驿站", "storeId", 1001,
                "storeManager", true, "storeMobile", StationServer.PHONE, "approveStatus", 1, "unionId", "U1001", "posts", posts);
        accounts.put(StationServer.PHONE, obj("password", StationServer.PASSWORD, "userId", "1001", "unionId", "U1001", "staff", staff));
    }

    /** The public key (X.509, Base64) that the app encrypts its login with. */
    public String publicKey() {
        return Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
    }

    /** Test hook: the account's owner changes its password on the 兔喜 side; earlier logins stay valid. */
    public synchronized void changePassword(String account, String password) {
        accounts.get(account).addProperty("password", password);
    }

    /** The waybill as the gateway holds it (a copy), or null. */
    public synchronized JsonObject waybill(String billCode) {
        JsonObject w = waybills.get(billCode);
        return w == null ? null : w.deepCopy();
    }

    /** One gateway.do/ request: the operation its X-Zop-Name names, on the form fields it sent. */
    synchronized String handle(Headers headers, JsonObject p) {
        String op = String.valueOf(headers.getFirst("X-Zop-Name"));
        try {
            if (op.equals("tuxi.spm.account.accountLoginByPwd")) {
                JsonObject user = login(p);
                return user == null ? refuse("401", "账号或密码错误") : ok(user);
            }
            JsonObject account = accounts.get(String.valueOf(tokens.get(String.valueOf(headers.getFirst("X-Iam-Token")))));
            if (account == null) {
                return refuse("401", "登录已失效，请重新登录");
            }
            JsonObject staff = account.getAsJsonObject("staff");
            String depot = str(staff, "depotCode");
            String bill = str(p, "billCode", "");
            JsonObject w = waybills.get(bill);
            boolean known = w != null && depot.equals(str(w, "depotCode"));
            switch (op) {
                case "getStaffByStaffCodeWithLoginCheck":
                    return str(staff, "staffCode").equals(str(p, "staffCode")) ? ok(staff) : refuse("404", "员工不存在");
                case "tuxi.spm.stock.read.queryWaybillInfo":
                    if (!known || !depot.equals(str(p, "depotCode"))) {
                        return refuse("404", "未查询到运单信息");
                    }
                    JsonObject man = obj("name", str(w, "receiveMan"), "phone", str(w, "receiveManMobile"),
                            "mobileChannel", num(w, "mobileChannel", 12));
                    JsonArray list = new JsonArray();
                    list.add(man);
                    return ok(obj("expressCompanyCode", str(w, "expressCompanyCode", ""), "defaultReceiveMan", man,
                            "receiveManModelList", list, "waybillType", 0));
                case "tuxi.spm.stock.batchInbound":
                    JsonArray results = new JsonArray();
                    for (JsonElement e : JsonParser.parseString(str(p, "data", "[]")).getAsJsonArray()) {
                        results.add(inbound(e.getAsJsonObject(), depot));
                    }
                    return ok(results);
                case "tuxi.spm.stock.outbound":
                case "tuxi.spm.stock.retreatOutbound":
                    boolean retreat = op.endsWith("retreatOutbound");
                    String fail = !known ? "运单未入库" : "已出库".equals(str(w, "state")) ? (retreat ? "运单已出库" : "重复出库")
                            : "已退回".equals(str(w, "state")) ? (retreat ? "重复退回" : "运单已退回") : null;
                    if (fail == null) {
                        w.addProperty("state", retreat ? "已退回" : "已出库");
                        w.addProperty("outboundTime", str(p, "takeDate", String.valueOf(System.currentTimeMillis())));
                        w.addProperty(retreat ? "retreatsInfo" : "takeMan", str(p, retreat ? "retreatsInfo" : "receiveMan", ""));
                    }
                    return ok(obj("billCode", bill, "failReason", fail == null ? "" : fail, "status", fail == null,
                            "statusCode", fail == null ? "200" : "400"));
                default:
                    System.out.println("stand-in: no route for gateway.do/ X-Zop-Name " + op);
                    return refuse("404", "接口不存在");
            }
        } catch (RuntimeException e) {
            return refuse("500", "服务器错误：" + e);
        }
    }

    /** The account whose name and password, joined, the authorization decrypts to: a new token for it (else null). */
    private JsonObject login(JsonObject p) {
        String plain;
        try {
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.DECRYPT_MODE, keys.getPrivate());
            plain = new String(c.doFinal(Base64.getMimeDecoder().decode(str(p, "authorization", ""))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            plain = null;
        }
        for (Map.Entry<String, JsonObject> a : accounts.entrySet()) {
            if ((a.getKey() + str(a.getValue(), "password")).equals(plain)) {
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, a.getKey());
                JsonObject v = a.getValue();
                return obj("accessToken", token, "refreshToken", UUID.randomUUID().toString().replace("-", ""),
                        "userId", str(v, "userId"), "unionId", str(v, "unionId"), "staffCode", str(v.getAsJsonObject("staff"), "staffCode"),
                        "isRisk", 0, "isWeakPassword", false);
            }
        }
        return null;
    }

    /** One waybill of a batch inbound: taken into the depot unless it is there already or lacks its receiver's mobile. */
    private JsonObject inbound(JsonObject it, String depot) {
        String bill = str(it, "billCode", "");
        JsonObject w = waybills.get(bill);
        String fail = bill.isEmpty() ? "运单号不能为空" : w != null && "在库".equals(str(w, "state")) ? "库中已存在"
                : str(it, "receiveManMobile", "").isEmpty() ? "收件人手机号不能为空" : null;
        if (fail == null) {
            JsonObject row = it.deepCopy();
            row.addProperty("depotCode", depot);
            row.addProperty("state", "在库");
            row.addProperty("inboundTime", System.currentTimeMillis());
            waybills.put(bill, row);
        }
        return obj("billCode", bill, "failReason", fail == null ? "" : fail, "optionCode", "", "status", fail == null,
                "statusCode", fail == null ? "200" : "400");
    }

    private static String ok(JsonElement result) {
        return obj("result", result, "status", true, "statusCode", "200", "message", "成功").toString();
    }

    private static String refuse(String code, String message) {
        return obj("status", false, "statusCode", code, "message", message).toString();
    }
}
