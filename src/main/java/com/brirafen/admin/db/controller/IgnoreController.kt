/*
 * Stores and checks dismissals of reminders in the ignore table, where each row is identified by a
 * location and target string pair. Both insert methods first delete every row with the same pair
 * and then write a fresh row stamped with System.currentTimeMillis(), so each pair has one current
 * row. The delayed-package check reads that timestamp back and compares its day with today. This
 * means a dismissal stops applying once the day string changes.
 */
package com.brirafen.admin.db.controller

import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.dao.IgnoreDao
import com.brirafen.admin.db.entity.IgnoreInfo
import com.brirafen.admin.db.room.DiYiDatabase
import com.brirafen.admin.utils.DateUtils
import java.util.Date

/**
 * Describe:忽略数据库操作类
 **/
object IgnoreController {
    //滞留件提示
    private val PACKAGE_DELAY_HINT="delayDeliveryIgnore"

    private fun getDao(): IgnoreDao {
        val application: MyApplication = MyApplication.getApplication()
        return DiYiDatabase.getInstance(application).getIgnoreDao()
    }

    private fun insertOrUpdate(data: IgnoreInfo) {
        val dao = getDao()
        dao.insertOrUpdate(data)
    }

    /**
     * Returns all rows under a location whatever their target. checkDelayDeliveryIgnore relies on
     * this to read the delayed-package row.
     */
    fun find(location: String): List<IgnoreInfo> {
        val dao = getDao()
        return dao.find(location)
    }

    fun find(location: String, target: String): List<IgnoreInfo> {
        val dao = getDao()
        return dao.find(location, target)
    }

    /**
     * 获取滞留件提醒配置---ture 为需要提醒
     */
    fun checkDelayDeliveryIgnore(): Boolean {
        val list = find(PACKAGE_DELAY_HINT)
        // With no stored dismissal, the reminder should show, so the default is true.
        if (list == null || list.isEmpty()) {
            return true
        }
        // Takes the last row of the unordered query result and turns its millisecond updateTime
        // into a day string with the same formatter used for today.
        val ignoreInfo = list[list.size - 1]
        val content = DateUtils.toDayString(Date(ignoreInfo.updateTime))
        val today = DateUtils.toDayString(Date(System.currentTimeMillis()))
        // Returns true unless compareDays reports 0 for the two day strings. For example, a row
        // written yesterday gives true, so the reminder shows again.
        return DateUtils.compareDays(content, today) != 0
    }

    /**
     * 获取是否提醒该快递信息
     * @param companyId ：快递ID
     */
    fun checkExpressCompanyReportIgnore(companyId: String): Boolean {
        // Any row for this company ID under the fixed location counts as a dismissal. The method
        // is true only when no such row exists.
        val list = find("expressCompanyReportIgnore", companyId)
        return list == null || list.isEmpty()
    }

    /**
     * 忽略滞留件提醒
     */
    fun insertDelayDeliveryIgnore(checkBox: Boolean) {
        val delAll = find(PACKAGE_DELAY_HINT, PACKAGE_DELAY_HINT)
        if (delAll != null && delAll.isNotEmpty()) {
            // The DAO query removes every row matching the pair, not just the first, so the insert
            // below leaves exactly one row for it.
            getDao().delete(delAll[0].location, delAll[0].target)
        }
        // The arguments are positional: location, update time, the checkBox flag, target and a
        // label. Location and target are the same constant, so the pair matches the find above.
        val data = IgnoreInfo(
            PACKAGE_DELAY_HINT,
            System.currentTimeMillis(),
            checkBox,
            PACKAGE_DELAY_HINT,
            "滞留件提示"
        )
        insertOrUpdate(data)
    }

    /**
     * 忽略该快递信息提醒
     * @param companyName: 快递公司名称
     * @param companyId ：快递公司ID
     */
    fun insertExpressCompanyReportIgnore(companyName: String, companyId: String) {
        val delAll = find("expressCompanyReportIgnore", companyId)
        if (delAll != null && delAll.isNotEmpty()) {
            getDao().delete(delAll[0].location, delAll[0].target)
        }
        // The target is the company ID, so each company keeps its own row. The flag is always
        // true, and the label is the company name plus a fixed suffix.
        val data = IgnoreInfo(
            "expressCompanyReportIgnore",
            System.currentTimeMillis(),
            true,
            companyId,
            companyName + "未报备"
        )
        insertOrUpdate(data)
    }
}
