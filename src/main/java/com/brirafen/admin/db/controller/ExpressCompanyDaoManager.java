/*
 * Wraps the express-company table in static methods that check their argument, fetch the DAO from
 * DiYiDatabase and run one query or write. Rows are stored per category, 0 (CATEGORY_SEND) for the
 * dispatch side and 1 (CATEGORY_POST) for the 寄件 side, so one company code can have a row on each
 * side. Writes go through insertExpress, which first derives each row's id from its code and
 * category, so the same pair always gets the same id. Lookups answer a blank argument or a miss
 * with "", "-1" or null instead of throwing.
 */
package com.brirafen.admin.db.controller;

import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.db.dao.ExpressCompanyDao;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.db.room.DiYiDatabase;
import com.brirafen.admin.utils.OrderValidator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 快递公司表管理类
 */


public class ExpressCompanyDaoManager {

    /**
     * Category code used by the lookups named for dispatch or 收件 and by getExpressNameWithExpCode.
     */
    public final static int CATEGORY_SEND = 0;

    /**
     * Category code used by the 寄件 lookups, getPostExpressCompany and deletePostExpress.
     */
    public final static int CATEGORY_POST = 1;

    public final static int CATEGORY_ALL = 2;


    /**
     * 获取数据库
     */
    public static ExpressCompanyDao getExpressCompanyDao() {
        return DiYiDatabase.Companion.getInstance(MyApplication.getInstance()).getExpressCompanyDao();
    }

    /**
     * 修改Id
     */
    private static List<ExpressCompany> dbIsHave(List<ExpressCompany> expressCompanies) {
        //id 由 expressId 与 category 拼接而成
        for (int i = 0; i < expressCompanies.size(); i++) {
            // Joins code and category as text before parsing: expressId "12" with category 1 gives
            // "121", so the id is 121. A non-numeric code makes Long.parseLong throw
            // NumberFormatException, which escapes through insertExpress. The elements are changed
            // in place, and the same list is returned.
            long id = Long.parseLong(expressCompanies.get(i).getExpressId() + expressCompanies.get(i).getCategory());
            expressCompanies.get(i).setId(id);
        }
        return expressCompanies;
    }

    /**
     * 新增或者修改 快递公司
     */
    public static void insertExpress(List<ExpressCompany> expressCompanies) {
        // A null list is ignored, but an empty one still reaches the DAO.
        if (expressCompanies == null) {
            return;
        }
        ExpressCompanyDao expressCompanyDao = getExpressCompanyDao();
        // Ids are filled in first, so each row reaches insertOrReplace carrying its
        // code-and-category id.
        expressCompanyDao.insertOrReplace(dbIsHave(expressCompanies));
    }

    /**
     * 删除一个快递公司
     */
    public static void deleteExpress(ExpressCompany expressCompanies) {
        getExpressCompanyDao().delete(expressCompanies);
    }

    /**
     * 删除一个寄件快递公司
     */
    public static void deletePostExpress(String expressId) {
        // Removes only the CATEGORY_POST row for this code; a dispatch row with the same code
        // stays.
        getExpressCompanyDao().deleteExpressByExpressIdAndCategory(expressId, CATEGORY_POST);
    }

    /**
     * 删除某一类型的快递公司
     */
    public static void deleteByType(int type) {
        ExpressCompanyDao companyDBDao = getExpressCompanyDao();
        companyDBDao.deleteByCategory(type);
    }

    /**
     * 删除所有快递公司
     */
    public static void deleteAll() {
        getExpressCompanyDao().deleteAll();
    }

    /**
     * 根据 快递名称 以及 快递类型 ，返回快递代号
     */
    public static String getExpressCodeWithExpName(String name, int category) {
        // "-1" is the answer for both a blank name and no match, so callers test for it rather
        // than for null.
        String expressCompanyId = "-1";
        if (!OrderValidator.isNotEmpty(name)) {
            return expressCompanyId;
        }
        ExpressCompanyDao companyDBDao = getExpressCompanyDao();
        ExpressCompany expressCompany = companyDBDao.getExpressWithExpressNameAndCategory(name, category);
        if (expressCompany == null) {
            return expressCompanyId;
        }
        expressCompanyId = expressCompany.getExpressId();
        return expressCompanyId;
    }

    /**
     * 获取寄件快递公司
     */
    public static List<ExpressCompany> getPostExpressCompany() {
        return getExpressCompanyDao().getPostExpressCompany(CATEGORY_POST, true);
    }

    /**
     * 获取派件快递公司名
     */
    public static String getExpressNameWithExpCode(String deliveryCompanyCode) {
        // A blank code returns "" before any query, as does a code with no CATEGORY_SEND row.
        if ("".equals(OrderValidator.nullToEmpty(deliveryCompanyCode))) {
            return "";
        }
        if (OrderValidator.isEmpty(deliveryCompanyCode)) {
            return "";
        }
        ExpressCompanyDao companyDBDao = getExpressCompanyDao();
        ExpressCompany companyDB = companyDBDao.getExpressWithExpressIdAndCategory(deliveryCompanyCode, CATEGORY_SEND);
        if (companyDB == null) {
            return "";
        }
        return companyDB.getExpressName();
    }

    /**
     * 获取寄件快递公司名
     */
    public static String getSendExpressNameWithExpCode(String deliveryCompanyCode) {
        // Same guards as getExpressNameWithExpCode, but the lookup uses CATEGORY_POST, so one code
        // can yield a different name on each side.
        if ("".equals(OrderValidator.nullToEmpty(deliveryCompanyCode))) {
            return "";
        }
        if (OrderValidator.isEmpty(deliveryCompanyCode)) {
            return "";
        }
        ExpressCompanyDao companyDBDao = getExpressCompanyDao();
        ExpressCompany companyDB = companyDBDao.getExpressWithExpressIdAndCategory(deliveryCompanyCode, CATEGORY_POST);
        if (companyDB == null) {
            return "";
        }
        return companyDB.getExpressName();
    }

    /**
     * 根据快递公司id获取快递公司
     */
    public static ExpressCompany getExpressCodeWithExpId(String deliveryCompanyId) {
        // Queries by code alone, with no category, so which of a code's rows comes back depends on
        // the DAO. Blank input gives null.
        if (OrderValidator.isNotEmpty(deliveryCompanyId)) {
            ExpressCompanyDao companyDBDao = getExpressCompanyDao();
            ExpressCompany expressCompany = companyDBDao.getExpressWithExpressId(deliveryCompanyId);
            return expressCompany;
        }

        return null;
    }

    /**
     * 根据快递代码和类型获取快递公司
     */
    public static ExpressCompany getExpressWithCodeAndType(String expressCode, int type) {
        if ("".equals(OrderValidator.nullToEmpty(expressCode))) {
            return null;
        }
        if (OrderValidator.isEmpty(expressCode)) {
            return null;
        }
        ExpressCompanyDao companyDBDao = getExpressCompanyDao();
        // The type is passed straight through, so any integer, not just the category constants,
        // reaches the query.
        ExpressCompany expressCompany = companyDBDao.getExpressWithExpressIdAndCategory(expressCode, type);
        return expressCompany;
    }


    /**
     * 根据公司名称在表中获取快递公司信息(收件)
     */
    public static ExpressCompany getDispatchExpressCompanyByName(String expressName) {
        // A blank name returns null; otherwise only CATEGORY_SEND rows are searched.
        if (OrderValidator.isEmpty(expressName)) {
            return null;
        }
        ExpressCompany company = getExpressCompanyDao().getExpressWithExpressNameAndCategory(expressName, CATEGORY_SEND);
        return company;
    }

    /**
     * 根据公司id在表中获取快递公司信息(收件)
     */
    public static ExpressCompany getDispatchExpressCompanyById(String expressId) {
        if (OrderValidator.isEmpty(expressId)) {
            return null;
        }
        ExpressCompany company = getExpressCompanyDao().getExpressWithExpressIdAndCategory(expressId, CATEGORY_SEND);
        return company;
    }

    /**
     * 获取某种类型快递公司
     */
    public static List<ExpressCompany> getExpressCompanyWithType(int type) {

        // Copies into a fresh list so the sort works on a list this method owns; a null DAO result
        // becomes an empty list.
        List<ExpressCompany> expressCompanyList = new ArrayList<>();

        List<ExpressCompany> list = getExpressCompanyDao().getExpressCompanyWithType(type);

        if (list != null) {
            expressCompanyList.addAll(list);
        }

        // Collections.sort is stable, so companies with equal non-null displayOrder values also
        // keep the DAO's order.
        Collections.sort(expressCompanyList, (express1, express2) -> {
            // A company with no displayOrder sorts after every company that has one; among
            // themselves such companies keep their order through the stable sort.
            if (express1.getDisplayOrder() == null && express2.getDisplayOrder() == null) {
                return 0;
            } else if (express1.getDisplayOrder() == null) {
                return 1;
            } else if (express2.getDisplayOrder() == null) {
                return -1;
            } else {
                // The non-null values sort ascending, e.g. 1, 3, 7, followed by the companies with
                // no value.
                return express1.getDisplayOrder().compareTo(express2.getDisplayOrder());
            }
        });

        return expressCompanyList;
    }

    /** Older screens' name for insertExpress. */
    public static void insertExppress(List<ExpressCompany> expressCompanies) {
        insertExpress(expressCompanies);
    }

    /**
     * Wraps one company in a single-element list. dbIsHave only sets ids on the elements, so it
     * never needs to add to or remove from that list.
     */
    public static void insertExppress(ExpressCompany expressCompany) {
        insertExpress(Collections.singletonList(expressCompany));
    }

    /** Older screens' name for getExpressCodeWithExpId. */
    public static ExpressCompany getExpressWithCode(String expressCode) {
        return getExpressCodeWithExpId(expressCode);
    }
}
