/*
 * Lets the operator pick a main device and one of its sub desks, then has the cells opened and
 * hands them to a confirm screen. DeliverDeskSelectModel owns the state. This screen renders its
 * counts and fills two reusable selection dialogs. It shows the linger, reject and status prompts,
 * and on openBoxListLiveData starts one of four confirm screens. Device info is reloaded in
 * onResume and after returned screens. The model's listener is registered only between onStart and
 * onStop.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.deliverybox

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.brirafen.admin.R
import com.brirafen.admin.control.viewmodel.DeliverDeskSelectModel
import com.brirafen.admin.databinding.ActivityDeliverDeskSelectBinding
import com.brirafen.admin.db.MQTTBean.MainDeviceBean
import com.brirafen.admin.db.MQTTBean.SubsidiaryBean
import com.brirafen.admin.db.bean.SettingBean
import com.brirafen.admin.db.controller.IgnoreController
import com.brirafen.admin.service.MqttFunctionService
import com.brirafen.admin.utils.ext.isPdaOrPhone
import com.brirafen.admin.utils.ext.requestCameraPermission
import com.brirafen.admin.utils.ext.setToolbarBackground
import com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.dialog.DeskBoxSelectDialog
import com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.recycle.RecycleDelayDeliveryActivity
import com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.singlelocker.SingleDeliverConfirmPdaActivity
import com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.singlelocker.SingleDeliverConfirmPhoneActivity
import com.brirafen.admin.widget.dialog.RecyclingPackageDialog
import com.brirafen.admin.widget.dialog.RejectPackageDialog
import com.brirafen.admin.widget.dialog.TitledMessageDialog
import com.brirafen.basic.core.activity.BaseDataBindingVMActivity

/**
 * 批量投柜 / 单线锁投柜: pick the main and sub desk; "开始投柜" locks and opens the sub desk's free cells,
 * then the confirm screen (batch, or single-lock with [singleLineLockKey]) takes the opened cells.
 */
class DeliverDeskSelectActivity :
    BaseDataBindingVMActivity<DeliverDeskSelectModel, ActivityDeliverDeskSelectBinding>(),
    View.OnClickListener {

    companion object {
        /**
         * Boolean intent extra; false or absent means batch mode. It sets both the title and the
         * model's singleLockMode.
         */
        const val singleLineLockKey = "singleLineLock"
    }

    /**
     * Each dialog below is created on first need and then reused; later data or text only updates
     * that instance.
     */
    private var mainBoxDialog: DeskBoxSelectDialog<MainDeviceBean>? = null
    private var subBoxDialog: DeskBoxSelectDialog<SubsidiaryBean>? = null
    private var msgDialog: TitledMessageDialog? = null
    private var lingerPackageDialog: RecyclingPackageDialog? = null
    private var rejectDialog: RejectPackageDialog? = null

    override fun getLayoutId(): Int = R.layout.activity_deliver_desk_select

    override fun getTitleText(): CharSequence =
        if (intent.getBooleanExtra(singleLineLockKey, false)) "单线锁投柜" else "批量投柜"

    override fun initView() {
        // 开始投柜 sends the open command to the MQTT service over EventBus: the service starts with the screen,
        // as on the other locker screens; confirming the 201 reconnect prompt starts it again.
        startService(Intent(getActivity(), MqttFunctionService::class.java))
        setToolbarBackground()
        // Set before any observer fires, because openBoxListLiveData reads it to choose the
        // confirm screen.
        getViewModel().singleLockMode = intent.getBooleanExtra(singleLineLockKey, false)
        getBinding().btnOpenBox.text = "开始投柜"
        getBinding().tvZhugui.setOnClickListener(this)
        getBinding().tvFugui.setOnClickListener(this)
        getBinding().btnOpenBox.setOnClickListener(this)
        getViewModel().mainDeskLiveData.observe(this) { getBinding().tvZhugui.text = it }
        getViewModel().subDeskLiveData.observe(this) { getBinding().tvFugui.text = it }
        getViewModel().availableDeskInfoLiveData.observe(this) { getBinding().tvFuguiSum.text = it }
        // Main-device totals. The oversize and super-small rows hide at zero through showCount;
        // large, medium and small always show, even 0.
        getViewModel().deviceInfoLivaData.observe(this) {
            showCount(getBinding().tvSupperBigZhu, getBinding().tvSupperBigZhuInfo, it.allOverSizeCount)
            showCount(getBinding().tvSuperSmallZhu, getBinding().tvSuperSmallZhuInfo, it.allSuperSmallCount)
            getBinding().tvBigZhu.text = "${it.allLargeCount}"
            getBinding().tvMidZhu.text = "${it.allMediumCount}"
            getBinding().tvSmallZhu.text = "${it.allSmallCount}"
            // With no main devices the dialogs are never created or refreshed, so taps on the two
            // labels do nothing.
            if (it.mainDeviceInfoOutDtos.isEmpty()) return@observe
            if (mainBoxDialog == null) mainBoxDialog = DeskBoxSelectDialog(getActivity(), true) { p -> getViewModel().mainDeviceSelected(p) }
            mainBoxDialog?.setData(it.mainDeviceInfoOutDtos, it.mainDevicePosition)
            // getOrNull keeps an out-of-range mainDevicePosition from throwing. With two devices
            // and position 2 there is no sub list, and the sub dialog keeps its old rows.
            val subList = it.mainDeviceInfoOutDtos.getOrNull(it.mainDevicePosition)?.subsidiaryInfoOutDtos
            if (!subList.isNullOrEmpty()) {
                if (subBoxDialog == null) subBoxDialog = DeskBoxSelectDialog(getActivity(), false) { p -> getViewModel().subDeskSelected(p) }
                subBoxDialog?.setData(subList, it.subDeskPosition)
            }
        }
        // Sub-desk counts follow the same hide-at-zero rule. Each hidden count also hides its
        // paired divider by copying its visibility.
        getViewModel().subDeskInfoLiveData.observe(this) {
            showCount(getBinding().tvSuperBig, getBinding().tvDeskSuperBigNumInfo, it.overSizeCount)
            getBinding().viewDeskSuperBigNumInfo.visibility = getBinding().tvSuperBig.visibility
            showCount(getBinding().tvSuperSmall, getBinding().tvDeskSuperSmallNumInfo, it.superSmallCount)
            getBinding().viewDeskSuperSmallNumInfo.visibility = getBinding().tvSuperSmall.visibility
            getBinding().tvBig.text = "${it.largeCount}"
            getBinding().tvMid.text = "${it.mediumCount}"
            getBinding().tvSmall.text = "${it.smallCount}"
        }
        getViewModel().lingerCountLiveData.observe(this) { showLingerPackageDialog(it) }
        getViewModel().rejectCountLiveData.observe(this) { showRejectDialog(it) }
        // Runs when the model reports the opened cells. If openMainDeviceLiveData has no value,
        // the list is dropped and no confirm screen starts.
        getViewModel().openBoxListLiveData.observe(this) { openBoxList ->
            val main = getViewModel().openMainDeviceLiveData.value ?: return@observe
            val single = getViewModel().singleLockMode
            // The phone layout applies when isPdaOrPhone() is false and the phone-model setting is
            // on.
            val phone = !isPdaOrPhone() && SettingBean.getInstance(getActivity()).isPhoneModel
            // The first match wins. Single lock on a phone layout gives the single phone screen,
            // and single lock otherwise the single PDA screen. Batch mode gives the phone or PDA
            // batch screen by layout.
            val target = when {
                single && phone -> SingleDeliverConfirmPhoneActivity::class.java
                single -> SingleDeliverConfirmPdaActivity::class.java
                phone -> DeliverConfirmPhoneActivity::class.java
                else -> DeliverConfirmPdaActivity::class.java
            }
            val intent = Intent(this, target)
            // The cells travel under "boxBundle" as the parcelable list "openBoxList".
            // ArrayList(...) is needed because putParcelableArrayList takes an ArrayList.
            intent.putExtra("boxBundle", Bundle().apply { putParcelableArrayList("openBoxList", ArrayList(openBoxList)) })
            intent.putExtra("mainDeviceSn", main.deviceGroupSN)
            intent.putExtra("mainDeviceId", main.mainDeviceId)
            intent.putExtra("mainDeviceName", main.customerSN)
            // Decided from the main device and the first opened cell's subsidiaryCode, which is
            // null when the list is empty.
            intent.putExtra("hasNextDesk", getViewModel().checkHasNextValiableDesk(main, openBoxList.firstOrNull()?.subsidiaryCode))
            startActivityForResult(intent, 1001)
        }
        getViewModel().viewStatusLivaData.observe(this) {
            when (it.obserType) {
                // Types 100 to 102 show only an OK button. 200 offers a reopen, and 201 offers a
                // reconnect or leaving the screen. Other types show nothing.
                100, 101, 102 -> showMsgDialog(it.obserType, it.obserData ?: "", "", "确定")
                200 -> showMsgDialog(200, it.obserData ?: "", "取消", "重新开箱")
                201 -> showMsgDialog(201, it.obserData ?: "", "退出投柜", "重新连接")
            }
        }
    }

    /**
     * Shows a count and its label only when the count is nonzero. For 0 both are GONE; for 3 both
     * are VISIBLE with the text "3".
     */
    private fun showCount(count: android.widget.TextView, label: View, value: Int) {
        count.text = "$value"
        count.visibility = if (value == 0) View.GONE else View.VISIBLE
        label.visibility = count.visibility
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // 100: the desk is done; 101: go on with the next sub desk of the same main device
            1001 -> if (resultCode == 101) getViewModel().checkNextDeliverDesk() else getViewModel().requestDeviceInfo()
            // Back from linger recycling: opening starts only on RESULT_OK; any other result
            // leaves the screen as it is.
            1111 -> if (resultCode == Activity.RESULT_OK) getViewModel().startOpenBoxForDeliver(false)
            1113 -> {
                // Back from reject recycling. A returned FailCount is stored under the returned
                // smartBoxSn, or under the model's deviceSn when none is returned; with neither,
                // nothing is stored. Device info is reloaded in every case.
                if (data != null && data.hasExtra("FailCount")) {
                    val sn = data.getStringExtra("smartBoxSn") ?: getViewModel().deviceSn
                    if (sn != null) getViewModel().recycleRejectCount[sn] = data.getIntExtra("FailCount", 0)
                }
                getViewModel().requestDeviceInfo()
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_zhugui -> mainBoxDialog?.display()
            R.id.tv_fugui -> subBoxDialog?.display()
            // Opening waits for the camera permission. This button is the only caller here that
            // passes true.
            R.id.btn_open_box -> requestCameraPermission { getViewModel().startOpenBoxForDeliver(true) }
        }
    }

    /**
     * Cancel opens the cells without recycling. Ignore first records a delay-delivery ignore, then
     * opens. Enter opens the recycling screen for request 1111.
     */
    private fun showLingerPackageDialog(lingerCount: Int) {
        if (lingerPackageDialog == null) lingerPackageDialog = RecyclingPackageDialog(getActivity())
        lingerPackageDialog?.show()
        lingerPackageDialog?.setContent("你有${lingerCount}件滞留包裹待回收！")
        lingerPackageDialog?.setTitleText("滞留包裹提醒")
        lingerPackageDialog?.setListener {
            when (it.id) {
                R.id.dialog_msg_cancel -> getViewModel().startOpenBoxForDeliver(false)
                R.id.dialog_msg_ignore -> {
                    IgnoreController.insertDelayDeliveryIgnore(false)
                    getViewModel().startOpenBoxForDeliver(false)
                }
                R.id.dialog_msg_enter -> startActivityForResult(
                    Intent(this, RecycleDelayDeliveryActivity::class.java).putExtra("smartBoxSn", getViewModel().deviceSn), 1111)
            }
        }
    }

    private fun showRejectDialog(rejectCount: Int) {
        if (rejectDialog == null) rejectDialog = RejectPackageDialog(getActivity())
        rejectDialog?.apply {
            show()
            setContent("你有${rejectCount}件拒收件待回收")
            setTitleText("拒收件提醒")
            // Cancelling this prompt leaves the screen. Enter opens recycling with orderType 1 for
            // request 1113.
            setListener {
                when (it.id) {
                    R.id.dialog_msg_cancel -> finish()
                    R.id.dialog_msg_enter -> startActivityForResult(
                        Intent(this@DeliverDeskSelectActivity, RecycleDelayDeliveryActivity::class.java)
                            .putExtra("smartBoxSn", getViewModel().deviceSn).putExtra("orderType", 1), 1113)
                }
            }
        }
    }

    /**
     * One message dialog serves every status. It is shown only when hidden, so a new status
     * replaces the text of an open dialog. The cancel button is hidden when its text is empty.
     */
    private fun showMsgDialog(type: Int, msg: String, cancel: String, enter: String) {
        if (msgDialog == null) msgDialog = TitledMessageDialog(getActivity())
        if (msgDialog?.isShowing == false) msgDialog?.show()
        msgDialog?.setContentText(msg)
        msgDialog?.setCancelVisible(cancel != "")
        if (cancel != "") msgDialog?.setCancelText(cancel)
        msgDialog?.setEnterText(enter)
        // The listener is rebuilt on each call, so the buttons act for the latest type. Cancel
        // closes the dialog, and for 201 also finishes the screen. Confirm closes it, then reloads
        // for 101, reopens for 200 and restarts the MQTT service for 201; for 100 and 102 it only
        // closes.
        msgDialog?.setActionListener(object : TitledMessageDialog.ActionListener {
            override fun onCancel() {
                msgDialog?.dismiss()
                if (type == 201) finish()
            }

            override fun onConfirm() {
                msgDialog?.dismiss()
                when (type) {
                    101 -> getViewModel().requestDeviceInfo()
                    200 -> getViewModel().startOpenBoxForDeliver(false)
                    201 -> startService(Intent(getActivity(), MqttFunctionService::class.java))
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        getViewModel().requestDeviceInfo()
    }

    override fun onStart() {
        super.onStart()
        // Paired with unregistListener in onStop, so the model's listener is live only while the
        // screen is started.
        getViewModel().registListener()
    }

    override fun onStop() {
        super.onStop()
        getViewModel().unregistListener()
    }
}
