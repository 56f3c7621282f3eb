/*
 * Provides a province-picking screen. It reads the company id, the fee type, any preselected ids
 * and the fee record id from the launching intent. It loads through the view model on every resume
 * and refresh, and shows the rows in a three-column grid with full-width headers. The next-step
 * button returns the selected ids and names as the activity result and finishes.
 */
package com.brirafen.admin.view.activity.mine.expresscompany.post.price.areas

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivitySelectAreasBinding
import com.brirafen.admin.utils.ext.setToolbarBackground
import com.brirafen.basic.core.activity.BaseDataBindingVMActivity

class SelectAreasActivity : BaseDataBindingVMActivity<SelectAreaViewModel, ActivitySelectAreasBinding>() {

    private var expressCompanyId: String = ""
    private var feeType: Int = 1
    private var stationPostFeeId: String? = null
    /**
     * This stays null unless the intent carries provinceIds, and the view model removes the
     * matched entries from it in place.
     */
    private var selectedProvinceIds: ArrayList<Int?>? = null
    private lateinit var adapter: AreaAdapter

    override fun observeStatusData() {
        super.observeStatusData()
        viewModel.provinceInfoLiveData.observe(this) {
            // Each published list replaces the adapter contents wholesale.
            adapter.setAll(it)
        }
    }

    override fun initData() {
        super.initData()
        // The fee type stays 1 when the extra is absent.
        feeType = intent.getIntExtra("type", feeType)
        expressCompanyId = intent.getStringExtra("expressCompanyId") ?: ""
        if (intent.hasExtra("provinceIds")) {
            selectedProvinceIds = intent.getIntegerArrayListExtra("provinceIds")
        }
        if (intent.hasExtra("stationPostFeeID")) {
            stationPostFeeId = intent.getStringExtra("stationPostFeeID")
        }
    }

    override fun initView() {
        initToolbar()
        setToolbarBackground()
        adapter = AreaAdapter()
        // Headers take all 3 spans, so each header sits on its own line and provinces fill three
        // per row.
        binding.recyclerViewAreas.layoutManager = GridLayoutManager(this, 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (adapter.getItemViewType(position) == 1) {
                        3
                    } else {
                        1
                    }
                }
            }
        }
        binding.recyclerViewAreas.adapter = adapter
        binding.tvNextStep.setOnClickListener {
            submitSelectedAreas()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_select_areas
    }

    override fun getToolbarTitle(): CharSequence {
        return "选择区域"
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, passing the same id list; ids consumed on an earlier load do not
        // preselect again, the view model keeps the selection of the rows already shown instead.
        viewModel.getStationPostFeeProvinceList(selectedProvinceIds, expressCompanyId, feeType, stationPostFeeId)
    }

    private fun submitSelectedAreas() {
        val stringBuilder = StringBuilder()
        // This shadows the field and collects only non-header rows that are currently selected.
        val selectedProvinceIds = arrayListOf<Int>()
        for (data in adapter.data) {
            if (!data.isGroup && data.isSelected) {
                selectedProvinceIds.add(data.provinceId)
                stringBuilder.append(data.provinceName).append("、")
            }
        }
        val intent = Intent()
        // The ids are always returned, as an empty list when nothing is picked, while
        // provinceNames is added only when there is at least one name.
        intent.putIntegerArrayListExtra("provinceIds", selectedProvinceIds)
        if (stringBuilder.isNotEmpty()) {
            // The trailing separator is cut off: "A、B、" has lastIndex 3, so subSequence(0, 3)
            // gives "A、B".
            intent.putExtra("provinceNames", stringBuilder.toString().subSequence(0, stringBuilder.lastIndex))
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun refreshData() {
        super.refreshData()
        // This uses the same arguments as onResume, so the view model keeps the current row
        // selection.
        viewModel.getStationPostFeeProvinceList(selectedProvinceIds, expressCompanyId, feeType, stationPostFeeId)
    }
}
