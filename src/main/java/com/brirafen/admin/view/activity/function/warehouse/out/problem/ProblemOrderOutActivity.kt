/*
 * Runs a camera-scanning screen for sending problem orders out of the warehouse. A scanned
 * barcode, a number typed in the express-number dialog, or an EXPRESS_NO intent extra each start
 * getOrderInformationWithTakePic on the view model. The view model answers through observed live
 * data, which opens the bag dialog, opens the re-cast dialog, saves a photo or captures a preview
 * frame. Each dialog's confirm callback then calls back into the view model. The take-picture
 * toggle writes both the saved setting and viewEditModel.isUploading, so the two stay in step;
 * confirm, cancel, torch and problem-type picking go through onClick.
 */
package com.brirafen.admin.view.activity.function.warehouse.out.problem

import android.content.Intent
import android.hardware.Camera
import android.view.View
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityProblemOrderOutBinding
import com.brirafen.admin.db.bean.BagInformationBean
import com.brirafen.admin.db.bean.JudgeReCastFlagBean
import com.brirafen.admin.db.bean.SettingBean
import com.brirafen.admin.utils.SoundPlayer
import com.brirafen.admin.utils.ext.isDgjCdl
import com.brirafen.admin.utils.ext.isGunModel
import com.brirafen.admin.view.activity.function.warehouse.out.BaseOrderOutViewModel
import com.brirafen.admin.view.activity.function.warehouse.out.expressnumber.k.ExpressNumberDialog
import com.brirafen.admin.view.activity.function.warehouse.out.expressnumber.setting.OutWareHouseSettingActivity
import com.brirafen.admin.view.activity.function.warehouse.out.problem.viewmodel.ProblemOrderOutViewModel
import com.brirafen.admin.view.base.PreviewFrameCallback
import com.brirafen.admin.view.base.ScanBarActivity
import com.brirafen.admin.widget.OptionsPickerView
import com.brirafen.admin.widget.dialog.JdOutDialog
import com.brirafen.admin.widget.dialog.bag.BagOutboundDialog
import com.brirafen.admin.widget.dialog.bag.ReturnAuditDialog
import com.brirafen.dyscanner.BarOrientation
import app.data.repo.PictureUploader
import app.ui.widget.StatusBarUtils

class ProblemOrderOutActivity : ScanBarActivity<ProblemOrderOutViewModel, ActivityProblemOrderOutBinding>(), View.OnClickListener {

    private var expressNumberDialog: ExpressNumberDialog? = null

    private var bagInformationDialog: BagOutboundDialog? = null

    /**
     * Latest bag handed to showBagInformationDialog; the bag dialog's confirm callback reads its
     * express number and entered quantity from here for the re-cast check.
     */
    private var currentBagInformation: BagInformationBean? = null

    private var reCastFlagDialog: ReturnAuditDialog? = null

    /**
     * Latest re-cast result; the re-cast dialog's confirm callback submits review for its express
     * number.
     */
    private var currentReCastFlag: JudgeReCastFlagBean? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_problem_order_out
    }

    override fun initView() {
        super.initView()
        initTitleBar()
        StatusBarUtils.addPaddingTopForStatusBar(this, binding.rlTitle)
        hideTitleBar()
        binding.viewModel = viewModel.viewEditModel
        // The toggle and isUploading are both seeded from the same saved flag, so the UI and
        // upload state start out matching.
        binding.toggleOutWareHouseTakePicture.setToggleOnOrOff(viewModel.settingBean.isOutPackageCamera)
        viewModel.viewEditModel.isUploading = viewModel.settingBean.isOutPackageCamera
        bindClickListeners()
    }


    private fun bindClickListeners() {
        binding.ivBack.setOnClickListener(this)
        binding.ivSetting.setOnClickListener(this)
        binding.btnEditExpressNumber.setOnClickListener(this)
        binding.tvType.setOnClickListener(this)
        binding.toggleOutWareHouseTakePicture.setOnToggleChanged {
            viewModel.settingBean.setOutPackageCamera(it)
            // Saved at once through SettingBean.putSettingBean and then mirrored into isUploading,
            // the same pair initView reads at start.
            SettingBean.putSettingBean(applicationContext, viewModel.settingBean)
            viewModel.viewEditModel.isUploading = it
        }
        binding.btnSwitchLight.setOnClickListener(this)
        binding.btnCancel.setOnClickListener(this)
        binding.btnConfirm.setOnClickListener(this)

    }

    override fun initData() {
        super.initData()
        // A missing extra becomes an empty string, which skips the delayed lookup below.
        val expressNo = intent.getStringExtra("EXPRESS_NO") ?: ""
        if (expressNo.isNotEmpty()) {
            showLoadingDialog("")
            // A passed-in number is looked up 1500 ms later behind a loading dialog; postDelayed
            // on a view runs the block on the UI thread.
            binding.toggleOutWareHouseTakePicture.postDelayed({
                dismissLoading()
                viewModel.getOrderInformationWithTakePic(expressNo)
            }, 1500)
        }
        // Problem types load whether or not an express number was passed in.
        viewModel.loadProblemType()
    }

    override fun observeStatusData() {
        super.observeStatusData()
        // Refreshes the upload token each time observers are registered, ahead of the observers
        // that lead to picture saves.
        PictureUploader.getInstance().refreshQiniuToken(3)
        // Null emissions are ignored; only a non-null bag opens the dialog.
        viewModel.showJDMultiPackageOutInfo.observe(this) { bagInfo ->
            bagInfo?.let { showBagInformationDialog(it) }
        }
        viewModel.judgeReCastFlag.observe(this) {
            showReCastFlagDialog(it)
        }
        // The emitted path decides, in savePictureOrOpenCamera, between a direct save and a
        // one-shot preview capture.
        viewModel.onTakePictureResult.observe(this) {
            savePictureOrOpenCamera(viewModel, it)
        }
        viewModel.onTakePictureToOpenCamera.observe(this) {
            takePhoto(it.orEmpty())
        }
        // Once a save finishes, the lookup runs again with an empty number and the flag set to
        // true.
        viewModel.pictureSaveFinish.observe(this) {
            viewModel.getOrderInformationWithTakePic("", true)
        }
    }

    private fun showExpressNumberDialog() {
        // Each dialog is built on first use and reused afterwards. Listeners that need the
        // current order read it from a field updated on every call.
        if (expressNumberDialog == null) {
            expressNumberDialog = ExpressNumberDialog(this, object : ExpressNumberDialog.Listener {
                override fun onConfirm(expressNumber: String) {
                    viewModel.getOrderInformationWithTakePic(expressNumber)
                }

                override fun onCancel() {
                }
            })
        }
        // Calls show only when the dialog is not already visible, so repeated taps do not reopen
        // it.
        expressNumberDialog?.let {
            if (!it.isShowing) {
                it.show()
            }
        }
    }

    private fun showBagInformationDialog(bagInformationBean: BagInformationBean) {
        currentBagInformation = bagInformationBean
        if (bagInformationDialog == null) {
            // The bean passed here is only the first bag; later calls hand the new bean to
            // showWarehouseConfirmAndShow instead.
            bagInformationDialog = BagOutboundDialog(getActivityContext(), bagInformationBean, object : JdOutDialog.OnJdOutListener {
                // Dismissing clears the current order. Confirming starts the re-cast check for the
                // latest bag, whose result comes back through judgeReCastFlag and opens the
                // re-cast dialog.
                override fun hideCloth() {
                    viewModel.onClearCurrentOrder()
                }

                override fun showCloth() {
                    currentBagInformation?.let { viewModel.judgeReCastFlag(it.bagExpressNo, it.enteredBagQuatity) }
                }
            })
        }
        bagInformationDialog?.showWarehouseConfirmAndShow(bagInformationBean,"出库")
    }

    private fun showReCastFlagDialog(reCastFlagBean: JudgeReCastFlagBean) {
        currentReCastFlag = reCastFlagBean
        if (reCastFlagDialog == null) {
            // Built once like the bag dialog: dismissing clears the order, confirming submits
            // review for the latest re-cast express number.
            reCastFlagDialog = ReturnAuditDialog(getActivityContext(), object : JdOutDialog.OnJdOutListener {
                override fun hideCloth() {
                    viewModel.onClearCurrentOrder()
                }

                override fun showCloth() {
                    currentReCastFlag?.let { viewModel.submitReview(it.expressNo) }
                }
            })
        }
        reCastFlagDialog?.showReturnState(reCastFlagBean.expressNo, reCastFlagBean.reCastFlag, reCastFlagBean.enteredBagQuatity)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> finish()
            R.id.ivSetting -> startActivity(Intent(this, OutWareHouseSettingActivity::class.java))

            R.id.btnEditExpressNumber -> showExpressNumberDialog()

            R.id.btnConfirm -> {
                viewModel.judgeJdOrderAndOut()
                // Disabled right after the out call starts, so repeated taps cannot start it again
                // until something sets confirmEnable back.
                viewModel.viewEditModel.confirmEnable = false
            }

            // Cancel passes true, unlike the dialog dismiss paths, which call onClearCurrentOrder
            // without arguments.
            R.id.btnCancel -> viewModel.onClearCurrentOrder(true)

            R.id.btnSwitchLight -> {
                // The torch state lives in viewEditModel; the button selection and the hardware
                // torch both follow the flipped value.
                viewModel.viewEditModel.lightOn = !viewModel.viewEditModel.lightOn
                binding.btnSwitchLight.isSelected = viewModel.viewEditModel.lightOn
                setTorch(viewModel.viewEditModel.lightOn)
            }

            R.id.tvType -> {
                showOutTypePicker()
            }
        }
    }

    private fun showOutTypePicker() {
        // options1 is the index chosen in problemOutTypeList. An index the view model counts as
        // the other type sets the type only after a reason is confirmed. Any other index, say 2,
        // calls setOutType(2) at once.
        val pvOptions = OptionsPickerView.OptionsPickerBuilder(this) { options1, _, _, _ ->
            if (viewModel.checkOutTypeIsOther(options1)) {
                showReasonByOtherDialog(options1)
            } else {
                viewModel.setOutType(options1)
            }
        }.apply {
            setTitleText("请选择问题类型")
        }.build()
        pvOptions.setPicker(viewModel.problemOutTypeList)
        pvOptions.setCancelable(true)
        pvOptions.show()
    }

    private fun showReasonByOtherDialog(options: Int) {
        // setOutType and setOtherReason both run only on confirm; cancelling the reason dialog
        // leaves the previous type unchanged.
        ReasonByOtherDialog(this) {
            viewModel.setOutType(options)
            viewModel.setOtherReason(it)
        }.show()
    }

    override fun onScanResult(result: String) {
        // Every decoded barcode starts the same lookup as a typed number.
        viewModel.getOrderInformationWithTakePic(result)
    }

    override fun onPhotoTaken(imagePath: String) {
        super.onPhotoTaken(imagePath)
        // The taken photo is saved against preExpressNo from the earlier lookup.
        viewModel.savePicture(viewModel.preExpressNo, imagePath, true)
    }

    /**
     * Gun-model devices save the path of a stored photo; other devices grab one preview frame and
     * save its raw bytes through TakePictureCallback. A null path becomes an empty string in both
     * branches.
     */
    fun savePictureOrOpenCamera(viewModel: BaseOrderOutViewModel, photoPath: String?) {
        if (isGunModel()) {
            viewModel.savePicture(photoPath ?: "", getCurrentPhotoPath(photoPath ?: ""), true)
        } else {
            captureOneShotFrame(TakePictureCallback(viewModel, photoPath, this))
        }
    }

    override fun isPhotoKept(): Boolean = true

    override fun getOrientation(): BarOrientation {
        return BarOrientation.None
    }

    /**
     * Keeps the model, path and activity so the single captured frame is saved with the activity's
     * camera index read at capture time.
     */
    class TakePictureCallback(
        private val model: BaseOrderOutViewModel,
        private val photoPath: String?,
        private val activity: ProblemOrderOutActivity
    ) : PreviewFrameCallback {
        override fun onPreviewFrame(data: ByteArray, camera: Camera) {
            data.run {
                // The shutter sound plays only on devices matching isDgjCdl.
                if (isDgjCdl()) {
                    SoundPlayer.getInstance().playFiltered(R.raw.take_photo)
                }
                model.savePicture(photoPath ?: "", this, activity.getCameraIndex())
            }
        }
    }

}
