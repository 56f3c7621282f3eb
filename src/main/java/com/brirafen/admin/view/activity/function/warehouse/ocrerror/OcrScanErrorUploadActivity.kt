/*
 * Screen for reporting that OCR misread an order's phone number, order number or both. The order
 * details arrive as intent extras. A photo, taken with the camera button or derived from a scan
 * result, is shown as a preview and handed to the view model, which uploads it and posts back a
 * path that is kept in imageUrl. Two toggle rows choose which field was misread, and submit is
 * enabled only while at least one is chosen. Submitting needs an uploaded image, an order id and a
 * non-empty creation time, and a successful upload result closes the screen.
 */
package com.brirafen.admin.view.activity.function.warehouse.ocrerror

import android.graphics.Bitmap
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityOcrScanErrorUploadBinding
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.utils.BitmapUtils2
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.utils.ext.isGunModel
import com.brirafen.admin.utils.ext.requestCameraPermission
import com.brirafen.admin.utils.ext.setToolbarBackground
import com.brirafen.admin.view.base.ScanBarActivity

class OcrScanErrorUploadActivity : ScanBarActivity<OcrScanErrorUploadModel, ActivityOcrScanErrorUploadBinding>(),
    View.OnClickListener {

    private var orderId: String? = null
    private var billCode: String? = null
    private var outMobile: String? = null
    private var createOrderTime: String? = null
    /**
     * Both flags start false and are flipped only by tapping their rows.
     */
    private var phoneIdentifyError: Boolean = false
    private var orderNoIdentifyError: Boolean = false
    /**
     * Stays null until the view model posts an upload path, and is cleared again whenever a new
     * preview loads, so submit cannot send the path of an earlier photo.
     */
    private var imageUrl: String? = null

    override fun getLayoutId(): Int = R.layout.activity_ocr_scan_error_upload
    override fun isPhotoKept(): Boolean = true
    override fun getTitleText(): CharSequence = "OCR错误上报"

    override fun initViews() {
        super.initViews()

        initToolbar()
        setToolbarBackground()

        orderId = intent.getStringExtra("sendOrderId")
        billCode = intent.getStringExtra("BillCode")
        outMobile = intent.getStringExtra("OutMobile")
        createOrderTime = intent.getStringExtra("CreateOrderTime")

        binding.llPhoneIdentifyError.setOnClickListener(this)
        binding.llOrderNoIdentifyError.setOnClickListener(this)
        binding.butSubmit.setOnClickListener(this)
        binding.openCamera.setOnClickListener(this)
        binding.ivOpenCamera.setOnClickListener(this)

        // The placeholder trigger is shown and the second camera button hidden until a preview has
        // loaded.
        binding.ivOpenCamera.visibility = View.VISIBLE
        binding.openCamera.visibility = View.GONE

        // On gun models the placeholder only tells the user to scan with the device's scanner and
        // is disabled, so photos come in through onScanResult rather than a tap.
        if (isGunModel()) {
            binding.ivOpenCamera.text = "请使用把枪红外线扫描运单"
            val drawable = ContextCompat.getDrawable(getActivityContext(), R.drawable.ic_ocr_error_upload_scan)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            binding.ivOpenCamera.setCompoundDrawables(null, drawable, null, null)
            binding.ivOpenCamera.isEnabled = false
        }

        // On a fresh screen both flags are false, so submit always starts disabled.
        if (!phoneIdentifyError && !orderNoIdentifyError) {
            binding.butSubmit.isEnabled = false
        }

        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.ocrErrorSuccess.observe(this) { data ->
            finishOnUploadSuccess(data)
        }

        viewModel.getQiniuImgPath.observe(this) { data ->
            storeImageUrl(data)
        }
    }

    /**
     * The response body is not used here; the view model has already shown its message as a toast.
     */
    private fun finishOnUploadSuccess(bean: ResponseBooleanBean) {
        finish()
    }

    private fun storeImageUrl(filePath: String) {
        imageUrl = filePath
    }

    override fun onPhotoTaken(imagePath: String) {
        super.onPhotoTaken(imagePath)
        if (!imagePath.isEmpty()) {
            loadPreviewImage(imagePath)
        }
    }

    override fun onScanResult(result: String) {
        // The base class maps the scan result to a stored photo path, and nothing happens if there
        // is none.
        val imagePath = getCurrentPhotoPath(result)
        if (!imagePath.isNullOrEmpty()) {
            loadPreviewImage(imagePath)
        }
    }

    private fun loadPreviewImage(imagePath: String) {
        if (OrderValidator.isNotEmpty(imagePath)) {
            BitmapUtils2.compressImage(imagePath, 600)
            Glide.with(this).asBitmap()
                .load(imagePath)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        bitmap: Bitmap, transition: Transition<in Bitmap>?
                    ) {
                        binding.ivOpenCamera.visibility = View.GONE
                        binding.openCamera.visibility = View.VISIBLE
                        binding.ivImg.setImageBitmap(bitmap)
                        // Clearing the path before the new upload starts makes submit show the
                        // take-photo prompt until the upload finishes.
                        imageUrl = null
                        // Starts the token fetch and upload chain, whose result comes back through
                        // getQiniuImgPath.
                        viewModel.getQiniuToken(bitmap)
                    }
                })
        }
    }

    private fun updateErrorSelection() {
        // Submit is enabled when either flag is set, and the rows and labels mirror each flag
        // through their selected state.
        binding.butSubmit.isEnabled = phoneIdentifyError || orderNoIdentifyError
        binding.tvPhoneIdentifyError.isSelected = phoneIdentifyError
        binding.llPhoneIdentifyError.isSelected = phoneIdentifyError
        binding.tvOrderNoIdentifyError.isSelected = orderNoIdentifyError
        binding.llOrderNoIdentifyError.isSelected = orderNoIdentifyError
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> finish()
            R.id.ll_phone_identifyError -> {
                phoneIdentifyError = phoneIdentifyError.not()
                updateErrorSelection()
            }

            R.id.ll_orderNo_identifyError -> {
                orderNoIdentifyError = orderNoIdentifyError.not()
                updateErrorSelection()
            }

            R.id.but_submit -> {
                val phone = binding.tvPhoneIdentifyError.text.toString().trim()
                val orderNo = binding.tvOrderNoIdentifyError.text.toString().trim()

                // Blocks submit while no upload path exists, whether no photo has been taken or
                // the upload is still running.
                if (imageUrl == null) {
                    ToastUtils.showNonEmptyText(getString(R.string.please_camera_upload))
                    return
                }

                orderId?.let { nnOrderId ->
                    val uploadParams = HashMap<String, String>()
                    uploadParams["Url"] = imageUrl!!
                    // Submit is only enabled with at least one flag set, so the final branch means
                    // only the order number was marked. For example, labels "A" and "B" with both
                    // marked give OcrDetail "A,B".
                    if (phoneIdentifyError && orderNoIdentifyError) {
                        uploadParams["OcrDetail"] = phone + "," + orderNo
                    } else if (phoneIdentifyError && !orderNoIdentifyError) {
                        uploadParams["OcrDetail"] = phone
                    } else {
                        uploadParams["OcrDetail"] = orderNo
                    }
                    // With a null order id, a null creation time or an empty creation time, the
                    // report is not sent and no message is shown.
                    createOrderTime?.let { nnCreateOrderTime ->
                        if (nnCreateOrderTime.isNotEmpty()) {
                            uploadParams["OrderId"] = nnOrderId
                            // A missing bill code or mobile number is sent as an empty string
                            // instead of being left out.
                            uploadParams["BillCode"] = billCode.orEmpty()
                            uploadParams["OutMobile"] = outMobile.orEmpty()
                            uploadParams["CreateOrderTime"] = nnCreateOrderTime
                            viewModel.ocrErrorUpload(uploadParams)
                        }
                    }
                }
            }

            R.id.ivOpenCamera, R.id.openCamera -> {
                // The photo is named from the bill code and the current time in milliseconds, for
                // example "X-1700000000000".
                requestCameraPermission(this) { takePhoto(billCode + "-" + System.currentTimeMillis()) }
            }
        }
    }
}
