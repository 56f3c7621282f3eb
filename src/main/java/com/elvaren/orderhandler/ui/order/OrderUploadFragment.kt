/*
 * Shows a paged list of push orders for one page state, with pull-to-refresh, an empty-state view
 * and an action button. Data flows from refreshOrderData, which collects the view model's paging
 * flow for pageState and searchKeyword into the adapter; the adapter's load-state listener then
 * stops the refresh spinner and chooses between the list and the empty text. View-model events are
 * forwarded as EventBus counts, new refreshes and toasts. EventBus registration lasts from
 * onViewCreated to onDestroyView, and UploadEnableEvent only changes the button on STATE_LOADED
 * pages. Debug mode adds simulated pushes and simulated channel results on long-press.
 */
package com.elvaren.orderhandler.ui.order

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.elvaren.orderhandler.bean.event.UploadEnableEvent
import com.elvaren.orderhandler.bean.reponse.self.PushOrderData
import com.elvaren.orderhandler.service.UploadDataService
import com.elvaren.orderhandler.service.upload.ExpressPushSender
import com.elvaren.orderhandler.ui.config.SettingsActivity
import com.brirafen.admin.databinding.FragmentOrdersUploadBinding
import com.brirafen.admin.utils.LogUtils2
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.widget.dialog.PackageTimeTypeDialog
import com.brirafen.basic.core.mvvm.BaseMVVMFragment
import com.brirafen.basic.utils.expand.launchCreateUI
import com.scwang.smartrefresh.layout.api.RefreshLayout
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderUploadFragment : BaseMVVMFragment<PushOrderViewModel>() {

    companion object {
        /**
         * STATE_IDLE is the default pageState; only STATE_LOADED gets the upload-enabled button
         * behaviour in initView and onEnableEvent.
         */
        val STATE_IDLE = 0
        val STATE_LOADED = 2

        /**
         * pageState is assigned directly on the new instance, and that value feeds both the order
         * query and the button rules.
         */
        fun newInstance(pageState: Int): OrderUploadFragment {
            val fragment = OrderUploadFragment()
            fragment.pageState = pageState
            return fragment
        }
    }

    lateinit var binding: FragmentOrdersUploadBinding
    var pageState = STATE_IDLE

    val adapter: OrderUploadInfoAdapter = OrderUploadInfoAdapter()

    /**
     * Holds the running collection so the next refresh can cancel it, leaving one flow submitting
     * to the adapter at a time.
     */
    private var refreshJob: Job? = null

    override fun createCustomView(): View {
        binding = FragmentOrdersUploadBinding.inflate(LayoutInflater.from(mContext))
        return binding.root
    }

    override fun initData() {
        super.initData()
        // Starts the first load as soon as data initialisation runs, without waiting for a pull
        // gesture.
        refreshOrderData()
    }

    /**
     * Carries pageState alongside the count so receivers can tell which page's total they got.
     */
    data class EventItemCount(val pageState: Int, val count: Long)

    override fun initView() {
        super.initView()

        binding.rvDatas.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.rvDatas.adapter = adapter
        /**
         * Load-more is turned off and onLoadMore below is empty, so only the refresh gesture does
         * anything.
         */
        binding.srlDatas.setEnableLoadMore(false)
        binding.srlDatas.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                // 刷新
                LogUtils2.logWithTag("paging", "开始刷新")
                refreshOrderData()
            }

            override fun onLoadMore(refreshlayout: RefreshLayout) {
            }
        })

        // 监听分页加载状态
        adapter.addLoadStateListener {
            LogUtils2.logWithTag(
                "paging", "收到状态更新事件: ${it.refresh}," +
                        " 当前项目总数: ${adapter.itemCount}"
            )
            // Only the refresh state is inspected; append or prepend states never stop the spinner
            // or change the empty view.
            when (it.refresh) {
                // 加载成功，后续需要检查是否为空列表
                is LoadState.NotLoading -> {
                    lifecycleScope.launchCreateUI {
                        binding.srlDatas.finishRefresh()
                    }
                    // 监听是否为空列表
                    if (adapter.itemCount == 0) {
                        binding.tvEmpty.visibility = View.VISIBLE
                        binding.rvDatas.visibility = View.GONE
                    } else {
                        binding.tvEmpty.visibility = View.GONE
                        binding.rvDatas.visibility = View.VISIBLE
                    }
                }
                // 加载中（可选处理）
                is LoadState.Loading -> {
                }
                // 加载失败（如网络断开）
                is LoadState.Error -> {
                    // On failure the spinner stops, but the list or empty view keeps whatever
                    // visibility it had before.
                    lifecycleScope.launchCreateUI {
                        binding.srlDatas.finishRefresh()
                    }
                }
            }
        }
        /**
         * Long-press simulation on items is wired only when SettingsActivity.isDebugMode() is true;
         * otherwise items have no long-press action.
         */
        if (SettingsActivity.isDebugMode()) {
            adapter.setOnItemLongClickListener {
                // A null item is skipped; inside run, this is the pressed PushOrderData.
                it?.run {
                    val dialog = PackageTimeTypeDialog<String>(requireContext())
                    dialog.setItems(
                        listOf(
                            "模拟入库成功",
                            "模拟入库失败",
                            "模拟出库成功",
                            "模拟出库失败",
                        )
                    )
                    dialog.setOnItemCheckListener {
                        // Here this is still the pressed order, and it is the label the user chose
                        // from the dialog.
                        reportChannelResult(this, it)
                    }
                    dialog.show()
                }
            }
        }
        /**
         * In debug mode on pages other than STATE_LOADED, this listener is replaced by the
         * simulate listener set below.
         */
        binding.btnAction.setOnClickListener {
            // 错误推送
            onActionClick()
        }

        /**
         * On STATE_LOADED pages the button's visibility follows UploadDataService.isEnabled() here and
         * onEnableEvent later. On other pages it appears only when SettingsActivity.isDebugMode() is true.
         */
        if (pageState == STATE_LOADED) {
            if (UploadDataService.isEnabled()) {
                binding.btnAction.visibility = View.VISIBLE
            } else {
                binding.btnAction.visibility = View.GONE
            }
        } else {
            if (SettingsActivity.isDebugMode()) {
                binding.btnAction.visibility = View.VISIBLE
                binding.btnAction.text = "模拟推送"
                binding.btnAction.setOnClickListener {
                    onSimulateClick()
                }
                // 模拟推送
                binding.btnAction.setOnLongClickListener {
                    onSimulateLongClick()
                }
            } else {
                binding.btnAction.visibility = View.GONE
            }
        }
    }

    override fun dataObserver() {
        super.dataObserver()
        // The fragment itself is the lifecycle owner, so these observers stop delivering once it
        // is destroyed.
        viewModel.eventCount.observe(this) {
            postEventCount(it)
        }
        viewModel.eventRefresh.observe(this) {
            onRefreshRequested(it)
        }
        viewModel.eventTip.observe(this) {
            showTip(it)
        }
    }

    private fun postEventCount(count: Long) {
        EventBus.getDefault().post(
            EventItemCount(
                pageState = pageState, count = count
            )
        )
    }

    private fun onRefreshRequested(isRefresh: Boolean) {
        refreshOrderData()
    }

    private fun showTip(s: String) {
        lifecycleScope.launchCreateUI {
            // The toast is shown from a coroutine on lifecycleScope, so it is dropped if the
            // fragment's lifecycle has already ended.
            ToastUtils.showNotNull(requireContext(), s)
        }
    }

    private fun onActionClick() {
        ExpressPushSender.pushError()
        // The button stays disabled for 5000 ms so that repeated taps cannot send several pushes;
        // the coroutine re-enables it unless lifecycleScope is cancelled first.
        binding.btnAction.isEnabled = false
        lifecycleScope.launch {
            delay(5000)
            binding.btnAction.isEnabled = true
        }
    }

    private fun onSimulateClick() {
        ExpressPushSender.pushAuto(targetOrderId = "")
        // Uses the same 5000 ms lockout as onActionClick.
        binding.btnAction.isEnabled = false
        lifecycleScope.launch {
            delay(5000)
            binding.btnAction.isEnabled = true
        }
    }

    private fun onSimulateLongClick(): Boolean {
        ExpressPushSender.pushAuto(expressId = "0000797986587")
        // Returning true consumes the long-press, so the simulate click listener does not fire as
        // well.
        return true
    }

    /**
     * Maps the chosen label to two codes: the first is 1 for inbound (入库) and 2 for outbound (出库),
     * the second is 1 for success and 2 for failure, and the label is passed through as text. For
     * example, 模拟出库失败 becomes (2, 2). A null or unmatched label does nothing.
     */
    private fun reportChannelResult(data: PushOrderData, item: String?) {
        item?.run {
            when (this) {
                "模拟入库成功" -> {
                    viewModel.reportChannelPushResult(data, 1, 1, this)
                }

                "模拟入库失败" -> {
                    viewModel.reportChannelPushResult(data, 1, 2, this)
                }

                "模拟出库成功" -> {
                    viewModel.reportChannelPushResult(data, 2, 1, this)
                }

                "模拟出库失败" -> {
                    viewModel.reportChannelPushResult(data, 2, 2, this)
                }

            }
        }
    }

    /**
     * This runs on init, on pull-to-refresh, on the view model's refresh event and on every
     * searchKeyword assignment. Each call cancels the previous collection and launches a new one.
     */
    fun refreshOrderData() {
        refreshJob?.cancel()
        refreshJob = lifecycleScope.launch {
            // searchKeyword is read when the coroutine launches, so the keyword in effect is the
            // latest one assigned before this refresh.
            viewModel.getPushOrderForFlow(pageState, "", "" + searchKeyword)
                .collect {
                    // submitData suspends while a generation is being shown; cancelling refreshJob
                    // ends this collection.
                    adapter.submitData(it)
                }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering here pairs with registration in onViewCreated, so events arrive only while
        // the view and binding exist.
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEnableEvent(event: UploadEnableEvent) {
        lifecycleScope.launchCreateUI {
            // Pages other than STATE_LOADED ignore the event, and their button keeps the state set
            // in initView.
            if (pageState == STATE_LOADED) {
                if (event.enable) {
                    binding.btnAction.visibility = View.VISIBLE
                } else {
                    binding.btnAction.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Each assignment, including one with the same value, cancels the current load and starts a
     * new query.
     */
    var searchKeyword = ""
        set(value) {
            field = value
            refreshOrderData()
        }

    override fun getLayoutId(): Int {
        // The view is built in createCustomView from the binding, not from this layout id.
        return -1
    }
}
