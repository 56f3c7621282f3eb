package com.brirafen.courier.db.dao;

import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.utils.SpUtils;
import com.brirafen.courier.db.entity.ExpressItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The courier's recorded parcels, newest first, kept as JSON in the app's preferences until uploaded. */
public class CourierOrderOperator {
    private static final String KEY = "courier_express_items";

    public static synchronized List<ExpressItem> queryAll() {
        List<ExpressItem> items = new Gson().fromJson(SpUtils.getString(MyApplication.getInstance(), KEY, ""),
                new TypeToken<List<ExpressItem>>() {
                }.getType());
        return items == null ? new ArrayList<>() : items;
    }

    private static void store(List<ExpressItem> items) {
        SpUtils.putString(MyApplication.getInstance(), KEY, new Gson().toJson(items));
    }

    /** Keeps one record per waybill: a new one replaces the old and goes first. */
    public static synchronized void save(ExpressItem item) {
        List<ExpressItem> items = queryAll();
        items.removeIf(i -> i.getExpressNo() != null && i.getExpressNo().equals(item.getExpressNo()));
        items.add(0, item);
        store(items);
    }

    public static synchronized void removeOrder(String expressNo, int entrance) {
        List<ExpressItem> items = queryAll();
        items.removeIf(i -> i.getEntrance() == entrance && expressNo != null && expressNo.equals(i.getExpressNo()));
        store(items);
    }

    /** Picks every record of the entrance not yet picked for the next upload (status 1). */
    public static synchronized void prepareUpload(int entrance) {
        List<ExpressItem> items = queryAll();
        for (ExpressItem item : items) {
            if (item.getEntrance() == entrance) item.setStatus(1);
        }
        store(items);
    }

    /** The newest records picked for upload, at most count of them. */
    public static synchronized List<ExpressItem> queryRecent(int count) {
        List<ExpressItem> picked = new ArrayList<>();
        for (ExpressItem item : queryAll()) {
            if (item.getStatus() == 1 && picked.size() < count) picked.add(item);
        }
        return picked;
    }

    /** Drops the uploaded records. */
    public static synchronized void removeAll(List<ExpressItem> uploaded) {
        List<ExpressItem> items = queryAll();
        for (Iterator<ExpressItem> it = items.iterator(); it.hasNext(); ) {
            ExpressItem item = it.next();
            for (ExpressItem u : uploaded) {
                if (item.getExpressNo() != null && item.getExpressNo().equals(u.getExpressNo())) it.remove();
            }
        }
        store(items);
    }
}
