package com.brirafen.admin.view.activity.function.device

import android.app.Activity
import android.graphics.Bitmap
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityDeviceScanByQrAddBinding
import com.brirafen.admin.db.bean.DeviceInfoBean
import com.brirafen.admin.utils.LogUtils2
import com.brirafen.admin.view.activity.function.device.bind.BindDividerFragment
import com.brirafen.admin.view.activity.function.device.bind.BindGateFragment
import com.brirafen.admin.view.activity.function.device.bind.dygate.BindDYGateFragment
import com.brirafen.admin.view.activity.function.device.viewmodel.DeviceScanAddViewModel
import com.brirafen.admin.widget.dialog.InputEditDialog
import com.brirafen.basic.core.activity.BaseDataBindingVMActivity
import com.brirafen.basic.utils.expand.launchCreateUI
import com.uuzuche.lib_zxing.activity.CaptureFragment
import com.uuzuche.lib_zxing.activity.CodeUtils

/**
 *二维码扫描
 */
class DeviceScanByQRAddActivity : BaseDataBindingVMActivity<DeviceScanAddViewModel, ActivityDeviceScanByQrAddBinding>() {

    /**
     * 100 is the default when the intent carries no "addType" extra. It sends scans to
     * buildRobotDeviceSn.
     */
    private var scanType: Int = 100
    private var deviceModel: String = ""
    // 最近一次处理的编号，用于忽略重复扫描
    private var lastResult: String = ""

    private val captureFragment: CaptureFragment

    private val gateFragment: BindGateFragment
    private val dividerFragment: BindDividerFragment
    private val dyGateFragment: BindDYGateFragment

    /**
     * The fragments are built once and reused. Each return to the scanner shows the same
     * CaptureFragment with its callbacks already set.
     */
    init {
        captureFragment = CaptureFragment()
        captureFragment.setCameraInitCallBack { e -> onCameraInit(e) }
        gateFragment = BindGateFragment()
        dividerFragment = BindDividerFragment()
        dyGateFragment = BindDYGateFragment()
    }

    private fun onCameraInit(e: Exception?) {
        if (e == null) {
            Log.e("TAG", "callBack:success ")
        } else {
            Log.e("TAG", "callBack: ", e)
        }
    }

    private fun onAddResult(result: Boolean) {
        if (result) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            // Waiting 3000 ms before clearing stops the camera from resubmitting the same code
            // straight away, but the code can still be retried later.
            binding.root.postDelayed({ resetLastResult() }, 3000)
        }
    }

    private fun resetLastResult() {
        lastResult = ""
    }

    override fun observeStatusData() {
        super.observeStatusData()
        // Every add result from the view model is handled by onAddResult.
        viewModel.addResult.h(this) { b -> onAddResult(b) }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_device_scan_by_qr_add
    }

    override fun getPageTitle(): CharSequence {
        return "扫描添加"
    }

    private var analyzeCallback: CodeUtils.AnalyzeCallback = object : CodeUtils.AnalyzeCallback {
        override fun onAnalyzeSuccess(mBitmap: Bitmap, result: String) {
            processScanCode(result)
        }

        override fun onAnalyzeFailed() {

        }


    }

    /**
     * Typed numbers take the same path as scans. Entering the code that was just scanned is
     * therefore ignored.
     */
    private fun showInputDialog() {
        val inputDialog = InputEditDialog(this)
        inputDialog.titleText = "提示"
        inputDialog.enterText = "确定"
        inputDialog.cancelText = "取消"
        inputDialog.editText.hint = "请输入设备编号"
        inputDialog.editText.maxLines = 2
        inputDialog.setAutoDismiss(false)
        inputDialog.setListener(object : InputEditDialog.InputEditListener {
            override fun onConfirm(content: String) {
                processScanCode(content)
            }

            override fun onCancelClick() {

            }

        })
        inputDialog.show()
    }

    private fun onEditClick(view: View) {
        showInputDialog()
    }

    override fun initView() {
        initToolbar()
        setStatusBarColor(ContextCompat.getColor(this, R.color.black141F33))
        captureFragment.setAnalyzeCallback(analyzeCallback)
        showFragment(captureFragment)
        scanType = intent.getIntExtra("addType", 100)
        deviceModel = intent.getStringExtra("deviceModel") ?: ""
        binding.btnEditDeviceid.setOnClickListener {
            onEditClick(it)
        }
    }

    /**
     * A repeat of lastResult is dropped. Gate, DY gate and divider types only open their bind
     * form. All other types add the device at once.
     */
    private fun processScanCode(barcode: String) {
        LogUtils2.logWithTag("binddevice", "获取到门禁:$barcode" + " -> " + lastResult)
        if (barcode == lastResult) {
            return
        }
        lastResult = barcode
        when (scanType) {
            100 -> {
                if (!viewModel.buildRobotDeviceSn(barcode)) {
                    // A rejected robot code is cleared at once so that it can be scanned again.
                    lastResult = ""
                }
            }
            DeviceInfoBean.CATEGORY_GATE -> {
                lifecycleScope.launchCreateUI {
                    // The scan tip and manual entry stay hidden while a bind form is shown.
                    // onBackPressed restores them.
                    binding.tvCameratip.visibility = View.GONE
                    binding.btnEditDeviceid.visibility = View.GONE
                    gateFragment.setDeviceSn(lastResult)
                    showFragment(gateFragment)
                }
            }
            DeviceInfoBean.CATEGORY_GATEDY -> {
                lifecycleScope.launchCreateUI {
                    binding.tvCameratip.visibility = View.GONE
                    binding.btnEditDeviceid.visibility = View.GONE
                    dyGateFragment.loadDeviceInfo(lastResult)
                    showFragment(dyGateFragment)
                }
            }
            DeviceInfoBean.CATEGORY_DIVIDER -> {
                lifecycleScope.launchCreateUI {
                    binding.tvCameratip.visibility = View.GONE
                    binding.btnEditDeviceid.visibility = View.GONE
                    dividerFragment.setDeviceSn(lastResult)
                    showFragment(dividerFragment)
                }
            }
            else -> {
                // deviceModel is "" when the intent had no "deviceModel" extra.
                viewModel.addDevice(scanType, barcode, deviceModel)
            }
        }
    }

    /**
     * The scanner and the bind forms share fl_zxing_container.
     */
    fun showFragment(fragment: Fragment) {
        val beginTransaction = supportFragmentManager.l()
        beginTransaction.r(R.id.fl_zxing_container, fragment)
        beginTransaction.i()
    }

    override fun onBackPressed() {
        // Back from a bind form returns to the scanner instead of closing the page. lastResult
        // stays set, so scanning the same code again is ignored.
        if (gateFragment.isResumed || dividerFragment.isResumed || dyGateFragment.isResumed) { //返回到扫描界面
            binding.tvCameratip.visibility = View.VISIBLE
            binding.btnEditDeviceid.visibility = View.VISIBLE
            showFragment(captureFragment)
        } else {
            super.onBackPressed()
        }
    }

}
