/*
 * Builds a fixed catalogue of addable device types and shows it as a four-column grid with
 * full-width section headers. A tap sends the user into an add flow chosen by the item's category.
 * The gate, divider, gated and category-100 items ask for camera permission and then open the QR
 * scanner with the item's name and category. Any other category opens the description screen
 * instead. Every flow starts with request code 100, and only an OK result for that code closes
 * this screen.
 */
package com.brirafen.admin.view.activity.function.device

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brirafen.admin.R
import com.brirafen.admin.db.bean.DeviceInfoBean
import com.brirafen.admin.utils.ext.requestCameraPermission
import com.brirafen.admin.utils.ext.setToolbarBackground
import com.brirafen.admin.view.activity.function.device.adapter.DeviceListAdapter
import com.brirafen.admin.view.activity.function.device.dh.AddDHDeviceDescActivity
import com.brirafen.basic.core.activity.QuickActivity
import com.brirafen.basic.core.adapter.OnItemClickListener
import java.util.ArrayList

class DeviceAddActivity : QuickActivity(), OnItemClickListener<DeviceInfoBean> {
    private lateinit var recyclerView: RecyclerView
    /**
     * Display order is insertion order; this same list is handed to the adapter when the adapter
     * is first built.
     */
    private val deviceList: MutableList<DeviceInfoBean> = ArrayList()
    /**
     * Built on first access, which happens in initView through the span lookup or the adapter
     * assignment.
     */
    private val mAdapter: DeviceListAdapter by lazy { DeviceListAdapter(this, deviceList) }
    /**
     * Every branch sends "addType" as bean.category, and header rows carry their section's
     * category too. Request code 100 is the value onActivityResult checks.
     */
    override fun onItemClick(bean: DeviceInfoBean, position: Int) {
        when (bean.category) {
            DeviceInfoBean.CATEGORY_GATE -> {
                // The launch is passed as a block to requestCameraPermission, so that helper
                // decides whether and when the scanner starts.
                requestCameraPermission {
                    startActivityForResult(
                        Intent(this, DeviceScanByQRAddActivity::class.java)
                            .putExtra("deviceModel", bean.deviceName)
                            .putExtra("addType", bean.category), 100
                    )
                }
            }
            DeviceInfoBean.CATEGORY_DIVIDER -> {
                requestCameraPermission {
                    startActivityForResult(
                        Intent(this, DeviceScanByQRAddActivity::class.java)
                            .putExtra("deviceModel", bean.deviceName)
                            .putExtra("addType", bean.category), 100
                    )
                }
            }
            DeviceInfoBean.CATEGORY_GATEDY -> {
                requestCameraPermission {
                    startActivityForResult(
                        Intent(this, DeviceScanByQRAddActivity::class.java)
                            .putExtra("deviceModel", bean.deviceName)
                            .putExtra("addType", bean.category), 100
                    )
                }
            }
            // 100 is the category given to both first-section rows in initData, so that entry also
            // goes to the scanner.
            100 -> {
                requestCameraPermission {
                    startActivityForResult(
                        Intent(this, DeviceScanByQRAddActivity::class.java)
                            .putExtra("deviceModel", bean.deviceName)
                            .putExtra("addType", bean.category), 100
                    )
                }
            }
            else -> {
                // Reached, for example, by category 1 from the second section. No permission is
                // requested, and deviceModel is a fixed string rather than bean.deviceName.
                startActivityForResult(
                    Intent(this, AddDHDeviceDescActivity::class.java)
                        .putExtra("deviceModel", "大华")
                        .putExtra("addType", bean.category), 100
                )
            }
        }
    }

    /**
     * Each header row holds its section's category with isItemHeader set, and the item rows that
     * follow use the same category. Clearing first keeps a repeated call from doubling the list.
     */
    override fun initData() {
        super.initData()
        deviceList.clear()
        deviceList.add(
            DeviceInfoBean(100, "", "", "", "", "", "", "", "").apply {
                this.isItemHeader = true
                this.itemHeaderName = "无人车"
            })
        deviceList.add(DeviceInfoBean(100, "", "智梭robot", "", "", "", "", "", "").apply {
            this.isItemHeader = false
        })
        deviceList.add(
            DeviceInfoBean(1, "", "", "", "", "", "", "", "").apply {
                this.isItemHeader = true
                this.itemHeaderName = "监控"
            })
        deviceList.add(DeviceInfoBean(1, "", "大华", "", "", "", "", "", "").apply {
            this.isItemHeader = false
        })
        deviceList.add(
            DeviceInfoBean(DeviceInfoBean.CATEGORY_GATE, "", "", "", "", "", "", "", "").apply {
                this.isItemHeader = true
                this.itemHeaderName = "门禁"
            })
        deviceList.add(DeviceInfoBean(DeviceInfoBean.CATEGORY_GATE, "", "示例门禁", "", "", "", "", "", "").apply {
            this.isItemHeader = false
        })
        DeviceInfoBean(DeviceInfoBean.CATEGORY_GATE, "", "", "", "", "", "", "", "")
        // This CATEGORY_GATEDY item gets no header of its own, so it is listed under the preceding
        // CATEGORY_GATE section.
        deviceList.add(DeviceInfoBean(DeviceInfoBean.CATEGORY_GATEDY, "", "示例闸机", "", "", "", "", "", "").apply {
            this.isItemHeader = false
        })

        deviceList.add(
            DeviceInfoBean(DeviceInfoBean.CATEGORY_DIVIDER, "", "", "", "", "", "", "", "").apply {
                isItemHeader = true
                itemHeaderName = "智能货架"
            })
        deviceList.add(DeviceInfoBean(DeviceInfoBean.CATEGORY_DIVIDER, "", "示例货架", "", "", "", "", "", "").apply {
            isItemHeader = false
        })
    }

    override fun initView() {
        initTitleBar()
        setToolbarBackground()
        recyclerView = findViewById<RecyclerView>(R.id.recyclerView)!!
        // With 4 spans, a header returns spanCount (4) and fills a whole row, while each item
        // takes 1 cell, so up to four items sit side by side.
        val layoutManager = GridLayoutManager(this, 4)
        // Header rows take the full row width, device items one cell each
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (mAdapter.isHeaderPosition(position)) layoutManager.spanCount else 1
            }
        }
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener(this)
    }

    /**
     * A cancelled or failed add flow leaves the list open so the user can choose again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == RESULT_OK) {
            finish()
        }
    }

    override fun getPageTitle() = "添加设备"
    override fun getLayoutId(): Int = R.layout.activity_device_add
}
