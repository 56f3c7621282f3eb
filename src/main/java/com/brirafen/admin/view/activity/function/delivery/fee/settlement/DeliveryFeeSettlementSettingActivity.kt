/*
 * A settings screen with two single-choice lists, settlement methods and send-fee limit types,
 * each backed by its own adapter and RecyclerView. A pull-to-refresh fetches both lists, and so
 * does every hideLoading. Each fetched list replaces its adapter's rows and resets the selection,
 * so the adapter takes it again from the server's check flags. Tapping a row that is not selected
 * sends that row's value along with its position. The success LiveData then moves the check mark
 * to that position.
 */
package com.brirafen.admin.view.activity.function.delivery.fee.settlement

import androidx.recyclerview.widget.LinearLayoutManager
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityDeliverFeeSetlementSettingBinding
import com.brirafen.basic.core.activity.BaseDataBindingVMActivity

/**
 * 派件费设置
 **/
class DeliveryFeeSettlementSettingActivity : BaseDataBindingVMActivity<DeliverFeeSettlementViewModel, ActivityDeliverFeeSetlementSettingBinding>() {

    private val settlementMethodsAdapter by lazy { SettlementMethodsAdapter() }

    private val sendFeeLimitTypeAdapter by lazy { SendFeeLimitTypeAdapter() }

    override fun observeStatusData() {
        super.observeStatusData()
        viewModel.settlementMethodsLiveData.observe(this) {
            // Only this observer ends the refresh animation. It does so before the empty check, so
            // the animation also stops on failure.
            binding.refreshLayout.finishRefresh()
            if (it.isNullOrEmpty()) return@observe
            // Clearing the selection before setAll lets convert pick the row the server marks as
            // checked, instead of keeping an index from the old list.
            settlementMethodsAdapter.setSelectedPosition(-1)
            settlementMethodsAdapter.setAll(it)
        }

        viewModel.setSettlementMethodsSuccessLiveData.observe(this) {
            settlementMethodsAdapter.setSelectedPosition(it)
        }

        viewModel.getSendFeeLimitTypeLiveData.observe(this) {
            if (it.isNullOrEmpty()) return@observe
            sendFeeLimitTypeAdapter.setSelectedPosition(-1)
            sendFeeLimitTypeAdapter.setAll(it)
        }

        viewModel.setSendFeeLimitTypeSuccessLiveData.observe(this) {
            sendFeeLimitTypeAdapter.setSelectedPosition(it)
        }

    }

    override fun hideLoading() {
        super.hideLoading()
        // Hiding the loading dialog starts a refresh, which fetches both lists again. After a set
        // call this reloads the checked state stored on the server.
        binding.refreshLayout.autoRefresh()
    }


    override fun getLayoutId(): Int = R.layout.activity_deliver_fee_setlement_setting

    override fun getTitleName(): String = "派件费设置"

    override fun initView() {
        initTitleBar()
        binding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        binding.recyclerView.setAdapter(settlementMethodsAdapter)

        binding.recyclerView1.setLayoutManager(LinearLayoutManager(this))
        binding.recyclerView1.setAdapter(sendFeeLimitTypeAdapter)

        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            viewModel.getSettlementMethods()
            viewModel.getSendFeeLimitType()
        }

        settlementMethodsAdapter.setOnItemClickListener { _, position ->
            if (settlementMethodsAdapter.isNotSelected(position)) {
                // Taps on the row that is already selected send no request. A null item is sent as
                // method 0.
                viewModel.setSettlementMethods(settlementMethodsAdapter.getData().get(position)?.settlementMethod ?: 0, position)
            }
        }

        sendFeeLimitTypeAdapter.setOnItemClickListener { _, position ->
            if (sendFeeLimitTypeAdapter.isNotSelected(position)) {
                // Same guard as above. A null item is sent as limit type 0.
                viewModel.setSendFeeLimitType(sendFeeLimitTypeAdapter.getData().get(position)?.value ?: 0, position)
            }
        }
    }
}
