/*
 * Searches customers by name or mobile. The edit box's search action trims the text, and if it is
 * not empty sends it to the v2 customer search, whose results replace the list the adapter shows.
 * The empty view appears only after a successful search that returns no customers; an error shows
 * its message and leaves the previous list in place.
 */
package com.brirafen.admin.view.activity.mine

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CustomerAdapter
import com.brirafen.admin.R
import com.brirafen.admin.db.bean.CustomerBean
import com.brirafen.admin.db.bean.PageParentBean
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.basic.core.activity.QuickActivity
import com.brirafen.dynetlib.http.callback.ApiErrorObserver

/**
 * Customer search: the typed name or mobile is sent when the keyboard's search key is pressed, and
 * the matching customers replace the list.
 */
class CustomerSearchActivity : QuickActivity() {
    /**
     * Holds the adapter's rows; it is refilled in place, so the adapter keeps the same list
     * reference.
     */
    private val customers = ArrayList<CustomerBean>()
    private lateinit var adapter: CustomerAdapter

    override fun getLayoutId(): Int = R.layout.activity_customer_search

    override fun getTitleText(): CharSequence = "搜索客户"

    override fun initView() {
        initToolbar()
        adapter = CustomerAdapter(this, customers)
        findViewById<RecyclerView>(R.id.recycler_view)!!.apply {
            layoutManager = LinearLayoutManager(this@CustomerSearchActivity)
            adapter = this@CustomerSearchActivity.adapter
        }
        val input = findViewById<EditText>(R.id.et_search)!!
        input.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search(input.text.toString().trim())
            // Returns true only for the search action, so that action is consumed and every other
            // editor action goes on to default handling.
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
    }

    private fun search(key: String) {
        if (key.isEmpty()) {
            showToast("请输入客户姓名或手机号")
            return
        }
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().apiV2.searchCustomerList(key, "1"))
            .subscribe(object : ApiErrorObserver<PageParentBean<CustomerBean>>() {
                override fun onSuccess(page: PageParentBean<CustomerBean>) {
                    customers.clear()
                    // A null listData leaves the list empty, so the empty view is shown.
                    page.listData?.let { customers.addAll(it) }
                    adapter.notifyDataSetChanged()
                    findViewById<TextView>(R.id.tv_empty)!!.visibility = if (customers.isEmpty()) View.VISIBLE else View.GONE
                }

                override fun onError(code: Int, errorMsg: String) {
                    showToast(errorMsg)
                }
            })
    }
}
