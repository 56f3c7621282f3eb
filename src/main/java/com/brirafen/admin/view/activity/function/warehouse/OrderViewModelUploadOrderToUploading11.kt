/*
 * Finishes an order upload by giving feedback and then resetting the model's pending data.
 * Feedback runs only when the model's settings exist and enable batch upload. For at most 30
 * orders, express-in type 220 gets one toast and sound, other nonzero types another, and type 0 a
 * third. For 31 or more orders it only plays the uploading sound through playFiltered. Whatever
 * the setting, it then clears the waiting data and posts MainDataEvent(1) on the default EventBus.
 */
package com.brirafen.admin.view.activity.function.warehouse

import com.brirafen.admin.R
import com.brirafen.admin.db.bean.MainDataEvent
import com.brirafen.admin.utils.SoundPlayer
import org.greenrobot.eventbus.EventBus

internal class OrderViewModelUploadOrderToUploading11(private val model: OrderViewModel, private val uploadSize: Int,) {
    fun uploadOrderToUploading() {
        val settingBean = model.settingBean
        if (settingBean != null && settingBean.isBatchUploadOrder) {
            //判断是否是队列上传
            if (uploadSize <= 30) {
                val expressInType = model.getExpressInType()
                if (expressInType != 0) {
                    if (expressInType == 220) {
                        model.sendShowToastMessage("批量移库成功")
                        SoundPlayer.getInstance().playThrottled(R.raw.warehouse_move_success)
                    } else {
                        model.sendShowToastMessage("批量入库成功")
                        SoundPlayer.getInstance()
                            .playThrottled(R.raw.batch_warehouse_success)
                    }
                } else {
                    SoundPlayer.getInstance().playThrottled(R.raw.arrive_station_success)
                    model.sendShowToastMessage("到站成功")
                }
            } else {
                SoundPlayer.getInstance().playFiltered(R.raw.uploading)
            }
        }
        //清除当前正在等待上传的数据和订单
        model.clearWaitUploadData()
        EventBus.getDefault().post(MainDataEvent(1))
    }
}
