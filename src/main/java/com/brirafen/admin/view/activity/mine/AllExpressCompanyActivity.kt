/*
 * Shows a searchable, letter-indexed list of express companies and acts on the one the user taps.
 * The intent extra "type" picks which server list is loaded. A non-empty result is copied into
 * allCompanies and displayList, and then setupRecyclerView wires the adapter, side bar, search box
 * and clicks over displayList. filterList later rebuilds displayList in place from allCompanies. A
 * tap either registers the company for sending (type 2) or opens its details, and both paths
 * finish this screen.
 */
package com.brirafen.admin.view.activity.mine

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ExpressCompanyAdapter2
import com.brirafen.admin.R
import com.brirafen.admin.control.repository.PostExpressRepository
import com.brirafen.admin.databinding.ActivityAllExpressCompanyBinding
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.bean.expresscompany.post.AddStationExpressDTO
import com.brirafen.admin.db.bean.expresscompany.post.PostExpressCompanyInfo
import com.brirafen.admin.db.entity.ExpressCompany
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.admin.utils.LetterHeaderDecoration
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.PinyinUtils
import com.brirafen.admin.utils.UserGuard
import com.brirafen.admin.utils.ext.setToolbarBackground
import com.brirafen.admin.view.activity.mine.expresscompany.details.ExpressCompanyDetailsActivity
import com.brirafen.admin.view.activity.mine.expresscompany.post.price.PostExpressPriceSettingActivity
import com.brirafen.admin.widget.dialog.LoadingDialog
import com.brirafen.basic.core.activity.BaseDataBindingVMActivity
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.listener.HttpCallback
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import com.google.gson.Gson
import java.util.Collections
import java.util.Comparator
import java.util.Locale

/**
 * 添加快递公司
 */
class AllExpressCompanyActivity : BaseDataBindingVMActivity<BaseViewModel, ActivityAllExpressCompanyBinding>() {

    /**
     * Set in setupRecyclerView and reused by filterList, so search results keep the same
     * displayOrder sort.
     */
    private var comparator: Comparator<ExpressCompany>? = null
    private var adapter: ExpressCompanyAdapter2? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Holds the full, unfiltered server result, and filterList always searches this list rather
     * than displayList.
     */
    private val allCompanies: MutableList<ExpressCompany> = mutableListOf()
    /**
     * The adapter and the letter decoration share this list by reference, so it is refilled in
     * place and never reassigned. It holds the same objects as allCompanies.
     */
    private var displayList: MutableList<ExpressCompany> = mutableListOf()

    private val repository by lazy { PostExpressRepository() }

    private var type = 1//1：普通快递     2:寄件快递

    override fun getLayoutId(): Int {
        return R.layout.activity_all_express_company
    }

    override fun getTitleText(): String {
        return "选择快递公司"
    }

    override fun initView() {
        initToolbar()
        setToolbarBackground()

        type = intent.getIntExtra("type", 1)

        //加载数据
        if (type == 2) {
            loadPostExpressCompanies()
        } else {
            loadExpressCompanies()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissLoadingDialog()
    }

    /**
     * Does nothing if the dialog was never created or is already hidden. onDestroy calls it so
     * that a dialog still showing closes with the activity.
     */
    private fun dismissLoadingDialog() {
        loadingDialog?.let {
            if (it.isShowing) {
                loadingDialog!!.dismiss()
            }
        }
    }

    private var loadingDialog: LoadingDialog? = null
    override fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(hostContext)
        }
        loadingDialog!!.show()
    }

    private fun loadPostExpressCompanies() {
        showLoading()
        val map = UserGuard.getRequestParams(hostContext)
        val body = RequestParams.buildBody(map, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.postExpressCompanies(body))
            .subscribe(object : ApiErrorObserver<List<ExpressCompany>>() {
                override fun onSuccess(expressCompanies: List<ExpressCompany>) {
                    // The reply can arrive after the activity has started closing, and in that
                    // case the result is dropped.
                    if (!isFinishing) {
                        dismissLoadingDialog()
                        // An empty list leaves the screen without an adapter, search or side-bar
                        // listeners, because setupRecyclerView is the only place they are set up.
                        if (expressCompanies.isNotEmpty()) {
                            displayList.addAll(expressCompanies)
                            allCompanies.addAll(expressCompanies)
                            setupRecyclerView()
                        }
                    }
                }

                override fun onError(code: Int, errorMsg: String) {
                    if (!isFinishing) {
                        dismissLoadingDialog()
                    }
                }

            })
    }

    /**
     * Follows the same flow as loadPostExpressCompanies and differs only in the endpoint it calls.
     */
    private fun loadExpressCompanies() {
        showLoading()
        val map = UserGuard.getRequestParams(hostContext)
        val body = RequestParams.buildBody(map, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.expressCompanies(body))
            .subscribe(object : ApiErrorObserver<List<ExpressCompany>>() {
                override fun onSuccess(expressCompanies: List<ExpressCompany>) {
                    if (!isFinishing) {
                        dismissLoadingDialog()
                        if (expressCompanies.isNotEmpty()) {
                            displayList.addAll(expressCompanies)
                            allCompanies.addAll(expressCompanies)

                            setupRecyclerView()
                        }
                    }
                }

                override fun onError(code: Int, errorMsg: String) {
                    if (!isFinishing) {
                        dismissLoadingDialog()
                    }
                }

            })
    }

    /**
     * Sets each company's section letter in place from the first pinyin letter of its name.
     * Entries already labelled 常用快递公司 keep that label so they stay grouped in their own section.
     */
    private fun assignLetters(list: MutableList<ExpressCompany>): List<ExpressCompany> {
        for (i in list.indices) {
            if (!(OrderValidator.isNotEmpty(list[i].letters) && list[i].letters == "常用快递公司")) {
                val pinyin = PinyinUtils.getPinyin(list[i].expressName)
                // For example, a name whose pinyin starts with "s" gets "S", and a first character
                // that is not a letter A–Z falls to "#".
                val str = pinyin.substring(0, 1)
                val string = str.uppercase(Locale.getDefault())
                if (string.matches("[A-Z]".toRegex())) {
                    list[i].letters = string
                } else {
                    list[i].letters = "#"
                }
            }
        }
        return list
    }

    private fun setupRecyclerView() {
        assignLetters(displayList)

        comparator = Comparator { o1, o2 -> // 根据 displayOrder 进行升序排序
            ((o1?.displayOrder ?: 0L) - (o2?.displayOrder ?: 0L)).toInt()
        }
        // A null displayOrder counts as 0. For orders 3 and 7 the comparator gives -4, so 3 comes
        // first, and ties keep the server's order.
        Collections.sort(displayList, comparator)

        layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }

        binding.rv.layoutManager = layoutManager

        adapter = ExpressCompanyAdapter2(hostContext, displayList)

        binding.rv.addItemDecoration(LetterHeaderDecoration(hostContext, displayList))
        binding.rv.addItemDecoration(DividerItemDecoration(hostContext, DividerItemDecoration.VERTICAL))
        binding.rv.adapter = adapter

        // 右侧字母栏点击事件
        binding.sideBar.setOnTouchLetterChangeListener { s ->
            val pos = adapter!!.findPositionByLetter(s[0].code)
            // findPositionByLetter returns -1 when no entry has that letter, and then the list
            // does not move. Offset 0 puts the match at the top.
            if (pos != -1) {
                layoutManager!!.scrollToPositionWithOffset(pos, 0)
            }
        }

        // EditText 搜索
        binding.et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Every edit rebuilds displayList, and clearing the box restores the full list.
            override fun afterTextChanged(s: Editable) {
                filterList(s.toString())
            }
        })

        adapter!!.setOnItemClickListener { view, position ->
            if (type == 2) {
                postExpressCompany(displayList[position])
            } else {
                val intent = Intent(hostContext, ExpressCompanyDetailsActivity::class.java)
                intent.putExtra("ExpressCompany", Gson().toJson(displayList[position]))
                startActivity(intent)
                finish()
            }
        }
    }

    /**
     * 搜索快递公司
     * */
    private fun filterList(query: String) {
        val filtered: MutableList<ExpressCompany>
        if (TextUtils.isEmpty(query)) {
            // With no query, allCompanies itself is used rather than a copy, so the sort below
            // also reorders allCompanies.
            filtered = allCompanies
            assignLetters(filtered)
        } else {
            filtered = mutableListOf()
            for (company in allCompanies) {
                val name = company.expressName
                // Matches a substring of the name, or a prefix of PinyinUtils.getFirstSpell's
                // result as returned, lowercased or uppercased, so the query "ab" also matches
                // when that result starts with "AB".
                if (name.indexOf(query) != -1 ||
                    PinyinUtils.getFirstSpell(name).startsWith(query) ||
                    PinyinUtils.getFirstSpell(name).lowercase(Locale.getDefault()).startsWith(query) ||
                    PinyinUtils.getFirstSpell(name).uppercase(Locale.getDefault()).startsWith(query)
                ) {
                    filtered.add(company)
                }
            }
        }
        Collections.sort(filtered, comparator)

        displayList.clear()
        for (i in filtered.indices) {
            // Entries labelled 常用快递公司 go to the front, and each one is inserted at index 0, which
            // reverses their order: labelled A and B followed by C become B, A, C.
            if (filtered[i].letters == "常用快递公司") {
                displayList.add(0, filtered[i])
            } else {
                displayList.add(filtered[i])
            }
        }
        adapter!!.notifyDataSetChanged()
    }

    /**
     * Registers the tapped company for the station with isPostOrder set to true. Only a success
     * result opens price settings with the company's id and name. Otherwise the server's message
     * is shown and the picker stays open.
     */
    private fun postExpressCompany(company: ExpressCompany) {
        showLoading()
        val dto = AddStationExpressDTO()
        dto.expressId = company.expressId
        dto.isPostOrder = true

        repository.addStationExpress(dto, object : HttpCallback<ResponseBooleanBean>() {
            override fun onSuccess(t: ResponseBooleanBean) {
                dismissLoadingDialog()
                if (t.isExcuteResult) {
                    val data = PostExpressCompanyInfo.Data()
                    data.expressId = company.expressId
                    data.expressName = company.expressName
                    startActivity(
                        Intent(hostContext, PostExpressPriceSettingActivity::class.java).putExtra(
                            "expressCompany", data
                        )
                    )
                    finish()
                } else {
                    showToast(t.excuteMsg)
                }
            }

            override fun onError(code: Int, errorMsg: String) {
                dismissLoadingDialog()
                showToast(errorMsg)
            }

        })
    }

}
