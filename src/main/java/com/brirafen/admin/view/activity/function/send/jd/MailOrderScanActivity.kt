/*
 * Looks up the order behind a scanned bill number and opens its detail screen. ScanActivity hands
 * each scan to onScanResultReady, which asks the view model. The answer arrives through
 * mailOrderDetail, and this screen then starts CompanyMailDetailActivity with that order's
 * postOrderId.
 */
package com.brirafen.admin.view.activity.function.send.jd

import android.content.Intent
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityMailOrderScanBinding
import com.brirafen.admin.view.activity.function.send.jd.viewmodel.MailOrderScanViewModel
import com.brirafen.admin.view.base.ScanActivity
import com.brirafen.ocr.bean.OcrOrderDetail

/**
 * 扫码查单: a scanned bill number is looked up and its enterprise post order opens in the detail
 * screen.
 */
class MailOrderScanActivity : ScanActivity<MailOrderScanViewModel, ActivityMailOrderScanBinding>() {

    override fun getContentLayoutId(): Int = R.layout.activity_mail_order_scan

    override fun getTitleText(): CharSequence = "扫码查单"

    /**
     * Scans are read for the bill number only; phone recognition is off here.
     */
    override fun shouldRecognizePhone(): Boolean = false

    override fun observeStatusData() {
        super.observeStatusData()
        viewModel.mailOrderDetail.observe(this) {
            startActivity(Intent(this, CompanyMailDetailActivity::class.java).putExtra("postOrderId", it.postOrderId))
        }
    }

    override fun onScanResultReady(expressNo: String?, phoneNum: String?, ocrOrderDetail: OcrOrderDetail?, fromHardware: Boolean) {
        // An empty or missing bill number starts no lookup. The phone and OCR detail are not used.
        if (expressNo.isNullOrEmpty()) return
        viewModel.searchOrder(expressNo)
    }
}
