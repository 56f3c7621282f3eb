/*
 * Runs a self-service package lookup screen where the query text, a time range and the enabled
 * query modes are turned into a paged search request, and the results are listed. Mode flags read
 * from preferences decide which radio options show, which one starts selected, and whether a
 * single multi-mode input replaces them. Every search goes through the refresh layout: refresh
 * resets the page to 0, load-more advances it, and both call requestData, which validates the
 * input and builds the parameter map for innerRequest. dataList is shared with the adapter, so
 * each change to it is followed by notifyDataSetChanged. Leaving the screen requires the exit
 * password dialog.
 */
package com.brirafen.admin.view.activity.function.checkcourier

import android.content.Intent
import android.graphics.Color
import android.text.InputFilter
import android.text.method.DigitsKeyListener
import android.text.method.QwertyKeyListener
import android.text.method.TextKeyListener
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.TextView
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityCheckCourierBinding
import com.brirafen.admin.db.bean.ExpressOrderBean
import com.brirafen.admin.db.bean.PackageManagerParentBean
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.admin.utils.KeyboardUtils
import com.brirafen.admin.utils.SpUtils
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.utils.UserGuard
import com.brirafen.admin.view.activity.MainActivity
import com.brirafen.admin.view.activity.mine.LoginActivity
import com.brirafen.admin.widget.dialog.InputPasswordDialog
import com.brirafen.basic.core.activity.BaseDataBindingVMActivity
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import lib.common.util.crypto.ShaSecret

/**
 * The view model type is the base class, so all request and paging state lives in the fields
 * below.
 */
class CheckCourierActivity : BaseDataBindingVMActivity<BaseViewModel, ActivityCheckCourierBinding>() {

    /**
     * True only from initData until the first spinner selection or request, so the spinner's
     * initial selection callback does not start a search by itself.
     */
    private var isStart = false
    /**
     * Read from preferences in initQueryModes. When true, requestData sends KeywordType 0 with the
     * accumulated keywordTypes list instead of a single type.
     */
    private var isHas_Multi_Model = false
    /**
     * Zero-based page index. onRefresh resets it, requestData increments it for load-more, and
     * onError rolls it back by one for pages above 0.
     */
    private var pageNum = 0
    /**
     * Set only for the duration of the synchronous requestData call in onLoadMore, so that
     * requestData knows to advance pageNum.
     */
    private var pendingLoadMore = false
    private var courierPackAdapter: CheckCourierPackageAdapter? = null

    // 按时间查询，1一个月内，3近三个月，6近半年
    private var timeType = 1

    // 查询条件：1取货码，2运单号，3手机号
    private var keyword_type = 1
    /**
     * 1 pick-up code, 2 waybill, 3 waybill last four, 4 phone. It selects the validation rule in
     * requestData, independent of keyword_type (mode 3 still sends keyword_type 2).
     */
    private var queryType = 1 // 查询模式
    /**
     * Comma-terminated list of enabled types, e.g. pick-up + waybill + phone + phone-four gives
     * "1,2,3,34,". It is appended to without clearing, so initQueryModes must run only once.
     */
    private val keywordTypes = StringBuilder()
    /**
     * The same list instance is handed to the adapter, so it is cleared and filled in place rather
     * than replaced.
     */
    private val dataList = ArrayList<ExpressOrderBean>()

    override fun getLayoutId(): Int {
        return R.layout.activity_check_courier
    }

    /**
     * Returns false without calling super, so the activity's default key handling (including back)
     * is skipped and the exit dialog is the way out.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

    override fun getTitleText(): String {
        return getString(R.string.selfCheckCourier)
    }


    override fun initData() {
        isStart = true
        initToolbar()
        // The exit button only opens the password dialog. Navigation happens in its confirm
        // handler.
        setRightButton("退出") {
            showExitPasswordDialog()
        }

        // The adapter must exist before the radio and spinner listeners fire, since they call
        // notifyDataSetChanged on it.
        courierPackAdapter = CheckCourierPackageAdapter(this, dataList)
        binding.recyclerView.setAdapter(courierPackAdapter)
        courierPackAdapter?.notifyDataSetChanged()
        // Triggers a refresh with no delay, which runs onRefresh and therefore always searches
        // from page 0.
        binding.tvSearch.setOnClickListener { binding.refreshLayout.autoRefresh(0) }
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pendingLoadMore = true
                // The flag is reset right after the call because requestData reads it
                // synchronously before the network call starts.
                requestData()
                pendingLoadMore = false
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 0
                requestData()
            }
        })

        // 取货码，运单号，手机号切换
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.pickUpCode -> {
                    binding.etContent.setHint(getString(R.string.input_checkCourierPickCode))
                    // Length 10 with defaults gives alphanumeric-plus-hyphen filtering and a
                    // normal keyboard listener.
                    setInputType(10)
                    binding.etContent.setText("")
                    keyword_type = 1
                    queryType = 1
                }
                R.id.expressCheck -> {
                    binding.etContent.setHint(getString(R.string.input_checkCourierExpress))
                    setInputType(32)
                    binding.etContent.setText("")
                    keyword_type = 2
                    queryType = 2
                }
                R.id.phoneCheck -> {
                    binding.etContent.setHint(getString(R.string.input_phoneCheck))
                    // isDigits defaults to finalVersion, so this matches the (11, true, true) call
                    // in initQueryModes: digits only.
                    setInputType(11, true)
                    binding.etContent.setText("")
                    keyword_type = 3
                    queryType = 4
                }
                R.id.checkCourierExpressFour -> {
                    binding.etContent.setHint(getString(R.string.input_checkCourierExpressFour))
                    setInputType(4, false, true)
                    binding.etContent.setText("")
                    keyword_type = 2
                    queryType = 3
                }
            }
            // Results from the previous mode are dropped so they are not shown under the new query
            // type.
            dataList.clear()
            courierPackAdapter?.notifyDataSetChanged()
        }

        binding.selectMonth.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                // Restyles the text view that shows the current selection. The first selection
                // event only clears isStart, and later selections start a refresh with the new
                // time range.
                val tv = parent.getChildAt(0) as TextView
                tv.setTextColor(Color.BLACK)
                tv.textSize = 14f
                if (!isStart) {
                    binding.refreshLayout.autoRefresh()
                }
                isStart = false

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        })

        binding.etContent.setOnEditorActionListener (object :TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the keyboard search action is consumed. Other actions return false and keep
                // their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    binding.refreshLayout.autoRefresh()
                    KeyboardUtils.hideKeyboard(this@CheckCourierActivity)
                    return true
                }
                return false
            }
        })

        // Must run after the radio listener is set, because setChecked here fires it and sets
        // keyword_type and queryType for the default mode.
        initQueryModes()
    }

    /**
     * 初始化查询模式
     */
    fun initQueryModes() {
        val isPickUpMode = SpUtils.getBoolean2(this, getString(R.string.pickCodeQuery), false)
        val isExpressMode = SpUtils.getBoolean2(this, getString(R.string.expressQuery), false)
        val isExpressFourMode = SpUtils.getBoolean2(this, getString(R.string.expressFourQuery), false)
        val isPhoneMode = SpUtils.getBoolean2(this, getString(R.string.phoneQuery), false)
        val isPhoneFourMode = SpUtils.getBoolean2(this, getString(R.string.phoneFourQuery), false)
        isHas_Multi_Model = SpUtils.getBoolean2(this, getString(R.string.isMultiQueryMode), false)
        val stringBuilder = StringBuilder()
        // 取货码
        if (isPickUpMode) {
            keywordTypes.append("1,")
            stringBuilder.append("/取件码")
            binding.pickUpCode.setVisibility(View.VISIBLE)
        } else {
            binding.pickUpCode.setVisibility(View.GONE)
        }
        // 运单号
        if (isExpressMode) {
            keywordTypes.append("2,")
            stringBuilder.append("/运单号")
            binding.expressCheck.setVisibility(View.VISIBLE)
        } else {
            binding.expressCheck.setVisibility(View.GONE)
        }
        //运单号后4位匹配
        if (isExpressFourMode) {
            // Last-four waybill search also needs type 2 in the list, so "2," is added here when
            // full waybill mode did not add it.
            if(!isExpressMode) {
                keywordTypes.append("2,")
                stringBuilder.append("/运单号")
            }
            keywordTypes.append("24,")
            binding.checkCourierExpressFour.setVisibility(View.VISIBLE)
        } else {
            binding.checkCourierExpressFour.setVisibility(View.GONE)
        }
        // 手机号
        if (isPhoneMode) {
            keywordTypes.append("3,")
            stringBuilder.append("/手机号")
            // Phone last-four is only registered when phone mode itself is on.
            if (isPhoneFourMode) {
                keywordTypes.append("34,")
            }
            binding.phoneCheck.setVisibility(View.VISIBLE)
        } else {
            binding.phoneCheck.setVisibility(View.GONE)
        }

        // 多参数模式。所有参数从一个输入框输入
        if (isHas_Multi_Model) {
            // The hint joins the enabled labels and drops the leading slash, e.g. "/取件码/运单号"
            // becomes "取件码/运单号". The radio group is hidden, so queryType keeps its initial 1.
            setInputType(32, false)
            binding.radioGroup.setVisibility(View.GONE)
            binding.etContent.setHint(stringBuilder.substring(1))
        } else if (isPickUpMode) {// 默认选什么
            binding.pickUpCode.setChecked(true)
            setInputType(10)
        } else if (isExpressMode) {
            binding.expressCheck.setChecked(true)
            setInputType(32)
        } else if (isExpressFourMode) {
            binding.checkCourierExpressFour.setChecked(true)
            setInputType(4, false, true)
        } else if (isPhoneMode) {
            binding.phoneCheck.setChecked(true)
            setInputType(11, true, true)
        }
    }

    fun requestData() {
        // The refresh animations are stopped at once, so an input rejected by validation does not
        // leave the layout spinning.
        isStart = false
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        val phone = binding.etContent.text.toString().trim()
        if (OrderValidator.isEmpty(phone)) {
            ToastUtils.show2("请输入搜索的数据")
            return
        }
        // Minimum lengths per mode: pick-up 2, waybill 10, waybill last four exactly 4. In multi
        // mode, queryType stays 1, so only the 2-character minimum applies.
        when (queryType) {
            1 -> {
                if (phone.length < 2) {
                    ToastUtils.show2("请输入正确取件码或货架号")
                    return
                }
            }
            2 -> {
                if (phone.length < 10) {
                    ToastUtils.show2("请输入正确的单号")
                    return
                }
            }
            3 -> {
                if (phone.length != 4) {
                    ToastUtils.show2("请输入运单号后四位查询")
                    return
                }
            }
            // A full valid mobile number always passes. If phone-four is enabled, exactly 4
            // characters also pass, e.g. "1234".
            4 -> if (!OrderValidator.isValidMobile(phone)) {
                    if (SpUtils.getBoolean2(this, getString(R.string.phoneFourQuery), false)) {
                        if (phone.length != 4) {
                            ToastUtils.show2("请输入正确的手机号或者手机号后四位")
                            return
                        }
                    } else {
                        ToastUtils.show2("请输入正确的手机号")
                        return
                    }
                }
        }

        // Positions 0, 1 and 2 map to 1, 3 and 6 months. Any other id keeps 1.
        val selectedIndex = binding.selectMonth.getSelectedItemId().toInt()
        var months = 1
        if (selectedIndex == 0) {
            months = 1
        } else if (selectedIndex == 1) {
            months = 3
        } else if (selectedIndex == 2) {
            months = 6
        }
        timeType = months
        // pageNum is advanced only after validation passes, so a rejected load-more leaves the
        // page unchanged.
        if (pendingLoadMore) {
            pageNum++
        }
        val map = UserGuard.getRequestParams(this)
        // With phone-four enabled in phone mode, only the last four characters are sent, e.g.
        // "13800001234" becomes "1234". Validation guarantees at least 4 characters here.
        var keyword = if (SpUtils.getBoolean2(this, getString(R.string.phoneFourQuery), false) && keyword_type == 3) {
            phone.substring(phone.length - 4)
        } else {
            phone
        }
        map["PageNum"] = java.lang.String.valueOf(pageNum)
        map["PageSize"] = "10"
        map["TimeType"] = java.lang.String.valueOf(timeType)
        // In multi mode the server receives the raw input as Keyword together with the full
        // KeywordTypes list.
        if (isHas_Multi_Model) {
            map["KeywordType"] = "0"
            map["KeywordTypes"] = keywordTypes.toString()
            keyword = if (keywordTypes.contains("34") && phone.length >= 4) {
                phone.substring(phone.length - 4)
            } else {
                phone
            }
            map["Keyword"] = phone
        } else {
            map["KeywordType"] = java.lang.String.valueOf(keyword_type)
            map["Keyword"] = keyword
        }
        // The adapter gets both the raw input and the value chosen as keyword.
        courierPackAdapter?.setFilterText(phone, keyword)
        innerRequest(map)
    }

    private fun innerRequest(map: MutableMap<String, String>) {
        HttpApiHelper.handleResponse(
            HttpApiHelper.instance.mainApi
                .searchCourierPackages(RequestParams.buildBody(map, UserGuard.getDeviceToken()))
        )
            .subscribe(object : ApiErrorObserver<PackageManagerParentBean>() {
                // On page 0, earlier results are replaced. The empty state is shown only when the
                // first page has no data, and an empty later page just adds nothing.
                override fun onSuccess(t: PackageManagerParentBean) {
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    if (pageNum == 0) {
                        dataList.clear()
                    }
                    if (pageNum == 0 && (t.listData == null || t.listData.isEmpty())) {
                        binding.recyclerView.visibility = View.GONE
                        binding.llNoData.visibility = View.VISIBLE
                        ToastUtils.show2("未搜索到相关数据")
                    } else {
                        binding.recyclerView.visibility = View.VISIBLE
                        binding.llNoData.visibility = View.GONE
                        t.listData?.let { dataList.addAll(it) }
                    }
                    courierPackAdapter?.notifyDataSetChanged()
                }

                // A failed first page clears the list and shows the empty state. A failed later
                // page keeps the loaded rows and undoes the pageNum increment, so the next
                // load-more requests the same page again.
                override fun onError(code: Int, errorMsg: String) {
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    if (pageNum == 0) {
                        binding.recyclerView.visibility = View.GONE
                        binding.llNoData.visibility = View.VISIBLE
                        dataList.clear()
                    }
                    if (pageNum > 0) {
                        pageNum--
                    }
                    ToastUtils.show2(errorMsg)
                    courierPackAdapter?.notifyDataSetChanged()
                }
            })
    }

    /**
     * 自定义输入框的最大长度，输入类型根据模式自动判断
     *
     * @param maxLength 最大长度
     * @param finalVersion 为true时只允许输入数字
     * @param isDigits 为true时使用限定字符的键盘监听
     */
    fun setInputType(maxLength: Int, finalVersion: Boolean = false, isDigits: Boolean = finalVersion) {
        // The regex filter rejects characters outside the allowed set even when a normal keyboard
        // listener is used, and the length filter caps the input, e.g. 4 for last-four waybill.
        binding.etContent.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(maxLength),
            RegexInputFilter(Regex(if (finalVersion) "[0-9]*" else "[a-zA-Z0-9\\-]*"))
        )
        // DigitsKeyListener restricts keys to the given character set. Otherwise a plain QWERTY
        // listener without auto-capitalization is used.
        binding.etContent.keyListener = if (isDigits) {
            DigitsKeyListener.getInstance(
                if (finalVersion) "0123456789"
                else "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ-"
            )
        } else {
            QwertyKeyListener.getInstance(false, TextKeyListener.Capitalize.NONE)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any refresh or load-more animation still running when the screen closes.
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    private fun showExitPasswordDialog() {
        val inputPasswordDialog = InputPasswordDialog(this)
        inputPasswordDialog.setTitleText(getString(R.string.queryModelTip))
        inputPasswordDialog.setEnterText("确认")
        inputPasswordDialog.setCancelText("取消")
        inputPasswordDialog.setListener(object : InputPasswordDialog.InputPasswordListener {
            override fun onCancelClick() {}
            override fun onConfirm(content: String) {
                // An empty stored value skips the password check: self-query mode is turned off
                // and the login screen opens.
                val password = SpUtils.getString2(this@CheckCourierActivity, "HIDE_USER_PASS", "")
                if (OrderValidator.isEmpty(password)) {
                    SpUtils.putBoolean(this@CheckCourierActivity, getString(R.string.isSelfQueryModel), false)
                    startActivity(Intent(this@CheckCourierActivity, LoginActivity::class.java))
                    finish()
                } else {
                    // The entered text and the stored account go through HMAC-SHA256 and are
                    // compared with the stored value. Only a match turns off self-query mode and
                    // returns to the main screen.
                    if (ShaSecret.hmacSha256(SpUtils.getString2(this@CheckCourierActivity, "USER_ACCOUNT", ""), content) == password) {
                        SpUtils.putBoolean(this@CheckCourierActivity, getString(R.string.isSelfQueryModel), false)
                        startActivity(Intent(this@CheckCourierActivity, MainActivity::class.java))
                        finish()
                    } else {
                        ToastUtils.showToast("密码不正确，请输入登录账号的密码")
                    }
                }
            }
        })
        inputPasswordDialog.show()
    }
}
