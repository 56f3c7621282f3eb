/*
 * Runs the shelf inventory screen, where a shelf is chosen and its inventory rows are listed for
 * confirmation. Each onResume reloads the shelf numbers. The shelves observer then either opens
 * the picker popup or auto-queries a shelf, and the list observer fills the adapter. selectedShelf
 * is shared by the popup callback, scan results and the shelf-picker result. showShelvesPopup and
 * scanReturning steer what the next shelves response or resume does.
 */
package com.brirafen.admin.view.activity.function.inventory.shelf

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.InventoryShelfAdapter
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityInventoryShelfBinding
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.ext.removeBrackets
import com.brirafen.admin.utils.ext.startQrCodeScanWithDefaults
import com.brirafen.admin.view.activity.function.inventory.ClickThrottler
import com.brirafen.admin.view.activity.function.inventory.PopWindowSelectShelvesUtils
import com.brirafen.admin.widget.status.CommonEmptyLayout
import com.brirafen.basic.core.activity.BaseDataBindingVMActivity

class InventoryShelfActivity : BaseDataBindingVMActivity<ShelfInventoryViewModel, ActivityInventoryShelfBinding>(),
    InventoryShelfAdapter.OnShelfActionListener, PopWindowSelectShelvesUtils.OnShelvesClickItemListener,
    View.OnClickListener {

    /**
     * Last shelf numbers received; handed to the popup as its items.
     */
    private val shelvesList = arrayListOf<String>()

    /**
     * True only after a title tap; makes the shelves observer open the picker instead of
     * auto-querying.
     */
    private var showShelvesPopup = false
    private var hasMatchedShelf = false
    /**
     * Set by the popup, a scan or the SHELVES_REQUEST_CODE result; null means the first shelf is
     * queried.
     */
    private var selectedShelf: String? = null
    private var selectedShelfIndex = 0

    private var adapter: InventoryShelfAdapter? = null

    /**
     * Adapter row of the last confirm, removed when the upload succeeds; -1 before any confirm.
     */
    private var selectedPosition = -1

    private var emptyLayout: CommonEmptyLayout? = null

    /**
     * True for 1.5 s after a scan result so the following onResume keeps the scanned query.
     */
    private var scanReturning = false

    companion object {
        /**
         * Matched in onActivityResult; scan results arrive with request code 100 instead.
         */
        private var SHELVES_REQUEST_CODE = 1
        fun getShelvesRequestCode(): Int {
            return SHELVES_REQUEST_CODE
        }
    }

    override fun getLayoutId() = R.layout.activity_inventory_shelf

    override fun initView() {
        hideTitleBar()
        setStatusBarColor("#2659FE")

        binding.icScan.setOnClickListener(this)
        binding.ivBack.setOnClickListener(this)
        binding.tvTitle.setOnClickListener(this)

        binding.tvTitle.text = getString(R.string.shelf_inventory)

        initRecyclerView()

        // The popup helper is a shared instance; registering here routes its picks to
        // onShelfSelected.
        PopWindowSelectShelvesUtils.getInstance(getContext()).setOnShelvesClickItemListener(this)

        bindViewModelObservers()

        // The empty view lives inside frEmpty, whose visibility the observers toggle.
        emptyLayout = CommonEmptyLayout(getContext())
        emptyLayout?.setText(getString(R.string.no_inventory_data))
        binding.frEmpty.addView(emptyLayout)
    }

    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(getContext())
        adapter = InventoryShelfAdapter()
        adapter?.setActionListener(this)
        binding.recyclerView.adapter = adapter
        adapter?.notifyDataSetChanged()
    }

    private fun bindViewModelObservers() {
        viewModel.inventoryListQuerySuccess.observe(this) { data ->
            if (data == null || data.isEmpty()) {
                adapter?.clear()
                binding.frEmpty.visibility = View.VISIBLE
            } else {
                adapter?.setAll(data)
                binding.frEmpty.visibility = View.GONE
            }
            adapter?.notifyDataSetChanged()
        }

        viewModel.inventoryListQueryFailed.observe(this) { error ->
            adapter?.clear()
            binding.frEmpty.visibility = View.VISIBLE
        }

        viewModel.inventoryQueryShelvesNoSuccess.observe(this) { bean ->
            if (bean.cabinetNumber.isNullOrEmpty()) {
                shelvesList.clear()
                adapter?.clear()
                binding.tvTitle.text = getString(R.string.shelf_inventory)
                binding.frEmpty.visibility = View.VISIBLE
                return@observe
            }
            shelvesList.clear()
            shelvesList.addAll(bean.cabinetNumber!!)
            // Title-tap path: only the picker is shown; the query follows in onShelfSelected.
            if (showShelvesPopup) {
                PopWindowSelectShelvesUtils.getInstance(getContext()).showPopup(binding.llToolbar, shelvesList)
                return@observe
            }
            // 自动查询已选货架，没有已选货架时查询第一个货架
            hasMatchedShelf = false
            // Every shelf is compared; on a match the popup highlight is restored to
            // selectedShelfIndex.
            for (shelf in shelvesList) {
                if (shelf == selectedShelf) {
                    hasMatchedShelf = true
                    PopWindowSelectShelvesUtils.getInstance(getContext()).setSelectedIndex(selectedShelfIndex)
                }
            }
            // Example with shelves [A, B]: null selection queries A and clears the highlight;
            // selection B queries B; selection C, for example from a scan, leaves an empty list
            // with no highlight.
            if (selectedShelf.isNullOrEmpty() || hasMatchedShelf) {
                if (hasMatchedShelf) {
                    queryInventory(selectedShelf!!, null)
                    setTitleWithShelf(selectedShelf!!, true)
                } else {
                    PopWindowSelectShelvesUtils.getInstance(getContext()).resetSelectedIndex()
                    // Safe index: the earlier return guarantees at least one shelf.
                    queryInventory(shelvesList[0], null)
                    setTitleWithShelf(shelvesList[0], true)
                }
            } else {
                // 已选货架不在货架列表中
                adapter?.clear()
                binding.frEmpty.visibility = View.VISIBLE
                PopWindowSelectShelvesUtils.getInstance(getContext()).setSelectedIndex(-1)
            }
        }

        viewModel.inventoryConfirmUploadSuccess.observe(this) { data ->
            showShelvesPopup = false
            // Removes the confirmed row; when none remain, reloading the shelves reruns the
            // auto-selection.
            adapter?.removeAt(selectedPosition)
            if (adapter?.data.isNullOrEmpty()) queryShelvesNo()
        }
    }

    private fun queryShelvesNo() {
        viewModel.inventoryQueryShelvesNo()
    }

    /**
     * CabinetNumber is always sent; CabinetStorey only when a storey is known.
     */
    private fun queryInventory(cabinetNumber: String, cabinetStorey: String?) {
        val params = HashMap<String, String>()
        if (cabinetStorey != null) {
            params["CabinetStorey"] = cabinetStorey
        }
        params["CabinetNumber"] = cabinetNumber
        viewModel.inventoryListQuery(params)
    }

    /**
     * 设置标题
     * @param shelfName 货架号，
     * @param isScan 为 true 时在货架号后拼接 R.string.shelf_inventory
     */
    @SuppressLint("SetTextI18n")
    private fun setTitleWithShelf(shelfName: String, isScan: Boolean) {
        // Example: shelf "A1" with isScan true shows "A1" followed by the shelf_inventory text.
        binding.tvTitle.text = "$shelfName${if (isScan) getString(R.string.shelf_inventory) else ""}"
    }

    override fun onShelfSelected(position: Int, shelves: String) {
        selectedShelfIndex = position
        selectedShelf = shelves
        setTitleWithShelf(shelves, true)
        queryInventory(shelves, null)
    }

    /**
     * The position is kept so the upload-success observer can remove this row.
     */
    override fun onConfirmCorrect(data: ArrayList<Long>, position: Int) {
        selectedPosition = position
        viewModel.inventoryConfirmUpload(data)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results change nothing.
        if (resultCode != RESULT_OK) return
        if (requestCode == SHELVES_REQUEST_CODE) {
            // Overwrites only with a non-empty value; the next onResume applies it through the
            // shelves observer.
            if (!data?.getStringExtra("cabinetNumber").isNullOrEmpty()) {
                selectedShelf = data?.getStringExtra("cabinetNumber")
            }
        } else if (requestCode == 100) {
            // 扫码返回后的短时间内 onResume 不重新查询货架
            scanReturning = true
            // onActivityResult runs before onResume, so the flag is already set when onResume
            // checks it.
            binding.tvTitle.postDelayed({ scanReturning = false }, 1500L)
            val bundle = data?.extras ?: return
            val result = bundle.getString("result_string")?.removeBrackets()
            if (result.isNullOrEmpty()) return
            if (!OrderValidator.isShelfCode(result)) {
                showToast("请扫描货架")
                return
            }
            // Example: "A1-3" queries shelf A1, storey 3; "A1-" and "A1" are rejected; "A1-3-2"
            // uses A1 and 3 and ignores the rest.
            val parts = result.split("-")
            var cabinetStorey: String? = null
            when (parts.size) {
                1 -> {
                    showToast("此提货号不支持货架盘点")
                    return
                }
                2 -> {
                    if (parts[1].isEmpty()) {
                        showToast("此提货号不支持货架盘点")
                        return
                    }
                    selectedShelf = parts[0]
                }
                else -> {
                    selectedShelf = parts[0]
                    cabinetStorey = parts[1]
                }
            }
            queryInventory(selectedShelf!!, cabinetStorey)
            // The title shows the scanned code, such as "A1-3", without the shelf_inventory
            // suffix.
            setTitleWithShelf(selectedShelf!! + if (cabinetStorey.isNullOrEmpty()) "" else "-$cabinetStorey", false)
            // A scanned shelf was not picked from the list, so no popup item stays highlighted.
            PopWindowSelectShelvesUtils.getInstance(getContext()).setSelectedIndex(-1)
        }
    }

    override fun onClick(view: View?) {
        // Clicks too close together are dropped by the shared throttler.
        if (ClickThrottler.getInstance().isRapidClick()) return
        when (view?.id) {
            R.id.ivBack -> finish()
            R.id.tvTitle -> {
                // Marks this request so the next shelves response opens the picker.
                showShelvesPopup = true
                queryShelvesNo()
            }
            R.id.ic_scan -> startQrCodeScanWithDefaults("货架号")
        }
    }

    override fun onResume() {
        super.onResume()
        if (scanReturning) {
            return
        }
        // A normal resume auto-selects a shelf rather than opening the picker.
        showShelvesPopup = false
        queryShelvesNo()
    }

    override fun onPause() {
        super.onPause()
        // 界面不可见时重置高亮
        PopWindowSelectShelvesUtils.getInstance(getContext()).resetSelectedIndex()
    }

}
