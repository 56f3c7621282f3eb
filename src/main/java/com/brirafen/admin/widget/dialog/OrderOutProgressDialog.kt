/*
 * Shows a centered dialog with a progress bar, a percentage label and a message, all from one
 * inflated layout. The layout is inflated and its views are bound in the constructor, so
 * setContent and setProgress can be called before the dialog is shown. onCreate then sizes the
 * window to most of the screen width.
 */
package com.brirafen.admin.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import com.brirafen.admin.R
import com.brirafen.admin.utils.DensityUtils

class OrderOutProgressDialog(context: Context) : Dialog(context, R.style.Dialog) {
    private val contentView: View = LayoutInflater.from(context).inflate(R.layout.dialog_order_out_progress, null)
    //进度条
    private lateinit var progressBar: ProgressBar
    //显示进度
    private lateinit var tvProgress: TextView
    //显示文本内容
    private lateinit var tvContent: TextView
    init {
        setContentView(contentView)
        bindViews()
    }

    private fun bindViews() {
        progressBar = contentView.findViewById(R.id.progressBar)!!
        tvProgress = contentView.findViewById(R.id.tv_progress)!!
        tvContent = contentView.findViewById(R.id.tv_content)!!
    }

    fun setContent(message: String) {
        tvContent.text = message
    }

    fun setProgress(progress: Int) {
        progressBar.progress = progress
        // The label shows the value passed in with a percent sign, so 45 gives "45%".
        tvProgress.text = "$progress%"
    }

    fun showIfNeeded() {
        // Calling show() only while hidden lets callers run this on every progress update.
        if (!this.isShowing) {
            this.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dialogWindow = window
        dialogWindow?.let { window ->
            window.setGravity(Gravity.CENTER)

            val lp: WindowManager.LayoutParams? = window.attributes
            if (lp != null) {
                val screenWidth = DensityUtils.getScreenWidth(context)
                // Width is 89% of the screen width, truncated: a 1080-pixel screen gives 961.
                lp.width = (0.89f * screenWidth).toInt()
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }
}
