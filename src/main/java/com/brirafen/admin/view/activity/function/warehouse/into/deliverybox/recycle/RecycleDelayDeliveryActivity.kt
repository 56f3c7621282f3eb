/*
 * Lists delayed or rejected items for the box named by the "smartBoxSn" extra and lets the user
 * recycle them. The button's text is the only record of the flow's state. "开始回收" starts the view
 * model's recycle, and "停止回收" sets its stop flag. After recycleFinishLiveData fires, the next
 * click returns the fail count and box number to the caller. Both the back arrow and the back key
 * are refused while the button reads "停止回收".
 */
package com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.recycle

import com.brirafen.admin.db.bean.DelayDeliveryInfo
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityRecyclerDelayDeliveryBinding
import com.brirafen.admin.utils.ext.setToolbarBackground
import com.brirafen.basic.core.activity.BaseDataBindingVMActivity

/**
 * 滞留回收
 */
class RecycleDelayDeliveryActivity :
    BaseDataBindingVMActivity<RecycleDelayDeliveryViewModel, ActivityRecyclerDelayDeliveryBinding>() {

    private val adapter by lazy { DelayDeliveryAdapter() }

    override fun getToolbarTitle(): CharSequence {
        return "滞留回收"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_recycler_delay_delivery
    }

    override fun observeStatusData() {
        super.observeStatusData()
        // Any emission, true, false or null, relabels the button, so the next click takes the
        // result branch.
        mViewModel.recycleFinishLiveData.observe(this) { this.onRecycleFinished(it) }
        mViewModel.recycleLiveData.observe(this) { this.onRecycleDataChanged(it) }
    }

    private fun onRecycleFinished(isFinish: Boolean?) {
        dataBind.btnRecycle.text = "进入投递"
    }

    private fun onRecycleDataChanged(modifies: ArrayList<DelayDeliveryInfo>?) {
        adapter.setAll(modifies)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        setLeftImageFinish { this.onLeftImageClick(it) }
        setToolbarBackground()
        dataBind.viewModel = mViewModel
        // A missing box number becomes an empty string and a missing order type becomes 0; only
        // type 1 retitles the screen below.
        mViewModel.smartBoxSn = intent.getStringExtra("smartBoxSn") ?: ""
        mViewModel.orderType = intent.getIntExtra("orderType", 0)
        dataBind.recyclerView.layoutManager = LinearLayoutManager(this)
        dataBind.recyclerView.adapter = adapter
        dataBind.btnRecycle.setOnClickListener { this.onRecycleButtonClick(it) }
        if (mViewModel.orderType == 1) {
            setToolbarTitle("拒收件回收")
        }
        // Called only after smartBoxSn and orderType are set.
        mViewModel.gerRecyclerData()
    }

    private fun onLeftImageClick(v: View) {
        handleBack()
    }

    private fun onRecycleButtonClick(v: View) {
        if (dataBind.btnRecycle.text.toString() == "开始回收") {
            // An empty list cannot start a recycle, so the label stays as it is.
            if (adapter.data.isEmpty()) {
                return
            }
            dataBind.btnRecycle.text = "停止回收"
            mViewModel.isStopRecycle = false
            mViewModel.startRecycle()
        } else if (dataBind.btnRecycle.text.toString() == "停止回收") {
            mViewModel.isStopRecycle = true
            dataBind.btnRecycle.text = "开始回收"
        } else {
            val intent = Intent()
            try {
                // If the count is null, "null".toInt() throws and the smartBoxSn put is skipped
                // too, but the result is still RESULT_OK.
                intent.putExtra("FailCount", mViewModel.recycleFailCount.value.toString().toInt())
                intent.putExtra("smartBoxSn", mViewModel.smartBoxSn)
            } catch (_: Exception) {
            }
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun onBackPressed() {
        handleBack()
    }

    private fun handleBack() {
        if (dataBind.btnRecycle.text.toString() == "停止回收") {
            showMessage("请先停止回收")
        } else finish()
    }
}
