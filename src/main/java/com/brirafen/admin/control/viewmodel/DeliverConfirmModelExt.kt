/*
 * Suspend helpers for DeliverConfirmModel: one waits up to about three seconds for a release
 * result and eventMQTTExitTag, then closes the dialog; the other runs a one-second cancel
 * countdown through a shared IntRef.
 */
package com.brirafen.admin.control.viewmodel

import com.brirafen.admin.db.bean.deliver.ViewObserStatus
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 等待释放结果返回后关闭弹窗并发送更新状态信息
 */
suspend fun DeliverConfirmModel.exitDeliverBeforeUnLockBoxList(

    /*释放结果标识*/
    apiResult: Ref.BooleanRef

) {
    try {
        // 开始位置时间
        val beforLockTag = System.currentTimeMillis()

        // Checks before sleeping and polls every 500 ms until apiResult and eventMQTTExitTag are
        // both true; a null tag counts as false.
        do {
            // 通过结果返回
            if (apiResult.element && eventMQTTExitTag.value == true) break

            delay(500)
        } while (
        // 3秒钟超时
            ((System.currentTimeMillis() - beforLockTag) <= 3000)
        )
    } catch (e: Exception) {
    }

    // Reached after success, timeout or a caught exception, so the dialog is dismissed in each
    // case.
    withContext(Dispatchers.Main) {
        sendDismissDialogMessage()

        // 发送格口释放结束状态
        viewStatusLivaData.postValue(
            ViewObserStatus(
                107, "格口释放结束"
            )
        )
    }
}


/**
 * 开启取消追加倒计时
 */
suspend fun DeliverConfirmModel.startCancelAppendOderTimeOutTask(

    cancelAppendOderTimeOut: Ref.IntRef

) {
    do {
        // 开启超时倒计时
        cancelAppendOderTimeOut.element = cancelAppendOderTimeOut.element - 1

        // 显示取消追加的倒计时
        if (cancelAppendOderTimeOut.element == 0) {
            viewStatusLivaData.postValue(ViewObserStatus(403, "取消追加"))
        } else {
            viewStatusLivaData.postValue(
                ViewObserStatus(
                    402, "取消追加(${cancelAppendOderTimeOut.element}s)"
                )
            )
        }

        // Start 3 posts 402 with 2s, then 1s, then 403 at zero; a start at or below zero posts one
        // negative 402 and stops.
        if (cancelAppendOderTimeOut.element <= 0) {
            break
        }

        delay(1000)
    } while (true)
}
