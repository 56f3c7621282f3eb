// Stands in for the station's server: its in-memory tables (rows are JSON objects under the field
// names of the app's beans) with the list, find, save and page operations the handlers share.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

class Store {
    /** Common signed parameters that every request carries; they are not stored in rows. */
    static final Set<String> COMMON = Set.of("ReqTime", "AppID", "TerminalType", "TerminalVersion", "Nonce", "ApiVersion",
            "TenantID", "AccountID", "StationId", "Signature", "reqTime", "appID", "appId", "terminalType", "terminalVersion",
            "nonce", "accountId", "tenantId", "stationId", "accountType", "Page", "PageIndex", "PageSize", "PageNum", "PageNumber", "Size",
            "LinePosition", "Version");

    /** One table: rows by id, in insertion order. */
    static class Table {
        final String idKey;
        final Map<String, JsonObject> rows = new LinkedHashMap<>();
        long seq = 1000;

        Table(String idKey) {
            this.idKey = idKey;
        }

        synchronized JsonObject find(String id) {
            return id == null ? null : rows.get(id);
        }

        synchronized List<JsonObject> list(Predicate<JsonObject> filter) {
            return rows.values().stream().filter(filter).collect(Collectors.toList());
        }

        synchronized JsonObject insert(JsonObject row) {
            String id = String.valueOf(++seq);
            row.addProperty(idKey, Long.parseLong(id));
            rows.put(id, row);
            return row;
        }

        /** Updates the row named by idParam in the request, or inserts one; fields from the request. */
        synchronized JsonObject save(JsonObject p, String idParam) {
            JsonObject row = find(str(p, idParam));
            if (row == null) {
                row = insert(new JsonObject());
            }
            copy(p, row);
            return row;
        }

        synchronized JsonObject remove(String id) {
            JsonObject row = rows.remove(id);
            if (row == null) {
                throw new Fail("记录不存在");
            }
            return row;
        }
    }

    static void copy(JsonObject from, JsonObject to) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            if (!COMMON.contains(e.getKey())) {
                to.add(e.getKey(), e.getValue());
            }
        }
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String str(JsonObject o, String key, String def) {
        String s = str(o, key);
        return s == null || s.isEmpty() ? def : s;
    }

    static int num(JsonObject o, String key, int def) {
        try {
            return Integer.parseInt(str(o, key, String.valueOf(def)).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static boolean flag(JsonObject o, String key) {
        String s = str(o, key);
        return "true".equalsIgnoreCase(s) || "1".equals(s);
    }

    static boolean isSet(String s) {
        return s != null && !s.isEmpty() && !"0".equals(s);
    }

    /** The page of rows that the request asks for (Page/PageIndex/PageNum/PageNumber/current, 1-based; PageSize/Size/size). */
    static <T> List<T> page(List<T> all, JsonObject p, int defSize) {
        int page = Math.max(1, num(p, "Page", num(p, "PageIndex", num(p, "PageNum", num(p, "PageNumber", num(p, "current", 1))))));
        int size = num(p, "PageSize", num(p, "Size", num(p, "size", defSize)));
        if (size <= 0) {
            size = defSize;
        }
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) {
                o.add((String) kv[i], (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty((String) kv[i], (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty((String) kv[i], (Boolean) v);
            } else if (v != null) {
                o.add((String) kv[i], new JsonPrimitive(String.valueOf(v)));
            }
        }
        return o;
    }

    /** A business failure: the envelope carries code and message, which the app shows. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }

        Fail(String msg) {
            this(500, msg);
        }
    }
}
