/*
 * Shows delivery or income/expense statistics filtered by type, category, category value and date.
 * Each of the four filter bars sets viewModel.mEditModelInfo.subType and opens a popup that is
 * created on first tap and reused after that. Picking an item writes the filter into
 * mEditModelInfo and calls viewModel.getStatisticsData. Results arrive through LiveData observed
 * in observeStatusData: the delivery list goes to DeliveryStatisticsAdapter, and the post and
 * payment summaries are copied into the filterA to filterD fields of mEditModelInfo, which is
 * bound to the layout.
 */
package com.brirafen.admin.view.activity.function.datacenter

import android.graphics.Color
import android.view.View
import app.ui.widget.StatusBarUtils
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityDataStatisticsBinding
import com.brirafen.admin.db.bean.AccountUserInfo
import com.brirafen.admin.db.bean.DataExpressStatisticsBean
import com.brirafen.admin.db.bean.DataSendStatisticsBean
import com.brirafen.admin.utils.DensityUtils
import com.brirafen.admin.utils.ext.setToolbarBackground
import com.brirafen.admin.view.activity.function.datacenter.adapter.DeliveryStatisticsAdapter
import com.brirafen.admin.view.activity.function.datacenter.popupwindow.DateSelectPopupWindow
import com.brirafen.admin.view.activity.function.datacenter.popupwindow.SelectPopupWindow
import com.brirafen.admin.view.activity.function.datacenter.viewmodel.DataStatisticsViewModel
import com.brirafen.admin.view.activity.function.retention.dialog.CompanySelectPopupWindow
import com.brirafen.admin.view.base.measure.MutableDeviceActivity

class DataStatisticsActivity : MutableDeviceActivity<DataStatisticsViewModel, ActivityDataStatisticsBinding>(),
    DateSelectPopupWindow.OnDateSelectListener,
    CompanySelectPopupWindow.CompanySelectListener {

    /** 日期选择弹窗 */
    private var dateSelectPopup: DateSelectPopupWindow? = null
    /** 快递公司选择 */
    private var companySelectPopup: CompanySelectPopupWindow? = null
    /** 数据统计类型选择弹窗 */
    private var typeSelectPopup: SelectPopupWindow<String>? = null
    /**  快递公司，操作人选择 */
    private var categoryKeyPopup: SelectPopupWindow<String>? = null
    /** 操作人选择弹窗 */
    private var categoryValuePopup: SelectPopupWindow<AccountUserInfo>? = null

    private val mAdapter by lazy {
        DeliveryStatisticsAdapter()
    }

    /** 操作人员列表 */
    private var accountUsers = ArrayList<AccountUserInfo>()

    override fun getTitleText(): String = "数据统计"
    override fun getLayoutId(): Int = R.layout.activity_data_statistics

    override fun initView() {
        setToolbarBackground()
        initTitleBar()
        // Binds the shared filter model to the layout, so the filter labels and the filterA to
        // filterD summary fields show its current values.
        binding.setVariable(21, viewModel.mEditModelInfo)

        binding.rvDateList.adapter = mAdapter

        binding.llTypeSelect.setOnClickListener {
            viewModel.mEditModelInfo.subType = 1//"类型"
            // The popup is built on the first tap only; later taps just toggle it open or closed.
            if (typeSelectPopup == null) {
                val list = arrayListOf("派件", "收支")
                typeSelectPopup = SelectPopupWindow(DensityUtils.getScreenHeight(this), this, object : SelectPopupWindow.OnItemSelectListener<String> {
                    override fun onItemSelected(position: Int, item: String) {
                        viewModel.switchType(position)
                        // Position 0 is delivery and 1 is income/expense; the company popup is
                        // switched to delivery mode only for position 0, and only if it already
                        // exists.
                        companySelectPopup?.setDeliveryMode(position == 0)
                        viewModel.getStatisticsData()
                    }
                })
                typeSelectPopup?.setItems(list)
            }
            typeSelectPopup?.toggle(binding.root)
        }
        binding.llCategoryKeySelect.setOnClickListener {
            viewModel.mEditModelInfo.subType = 2 //"类别"
            if (categoryKeyPopup == null) {
                val list = arrayListOf<String>()
                list.add("快递公司")
                list.add("操作人")
                categoryKeyPopup = SelectPopupWindow(DensityUtils.getScreenHeight(this), this, object : SelectPopupWindow.OnItemSelectListener<String> {
                    override fun onItemSelected(position: Int, item: String) {
                        // Changing the category resets the value filter to 全部 with id -1, so a
                        // company or operator chosen under the previous category is not carried
                        // over.
                        viewModel.mEditModelInfo.companyType = item
                        viewModel.mEditModelInfo.statusFilter = "全部"
                        viewModel.mEditModelInfo.searchBodyId = "-1"
                        viewModel.getStatisticsData()
                    }
                })
                categoryKeyPopup?.setItems(list)
            }
            categoryKeyPopup?.toggle(binding.root)
        }
        binding.llCategoryValueSelect.setOnClickListener {
            viewModel.mEditModelInfo.subType = 3
            //"状态"
            if (viewModel.mEditModelInfo.companyType == "快递公司") {
                showCompanySelectPopup()
            } else {
                if (categoryValuePopup == null) {
                    categoryValuePopup = SelectPopupWindow(DensityUtils.getScreenHeight(this), this, object : SelectPopupWindow.OnItemSelectListener<AccountUserInfo> {
                        override fun onItemSelected(position: Int, item: AccountUserInfo) {
                            // The operator's name becomes the filter text shown in the bar, and
                            // its numeric id becomes the search id as a string.
                            viewModel.mEditModelInfo.statusFilter = item.accountName
                            viewModel.mEditModelInfo.searchBodyId = item.accountId.toString()
                            viewModel.getStatisticsData()
                        }
                    })
                    categoryValuePopup?.setItems(accountUsers)
                }
                categoryValuePopup?.toggle(binding.root)
            }
        }
        binding.llDateSelect.setOnClickListener {
            viewModel.mEditModelInfo.subType = 4
            //"时间"
            if (dateSelectPopup == null) {
                // The activity is both the context and the date listener, so a confirmed choice
                // comes back through onDateConfirmed.
                dateSelectPopup = DateSelectPopupWindow(DensityUtils.getScreenHeight(this), this, this)
            }
            dateSelectPopup?.show(binding.root)
        }
    }

    private fun showCompanySelectPopup() {
        if (companySelectPopup == null) {
            // The delivery-mode flag is read from mainType only when the popup is built; later
            // type changes reach it through setDeliveryMode in the type listener.
            companySelectPopup = CompanySelectPopupWindow(DensityUtils.getScreenHeight(this), this, this, viewModel.mEditModelInfo.mainType == 0, true)
            companySelectPopup!!.setDismissOnSelect(true)
        }
        // The status bar is turned white before the popup opens; dismissLoading sets it back to
        // transparent.
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#FFFFFF"))
        companySelectPopup?.show(binding.root)
    }

    override fun observeStatusData() {
        super.observeStatusData()
        // The observers are registered first, and the initial loads run only at the end of this
        // method.
        viewModel.optionUserList.observe(this) {
            accountUsers.clear()
            accountUsers.addAll(it)
        }
        viewModel.statisticsDeliveryList.observe(this) {
            // The display mode is set before setItems, so every rebound row uses the current
            // category's count.
            mAdapter.showArriveCount = viewModel.mEditModelInfo.isExpressCompany()
            mAdapter.setItems(it)
        }
        viewModel.statisticsPostInfo.observe(this) {
            // Post and payment summaries share filterA to filterD. The payment observer puts the
            // date string in filterA and clears filterD.
            viewModel.mEditModelInfo.filterA = it.stationPostCount.toString()
            viewModel.mEditModelInfo.filterB = it.flyManPostCount.toString()
            viewModel.mEditModelInfo.filterC = it.count.toString()
            viewModel.mEditModelInfo.filterD = it.amount.toString()
        }
        viewModel.statisticsPaymentInfo.observe(this) {
            viewModel.mEditModelInfo.filterA = viewModel.mEditModelInfo.currentDate2
            viewModel.mEditModelInfo.filterB = it.getMoney.toString()
            viewModel.mEditModelInfo.filterC = it.outMoney.toString()
            viewModel.mEditModelInfo.filterD = ""
        }
        viewModel.loadOptionUserList()
        viewModel.getStatisticsData()
    }

    /** 日期确定 */
    override fun onDateConfirmed(year: Int, month: Int, day: Int) {
        // Month and day are zero-padded. For example, month 3 with day 5 appends -03-05 and sets
        // pageIndex to 1, while a day of -1 leaves only year and month and sets pageIndex to 2.
        viewModel.mEditModelInfo.currentDate = "$year-${"%02d".format(month)}" + if (day > -1) {
            viewModel.mEditModelInfo.pageIndex = 1
            "-${"%02d".format(day)}"
        } else {
            viewModel.mEditModelInfo.pageIndex = 2
            ""
        }
        viewModel.getStatisticsData()
    }

    /** 快递公司选择 */
    override fun onCompanySelected(expressCompanyName: String, expressCompanyId: String) {
        // The company name is shown as the filter text and its id is used for the query, the same
        // way an operator choice is handled.
        viewModel.mEditModelInfo.statusFilter = expressCompanyName
        viewModel.mEditModelInfo.searchBodyId = expressCompanyId
        viewModel.getStatisticsData()
    }

    override fun dismissLoading() {
        // Resets the status bar to transparent, undoing the white color set when the company popup
        // was shown.
        StatusBarUtils.setTransparentStatusBar(this)
    }
}
