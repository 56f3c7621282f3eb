/*
 * Drives single-parcel outbound. An order lookup goes through getOrderInformationWithTakePic and
 * can start from a barcode scan, the manual-number dialog, an EXPRESS_NO intent extra, or an
 * appointment picked in AppointOrderActivity. The view model's LiveData then steer the screen: a
 * multi-order result opens AllOutWareHouseActivity, a bag result opens the bag outbound dialog,
 * and a JD payment opens a pay dialog that can swap back and forth with a pay confirm dialog until
 * the order is paid or cleared. Photos come from a one-shot preview frame, from the current photo
 * path on gun models, or from manual shots, and are saved through savePicture. They are shown in a
 * three-column grid capped at three entries, which is rebuilt on photo-required changes and on
 * OrderPhoto events that arrive over EventBus between initView and onDestroy. The three
 * sign-remark tabs are tied to the three reason icons: selecting a tab clicks the matching icon,
 * which sets the notify, print and SMS flags.
 */
package com.brirafen.admin.view.activity.function.warehouse.out.expressnumber

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.databinding.Observable
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.data.repo.PictureUploader
import app.ui.widget.StatusBarUtils
import com.brirafen.admin.R
import com.brirafen.admin.constant.OrderSignRemark
import com.brirafen.admin.databinding.ActivitySingleOrderOutBinding
import com.brirafen.admin.db.bean.BagInformationBean
import com.brirafen.admin.db.bean.JDPaymentBean
import com.brirafen.admin.db.bean.SettingBean
import com.brirafen.admin.utils.LogUtils2
import com.brirafen.admin.utils.ext.isGunModel
import com.brirafen.admin.view.activity.function.warehouse.out.BaseOrderOutViewModel
import com.brirafen.admin.view.activity.function.warehouse.out.OrderPhoto
import com.brirafen.admin.view.activity.function.warehouse.out.OutPhotoAdapter
import com.brirafen.admin.view.activity.function.warehouse.out.appoint.AppointOrderActivity
import com.brirafen.admin.view.activity.function.warehouse.out.expressnumber.all.AllOutWareHouseActivity
import com.brirafen.admin.view.activity.function.warehouse.out.expressnumber.k.ExpressNumberDialog
import com.brirafen.admin.view.activity.function.warehouse.out.expressnumber.setting.OutWareHouseSettingActivity
import com.brirafen.admin.view.activity.function.warehouse.out.expressnumber.viewmodel.SingleOrderOutViewModel
import com.brirafen.admin.view.base.ScanBarActivity
import com.brirafen.admin.widget.dialog.JdOutDialog
import com.brirafen.admin.widget.dialog.JdPayDialog
import com.brirafen.admin.widget.dialog.bag.BagOutboundDialog
import com.brirafen.admin.widget.dialog.bag.PayConfirmDialog
import com.brirafen.basic.utils.expand.launchCreateUI
import com.brirafen.dyscanner.BarOrientation
import com.google.android.material.tabs.TabLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList

class SingleOrderOutActivity : ScanBarActivity<SingleOrderOutViewModel, ActivitySingleOrderOutBinding>(),
    View.OnClickListener {

    override fun getLayoutId(): Int =
        R.layout.activity_single_order_out

    override fun getOrientation(): BarOrientation =
        BarOrientation.None

    override fun isPhotoKept(): Boolean =
        true

    /**
     * Most dialogs are created on first use and then reused; the pay confirm dialog is the
     * exception and is rebuilt on every showPayConfirm call.
     */
    private var expressNumberDialog: ExpressNumberDialog? = null
    private var bagOutboundDialog: BagOutboundDialog? = null
    private var bagOutboundBean: BagInformationBean? = null
    private var jdPayDialog: JdPayDialog? = null
    private var payConfirmDialog: PayConfirmDialog? = null

    //拍照相关
    private val photoAdapter = OutPhotoAdapter()


    /**
     * Every observer below is bound to this activity's lifecycle, so view-model output reaches the
     * views only while the screen is alive.
     */
    override fun observeStatusData() {
        super.observeStatusData()

        //刷新图片上传token
        PictureUploader.getInstance().refreshQiniuToken(3)

        //出库结果
        viewModel.showMultiExpressNumberInfo.observe(this) {

            // The whole result object is handed to the next screen as a single extra under the key
            // notSignedWaybillBean.
            val baseOutFormInfo = it
            val intent = Intent(this, AllOutWareHouseActivity::class.java)
            intent.putExtra("notSignedWaybillBean", baseOutFormInfo)
            startActivity(intent)

            // The order is cleared right after the result screen is launched. This call passes
            // false and 5000, whereas the cancel button passes true.
            viewModel.onClearCurrentOrder(false, 5000)
        }

        viewModel.showJDMultiPackageOutInfo.observe(this) {
            // Null emissions are ignored, so resetting this LiveData to null does not reopen the
            // dialog.
            it?.let { bagInformationBean ->
                showBagOutboundDialog(bagInformationBean) //弹框
            }
        }

        //京东支付状态
        viewModel.mJDPaymentBean.observe(this) { payment: JDPaymentBean? ->
            payment?.let {
                // The pay dialog shows the number of the order the view model currently holds,
                // which may be null.
                val info = viewModel.curLocationOrderInfo
                showJdPayDialog(info?.expressNo, it)
            }
        }

        // The route for taking the picture is chosen per device in takePictureOrSave.
        viewModel.onTakePictureResult.observe(this) {
            takePictureOrSave(viewModel, it)
        }

        // A null name is opened as an empty string rather than skipped.
        viewModel.onTakePictureToOpenCamera.observe(this) {
            takePhoto(it.orEmpty())
        }

        //保存图片结束
        viewModel.pictureSaveFinish.observe(this) {
            // Once a photo is saved, order information is requested again with an empty number and
            // true as the second argument.
            viewModel.getOrderInformationWithTakePic("", true)
        }


        viewModel.viewEditModel.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // The callback fires for any property change on viewEditModel. The work is
                // launched in lifecycleScope with launchWhenCreated so it only touches views while
                // the activity is at least created.
                this@SingleOrderOutActivity.lifecycleScope.launchWhenCreated {
                    //拍照是否发生改变
                    if (propertyId == 33) {
                        // Only property id 33 reaches this branch; every other id is ignored.
                        if (viewModel.viewEditModel.isPhotoRequired) {
                            binding.rvPhotolist.visibility = View.VISIBLE
                            binding.btnTookpicture.visibility = View.VISIBLE
                            refreshPhotoList()
                        } else {
                            // When photos are no longer required the grid is hidden and emptied,
                            // but the take-picture button keeps whatever visibility it had.
                            binding.rvPhotolist.visibility = View.GONE
                            photoAdapter.setItems(null)
                        }
                    }
                }
            }
        })
    }

    /**
     *
     * 图片显示
     */
    fun refreshPhotoList() {
        // The list is rebuilt from scratch on each call. The automatic order photo comes first
        // (flag true), then the manual photos (flag false), all keyed by the current courier
        // number.
        val photoFormList = ArrayList<OrderPhoto>()

        val expressNo = viewModel.viewEditModel.courier

        // With no courier number the method returns before setItems, so the grid keeps what it
        // showed before.
        if (TextUtils.isEmpty(expressNo)) {
            return
        }

        val photoName: String? = viewModel.getOrderPicture(expressNo)
        photoName?.let {
            photoFormList.add(OrderPhoto(expressNo, photoName, true))
        }

        val manualPhotoFormList: List<String>? = viewModel.getManualOrderPicture(expressNo)
        manualPhotoFormList?.let { nameList ->
            if (nameList.isNotEmpty()) {
                for (name in nameList) {
                    photoFormList.add(OrderPhoto(expressNo, name, false))
                }
            }
        }

        photoAdapter.setItems(photoFormList)

        // Three photos fill the grid. At three or more the button turns invisible but keeps its
        // space: one auto photo plus two manual ones hides it, while two photos leave it visible.
        val visibility = if (photoAdapter.itemCount >= 3) View.INVISIBLE else View.VISIBLE

        binding.btnTookpicture.visibility = visibility
    }

    override fun initData() {
        super.initData()
        // A missing or empty extra starts no lookup at all.
        val expressNo = intent.getStringExtra("EXPRESS_NO") ?: ""
        if (expressNo.isNotEmpty()) {
            // The lookup is posted 1500 ms later through the toggle view, and a loading dialog
            // covers the wait.
            showLoadingDialog("")

            //延迟1.5s后再查询订单信息
             (binding.toggleOutWareHouseTakePicture.postDelayed({
                dismissLoading()
                viewModel.getOrderInformationWithTakePic(expressNo)
            }, 1500))
        }
    }

    override fun initView() {
        super.initView()
        initTitleBar()
        StatusBarUtils.addPaddingTopForStatusBar(this, binding.rlTitle)
        hideTitleBar()
        binding.viewModel = viewModel.viewEditModel

        //标签
        setupTabs()
        //拍照开关
        val setting = viewModel.settingBean
        // The photo toggle and the upload flag both start from the saved isOutPackageCamera
        // setting. The toggle listener later keeps them and the stored setting in step.
        binding.toggleOutWareHouseTakePicture.setToggleOnOrOff(setting.isOutPackageCamera)
        viewModel.viewEditModel.isUploading = setting.isOutPackageCamera

        // Three columns match the three-photo cap enforced by refreshPhotoList and the
        // take-picture button.
        binding.rvPhotolist.layoutManager = GridLayoutManager(this, 3)
        binding.rvPhotolist.adapter = photoAdapter

        setupListeners()
        // Registration here must be paired with the unregister in onDestroy so that onPhotoEvent
        // stops receiving events once the activity is gone.
        EventBus.getDefault().register(this)
    }


    override fun onPhotoTaken(imagePath: String) {
        super.onPhotoTaken(imagePath)
        // Photos from takePhoto are saved under preExpressNo with false as the last argument,
        // whereas the gun-model route passes true.
        viewModel.savePicture(
            viewModel.preExpressNo,
            imagePath,
            false
        )
    }


    override fun onScanResult(result: String) {
        // Every scanned string is treated as an express number and looked up directly.
        viewModel.getOrderInformationWithTakePic(result)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1002 is the request code used when opening AppointOrderActivity. A returned expressNo is
        // looked up with the same 1500 ms delay and loading dialog as in initData; a cancelled
        // result or a missing extra does nothing.
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            data?.getStringExtra("expressNo")?.let { expressNo ->
                showLoadingDialog("")
                //延迟1.5s后再查询订单信息
                (binding.toggleOutWareHouseTakePicture.postDelayed({
                    dismissLoading()
                    viewModel.getOrderInformationWithTakePic(expressNo)
                }, 1500))
            }

        }
    }

    override fun onClick(v: View?) {
        val clickId = v?.id
        when (clickId) {
            R.id.ivBack -> finish()

            R.id.ivSetting -> {
                val intent = Intent(this, OutWareHouseSettingActivity::class.java)
                startActivity(intent)
            }

            R.id.btnEditExpressNumber -> {
                showExpressNumberDialog()
            }

            // Outbound goes through the JD check first. Photos are then marked not required, which
            // the property callback above can answer by hiding and emptying the grid.
            R.id.btnConfirm -> {
                viewModel.judgeJdOrderAndOut()
                viewModel.viewEditModel.isPhotoRequired = false
            }

            R.id.btnCancel -> {
                // Cancel clears the order passing true, unlike the delayed clear after a result.
                viewModel.onClearCurrentOrder(true)
            }
            R.id.btnSwitchLight -> {
                // isAutoSign is flipped and then used both as the button's selected state and as
                // the torch switch, so the three stay in step.
                viewModel.viewEditModel.isAutoSign = !viewModel.viewEditModel.isAutoSign
                binding.btnSwitchLight.isSelected = viewModel.viewEditModel.isAutoSign
                setTorch(viewModel.viewEditModel.isAutoSign)

            }

            R.id.tv_appointOrder -> {
                val intent = Intent(this, AppointOrderActivity::class.java)
                startActivityForResult(intent, 1002)
            }
            // Each reason icon turns on exactly one of the notify, print and SMS flags and copies
            // the text of the tab at the same index as the sign remark (icon one with tab 0, icon
            // two with tab 1, icon three with tab 2). A missing tab leaves the remark empty.
            R.id.tvReasonIcon -> {
                viewModel.viewEditModel.isAutoNotify = true
                viewModel.viewEditModel.isPrintEnabled = false
                viewModel.viewEditModel.isSmsEnabled = false
                viewModel.viewEditModel.signRemark = binding.tabLayoutOutWareHouse.getTabAt(0)?.text?.toString() ?: ""
            }
            R.id.tvReasonIcon2 -> {
                viewModel.viewEditModel.isAutoNotify = false
                viewModel.viewEditModel.isPrintEnabled = true
                viewModel.viewEditModel.isSmsEnabled = false
                viewModel.viewEditModel.signRemark = binding.tabLayoutOutWareHouse.getTabAt(1)?.text?.toString() ?: ""
            }
            R.id.tvReasonIcon3 -> {
                viewModel.viewEditModel.isAutoNotify = false
                viewModel.viewEditModel.isPrintEnabled = false
                viewModel.viewEditModel.isSmsEnabled = true
                viewModel.viewEditModel.signRemark = binding.tabLayoutOutWareHouse.getTabAt(2)?.text?.toString() ?: ""
            }
        }
    }

    /**
     * 拍照模式设置
     */
    fun takePictureOrSave(viewModel: BaseOrderOutViewModel, expressNo: String?) {
        // Gun models save the file already at the current photo path for this express number;
        // other devices capture one preview frame, which CameraPreviewCallback saves. On both
        // routes a null express number becomes an empty string.
        if (isGunModel()) {
            val photoData = getCurrentPhotoPath(expressNo?:"")
            viewModel.savePicture(expressNo?:"", photoData, true)
        } else {
            //调用相机拍照
            captureOneShotFrame(CameraPreviewCallback(viewModel, expressNo, this))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPhotoEvent(photoEvent: OrderPhoto) {
        // The event's contents are only logged. The grid is rebuilt from the current courier
        // number, not from the event itself.
        lifecycleScope.launchCreateUI {
            LogUtils2.logWithTag("photo_out", "展示图片:${viewModel.viewEditModel.courier} -> ${LogUtils2.toJson2(photoEvent)}")
            refreshPhotoList()
        }
    }

    override fun onResume() {
        super.onResume()
        // The appointment order count is fetched again each time the screen comes to the
        // foreground, for example after returning from AppointOrderActivity.
        viewModel.getAppointOrderNum()
    }

    private fun setupListeners() {
        binding.ivBack.setOnClickListener(this)
        binding.ivSetting.setOnClickListener(this)
        binding.btnEditExpressNumber.setOnClickListener(this)

        binding.tabLayoutOutWareHouse.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Selecting a tab writes its text to both remarks and then clicks the matching
                // icon. That click sets the flags and writes signRemark again from the tab at the
                // same index.
                viewModel.viewEditModel.signRemark = tab.text.toString()
                viewModel.viewEditModel.pickupRemark = tab.text.toString()
                when (tab.position) {
                    0 -> {
                        binding.tvReasonIcon.performClick()
                    }

                    1 -> {
                        binding.tvReasonIcon2.performClick()
                    }

                    2 -> {
                        binding.tvReasonIcon3.performClick()
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // A change is saved to the stored settings immediately and mirrored to isUploading.
        binding.toggleOutWareHouseTakePicture.setOnToggleChanged { isChecked ->
            viewModel.settingBean.isOutPackageCamera = isChecked
            SettingBean.putSettingBean(applicationContext, viewModel.settingBean)
            viewModel.viewEditModel.isUploading = isChecked
        }
        binding.btnSwitchLight.setOnClickListener(this)
        binding.btnCancel.setOnClickListener(this)
        binding.btnConfirm.setOnClickListener(this)
        binding.tvAppointOrder.setOnClickListener(this)
        binding.tvReasonIcon.setOnClickListener(this)
        binding.tvReasonIcon2.setOnClickListener(this)
        binding.tvReasonIcon3.setOnClickListener(this)

        // This click sets the default mode (notify on, with the first tab's remark). It relies on
        // setupTabs having already run in initView; otherwise getTabAt(0) is null and the remark
        // is empty.
        binding.tvReasonIcon.performClick()
        binding.btnTookpicture.setOnClickListener {
            // Manual photos are named from the courier number plus _M and the current
            // milliseconds, so courier AB12 at 42 ms gives AB12_M42. No photo is taken once three
            // are shown.
            if (photoAdapter.itemCount < 3) {
                takePhoto("${viewModel.viewEditModel.courier}_M${System.currentTimeMillis()}")
            }
        }
        photoAdapter.setOnImageRemoveListener(object : OutPhotoAdapter.OnImageRemoveListener {
            // Only the removed position is notified before the cached picture is deleted. The
            // button is shown again because the count has dropped below three.
            override fun onRemove(position: Int, data: OrderPhoto) {
                binding.btnTookpicture.visibility = View.VISIBLE
                photoAdapter.items.removeAt(position)
                photoAdapter.notifyItemRemoved(position)
                viewModel.removeCacheOrderPicture(data.expressId, data.path)
            }

        })
    }

    private fun setupTabs() {
        // The order in which tabs are added fixes the index mapping used by the reason icons and
        // the tab listener: 0 is self sign, 1 is other sign, 2 is station sign.
        binding.tabLayoutOutWareHouse.addTab(binding.tabLayoutOutWareHouse.newTab().apply {
            text = OrderSignRemark.SELF_SIGN.remark
        })
        binding.tabLayoutOutWareHouse.addTab(binding.tabLayoutOutWareHouse.newTab().apply {
            text = OrderSignRemark.OTHER_SIGN.remark
        })
        binding.tabLayoutOutWareHouse.addTab(binding.tabLayoutOutWareHouse.newTab().apply {
            text = OrderSignRemark.STATION_SIGN.remark
        })
    }

    private fun showPayConfirm(expressNo: String?, payment: JDPaymentBean?) {
        // Any earlier confirm dialog is dismissed before its replacement is created, so at most
        // one is open.
        payConfirmDialog?.dismiss()
        payConfirmDialog = PayConfirmDialog(this)
        payConfirmDialog?.show()
        payConfirmDialog?.setListener(object : PayConfirmDialog.PayConfirmListener {
            override fun onConfirm() {
                payConfirmDialog?.dismiss()
                // Confirming syncs the pay method for this express number with the value 2; a null
                // number is sent as empty.
                viewModel.syncPayMethod(expressNo.orEmpty(), 2)
            }

            override fun onCancelPay() {
                payConfirmDialog?.dismiss()
                // Declining reopens the pay dialog with the same express number and payment that
                // this dialog was given.
                showJdPayDialog(expressNo, payment)
            }

            override fun onCancel() {
                // onCancel clears the current order without dismissing the dialog here.
                viewModel.onClearCurrentOrder()
            }

        })
    }

    private fun showExpressNumberDialog() {
        // The dialog is built once and reused. show is skipped while it is already visible, so
        // repeated taps do not stack it, and confirmed numbers take the same lookup path as scans.
        if (expressNumberDialog == null) {
            expressNumberDialog =
                ExpressNumberDialog(this, object : ExpressNumberDialog.Listener {
                    override fun onConfirm(expressNumber: String) {
                        viewModel.getOrderInformationWithTakePic(expressNumber)
                    }

                    override fun onCancel() {

                    }
                })
        }
        expressNumberDialog?.takeIf { dialog ->
            !dialog.isShowing
        }?.show()
    }

    private fun showBagOutboundDialog(bean: BagInformationBean) {
        // The bag dialog is built once with the first bean, and later calls hand the new bean to
        // showWarehouseConfirmAndShow. Storing the latest bean here keeps showCloth pointed at the
        // bag currently shown rather than the first one.
        bagOutboundBean = bean
        if (bagOutboundDialog == null) {
            bagOutboundDialog = BagOutboundDialog(this, bean, object : JdOutDialog.OnJdOutListener {
                // Closing the bag dialog this way clears the current order.
                override fun hideCloth() {
                    viewModel.onClearCurrentOrder()
                }

                override fun showCloth() {
                    // Payment is requested for the latest bag's express number.
                    viewModel.getJDPayment((bagOutboundBean ?: bean).bagExpressNo)
                }

            })
        }
        bagOutboundDialog?.showWarehouseConfirmAndShow(bean,"出库")
    }

    private fun showJdPayDialog(expressNo: String?, payment: JDPaymentBean?) {
        // The pay dialog is reused, but every call sets a new listener that captures this call's
        // express number and payment.
        if (jdPayDialog == null) {
            jdPayDialog = JdPayDialog(this)
        }
        jdPayDialog?.show()
        jdPayDialog?.showPayment(expressNo, payment)

        jdPayDialog?.setListener(object : JdPayDialog.JdPayListener {
            override fun onEnterClick() {
                jdPayDialog?.dismiss()
                // Entering requests the JD payment again for this number, with true as the extra
                // argument and an empty string if the number is null.
                viewModel.getJDPayment(expressNo.orEmpty(), true)
            }

            override fun onCancelButtonClick() {
                jdPayDialog?.dismiss()
                // The confirm dialog can lead back here through onCancelPay.
                showPayConfirm(expressNo, payment)
            }

            override fun onCancel() {
                // As with the confirm dialog, onCancel only clears the current order.
                viewModel.onClearCurrentOrder()
            }
        })
    }
}
