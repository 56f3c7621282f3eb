/*
 * Shows the details of one package order and offers the actions allowed for it. The presenter
 * loads the order on every onResume and on pull-to-refresh, then calls showPackageInfo, which
 * stores the bean and rebuilds the views and the action button grid. A button click is matched by
 * its label and starts another screen, a presenter request or a dialog chain. The monitoring chain
 * runs in this order: loadOperateTimes, showOperateTimes, the time dialog,
 * viewModel.getCameraList, the cameraListData observer, the device dialog and then a player
 * screen.
 */
package com.brirafen.admin.view.activity.function

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds
import app.adapter.DelayLogAdapter
import app.adapter.IconButtonAdapter
import app.adapter.PhotoAdapter
import app.express.contract.PackageDetailView
import app.ui.adapter.BaseRecyclerAdapter
import app.ui.widget.StatusBarUtils
import com.brirafen.admin.R
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.control.presenter.SendOrderPresenter3
import com.brirafen.admin.db.bean.DelayBean
import com.brirafen.admin.db.bean.IconBean
import com.brirafen.admin.db.bean.OrderOperateTimeInfo
import com.brirafen.admin.db.bean.PackageManagerInfoBean
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.bean.SendOrderMessageBean
import com.brirafen.admin.db.bean.device.DHCameraInfo
import com.brirafen.admin.db.bean.device.HKChannel
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.utils.UserGuard
import com.brirafen.admin.utils.glide.ImageLoader
import com.brirafen.admin.view.activity.function.autostation.passrecord.PassRecordViewModel
import com.brirafen.admin.view.activity.function.autostation.passrecord.SelectDeviceMonitorDialogV2
import com.brirafen.admin.view.activity.function.autostation.passrecord.SelectMonitorTimeDialog
import com.brirafen.admin.view.activity.function.packagedetails.EditPackageManagerActivity
import com.brirafen.admin.view.activity.function.packagemanage.message.MessageSendRecordActivity
import com.brirafen.admin.view.activity.function.pirntshelf.PrintShelfCodeActivity
import com.brirafen.admin.view.activity.function.play.HKPlayDeviceMonitorActivity
import com.brirafen.admin.view.activity.function.play.PlayDeviceMonitorActivity1
import com.brirafen.admin.view.activity.function.search.PackageManagerSearchActivity
import com.brirafen.admin.view.activity.function.warehouse.ocrerror.OcrScanErrorUploadActivity
import com.brirafen.admin.view.activity.function.warehouse.out.expressnumber.SingleOrderOutActivity
import com.brirafen.admin.view.activity.function.warehouse.out.problem.ProblemOrderOutActivity
import com.brirafen.admin.widget.TimelineDecoration
import com.brirafen.admin.widget.dialog.LoadingDialog
import com.brirafen.admin.widget.dialog.OperateRemoteDialog
import com.brirafen.admin.widget.dialog.PhotoViewer
import com.brirafen.admin.widget.dialog.TitledMessageDialog
import com.solbelix.framelibrary.avtivity.BaseMvpActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.EventBus
import java.io.Serializable

/**
 * Acts as the presenter's PackageDetailView and as the click listener for the header views. Most
 * actions read packageInfo, so they only work after the first load has finished.
 */
class PackageManagerInfoActivity : BaseMvpActivity<PackageDetailView, SendOrderPresenter3>(), PackageDetailView, View.OnClickListener {

    /**
     * Null until showPackageInfo first runs. Some handlers return early when it is null, but
     * getRequestParams, the remote options and setButtonsEnabled use !! on it.
     */
    var packageInfo: PackageManagerInfoBean? = null
        private set
    /**
     * Created on first use and then reused. Its select callback and data are set again each time
     * it is shown.
     */
    private var deviceMonitorDialog: SelectDeviceMonitorDialogV2? = null
    lateinit var expressPhotoAdapter: PhotoAdapter
    /**
     * Set when a time is picked in the monitor time dialog. It is copied onto the chosen camera or
     * channel before the player screen opens.
     */
    private var beginTime: String? = null
    private lateinit var viewModel: PassRecordViewModel
    /**
     * Taken from the launching intent and passed to the OCR error upload screen unchanged.
     */
    private var createTime: String? = null
    lateinit var buttonAdpater: IconButtonAdapter
    /**
     * Backing list shared by reference with buttonAdpater. bindPackageInfo clears and refills it,
     * and the click handler reads labels from it by position.
     */
    private val iconList: ArrayList<IconBean> = ArrayList()
    /**
     * Backing list for delayAdapter. It is replaced only when a loaded order brings a non-empty
     * log, so an empty log leaves the earlier entries shown.
     */
    var delayList: ArrayList<DelayBean> = ArrayList()
        private set
    var delayAdapter: DelayLogAdapter? = null
        private set
    /**
     * Read from the "SendOrderId" extra, or empty if that extra is missing. It is used as the
     * presenter's order number, for the operation time query, for the edit page and for the
     * message record page.
     */
    var sendOrderId: String = ""
        private set
    /**
     * One lazily built dialog is reused for the fee prompt. The resend prompt builds a new
     * TitledMessageDialog each time instead.
     */
    val tipDialog: TitledMessageDialog by lazy {
        TitledMessageDialog(this)
    }


    override fun initView(savedInstanceState: Bundle?) {
        // Parses an 8-digit color whose alpha is 00, so the status bar is fully transparent.
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#00ffffff"))
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        setContentView(R.layout.activity_package_manager_info)

        viewModel = ViewModelProvider(this).get(PassRecordViewModel::class.java)
        sendOrderId = intent.getStringExtra("SendOrderId") ?: ""
        createTime = intent.getStringExtra("CreateTime")

        // The adapter keeps a reference to iconList, so later changes appear once
        // notifyDataSetChanged is called.
        buttonAdpater = IconButtonAdapter(mContext, iconList)
        findViewById<RecyclerView>(ViewIds.recycler_button).layoutManager = GridLayoutManager(mContext, 4)
        findViewById<RecyclerView>(ViewIds.recycler_button).adapter = buttonAdpater

        delayAdapter = DelayLogAdapter(mContext, delayList)
        findViewById<RecyclerView>(ViewIds.recycler_view).layoutManager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(ViewIds.recycler_view).adapter = delayAdapter
        // The timeline decoration draws the delay log as a vertical timeline.
        findViewById<RecyclerView>(ViewIds.recycler_view).addItemDecoration(TimelineDecoration())

        // Shows up to six photo thumbnails per row.
        findViewById<RecyclerView>(ViewIds.rv_expressphotos).layoutManager = GridLayoutManager(this, 6)
        expressPhotoAdapter = PhotoAdapter()
        expressPhotoAdapter.setOnPhotoClickListener(object : PhotoAdapter.OnPhotoClickListener {
            override fun onPhotoClick(position: Int, photoUrl: String) {
                // Ignores taps until an order has loaded.
                if (packageInfo == null) {
                    return
                }
                val urls = expressPhotoAdapter.items
                // The viewer receives every current photo URL and the tapped index, so it can page
                // through all of them. The logo ImageView is passed as its view argument.
                PhotoViewer(mContext as Activity, urls, findViewById<ImageView>(ViewIds.iv_express_logo), position)
            }
        })
        findViewById<RecyclerView>(ViewIds.rv_expressphotos).adapter = expressPhotoAdapter

        findViewById<ImageView>(ViewIds.iv_callphone).setOnClickListener(this)
        findViewById<TextView>(ViewIds.tv_express_no).setOnClickListener(this)
        findViewById<TextView>(ViewIds.tv_shelf_no).setOnClickListener(this)

        // Matches on the label text rather than the position, because the button set changes with
        // the order type. Each case must match a label added in bindPackageInfo exactly. The
        // "所有包裹(n)" label carries the parcel count (for example "所有包裹(3)"), so it cannot be a
        // fixed case and falls through to else, which opens the search.
        buttonAdpater.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                when (iconList.get(position).name) {
                    "签收" -> {
                        openSingleOrderOut()
                    }
                    "编辑" -> {
                        openEditPage()
                    }
                    "重发通知" -> {
                        confirmResend()
                    }
                    "拒收" -> {
                        openProblemOrder("EXPRESS_PAGE_REFUSE")
                    }
                    "退回" -> {
                        openProblemOrder("EXPRESS_PAGE_RETURN")
                    }
                    getString(R.string.ocr_error_upload) -> {
                        packageInfo?.let {
                            val intent = Intent(mContext, OcrScanErrorUploadActivity::class.java)
                            intent.putExtra("sendOrderId", it.sendOrderId.toString())
                            intent.putExtra("BillCode", it.expressNo.toString())
                            intent.putExtra("OutMobile", it.receiverMobile.toString())
                            intent.putExtra("CreateOrderTime", createTime)
                            startActivity(intent)
                        }
                    }
                    "查看监控" -> {
                        // Only requests the operation times here. The result comes back through
                        // showOperateTimes, which opens the time picker.
                        presenter.loadOperateTimes(sendOrderId)
                    }
                    "远程操作" -> {
                        showRemoteOperationDialog()
                    }
                    else -> {
                        openSearch()
                    }
                }
            }
        })

        findViewById<ImageView>(ViewIds.iv_back).setOnClickListener(this)
        findViewById<TextView>(ViewIds.tv_msg_status).setOnClickListener(this)

        // Each camera list emission, triggered by picking a monitor time, opens the device
        // selection dialog.
        viewModel.cameraListData.observe(this) { devices ->
            showSelectDialog(devices)
        }
        // A pull reloads the order. The spinner is stopped in showPackageInfo when the data
        // arrives.
        findViewById<SmartRefreshLayout>(ViewIds.refresh_layout).setOnRefreshListener {
            presenter.loadPackageInfo()
        }
    }


    /**
     * Resending needs the receiver's mobile, which is put into the request body, so a null or
     * empty number stops here with a toast.
     */
    private fun confirmResend() {
        if (packageInfo?.receiverMobile.isNullOrEmpty()) {
            ToastUtils.showSafe(mContext, "手机号为空，无法重发消息")
            return
        }

        showResendDialog()
    }

    /**
     * Builds a new dialog on every call. The texts are set after show().
     */
    private fun showResendDialog() {
        val dialog = TitledMessageDialog(mContext)
        dialog.show()
        dialog.setTitleText("提示")
        dialog.setContentText("单号" + packageInfo?.expressNo + ",确定要重发消息吗?")
        dialog.setCancelText("取消")
        dialog.setEnterText("确定")
        dialog.setActionListener(object : TitledMessageDialog.ActionListener {
            override fun onCancel() {
                dialog.dismiss()
            }


            // The presenter's submit builds its request through getRequestParams, which reads
            // packageInfo.
            override fun onConfirm() {
                dialog.dismiss()
                presenter.submitOrder()
            }
        })
    }


    /**
     * Created on the first showLoading call and reused after that. hideLoading dismisses it only
     * while it is showing.
     */
    private var loadingDialog: LoadingDialog? = null
    override fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(mContext)
        }
        loadingDialog?.show()
    }

    /**
     * The presenter reads the order ID through this method instead of from the intent.
     */
    override fun getOrderNo(): String {
        return sendOrderId
    }

    /**
     * Returns a fixed value whatever the state of the screen.
     */
    override fun getSessionId(): String {
        return "10100"
    }

    /**
     * Builds the resend request. It takes the user parameters from UserGuard and adds "Data" as a
     * one-item list holding the express number, the receiver's mobile and the company ID as a
     * string. Every parameter value is asserted non-null while it is copied into a new HashMap.
     */
    override fun getRequestParams(): Map<String, Any> {
        val params = UserGuard.getRequestParams(MyApplication.getInstance())
        val dataList = ArrayList<SendOrderMessageBean>()
        dataList.add(SendOrderMessageBean(packageInfo!!.expressNo, packageInfo!!.receiverMobile, packageInfo!!.expressCompanyId.toString()))
        val toMutableMap = HashMap<String, Any>()
        for (key in params.keys) {
            toMutableMap[key] = params[key]!!
        }
        toMutableMap["Data"] = dataList
        return toMutableMap
    }

    /**
     * Shows the server's execute message as a toast whatever its outcome.
     */
    override fun showResult(result: ResponseBooleanBean) {
        ToastUtils.showSafe(mContext, result.excuteMsg)
    }

    /**
     * Stops the refresh spinner, stores the bean, posts it on the default EventBus for any
     * subscribers, and then binds it. Binding comes last because it reads packageInfo.
     */
    override fun showPackageInfo(info: PackageManagerInfoBean) {
        findViewById<SmartRefreshLayout>(ViewIds.refresh_layout).finishRefresh()
        packageInfo = info
        EventBus.getDefault().post(info)
        bindPackageInfo()
    }

    /**
     * Copies every field of packageInfo into the views and rebuilds the action buttons from
     * expressType, expressInType, reject and parcelNumber. It runs on every reload, so each step
     * must replace what the previous bind set.
     */
    private fun bindPackageInfo() {
        if (packageInfo == null) {
            return
        }

        // Without this clear, each reload would add the buttons again after the old ones.
        iconList.clear()
        ImageLoader.load(mContext, packageInfo!!.expressCompanyLogo, findViewById<ImageView>(ViewIds.iv_express_logo))
        findViewById<TextView>(ViewIds.tv_express_name).text = packageInfo!!.expressCompanyName
        findViewById<TextView>(ViewIds.tv_express_no).text = packageInfo!!.expressNo
        findViewById<TextView>(ViewIds.tv_express_status).text = packageInfo!!.expressOutTypeCn

        // Joins whichever cabinet parts are present. For example, device "A1", subsidiary "2" and
        // box "05" give "A1主柜-2副柜-05格口". Only "A1" gives "A1主柜-", and none of them gives "无".
        val info = StringBuilder("")
        if (OrderValidator.isNotEmpty(packageInfo!!.deviceCode)) {
            info.append(packageInfo!!.deviceCode + "主柜-")
        }
        if (OrderValidator.isNotEmpty(packageInfo!!.subsidiaryCode)) {
            info.append(packageInfo!!.subsidiaryCode + "副柜-")
        }
        if (OrderValidator.isNotEmpty(packageInfo!!.subsidiaryBoxCode)) {
            info.append(packageInfo!!.subsidiaryBoxCode + "格口")
        }
        if (info.isEmpty()) {
            info.append("无")
        }
        findViewById<TextView>(ViewIds.tv_box_no).text = info.toString()

        // The number is shown even when it is not a valid mobile, but the call icon appears only
        // for a valid one. dialPhone checks validity again, so tapping an invalid number does
        // nothing.
        if (OrderValidator.isNotEmpty(packageInfo!!.receiverMobile)) {
            findViewById<TextView>(ViewIds.tv_receive_phone).text = packageInfo!!.receiverMobile
            if (OrderValidator.isValidMobile(packageInfo!!.receiverMobile)) {
                findViewById<ImageView>(ViewIds.iv_callphone).visibility = View.VISIBLE
            } else {
                findViewById<ImageView>(ViewIds.iv_callphone).visibility = View.GONE
            }
            findViewById<TextView>(ViewIds.tv_receive_phone).setOnClickListener(this)
        } else {
            findViewById<TextView>(ViewIds.tv_receive_phone).text = "无"
            findViewById<ImageView>(ViewIds.iv_callphone).visibility = View.GONE
        }

        if (TextUtils.isEmpty(packageInfo!!.outName)) {
            findViewById<TextView>(ViewIds.tv_receive_username).text = ""
        } else {
            findViewById<TextView>(ViewIds.tv_receive_username).text = packageInfo!!.outName
        }

        if (OrderValidator.isNotEmpty(packageInfo!!.password)) {
            findViewById<TextView>(ViewIds.tv_password).text = packageInfo!!.password
        } else {
            findViewById<TextView>(ViewIds.tv_password).text = "无"
        }
        // The shelf text doubles as a reprint button. It is disabled when there is no shelf
        // number, so the print screen is never opened without a code.
        if (OrderValidator.isNotEmpty(packageInfo!!.shelfNo)) {
            findViewById<TextView>(ViewIds.tv_shelf_no).text = packageInfo!!.shelfNo + " 补打"
            findViewById<TextView>(ViewIds.tv_shelf_no).isEnabled = true
        } else {
            findViewById<TextView>(ViewIds.tv_shelf_no).text = "无"
            findViewById<TextView>(ViewIds.tv_shelf_no).isEnabled = false
        }
        findViewById<TextView>(ViewIds.tv_msg_status).text = packageInfo!!.smsSendStatus
        findViewById<TextView>(ViewIds.tv_arrive_money).text = packageInfo!!.arrivePayAmount
        // The linger row shows only for lingering orders. lingerDays is put into a string
        // template, so a null value appears as the text "null".
        if (packageInfo!!.isLinger) {
            findViewById<LinearLayout>(ViewIds.rl_linger).visibility = View.VISIBLE
            findViewById<TextView>(ViewIds.tv_linger_day).text = "${packageInfo?.lingerDays}"
        } else {
            findViewById<LinearLayout>(ViewIds.rl_linger).visibility = View.GONE
        }

        // Splits the comma-separated photo field and drops empty pieces, so "a,,b" gives [a, b].
        // When the field is empty the list is only hidden, and the adapter keeps its earlier
        // items.
        if (packageInfo?.expressOutPhoto.isNullOrEmpty()) {
            findViewById<RecyclerView>(ViewIds.rv_expressphotos).visibility = View.GONE
        } else {
            findViewById<RecyclerView>(ViewIds.rv_expressphotos).visibility = View.VISIBLE
            val photoList = ArrayList<String>()
            packageInfo!!.expressOutPhoto.split(",").forEach {
                if (OrderValidator.isNotEmpty(it)) {
                    photoList.add(it)
                }
            }
            expressPhotoAdapter.setItems(photoList)
        }

        // The log list is replaced only when the new log has entries.
        if (packageInfo!!.getOrderLoopLog?.isNotEmpty() == true) {
            delayList.clear()
            delayList.addAll(packageInfo!!.getOrderLoopLog)
        }

        // Each listed type gets edit, OCR upload and, when parcelNumber > 1, the all-packages
        // button. Types 1, 6, 7 and 8 add sign unless rejected, plus reject and return. Types 2
        // and 3 also add resend next to sign. Type 14 with expressInType 202 adds only resend, and
        // otherwise behaves like 2 and 3. Types 4 and 5 add resend unless rejected, with no sign,
        // reject or return. Any other type gets none of these.
        when (packageInfo!!.expressType) {
            1, 6, 7, 8 -> {
                iconList.add(IconBean("编辑", R.drawable.icon_edit_black))
                if (packageInfo!!.parcelNumber > 1) {
                    iconList.add(IconBean("所有包裹(${packageInfo!!.parcelNumber})", R.drawable.icon_package_black))
                }
                if (!packageInfo!!.reject) {
                    iconList.add(IconBean("签收", R.drawable.icon_sign_blue))
                }
                iconList.add(IconBean("拒收", R.drawable.icon_close_black))
                iconList.add(IconBean("退回", R.drawable.icon_share_black))
                iconList.add(IconBean(getString(R.string.ocr_error_upload), R.drawable.icon_ocr_scan_error))
            }
            2, 3 -> {
                iconList.add(IconBean("编辑", R.drawable.icon_edit_black))
                if (packageInfo!!.parcelNumber > 1) {
                    iconList.add(IconBean("所有包裹(${packageInfo!!.parcelNumber})", R.drawable.icon_package_black))
                }

                if (!packageInfo!!.reject) {
                    iconList.add(IconBean("签收", R.drawable.icon_sign_blue))
                    iconList.add(IconBean("重发通知", R.drawable.icon_message_black))
                }
                iconList.add(IconBean("拒收", R.drawable.icon_close_black))
                iconList.add(IconBean("退回", R.drawable.icon_share_black))
                iconList.add(IconBean(getString(R.string.ocr_error_upload), R.drawable.icon_ocr_scan_error))
            }
            14 -> {
                iconList.add(IconBean("编辑", R.drawable.icon_edit_black))
                if (packageInfo!!.parcelNumber > 1) {
                    iconList.add(IconBean("所有包裹(${packageInfo!!.parcelNumber})", R.drawable.icon_package_black))
                }
                if (packageInfo!!.expressInType == 202) {
                    iconList.add(IconBean("重发通知", R.drawable.icon_message_black))
                } else {
                    if (!packageInfo!!.reject) {
                        iconList.add(IconBean("签收", R.drawable.icon_sign_blue))
                        iconList.add(IconBean("重发通知", R.drawable.icon_message_black))
                    }
                    iconList.add(IconBean("拒收", R.drawable.icon_close_black))
                    iconList.add(IconBean("退回", R.drawable.icon_share_black))
                }
                iconList.add(IconBean(getString(R.string.ocr_error_upload), R.drawable.icon_ocr_scan_error))
            }
            4, 5 -> {
                iconList.add(IconBean("编辑", R.drawable.icon_edit_black))
                if (packageInfo!!.parcelNumber > 1) {
                    iconList.add(IconBean("所有包裹(${packageInfo!!.parcelNumber})", R.drawable.icon_package_black))
                }

                if (!packageInfo!!.reject) {
                    iconList.add(IconBean("重发通知", R.drawable.icon_message_black))
                }
                iconList.add(IconBean(getString(R.string.ocr_error_upload), R.drawable.icon_ocr_scan_error))
            }
        }

        // Monitoring is offered for every non-zero type, including types the when above does not
        // list.
        if (packageInfo!!.expressType != 0) {
            iconList.add(IconBean("查看监控", R.mipmap.ic_look_monitor))
        }

        // Remote operation is offered only for types 4, 5 and 14 with expressInType 202. For
        // example, an unrejected type 14 with in-type 202 shows edit, resend, OCR upload,
        // monitoring and remote operation.
        val isDeliverySend = packageInfo!!.expressType in 4..5
        val isCabinetSend = packageInfo!!.expressType == 14
        if ((isDeliverySend || isCabinetSend) && packageInfo!!.expressInType == 202) {
            iconList.add(IconBean("远程操作", R.mipmap.ic_remote_operation))
        }

        // Both adapters are refreshed once, after the lists have been fully rebuilt.
        buttonAdpater.notifyDataSetChanged()
        delayAdapter?.notifyDataSetChanged()
    }


    override fun createPresenter(): SendOrderPresenter3 {
        return SendOrderPresenter3(mContext)
    }

    /**
     * Handles the back button, phone, express number, message status and shelf number views
     * registered in initView and bindPackageInfo.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> finish()
            R.id.tv_receive_phone, R.id.iv_callphone -> dialPhone()
            R.id.tv_express_no -> {
                // The toast is shown before the copy, and both read the text currently displayed,
                // not packageInfo.
                ToastUtils.showNonEmptyText("单号：" + findViewById<TextView>(ViewIds.tv_express_no).text + " 复制成功")
                OrderValidator.copyToClipboard(this, findViewById<TextView>(ViewIds.tv_express_no).text.toString())
            }

            R.id.tv_msg_status -> {
                val intent = Intent(this, MessageSendRecordActivity::class.java)
                intent.putExtra("OrderId", sendOrderId)
                startActivity(intent)
            }

            R.id.tv_shelf_no -> {
                val intent = Intent(this, PrintShelfCodeActivity::class.java)
                intent.putExtra("shelfCode", packageInfo?.shelfNo)
                startActivity(intent)
            }
        }
    }

    override fun hideLoading() {
        if (loadingDialog != null && loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
    }

    /**
     * Reloading on every resume makes edits, sign-offs or returns made on screens opened from here
     * show up on return.
     */
    override fun onResume() {
        super.onResume()
        presenter.loadPackageInfo()
    }

    /**
     * Picking a time stores it in beginTime and requests the cameras for the order's device code.
     * The list arrives through the cameraListData observer, which opens showSelectDialog.
     */
    private fun showLookMonitorDialog(data: List<OrderOperateTimeInfo>) {
        val dialog = SelectMonitorTimeDialog(this) {
            beginTime = it
            ToastUtils.showToast("查询中请稍后...")
            viewModel.getCameraList(packageInfo?.deviceCode)
        }
        dialog.loadOperateTimes(data)
        dialog.show()
    }

    /**
     * Maps each option index to a presenter call. Indices 0, 2 and 3 update the order status with
     * codes 310, 0 and 303. Index 1 queries the overdue payment. The handlers use packageInfo!!,
     * so they assume an order has loaded.
     */
    private fun showRemoteOperationDialog() {
        // Option indices offered by the dialog; 1 is left out for rejected packages
        val types = if (packageInfo?.reject == true) {
            arrayOf(0, 2, 3)
        } else {
            arrayOf(0, 1, 2, 3)
        }

        // The lambda receives the selected index from the array passed in.
        val dialog = OperateRemoteDialog(mContext, types) {
            when (it) {
                0 -> {
                    presenter.updateOrderStatus(packageInfo!!, 310)
                }
                1 -> {
                    presenter.queryOverPay(packageInfo?.sendOrderId.toString())
                }
                2 -> {
                    presenter.updateOrderStatus(packageInfo!!, 0)
                }
                3 -> {
                    presenter.updateOrderStatus(packageInfo!!, 303)
                }
            }

        }
        dialog.show()
    }

    /**
     * Each call replaces the dialog's callback and data, so the latest device list and beginTime
     * are used.
     */
    private fun showSelectDialog(devices: List<Any>) {
        if (deviceMonitorDialog == null) {
            deviceMonitorDialog = SelectDeviceMonitorDialogV2(this)
        }
        // DHCameraInfo is passed to its player as a Serializable extra, and HKChannel goes through
        // the player's launch helper. Both get beginTime first, and any other item type is
        // ignored.
        deviceMonitorDialog?.setSelectCallback {
            if (it is DHCameraInfo) {
                val intent = Intent(this, PlayDeviceMonitorActivity1::class.java)
                it.beginTime = beginTime
                intent.putExtra("data", it as Serializable)
                startActivity(intent)
            } else if (it is HKChannel) {
                it.beginTime = beginTime
                HKPlayDeviceMonitorActivity.launch(this, it)
            }
        }
        deviceMonitorDialog?.setData(devices)
        deviceMonitorDialog?.show()
    }


    /**
     * Opens single-order checkout, passing only the express number. It does nothing before the
     * order has loaded.
     */
    private fun openSingleOrderOut() {
        packageInfo?.let {
            val intent = Intent()
            intent.setClass(mContext, SingleOrderOutActivity::class.java)
            intent.putExtra("EXPRESS_NO", it.expressNo)
            startActivity(intent)
        }
    }

    /**
     * Also reached for the all-packages button. It searches by the receiver's mobile and closes
     * this screen.
     */
    private fun openSearch() {
        packageInfo?.let {
            val intent = Intent(mContext, PackageManagerSearchActivity::class.java)
            intent.putExtra("search_content", it.receiverMobile)
            startActivity(intent)
            finish()
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and does not place the call. If
     * no app can handle it, the exception is caught and reported through onResult.
     */
    private fun dialPhone() {
        if (packageInfo == null) {
            return
        }
        if (OrderValidator.isValidMobile(packageInfo!!.receiverMobile)) {
            try {
                val uri = Uri.parse("tel:" + packageInfo!!.receiverMobile)
                val intent = Intent(Intent.ACTION_DIAL, uri)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                onResult(0, "未找到拨号程序")
            }
        }
    }

    /**
     * The phone and shelf code extras are added only when they are non-empty, so the edit screen
     * can tell them apart from missing values.
     */
    private fun openEditPage() {
        packageInfo?.let {
            val intent = Intent(mContext, EditPackageManagerActivity::class.java)
            intent.putExtra("SendOrderId", sendOrderId)
            intent.putExtra("EXPRESS_NAME", it.expressCompanyName)
            intent.putExtra("EXPRESS_ID", it.expressCompanyId.toString())
            if (OrderValidator.isNotEmpty(it.receiverMobile)) {
                intent.putExtra("EXPRESS_PHONE", it.receiverMobile)
            }
            if (OrderValidator.isNotEmpty(it.shelfNo)) {
                intent.putExtra("EXPRESS_CODE", it.shelfNo)
            }
            mContext.startActivity(intent)
        }
    }

    /**
     * The type string, EXPRESS_PAGE_REFUSE or EXPRESS_PAGE_RETURN, tells the problem-order screen
     * which mode to open in.
     */
    private fun openProblemOrder(type: String) {
        packageInfo?.let {
            val intent = Intent()
            intent.setClass(this, ProblemOrderOutActivity::class.java)
            intent.putExtra("EXPRESS_NO", it.expressNo)
            intent.putExtra("EXPRESS_PAGE", type)
            startActivity(intent)
        }
    }

    /**
     * The presenter returns the operation times here after loadOperateTimes, and they fill the
     * time picker.
     */
    override fun showOperateTimes(list: List<OrderOperateTimeInfo>) {
        showLookMonitorDialog(list)
    }

    /**
     * Chooses how status 301 is sent. When the first flag is false, it is sent without the extra
     * argument. When it is true and the account is special or isDialog is set, the reused tip
     * dialog asks the user: "免费" sends it without the extra argument and "收费" sends it with 1.
     * Otherwise it is sent with 1 directly.
     */
    override fun setButtonsEnabled(list: Boolean, isDialog: Boolean) {
        if (list) {
            if (MyApplication.getInstance().isSpecialAccount || isDialog) {
                tipDialog.show()
                tipDialog.setTitleText("提示")
                val content = "单号" + packageInfo?.expressNo + "需要支付超期取件费，是否需要用户在屏幕上支付?"
                tipDialog.setContentText(content)
                tipDialog.setCancelText("免费")
                tipDialog.setEnterText("收费")
                tipDialog.setCancelVisible(true)
                // The listener is replaced each time, so the reused dialog always acts on the
                // current packageInfo.
                tipDialog.setActionListener(object : TitledMessageDialog.ActionListener {
                    override fun onCancel() {
                        presenter.updateOrderStatus(packageInfo!!, 301)
                    }
                    override fun onConfirm() {
                        presenter.updateOrderStatus(packageInfo!!, 301, 1)
                    }
                })
            } else {
                presenter.updateOrderStatus(packageInfo!!, 301, 1)
            }
        } else {
            presenter.updateOrderStatus(packageInfo!!, 301)
        }
    }

    override fun onResult(key: Int, msg: String?) {

    }

}
