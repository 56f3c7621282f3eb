package com.brirafen.admin.control.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.brirafen.admin.control.repository.BoxRepository
import com.brirafen.admin.db.MQTTBean.MQTTBox
import com.brirafen.admin.db.MQTTBean.MQTTServerResultBoxParent
import com.brirafen.admin.db.bean.deliver.ViewObserStatus
import com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.singlelocker.SingleDeliverConfirmModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 批量投柜确认: the single-lock confirm flow, with the sub desk's cells opened all together and a
 * watch that asks whether to wait when no cell has reported open in time.
 */
class DeliverConfirmModel : SingleDeliverConfirmModel() {

    val eventMQTTExitTag: MutableLiveData<Boolean> by lazy(EventMQTTExitTagLazy)
    private val boxRepository by lazy { BoxRepository() }
    private var openStatusJob: Job? = null

    override fun openAllBox(sn: String, deskNo: Int, boxes: List<MQTTBox>) = boxRepository.startOpenAllBox(sn, deskNo, boxes)

    /** After [seconds] (15 when null) with no opened cell, status 406 asks to wait or leave. */
    fun startChangeOpenStatusTime(owner: LifecycleOwner, seconds: Int?) {
        openStatusJob?.cancel()
        openStatusJob = owner.lifecycleScope.launch {
            delay((seconds ?: 15) * 1000L)
            if ((openBoxNumLiveDate.value ?: 0) <= 0) viewStatusLivaData.value = ViewObserStatus(406, "格口未打开，是否继续等待？")
        }
    }

    /** The locker reports a cell of this batch shut: the waiting parcel is bound to it, as a scanned cell is. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBoxState(event: MQTTServerResultBoxParent?) {
        if (event?.con == null || event.con.sn != getMainDeviceSn() || event.con.code != 200) return
        event.con.boxList?.filter { it.openStatus == 1 }?.forEach { boxScanClose(it.deskBoxNo) }
    }

    fun stopTimeChangeOpenStatus() {
        openStatusJob?.cancel()
        openStatusJob = null
    }
}
