/*
 * Order search screen that hosts an OrderSearchFragment2 for results and keeps a list of at most
 * ten recent keywords. Typed, scanned and history-picked keywords all pass through the search
 * button's click into searchKeyword, which hands them to the fragment and records them in the
 * history. Focus on the search field switches between the history panel and the results panel. The
 * history is read as a JSON string list under the key sender_order_history_search in loadHistory
 * and written back in onPause, so removals and clears are stored only when the screen pauses.
 */
package com.brirafen.admin.view.activity.function

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import app.adapter.MeFunctionAdapter
import app.ui.widget.StatusBarUtils

import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityOrderSearch3Binding
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.SpUtils
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.view.base.ScanBarActivity
import com.brirafen.admin.view.fragment.OrderSearchFragment2
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class OrderSearchActivitySecond : ScanBarActivity<BaseViewModel, ActivityOrderSearch3Binding>(),
        View.OnClickListener {
    /**
     * Newest keyword first; searchKeyword keeps it at ten entries or fewer.
     */
    private val historyList: MutableList<String> = ArrayList<String>()
    private var keyword = ""
    private var initialKeyword = ""
    private var tabIndex = 0
    private var historyAdapter: MeFunctionAdapter? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_order_search3
    }

    override fun getTitleText(): String {
        return ""
    }

    /**
     * Keeps only the first ten stored entries; for example, 15 saved keywords load as the first
     * 10. A null result from Gson is skipped, which leaves the list empty.
     */
    private fun loadHistory() {
        val history = Gson().fromJson<List<String>>(
                SpUtils.getString2(hostContext, "sender_order_history_search", ""),
                object : TypeToken<List<String>>() {}.type)
        if (history != null) {
            if (history.size > 10) {
                for (i in 0..9) {
                    historyList.add(history[i])
                }
            } else {
                historyList.addAll(history)
            }
        }
        if (intent.hasExtra("result")) {
            // type is 1-based in the intent and defaults to 1, so type 2 gives tabIndex 1.
            tabIndex = intent.getIntExtra("type", 1) - 1
            initialKeyword = intent.getStringExtra("result").toString()
        }
    }

    override fun initView() {
        // Must run before the fragment is created and the text is set, since both read tabIndex
        // and initialKeyword.
        loadHistory()
        super.initView()
        initTitleBar()
        registerScanner()
        StatusBarUtils.addPaddingTopForStatusBar(this, binding!!.parent)
        val transaction = supportFragmentManager.beginTransaction()
        // With tabIndex 0 the fragment starts with an empty keyword even if a result was passed
        // in.
        transaction.add(R.id.fl_layout, OrderSearchFragment2.newInstance(
                if (tabIndex == 0) "" else initialKeyword, 1))
        transaction.commit()
        binding!!.orderSearchHis.setLayoutManager(LinearLayoutManager(hostContext))
        historyAdapter = MeFunctionAdapter(hostContext, historyList)
        binding!!.orderSearchHis.setAdapter(historyAdapter)
        historyAdapter!!.setOnFunctionClickListener(object : MeFunctionAdapter.OnFunctionClickListener {
            override fun onItemClick(position: Int) {
                // A history tap is handled like a scan: it fills the field and runs the search.
                onScanResult(historyList[position])
            }

            override fun onArrowClick(position: Int) {
                historyList.removeAt(position)
                historyAdapter!!.notifyDataSetChanged()
            }
        })
        // While the field has focus the history panel is shown; once focus leaves, the results
        // panel returns.
        binding!!.orderSearchEt.setOnFocusChangeListener(View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                binding!!.orderSearchFoot.setVisibility(View.VISIBLE)
                binding!!.rlSearchList.setVisibility(View.GONE)
            } else {
                binding!!.orderSearchFoot.setVisibility(View.GONE)
                binding!!.rlSearchList.setVisibility(View.VISIBLE)
            }
        })
        binding!!.orderSearchEt.setText(initialKeyword)
        binding!!.orderSearchEt.setSelection(initialKeyword.length)
        // The field starts unfocusable, so the history panel stays hidden until the field is
        // tapped and the order_search_et click handler makes it focusable.
        binding!!.orderSearchEt.setFocusable(false)
        binding!!.orderSearchFoot.setVisibility(View.GONE)
        binding!!.rlSearchList.setVisibility(View.VISIBLE)
        binding!!.ivBackSearch.setOnClickListener(this)
        binding!!.tvSearch.setOnClickListener(this)
        binding!!.ivScan.setOnClickListener(this)
        binding!!.orderSearchEt.setOnClickListener(this)
        binding!!.orderSearchClear.setOnClickListener(this)
    }

    override fun onScanResult(result: String) {
        if (OrderValidator.isEmpty(result)) {
            return
        }
        binding!!.orderSearchEt.setText(result)
        // setSelection is wrapped in try so that a failure there still lets the search run.
        try {
            binding!!.orderSearchEt.setSelection(result.length)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding!!.tvSearch.performClick()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back_search -> finish()
            R.id.tv_search -> {
                keyword = binding!!.orderSearchEt.text.toString().trim { it <= ' ' }
                searchKeyword(keyword)
            }
            R.id.iv_scan -> requestCameraPermission()
            R.id.order_search_et -> {
                binding!!.orderSearchEt.setFocusable(true)
                binding!!.orderSearchEt.setFocusableInTouchMode(true)
                binding!!.orderSearchEt.requestFocus()
            }
            R.id.order_search_clear -> {
                historyList.clear()
                historyAdapter!!.notifyDataSetChanged()
            }
        }
    }

    private fun searchKeyword(keyword: String) {
        // Making the field unfocusable drops its focus, which switches back to the results panel
        // through the focus listener.
        binding!!.orderSearchEt.setFocusable(false)
        this.keyword = keyword
        if ("" == keyword || OrderValidator.isEmpty(this.keyword)) {
            ToastUtils.showNotNull(hostContext, "请输入搜索内容")
            return
        }
        var fragments = supportFragmentManager.fragments
        // Returns when no fragment is attached, because there is nothing to run the search in.
        if (fragments.size < 1) {
            return
        }
        // The fragment is the one hosted in fl_layout; the search runs and history is updated only
        // if it is an OrderSearchFragment2.
        var currFragment = supportFragmentManager.findFragmentById(R.id.fl_layout)
        if (currFragment != null && currFragment is OrderSearchFragment2) {
            currFragment.search(keyword, 1)
            // Only new keywords are inserted at the front, and a repeated keyword keeps its old
            // position. Example: with ten entries a new one makes eleven, and the copy-and-subList
            // step drops the last, oldest one.
            if (historyList.indexOf(keyword) == -1) {
                historyList.add(0, keyword)
                if (historyList.size > 10) {
                    val list: MutableList<String> = ArrayList<String>()
                    list.addAll(historyList)
                    historyList.clear()
                    historyList.addAll(list.subList(0, 10))
                }
                historyAdapter!!.notifyDataSetChanged()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Persists the history, including any removals and clears, as a JSON string list.
        SpUtils.putString(hostContext, "sender_order_history_search",
                Gson().toJson(historyList))
    }
}
