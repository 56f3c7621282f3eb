/*
 * Shows a progress dialog while orders upload in the background. Once shown, it checks every
 * second whether any order of orderType is still uploading. When none are left, it stops checking,
 * switches to a success message, and shows a toast and plays a sound that depend on the type.
 * Dismissing it stops the checks and the progress animation. Its buttons open the upload detail
 * screen, close the dialog, or toggle a remember flag saved in PrinterInfoCache.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.log.ToastUtils
import com.brirafen.admin.R
import com.brirafen.admin.databinding.DialogOrderNotUploadWarningBinding
import com.brirafen.admin.db.controller.OrderController
import com.brirafen.admin.utils.PrinterInfoCache
import com.brirafen.admin.utils.SoundPlayer
import com.brirafen.admin.view.activity.function.location.order.OrderUploadActivity
import com.brirafen.ocr.util.DimensionUtils
import com.brirafen.ocr.util.LogUtils2
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Reuses the warning dialog layout; init replaces the button labels and shows the remember row.
 */
@SuppressLint("SetTextI18n")
class UploadProgressDialog(context: Context, private var orderType: Int) :
    Dialog(context, R.style.Dialog) {

    private var binding: DialogOrderNotUploadWarningBinding = DataBindingUtil.inflate(
        layoutInflater, R.layout.dialog_order_not_upload_warning, null, false
    )

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onEnterClick(view: View) {
        dismiss()
    }

    private fun onCancelClick(context: Context, view: View) {
        dismiss()
        context.startActivity(Intent(context, OrderUploadActivity::class.java))
    }

    private fun onRememberClick(view: View) {
        // Flips the selector and saves its new state, so each tap toggles the stored flag.
        binding.ivSelector.isSelected = !binding.ivSelector.isSelected
        PrinterInfoCache.setRemember(binding.ivSelector.isSelected)
    }

    init {
        binding.ivCommonClose.setOnClickListener { onCloseClick(it) }
        binding.dialogMsgEnter.setOnClickListener { onEnterClick(it) }
        binding.dialogMsgCancel.setOnClickListener { onCancelClick(context, it) }
        binding.llRemember.setOnClickListener { onRememberClick(it) }

        binding.dialogMsgCancel.text = "查看详情"
        binding.dialogMsgEnter.text = "继续扫描"
        binding.llRemember.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT).apply {
            marginStart = DimensionUtils.toPixels(32f).toInt()
            marginEnd = DimensionUtils.toPixels(32f).toInt()
        }
        binding.root.layoutParams = lp

        // The static icon is made invisible, so it keeps its space, while the progress icon is
        // shown in its place.
        binding.ivStatusIcon.visibility = View.INVISIBLE
        binding.progressStatusIcon.visibility = View.VISIBLE

    }

    /**
     * Holds the polling subscription from startPolling, so dismiss and the success path can stop
     * it.
     */
    private var timer: Disposable? = null
    override fun show() {
        super.show()
        startPolling()
        binding.tvMessage.text = "订单在后台努力上传中～\n请勿退出递管家"
        binding.tvMessageHint.visibility = View.VISIBLE
        binding.progressStatusIcon.setStatus(0)
    }


    override fun dismiss() {
        super.dismiss()
        // Disposing the interval means no more database checks or UI updates happen after the
        // dialog closes.
        timer?.dispose()
        binding.progressStatusIcon.cancelAnimator()
    }

    /**
     * Ignores the tick count; returns true only when there are no uploading orders left for
     * orderType.
     */
    private fun checkAllUploaded(it: Long): Boolean {
        return OrderController.getAllUploadingOrder(orderType).isEmpty()
    }

    private fun onUploadChecked(aBoolean: Boolean) {
        LogUtils2.logError("----", "$aBoolean")
        if (aBoolean) {
            binding.progressStatusIcon.setStatus(1)
            // Stops the interval once everything is uploaded, so no further checks follow the
            // first success.
            timer?.dispose()
            binding.tvMessage.text = "订单已经上传完成啦～"
            binding.tvMessageHint.visibility = View.GONE
            binding.ivStatusIcon.setImageResource(
                R.drawable.ic_upload_success
            )
            // 0: 到站, 220: 移库, 其余: 入库
            when (orderType) {
                0 -> {
                    SoundPlayer.getInstance()
                        .playThrottled(R.raw.arrive_station_success)
                    ToastUtils.show("到站成功")
                }

                220 -> ToastUtils.show("移库成功")
                else -> {
                    ToastUtils.show("入库成功")
                    SoundPlayer.getInstance()
                        .playThrottled(R.raw.batch_warehouse_success)
                }
            }
        }
    }

    /**
     * Observable.interval emits every second, so the check repeats until it succeeds or the dialog closes.
     */
    fun startPolling() {
        // The first check runs one second after subscribing. The database query in map runs on the
        // io scheduler and the result is handled on the main thread, where the views are touched.
        timer = Observable.interval(1, 1, TimeUnit.SECONDS, Schedulers.io()).subscribeOn(Schedulers.io())
            .map { checkAllUploaded(it) }.observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe { onUploadChecked(it) }
    }
}
