/*
 * Shows a PDF in the activity's pdfView, taking its location and toolbar title from the "url" and
 * "title" intent extras. A location starting with "http" is downloaded through HttpApiHelper into
 * cacheDir as one.pdf. The download callback drives the progress bar, and the finished file is
 * loaded into the view. Any other value is opened as a file path. onDestroy recycles the view and
 * deletes the cached file, and the download callbacks check isDestroyed before touching views.
 */
package com.brirafen.admin.view.activity.function

import android.util.Log
import android.view.View
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityPdfLoadBinding
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.utils.ext.setToolbarBackground
import com.brirafen.admin.view.base.measure.MutableDeviceActivity
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.download.DownloadListener
import java.io.File

class PDFLoadActivity : MutableDeviceActivity<BaseViewModel, ActivityPdfLoadBinding>() {

    private lateinit var url: String
    private var pageTitle: String = "PDF详情"
    /**
     * Last percentage written to the progress bar, so repeated callbacks with the same percentage
     * skip the view update.
     */
    private var lastProgress = 0

    override fun getTitleText(): CharSequence {
        return pageTitle
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_pdf_load
    }

    override fun initData() {
        initToolbar()
        setToolbarBackground(this)
        url = intent.getStringExtra("url") ?: ""
        pageTitle = intent.getStringExtra("title") ?: "PDF详情"
        updateTitle(pageTitle)
        // Remote documents are downloaded first, anything else is opened as a local file
        if (url.startsWith("http")) {
            downloadPdf(url)
        } else {
            binding.pdfView.fromFile(File(url)).load()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.pdfView.recycle()
        try {
            // The name matches the one passed to downloadFile, so the downloaded copy is removed
            // when the screen closes. Any exception from the delete is swallowed.
            File(cacheDir, "one.pdf").delete()
        } catch (ex: Exception) {
        }
    }

    private fun downloadPdf(url: String) {
        val progressObservable =
            HttpApiHelper.getInstance().createDownloadApi { readLength, contentLength, done ->
                updateProgress(readLength, contentLength, done)
            }
        val call = progressObservable.downloadFile(url)
        val saveImagePath = cacheDir.absolutePath
        HttpApiHelper.downloadFile(call, saveImagePath, "one.pdf", object : DownloadListener<File>() {
            override fun onSuccess(t: File): Int {
                // The download can finish after the activity is gone, and returning early leaves
                // the binding untouched then.
                if (isDestroyed) return 0
                binding.progressBar.visibility = View.GONE
                binding.pdfView.fromFile(t).load()
                return 0
            }

            override fun onFailure(throwable: Throwable) {
                Log.e("TGA", "-------------->onDownLoadFail")
                if (isDestroyed) return
                showError(throwable.localizedMessage)
            }
        })
    }

    private fun updateProgress(readLength: Long, contentLength: Long, done: Boolean) {
        // An unknown or zero length would break the division below, so such callbacks are ignored.
        if (contentLength <= 0 || isDestroyed) return
        // Integer percentage: for example, 512 of 2048 bytes gives 51200 / 2048 = 25.
        val progress = (readLength * 100 / contentLength).toInt()
        if (progress != lastProgress) {
            Log.e("TGA", "${progress}---------->")
            lastProgress = progress
            binding.progressBar.progress = lastProgress
        }
    }
}
