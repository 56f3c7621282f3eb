/*
 * Forwards reads and writes of MobileInfo rows to MobileDao. It fetches the DAO through the
 * application database on every call and does no filtering itself.
 */
package com.brirafen.admin.db.controller

import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.dao.MobileDao
import com.brirafen.admin.db.entity.MobileInfo
import com.brirafen.admin.db.room.DiYiDatabase

/**
 * Describe:手机号段数据库操作
 **/
object MobileController {
    private fun getDao(): MobileDao {
        val application: MyApplication = MyApplication.getApplication()
        return DiYiDatabase.getInstance(application).getMobileDao()
    }

    /**
     * The DAO uses REPLACE, so a row whose key already exists is updated.
     */
    fun insert(mobileInfo: MobileInfo) {
        val dao = getDao()
        dao.insertOrUpdate(mobileInfo)
    }

    /**
     * With REPLACE, clashing rows replace the stored ones.
     */
    fun insert(mobileInfo: List<MobileInfo?>) {
        val dao = getDao()
        dao.insertOrUpdate(mobileInfo)
    }

    /**
     * Returns every row in the mobile table, with nullable elements as declared by the DAO.
     */
    fun findList(): List<MobileInfo?> {
        val dao = getDao()
        return dao.findList()
    }

    /**
     * Matches rows whose start column equals prefix and whose end column equals suffix exactly,
     * with no partial matching.
     */
    fun findList(prefix: String, suffix: String): List<MobileInfo> {
        val dao = getDao()
        return dao.findList(prefix, suffix)
    }

    /**
     * Filters on the end column only, so several rows with different start values can come back.
     */
    fun findList(suffix: String): List<MobileInfo>? {
        val dao = getDao()
        return dao.findList(suffix)
    }

    fun deleteAll() {
        val dao = getDao()
        dao.deleteAll()
    }
}
