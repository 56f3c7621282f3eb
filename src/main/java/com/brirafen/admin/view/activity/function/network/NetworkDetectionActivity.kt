/*
 * Shows a network speed test screen driven by the view model. Observers registered in
 * observeStatusData feed the history list into the adapter, progress into the detection view, and
 * the average delay and packet loss into text views. When a test finishes, these readouts reset.
 * The detection view's start and pause callbacks call startNetworkDetection and stop. Both back
 * presses and clicks go through confirmExitIfTesting, which blocks a direct exit while
 * viewModel.isWork is true.
 */
package com.brirafen.admin.view.activity.function.network

import android.graphics.Color
import android.view.View
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityNetworkDetectionBinding
import com.brirafen.admin.db.bean.NetworkDetectionInfo
import com.brirafen.admin.view.activity.function.network.adapter.NetworkTestRecordAdapter
import com.brirafen.admin.view.activity.function.network.viewmodel.NetworkDetectionViewModel
import com.brirafen.admin.widget.NetworkDetectionView
import com.brirafen.admin.widget.dialog.MessageDialog
import com.brirafen.basic.core.activity.BaseDataBindingVMActivity

class NetworkDetectionActivity :
  BaseDataBindingVMActivity<NetworkDetectionViewModel, ActivityNetworkDetectionBinding>(),
  View.OnClickListener {

  /**
   * Lazy, so the recycler view and the history observer share one instance, created on first use.
   */
  private val adapter by lazy { NetworkTestRecordAdapter() }

  private fun onHistoryChanged(list: List<NetworkDetectionInfo>) {
    adapter.setItems(list)
  }

  private fun onProgressChanged(integer: Int) {
    binding.networkView.setProgress(integer)
  }

  private fun onAverageTimeChanged(aLong: Long?) {
    // For example, an average of 35 is shown as "35ms".
    binding.tvDelayTime.text = "${aLong}ms"
  }

  private fun onPacketLossRateChanged(s: String?) {
    // The rate arrives as a string and only gets "%" appended, so "2.5" is shown as "2.5%".
    binding.tvPacketLossRate.text = "${s}%"
  }

  /**
   * The emitted flag is ignored, so any emission clears both readouts to "--" and resets the view.
   */
  private fun onTestFinished(boolean: Boolean?) {
    binding.tvDelayTime.text = "--"
    binding.tvPacketLossRate.text = "--"
    binding.networkView.scheduleReset()
  }

  // Asks for confirmation while a test is running; returns true when the dialog was shown.
  private fun confirmExitIfTesting(): Boolean {
    return if (viewModel.isWork) {
      val messageDialog = MessageDialog(this)
      messageDialog.setTitleText("提示")
      messageDialog.setEnterText("退出")
      messageDialog.setContentText("正在进行网络测试，确认退出？")
      messageDialog.setCancelText("取消")
      messageDialog.setListener(object : MessageDialog.MessageDialogListener {
        override fun onConfirm() {
          // Stops the running test before closing the screen.
          viewModel.stop()
          finish()
        }

        // Cancelling leaves the test running and the screen open.
        override fun onCancel() {
        }
      })
      messageDialog.show()
      // True tells callers to skip their own exit, because the dialog now decides it.
      true
    } else {
      false
    }
  }

  override fun observeStatusData() {
    super.observeStatusData()
    viewModel.apply {
      historyTestInfo.observe(this@NetworkDetectionActivity, ::onHistoryChanged)
      curProgress.observe(this@NetworkDetectionActivity, ::onProgressChanged)
      topAverageTime.observe(this@NetworkDetectionActivity, ::onAverageTimeChanged)
      topAverageRate.observe(this@NetworkDetectionActivity, ::onPacketLossRateChanged)
      testFinish.observe(this@NetworkDetectionActivity, ::onTestFinished)
    }
  }

  override fun initView() {
    // Passes this activity as the listener, so those clicks reach onClick and its confirmation
    // check.
    setLeftImageFinish(this)
    setStatusBarColor("#2659FE")
    binding.recyclerView.apply {
      // Inside apply, a bare adapter would mean the RecyclerView's own property, so the qualified
      // name picks the lazy field.
      adapter = this@NetworkDetectionActivity.adapter
    }
    binding.networkView.setListener(object : NetworkDetectionView.DetectionListener {
      override fun onPause() {
        viewModel.stop()
      }

      override fun onStart() {
        viewModel.startNetworkDetection()
      }
    })
  }

  override fun onBackPressed() {
    if (!confirmExitIfTesting()) {
      super.onBackPressed()
    }
  }

  override fun onClick(v: View?) {
    // The clicked view is not inspected, so any click routed here is treated as an exit request.
    if (!confirmExitIfTesting()) {
      finish()
    }
  }

  override fun getTitleText(): String {
    return "网速测试"
  }

  override fun getLayoutId(): Int = R.layout.activity_network_detection
}
