package com.elvaren.orderhandler.utils.ui

import app.log.Logger2
import com.elvaren.orderhandler.db.log.LogBean
import com.elvaren.orderhandler.db.log.OrderHandlerLogDataBase
import com.brirafen.basic.core.BaseApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object LogUtils {
    private val LOG_TAG: String = "orderhandler_log"
    /**
     * Days of logs kept. The cutoff is computed in Int: 5 days is 432,000,000 ms, and any value
     * above 24 would overflow.
     */
    val keepDays: Int = 5

    /** 单例 OrderHandlerLogDataBase（懒加载） */
    private val dbHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Created on the first getDb call, and only once even if several threads call it first.
        // BaseApplication.app must be ready by then.
        OrderHandlerLogDataBase.getOrCreate(BaseApplication.app)
    }

    fun getDb(): OrderHandlerLogDataBase = dbHolder

    /**
     * 清除超过【keepDays】的日志
     */
    fun clearTimeOutLog() {
        // 在 IO 线程执行删除操作
        GlobalScope.launch(Dispatchers.IO) {
            // 计算 keepDays 天前的时间戳（3600000 毫秒 = 1小时）
            val beforeTimestamp = System.currentTimeMillis() - keepDays * 24 * 3_600_000
            // 删除早于该时间戳的所有日志
            getDb().getLogDao().deleteBefore(beforeTimestamp)
        }
    }

    /**
     * Every call goes to Logger2.error whatever the level. The level is only stored, as text in
     * level. The insert runs later on IO, after this returns.
     */
    fun e(content: String) = saveLog(content, 6)

    fun saveLog(content: String, level: Int = 4) {

        // 使用 Logger2 输出日志
        Logger2.error(LOG_TAG, content);

        // 在 IO 线程执行数据库插入操作
        GlobalScope.launch(Dispatchers.IO) {
            // 构建日志实体对象
            val logEntity = LogBean(
                description = content, // 日志内容
                type = "", // 账户类型（保持空字符串）
                operator = "", // 包 ID（保持空字符串）
                level = level.toString(), // 将日志级别保存到 level 字段中
                objdata = "", // 待处理 ID（保持空字符串）
                state = 0, // 错误状态（0 表示默认值）
            )
            // 插入日志到数据库
            getDb().getLogDao().insert(logEntity)
        }
    }
}
