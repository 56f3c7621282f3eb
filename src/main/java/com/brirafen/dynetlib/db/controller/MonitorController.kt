package com.brirafen.dynetlib.db.controller

import android.content.ContentValues
import com.brirafen.dynetlib.bean.db.MonitorVo
import com.brirafen.dynetlib.bean.request.MonitorEvent
import com.brirafen.dynetlib.db.MySQLiteOpenHelper
import java.util.UUID

/**
 * Records of one table: requests of a service are summed per period into one open row; rows whose
 * period has passed are put in an upload batch (event_id), deleted once uploaded, locked after a
 * failed upload. Does nothing before MySQLiteOpenHelper.getInstance has made the database.
 */
open class MonitorTable(private val table: String) {
    private var period = 60 * 1000L
    private val db get() = MySQLiteOpenHelper.helper?.writableDatabase

    @Synchronized
    fun insertMonitorVo(vo: MonitorVo, period: Int) {
        val db = db ?: return
        this.period = period.toLong()
        db.rawQuery("SELECT id, min_time, max_time FROM $table WHERE event_id IS NULL AND service = ? AND start_time > ?",
                arrayOf(vo.service, (vo.startTime - period).toString())).use { c ->
            if (c.moveToFirst()) {
                db.execSQL("UPDATE $table SET count = count + ?, success = success + ?, total_time = total_time + ?," +
                        " min_time = ?, max_time = ?, end_time = ?, error_code = CASE WHEN ? = '' THEN error_code ELSE ? END WHERE id = ?",
                        arrayOf<Any>(vo.count, vo.success, vo.totalTime, minOf(c.getLong(1), vo.minTime),
                                maxOf(c.getLong(2), vo.maxTime), vo.endTime, vo.errorCode, vo.errorCode, c.getLong(0)))
                return
            }
        }
        db.insert(table, null, ContentValues().apply {
            put("service", vo.service); put("trace_id", vo.traceId); put("count", vo.count)
            put("success", vo.success); put("total_time", vo.totalTime); put("min_time", vo.minTime)
            put("max_time", vo.maxTime); put("start_time", vo.startTime); put("end_time", vo.endTime)
            put("error_code", vo.errorCode); put("lock_num", vo.lockNum)
        })
    }

    /** 1 while the open row of the service holds fewer than maxSamples requests, else 0. */
    @Synchronized
    fun checkIsNeedSampleData(time: Long, service: String, maxSamples: Int): Int? {
        val db = db ?: return null
        db.rawQuery("SELECT SUM(count) FROM $table WHERE event_id IS NULL AND service = ? AND start_time <= ?",
                arrayOf(service, time.toString())).use { c ->
            return if (!c.moveToFirst() || c.getInt(0) < maxSamples) 1 else 0
        }
    }

    /** The oldest unlocked batch, after the rows whose period has passed are put in a new batch. */
    @Synchronized
    fun getNeedUploadMonitorEvents(): List<MonitorEvent> {
        val db = db ?: return emptyList()
        db.execSQL("UPDATE $table SET event_id = ? WHERE event_id IS NULL AND start_time < ?",
                arrayOf<Any>(UUID.randomUUID().toString(), System.currentTimeMillis() - period))
        val list = ArrayList<MonitorEvent>()
        db.rawQuery("SELECT event_id, service, trace_id, count, success, total_time, min_time, max_time, start_time," +
                " end_time, error_code, lock_num FROM $table WHERE event_id = (SELECT event_id FROM $table" +
                " WHERE event_id IS NOT NULL AND lock_num = 0 ORDER BY id LIMIT 1)", null).use { c ->
            while (c.moveToNext()) {
                list.add(MonitorEvent(c.getString(0), c.getString(1), c.getString(2), c.getInt(3), c.getInt(4),
                        c.getLong(5), c.getLong(6), c.getLong(7), c.getLong(8), c.getLong(9), c.getString(10), c.getInt(11)))
            }
        }
        return list
    }

    @Synchronized
    fun delete(eventId: String) {
        db?.delete(table, "event_id = ?", arrayOf(eventId))
    }

    /** Deletes the records begun before time. */
    @Synchronized
    fun delete(time: Long) {
        db?.delete(table, "start_time < ?", arrayOf(time.toString()))
    }

    @Synchronized
    fun lockMonitorUpfalg(eventId: String, lockNum: Int) {
        db?.execSQL("UPDATE $table SET lock_num = ? WHERE event_id = ?", arrayOf<Any>(lockNum, eventId))
    }

    @Synchronized
    fun unlockMonitorUpfalg() {
        db?.execSQL("UPDATE $table SET lock_num = 0 WHERE lock_num > 0")
    }
}

object MonitorController : MonitorTable("monitor")
