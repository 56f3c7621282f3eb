/*
 * Shows a paged, searchable list of sent SMS records for one chosen year and month. A shared
 * Calendar holds that month: the date picker writes it, updateDateText displays it, and
 * searchRecords turns it into the query sent through the presenter. Pull-to-refresh, the search
 * button and a date pick all go through autoRefresh, whose refresh listener resets the presenter
 * to page 1 before querying. Load-more advances the page first. The presenter's callback then
 * calls showRecords and stopRefreshing, which both read pageIndex to tell a first page from an
 * appended one.
 */
package com.brirafen.admin.view.activity.function.privacyphone.sms

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.brirafen.admin.R
import com.brirafen.admin.db.bean.BasePageBean
import com.brirafen.admin.db.bean.privacy.SendSMSRecordInfo
import com.brirafen.admin.view.base.BaseManyActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.bigkoo.pickerview.TimePickerView
import kotlinx.android.synthetic.main.activity_privacy_phone_sms_record.*
import java.util.Calendar

class PrivacyPhoneSMSRecordActivity : BaseManyActivity<PrivacyPhoneSMSRecordView, PrivacyPhoneSMSRecordPresenter>(),
        PrivacyPhoneSMSRecordView {

    /**
     * Created in initContent; showRecords uses it, so initContent must have run before any page
     * arrives.
     */
    private lateinit var adapter: SmsRecordAdapter
    /**
     * Starts at the current date and is the single source for the month shown in the labels and
     * sent in queries.
     */
    private val calendar = Calendar.getInstance()
    private var datePicker: TimePickerView? = null

    private fun searchRecords() {
        hideKeyboard()
        // The month is 1-based and unpadded, so a Calendar month index of 2 is sent as 3 after the
        // year and a dash; the search text is sent as the mail number even when it is empty.
        presenter.loadPage("${calendar.get(Calendar.YEAR)}-${calendar.get(Calendar.MONTH) + 1}", etSearch.text.toString())
    }

    @SuppressLint("SetTextI18n")
    private fun updateDateText() {
        tvPrivacySmsRecordDataYear.text = calendar.get(Calendar.YEAR).toString() + "年"
        tvPrivacySmsRecordDataMonth.text = (calendar.get(Calendar.MONTH) + 1).toString()
    }

    private fun showDatePicker() {
        if (datePicker == null) {
            val builder = TimePickerView.Builder(hostContext) { date, _ ->
                calendar.time = date
                updateDateText()
                refreshLayoutSms.autoRefresh()
            }
            builder.setTitleText("选择时间")
            // year and month only
            builder.setType(booleanArrayOf(true, true, false, false, false, false))
            datePicker = builder.build()
            datePicker?.setCancelable(true)
        }
        datePicker?.show()
    }

    override fun stopRefreshing() {
        // Page 1 came from a refresh and any later page from load-more, so this closes the
        // matching spinner.
        if (presenter.pageIndex == 1) {
            refreshLayoutSms.finishRefresh()
        } else {
            refreshLayoutSms.finishLoadMore()
        }
    }

    override fun showRecords(data: BasePageBean<SendSMSRecordInfo>) {
        tvPrivacySmsRecordCount.text = data.total.toString()
        if (presenter.pageIndex == 1) {
            // An empty first page shows the empty view, and setAll still replaces the old rows,
            // using an empty list when data is null.
            if (data.data.isNullOrEmpty()) {
                llEmpty.visibility = View.VISIBLE
            } else {
                llEmpty.visibility = View.GONE
                refreshLayoutSms.setEnableLoadMore(true)
            }
            adapter.setAll(data.data ?: arrayListOf())
        } else {
            val records = data.data
            // An empty later page leaves the list as it was.
            if (records.isNullOrEmpty()) {
                refreshLayoutSms.setEnableLoadMore(true)
            } else {
                adapter.addAll(records)
            }
        }
    }

    override fun onDataReady() {
        super.onDataReady()
        findViewById<View>(R.id.ivBack)!!.setOnClickListener { finish() }
        ivPrivacySmsRecordDataSelect.setOnClickListener {
            showDatePicker()
        }
        tvPrivacySmsRecordDataYear.setOnClickListener { showDatePicker() }
        tvPrivacySmsRecordDataMonth.setOnClickListener { showDatePicker() }
        refreshLayoutSms.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                presenter.resetPage()
                searchRecords()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                presenter.nextPage()
                searchRecords()
            }
        })
        btnSearch.setOnClickListener {
            refreshLayoutSms.autoRefresh()
        }
        // The keyboard search action reloads page 1 directly, without the autoRefresh animation
        // that the search button uses.
        etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                presenter.resetPage()
                searchRecords()
                return@setOnEditorActionListener true
            }
            false
        }
        etSearch.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Clearing the field reloads page 1 with no filter; other edits wait for an
                // explicit search.
                if (s == null || s.isEmpty()) {
                    presenter.resetPage()
                    searchRecords()
                }
            }
        })
        etSearch.setOnClickClearListener {
            hideKeyboard()
            refreshLayoutSms.requestFocus()
        }
        // Triggers the first load through onRefresh, after the listener has been set.
        refreshLayoutSms.autoRefresh()
    }

    override fun initContent() {
        setStatusBarColor("#2659FE")
        adapter = SmsRecordAdapter()
        recyclerViewSendSMSRecord.layoutManager = LinearLayoutManager(this)
        recyclerViewSendSMSRecord.adapter = adapter
        updateDateText()
    }

    override fun getLayoutId(): Int = R.layout.activity_privacy_phone_sms_record

    override fun getTitleText(): String = ""

    override fun createPresenter(): PrivacyPhoneSMSRecordPresenter {
        return PrivacyPhoneSMSRecordPresenter(hostContext)
    }
}
