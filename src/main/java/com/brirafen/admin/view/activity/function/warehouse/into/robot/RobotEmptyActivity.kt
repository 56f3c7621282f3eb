/*
 * Shows an empty-state page saying no robot vehicle has been added yet. Its button opens the
 * QR-code device adding screen and then closes this page.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.robot

import android.content.Intent
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityRobotEmptyBinding
import com.brirafen.admin.utils.ext.setToolbarBackground
import com.brirafen.admin.view.activity.function.device.DeviceScanByQRAddActivity
import com.brirafen.admin.view.base.measure.MutableDeviceActivity
import com.brirafen.admin.widget.status.CommonEmptyLayout
import com.brirafen.basic.core.mvvm.BaseViewModel

class RobotEmptyActivity : MutableDeviceActivity<BaseViewModel, ActivityRobotEmptyBinding>() {
    override fun initView() {
        initToolbar()
        setToolbarBackground()
        val commonEmptyLayout = CommonEmptyLayout(this)
        commonEmptyLayout.setText("你的驿站未添加无人车")
        commonEmptyLayout.setButtonStatusText("去添加") {
            startActivity(
                Intent(
                    this@RobotEmptyActivity,
                    DeviceScanByQRAddActivity::class.java
                )
            )
            // Finishing right after starting the add screen means going back from that screen does
            // not return to this empty page.
            finish()
        }
        // The custom layout is registered before showEmptyView so that it is the view shown. When
        // statusLayout is null, the ?. call skips registration.
        statusLayout?.setEmptyView(commonEmptyLayout)
        showEmptyView()
    }

    override fun getLayoutId() = R.layout.activity_robot_empty

    override fun getToolbarTitle() = "无人车配送"
}
