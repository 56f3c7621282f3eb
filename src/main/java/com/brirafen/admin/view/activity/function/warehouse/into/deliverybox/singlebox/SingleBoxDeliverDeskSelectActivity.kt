/*
 * Lets the operator pick a main cabinet and one of its sub-cabinets, shows free box counts by
 * size, and then opens a delivery screen for the chosen sub-cabinet. Control runs through the view
 * model's LiveData. Device info fills the totals and feeds the two selection dialogs, sub-desk
 * info fills the counts for one sub-cabinet, and the deliver event builds an Intent and starts the
 * phone or PDA screen for request code 1001. That screen's result code decides whether to refresh,
 * to pause and move to the next desk, or only to reset the box type. The view model's listener is
 * registered in onStart and removed in onStop, and every onResume requests device info again.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.singlebox

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.brirafen.admin.R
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
import com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.singlebox.pdamode.SingleBoxDeliverPdaActivity
import com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.singlebox.phone.SingleBoxDeliverPhoneActivity
import com.brirafen.admin.widget.dialog.RecyclingPackageDialog
import com.brirafen.admin.widget.dialog.RejectPackageDialog
import com.brirafen.admin.widget.dialog.TitledMessageDialog
import com.brirafen.basic.core.activity.BaseDataBindingVMActivity
import com.brirafen.basic.utils.expand.launchResumeUI
import kotlinx.coroutines.delay

/**
 * 投柜选择主副柜界面
 */
class SingleBoxDeliverDeskSelectActivity :
    BaseDataBindingVMActivity<SingleBoxDeliverDeskSelectModel, ActivityDeliverDeskSelectBinding>(),
    View.OnClickListener {

    override fun getLayoutId(): Int = R.layout.activity_deliver_desk_select

    override fun getTitleText(): CharSequence = "多人投柜"


    /**
     * Created on the first device-info update that has main devices, then reused, with its data
     * replaced on every later update.
     */
    private var mainBoxDialog: DeskBoxSelectDialog<MainDeviceBean>? = null

    private var subBoxDialog: DeskBoxSelectDialog<SubsidiaryBean>? = null

    private var msgDialog: TitledMessageDialog? = null

    /**
     * Filled only from openMainDeviceLiveData and read when the delivery Intent is built; while it
     * is null, the device extras are put as null.
     */
    private var selectedMainDevice: MainDeviceBean? = null

    //滞留包裹Dialog
    private var lingerPackageDialog: RecyclingPackageDialog? = null

    //拒收包裹Dialog
    private var rejectDialog: RejectPackageDialog? = null

    override fun initView() {
        setToolbarBackground()
        getBinding()
            .btnOpenBox.text = "开始投柜"
        getBinding().tvZhugui.setOnClickListener(this)
        getBinding().tvFugui.setOnClickListener(this)
        getBinding().btnOpenBox.setOnClickListener(this)
        // Each observer below rewrites its views on every emission, so the screen always shows the
        // latest values the view model posted.
        getViewModel()
            .mainDeskLiveData.observe(this) {
                getBinding().tvZhugui.text = it
            }

        getViewModel()
            .subDeskLiveData.observe(this) {
                getBinding().tvFugui.text = it
            }
        getViewModel()
            .deviceInfoLivaData.observe(this) {
                getBinding().tvSupperBigZhu.text = "${it.allOverSizeCount}"
                // A zero oversize total hides both the number and its label, so cabinets with no
                // such boxes show no empty row.
                if (it.allOverSizeCount == 0) {
                    getBinding().tvSupperBigZhu.visibility = View.GONE
                    getBinding().tvSupperBigZhuInfo.visibility = View.GONE
                } else {
                    getBinding().tvSupperBigZhu.visibility = View.VISIBLE
                    getBinding().tvSupperBigZhuInfo.visibility = View.VISIBLE
                }
                getBinding().tvSuperSmallZhu.text = "${it.allSuperSmallCount}"
                if (it.allSuperSmallCount == 0) {
                    getBinding().tvSuperSmallZhu.visibility = View.GONE
                    getBinding().tvSuperSmallZhuInfo.visibility = View.GONE
                } else {
                    getBinding().tvSuperSmallZhu.visibility = View.VISIBLE
                    getBinding().tvSuperSmallZhuInfo.visibility = View.VISIBLE
                }
                getBinding().tvBigZhu.text = "${it.allLargeCount}"
                getBinding().tvMidZhu.text = "${it.allMediumCount}"
                getBinding().tvSmallZhu.text = "${it.allSmallCount}"

                // The main dialog is refreshed only when there are main devices. Its preselected
                // row is the view model's mainDevicePosition.
                if (it.mainDeviceInfoOutDtos.isNotEmpty()) {
                    showMainBoxDialog(it.mainDeviceInfoOutDtos, it.mainDevicePosition)
                    // Bounds guard: with 2 main devices and mainDevicePosition 2, the sub-cabinet
                    // dialog is not touched. With an empty sub list it also keeps whatever data it
                    // last received.
                    if (it.mainDevicePosition < it.mainDeviceInfoOutDtos.size) {
                        val subList = it.mainDeviceInfoOutDtos[it.mainDevicePosition]
                            .subsidiaryInfoOutDtos
                        if (subList.isNotEmpty()) {
                            showSubBoxDialog(
                                it.mainDeviceInfoOutDtos[it.mainDevicePosition].subsidiaryInfoOutDtos,
                                it.subDeskPosition
                            )
                        }
                    }
                }
            }

        // Counts for the currently selected sub-cabinet. The deliver observer later reads these
        // same values back through subDeskInfoLiveData.value.
        getViewModel().subDeskInfoLiveData.observe(this) {
            getBinding().tvSuperBig.text = "${it.overSizeCount}"
            if (it.overSizeCount == 0) {
                getBinding().tvSuperBig.visibility = View.GONE
                getBinding().tvDeskSuperBigNumInfo.visibility = View.GONE
                getBinding().viewDeskSuperBigNumInfo.visibility = View.GONE
            } else {
                getBinding().tvSuperBig.visibility = View.VISIBLE
                getBinding().tvDeskSuperBigNumInfo.visibility = View.VISIBLE
                getBinding().viewDeskSuperBigNumInfo.visibility = View.VISIBLE
            }
            getBinding().tvSuperSmall.text = "${it.superSmallCount}"
            if (it.superSmallCount == 0) {
                getBinding().tvSuperSmall.visibility = View.GONE
                getBinding().tvDeskSuperSmallNumInfo.visibility = View.GONE
                getBinding().viewDeskSuperSmallNumInfo.visibility = View.GONE
            } else {
                getBinding().tvSuperSmall.visibility = View.VISIBLE
                getBinding().tvDeskSuperSmallNumInfo.visibility = View.VISIBLE
                getBinding().viewDeskSuperSmallNumInfo.visibility = View.VISIBLE
            }
            getBinding().tvBig.text = "${it.largeCount}"
            getBinding().tvMid.text = "${it.mediumCount}"
            getBinding().tvSmall.text = "${it.smallCount}"
        }

        getViewModel()
            .availableDeskInfoLiveData.observe(this) {
                getBinding().tvFuguiSum.text = it
            }

        // Every emission shows the linger dialog again, even if it is already built.
        getViewModel()
            .lingerCountLiveData.observe(this) {
                showLingerPackageDialog(it)
            }

        getViewModel().rejectCountLiveData.observe(this) {
            showRejectDialog(it)
        }

        getViewModel()
            .openMainDeviceLiveData.observe(this) {
                selectedMainDevice = it
            }

        getViewModel()
            .deliverLiveData.observe(this) {
                val intent: Intent
                // The phone screen is used only when isPdaOrPhone() is false and the stored
                // setting has phone model on. Every other case opens the PDA screen.
                if (!isPdaOrPhone() && SettingBean.getInstance(getActivity()).isPhoneModel) {
                    intent = Intent(this, SingleBoxDeliverPhoneActivity::class.java)
                } else {
                    intent = Intent(this, SingleBoxDeliverPdaActivity::class.java)
                }
                intent.putExtra("mainDeviceSn", selectedMainDevice?.deviceGroupSN)
                intent.putExtra("subsidiaryCode", getViewModel().subsidiaryCode)
                intent.putExtra("mainDeviceId", selectedMainDevice?.mainDeviceId)
                intent.putExtra(
                    "mainDeviceName",
                    selectedMainDevice?.customerSN
                )
                // These reads use !!, so a delivery event must come after subDeskInfoLiveData
                // holds a value, or this observer throws.
                intent.putExtra(
                    "overSizeCount",
                    getViewModel().subDeskInfoLiveData.value!!.overSizeCount
                )
                intent.putExtra("largeCount", getViewModel().subDeskInfoLiveData.value!!.largeCount)
                intent.putExtra(
                    "mediumCount",
                    getViewModel().subDeskInfoLiveData.value!!.mediumCount
                )
                intent.putExtra("smallCount", getViewModel().subDeskInfoLiveData.value!!.smallCount)
                intent.putExtra(
                    "superSmallCount",
                    getViewModel().subDeskInfoLiveData.value!!.superSmallCount
                )
                // The reset runs before boxType is read, so the extra carries the value as it
                // stands after the reset.
                getViewModel().resetBoxType()
                intent.putExtra("boxType", getViewModel().boxType)
                intent.putExtra("hasNextDesk", getViewModel().checkHasNextValiableDesk())
                // With customerSN "A1" and subsidiaryCode "3", the tip reads （A1主柜3副柜）.
                val deskName = "（${getViewModel().customerSN}主柜${getViewModel().subsidiaryCode}副柜）"
                intent.putExtra("deskTips", deskName)
                // Request code 1001 is the one onActivityResult checks for results 100 to 103.
                startActivityForResult(intent, 1001)
            }
        // The type passed to showMsgDialog decides what its buttons do. 100 is sent as 0, so
        // confirm only closes the dialog. 200 offers cancel and reopen, 101 refreshes on confirm,
        // and 201 offers exit or reconnect.
        getViewModel()
            .viewStatusLivaData.observe(this) {
                when (it.obserType) {
                    100 -> {
                        showMsgDialog(0, it.obserData ?: "", "", "确定")
                    }

                    200 -> {
                        showMsgDialog(200, it.obserData ?: "", "取消", "重新开箱")
                    }

                    101 -> {
                        showMsgDialog(101, it.obserData ?: "", "", "确定")
                    }

                    201 -> {
                        showMsgDialog(201, it.obserData ?: "", "退出投柜", "重新连接")
                    }
                }
            }
    }

    private fun showMainBoxDialog(
        deviceList: List<MainDeviceBean>,
        selectPostion: Int
    ) {
        if (mainBoxDialog == null) {
            // The flag true marks this as the main-cabinet dialog. The picked item goes to
            // mainDeviceSelected, which the view model turns into fresh LiveData.
            mainBoxDialog = DeskBoxSelectDialog(getActivity(), true) {
                getViewModel().mainDeviceSelected(it)
            }
        }
        mainBoxDialog?.setData(deviceList, selectPostion)
    }

    private fun showSubBoxDialog(
        deviceList: List<SubsidiaryBean>,
        selectPostion: Int
    ) {
        if (subBoxDialog == null) {
            // Same dialog class with false for sub-cabinets. A pick goes to subDeskSelected.
            subBoxDialog = DeskBoxSelectDialog(getActivity(), false) {
                getViewModel().subDeskSelected(it)
            }
        }
        subBoxDialog?.setData(deviceList, selectPostion)
    }

    /**
     * Android calls this before onResume, and onResume requests device info again. So results that
     * refresh here lead to two requests in a row.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //开箱扫码投柜回调
        if (requestCode == 1001) {
            if (resultCode == 100) {
                //更新界面
                getViewModel().requestDeviceInfo()
            } else if (resultCode == 101) {
                //更新界面
                val boxType = data?.getIntExtra("boxType", 1) ?: 1
                // Shows loading for one second, hides it, and only then checks for the next desk
                // with the returned box type.
                lifecycleScope.launchResumeUI {
                    getViewModel().sendShowLoadingDialogMessage()
                    delay(1000)
                    getViewModel().sendDismissDialogMessage()
                    getViewModel().checkNextDeliverDesk(boxType)
                }
            } else if (resultCode == 102) {//刷新
                getViewModel().requestDeviceInfo()
            } else if (resultCode == 103) {//只是重置箱子类型，不要刷新界面
                // Only the box type goes back to 1. The refresh from onResume still follows.
                getViewModel().boxType = 1
            }
        } else if (requestCode == 1111) {
            if (resultCode == Activity.RESULT_OK) {//滞留包裹回收返回
                // Once stranded parcels are recycled, the flow goes back to checkDeliver(false),
                // as the linger dialog's cancel does.
                getViewModel().checkDeliver(false)
            }
        } else if (requestCode == 1113) {
            if (resultCode == Activity.RESULT_OK) {//拒收件回收返回，刷新界面
                //记录回收失败数量
                if (data != null && data.hasExtra("FailCount")) {
                    try {
                        getViewModel().recycleRejectCount.put(
                            data.getStringExtra("smartBoxSn") ?: getViewModel().deviceSn,
                            data.getIntExtra("FailCount", 0)
                        )
                    } catch (e: Exception) {
                    }
                }

                getViewModel().requestDeviceInfo()
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_zhugui -> {
                mainBoxDialog?.display()
            }

            R.id.tv_fugui -> {
                subBoxDialog?.display()
            }

            // Camera permission is asked first. Only when the callback runs is device info
            // requested with true, the path that leads to the deliver event.
            R.id.btn_open_box -> {
                requestCameraPermission {
                    getViewModel().requestDeviceInfo(true)
                }
            }

            else -> {}
        }
    }


    /**
     * Built once and reused. The dialog is shown first, then its title, text and listener are set
     * on each call.
     */
    private fun showLingerPackageDialog(lingerCount: Int) {
        if (lingerPackageDialog == null) {
            lingerPackageDialog = RecyclingPackageDialog(getActivity())
        }
        lingerPackageDialog?.show()
        lingerPackageDialog?.setContent("你有${lingerCount}件滞留包裹待回收！")
        lingerPackageDialog?.setTitleText("滞留包裹提醒")
        lingerPackageDialog?.setListener { onLingerDialogClick(v = it) }
    }

    /**
     * Cancel and "no more reminders" both continue with checkDeliver(false). The latter also
     * stores an ignore flag through IgnoreController.
     */
    private fun onLingerDialogClick(v: View) {
        when (v.id) {
            R.id.dialog_msg_cancel -> {
                getViewModel().checkDeliver(false)
            }

            R.id.dialog_msg_ignore -> {//不再提醒
                getViewModel().checkDeliver(false)
                IgnoreController.insertDelayDeliveryIgnore(false)
            }

            R.id.dialog_msg_enter -> {
                val intent = Intent(
                    this,
                    RecycleDelayDeliveryActivity::class.java
                )
                // The current deviceSn tells the recycle screen which box to work on. Its result
                // comes back under request code 1111.
                intent.putExtra("smartBoxSn", getViewModel().deviceSn)
                startActivityForResult(intent, 1111)
            }

            else -> {}
        }
    }

    /**
     * One dialog serves all message types. It is shown only when not already on screen, so a new
     * message replaces the text in place.
     */
    private fun showMsgDialog(type: Int, msg: String, cancel: String, enter: String) {
        if (msgDialog == null) {
            msgDialog = TitledMessageDialog(getActivity())
        }
        if (msgDialog != null && !msgDialog!!.isShowing)
            msgDialog?.show()
        msgDialog?.setContentText(msg)
        // An empty cancel label hides the cancel button. An empty enter label leaves the confirm
        // button with whatever text it had before.
        if (cancel != "") {
            msgDialog?.setCancelText(cancel)
            msgDialog?.setCancelVisible(true)
        } else {
            msgDialog?.setCancelVisible(false)
        }
        if (enter != "") {
            msgDialog?.setEnterText(enter)
        }
        // The listener is replaced on every call, so the buttons act on the type of the latest
        // message.
        msgDialog?.setActionListener(object : TitledMessageDialog.ActionListener {
            override fun onCancel() {
                msgDialog?.dismiss()
                // Only type 201 closes the whole screen on cancel. Other types just close the
                // dialog.
                if (type == 201) {
                    finish()
                }
            }

            override fun onConfirm() {
                msgDialog?.dismiss()
                when (type) {
                    101 -> {
                        getViewModel().requestDeviceInfo()
                    }

                    200 -> {
                        getViewModel().checkDeliver(false)
                    }

                    // Confirming type 201 starts MqttFunctionService again.
                    201 -> {
                        //重新启动服务
                        startService(
                            Intent(
                                getActivity(),
                                MqttFunctionService::class.java
                            )
                        )
                    }
                }
            }
        })

    }

    /**
     * Reused like the linger dialog, and shown again on each reject-count emission.
     */
    private fun showRejectDialog(rejectCount: Int) {
        if (rejectDialog == null) {
            rejectDialog = RejectPackageDialog(getActivity())
        }
        rejectDialog?.apply {
            show()
            setContent("你有${rejectCount}件拒收件待回收")
            setTitleText("拒收件提醒")
            setListener { onRejectDialogClick(it) }
        }
    }

    private fun onRejectDialogClick(v: View) {
        when (v.id) {
            R.id.dialog_msg_cancel -> {//取消
                // Cancelling here closes the selection screen itself, not only the dialog.
                finish()
            }

            R.id.dialog_msg_enter -> {
                val intent =
                    Intent(this, RecycleDelayDeliveryActivity::class.java)
                intent.putExtra("smartBoxSn", getViewModel().deviceSn)
                // orderType 1 is what sets this apart from the linger-recycle launch. It returns
                // under 1113, where failure counts are read.
                intent.putExtra("orderType", 1)
                startActivityForResult(intent, 1113)
            }

            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes every time the screen comes to the front, including after each child screen
        // returns.
        getViewModel().requestDeviceInfo()
    }

    override fun onStart() {
        super.onStart()
        // Paired with unregistListener in onStop, so the view model's listener is active only
        // while the screen is visible.
        getViewModel().registListener()
    }

    override fun onStop() {
        super.onStop()
        getViewModel().unregistListener()
    }
}
