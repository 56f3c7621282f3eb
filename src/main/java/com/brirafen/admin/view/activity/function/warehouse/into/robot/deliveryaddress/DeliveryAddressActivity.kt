/*
 * Shows delivery addresses in a pull-to-refresh list and returns the tapped one to the screen that
 * opened it. The view model loads the list, and its LiveData both fills the adapter and ends the
 * refresh. Pressing the keyboard's search action reloads with the typed text, while a refresh
 * reloads with no text. A tap packs the chosen item as JSON into the result and closes.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.robot.deliveryaddress

import android.app.Activity
import android.content.Intent
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.brirafen.admin.R
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.databinding.ActivityDeliveryAddressBinding
import com.brirafen.admin.utils.DensityUtils
import com.brirafen.admin.utils.ext.setToolbarBackground
import com.brirafen.admin.view.base.measure.MutableDeviceActivity
import com.google.gson.Gson
import app.ui.decoration.DividerItemDecoration

class DeliveryAddressActivity : MutableDeviceActivity<DeliveryAddressViewModel, ActivityDeliveryAddressBinding>() {

    private val adapterLazy by lazy { DeliveryAddressAdapter() }
    override fun getLayoutId(): Int = R.layout.activity_delivery_address
    override fun getTitleText(): CharSequence = "选择配送地址"

    override fun observeStatusData() {
        super.observeStatusData()
        viewModel.deliveryAddressLiveData.observe(this) {
            // The view model sets this LiveData on success and on error alike, so the refresh
            // spinner stops either way.
            binding.refreshLayout.finishRefresh()
            adapterLazy.setAll(it)
        }
    }

    override fun initView() {
        initToolbar()
        setToolbarBackground()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapterLazy
        binding.recyclerView.addItemDecoration(DividerItemDecoration(this, 0, DensityUtils.dp2px(MyApplication.getInstance(), 0.5f), ContextCompat.getColor(this, R.color.color_EBEEF5)).also {
            it.setDrawLastItem(false)
        })
        binding.etSearch.setImeActionLabel("搜索", EditorInfo.IME_ACTION_SEARCH)
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Clearing first keeps the old rows from staying on screen while the filtered
                // request is pending.
                adapterLazy.clear()
                // Blank input is sent as an empty string, not as null.
                viewModel.search(binding.etSearch.text.toString().trim())
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        adapterLazy.setOnItemClickListener { _, i: Int ->
            val json = Gson().toJson(adapterLazy.data[i])
            val data = Intent()
            data.putExtra("address", json)
            setResult(Activity.RESULT_OK, data)
            finish()
        }
        binding.refreshLayout.setOnRefreshListener {
            // Calls getData with no argument, so the name is null and any search text is dropped
            // on refresh.
            viewModel.getData()
        }
        binding.refreshLayout.setEnableLoadMore(false)
    }

    override fun onResume() {
        super.onResume()
        // Starting a refresh here reloads the list each time the screen comes back to the front.
        binding.refreshLayout.autoRefresh()
    }

    override fun initData() {
        super.initData()
        viewModel.getData()
    }


}
