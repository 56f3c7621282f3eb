/*
 * Wraps ExpressInputInfoDao in a singleton object so callers need no Context or database handle.
 * Every method fetches the DAO again through the application's database lookup and forwards
 * exactly one Room call, with no caching or threading of its own.
 */
package com.brirafen.admin.db.controller

import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.dao.ExpressInputInfoDao
import com.brirafen.admin.db.entity.ExpressInputInfo
import com.brirafen.admin.db.room.DiYiDatabase

/**
 * Describe:待揽件操作类
 **/
object ExpressInputController {
    private fun getDao(): ExpressInputInfoDao {
        val application: MyApplication = MyApplication.getApplication()
        return DiYiDatabase.getInstance(application).getExpressInputInfoDao()
    }

    /**
     * The DAO uses REPLACE, so a row whose primary key already exists overwrites the stored one
     * instead of failing.
     */
    fun insertOrReplace(expressInputInfo: ExpressInputInfo) {
        val dao = getDao()
        dao.insertOrReplace(expressInputInfo)
    }

    fun insertOrReplaces(data: List<ExpressInputInfo>) {
        val dao = getDao()
        dao.insertOrReplace(data)
    }

    fun deleteAll() {
        val dao = getDao()
        dao.deleteAll()
    }

    /**
     * Reads every stored row on each access. A null from the DAO becomes a new empty list, so
     * callers can iterate without a null check.
     */
    val waitUploadData: List<ExpressInputInfo>
        get() {
            val dao = getDao()
            val infoList = dao.getList()
            return infoList ?: ArrayList()
        }

    fun delete(expressInputInfo: ExpressInputInfo) {
        val dao = getDao()
        dao.delete(expressInputInfo)
    }
}
