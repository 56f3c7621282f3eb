/*
 * Runs a package search screen whose keyword can come from a launch extra, a scan result, an
 * EventBus event or a row's search button; each of these fills et_content and clicks tv_search.
 * getRequestParams builds the query from the typed keyword, pageIndex, the status fields and a
 * date window set in initViews. showPackageList either replaces or extends mList depending on
 * pageIndex, then refreshes the adapter and the empty-state views. pageIndex is the shared paging
 * state: it is reset to 1 by onRefresh and onScanResult and advanced after each non-empty page.
 * EventBus is registered in initViews and unregistered in onDestroy, so that pair must stay
 * matched.
 */
package com.brirafen.admin.view.activity.function

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.brirafen.admin.R
import com.brirafen.admin.mvp.contract.PackageManagerContract
import com.brirafen.admin.mvp.presenter.PackageManagerPresenter
import com.brirafen.admin.adapter.PackageManagerAdapter
import com.brirafen.admin.db.bean.ExpressOrderBean
import com.brirafen.admin.db.bean.ManageEventBean
import com.brirafen.admin.db.bean.PackageManagerParentBean
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.bean.SettingBean
import com.brirafen.admin.db.entity.ExpressCompany
import com.brirafen.admin.utils.DateUtils
import com.brirafen.admin.utils.KeyboardUtils
import com.brirafen.admin.utils.ParamUtils
import com.brirafen.admin.utils.StringUtils
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.view.activity.function.warehouse.out.expressnumber.OutWareHouseByExpressNumberActivity
import com.brirafen.admin.view.activity.function.waybill.search.AllNetworkSearchActivity
import com.brirafen.admin.view.base.BaseScanActivity
import com.brirafen.admin.widget.dialog.LoadingDialog
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.activity_package_manager_search.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PackageManagerSearchActivity : BaseScanActivity(), View.OnClickListener, PackageManagerContract.View {
    /**
     * Assigned in initViews; reading it earlier throws UninitializedPropertyAccessException
     * because it is lateinit.
     */
    lateinit var mAdpater: PackageManagerAdapter
    private var expressInType = 0
    //时间类型
    private var timeType = 0
    //短信发送状态 默认0
    private var smsSendStatus = 0
    private var lingerStatus = 0
    private var loadingDialog: LoadingDialog? = null
    private val expressCompanyList = ArrayList<ExpressCompany>()
    private val allExpressCompanies = ArrayList<ExpressCompany>()
    private var startTime = ""
    private var senderEndTime = ""
    /**
     * A value of 1 makes showPackageList clear mList before adding rows. For example, a first page
     * of 20 rows moves it to 2, so the next load-more sends Page=2.
     */
    private var pageIndex = 1
    private var orderStatus = 1
    private val mList = ArrayList<ExpressOrderBean>()

    override fun getTagName(): String {
        return ""
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_package_manager_search
    }

    @Suppress("UNCHECKED_CAST")
    override fun getPresenter(): BasePresenter {
       // createPresenter is typed as the contract presenter, so this cast throws
       // ClassCastException at runtime if PackageManagerPresenter is not also a BasePresenter.
       return createPresenter() as BasePresenter
    }

    fun setPageIndex(index: Int) {
        pageIndex = index
    }

    fun getOrderList(): ArrayList<ExpressOrderBean> {
        return mList
    }

    override fun onBooleanFailed(responseBooleanBean: ResponseBooleanBean) {
    }

    override fun onScanResult(content: String?) {
        // The reset comes before the simulated click so that the scanned keyword's results replace
        // the old list instead of being appended to it.
        pageIndex = 1
        et_content.setText(content)
        et_content.setSelection(et_content.length())
        tv_search.performClick()
    }

    override fun onExpressCompaniesLoaded(expressCompanys: List<ExpressCompany>) {
    }

    override fun onBooleanResult(responseBooleanBean: ResponseBooleanBean) {
    }

    override fun getScanTag(): String {
        return ""
    }

    fun createPresenter():  PackageManagerContract.Presenter<PackageManagerContract.View>{
        return PackageManagerPresenter(mContext)
    }

    override fun initViews() {
        // Only prefills the box; the presenter call at the end of this method is what runs the
        // first query.
        if(intent.hasExtra("search_content")){
            val content= intent.getStringExtra("search_content")
            et_content.setText(content)
            et_content.setSelection(et_content.length())
        }
        // Must happen before any event is posted for onEvent to receive it; onDestroy unregisters.
        EventBus.getDefault().register(this)
        senderEndTime = DateUtils.getCurrentDate()
        //开始时间
        startTime = DateUtils.getBeforeTenNoHour(senderEndTime, 30)
        recycler_view.layoutManager = LinearLayoutManager(mContext)
        mAdpater = PackageManagerAdapter(mContext, mList)
        recycler_view.adapter = mAdpater
        refresh_layout.a(object : OnRefreshLoadMoreListener {
            // Leaves pageIndex unchanged, so the request asks for the page after the last
            // non-empty one.
            override fun onLoadMore(refreshLayout: RefreshLayout?) {
                (obtainPresenter() as PackageManagerContract.Presenter<*>).b()
            }

            override fun onRefresh(refreshLayout: RefreshLayout?) {
                // Setting the page to 1 makes getRequestParams send Page=1, and the next
                // showPackageList clears mList instead of appending.
                setPageIndex(1)
                (obtainPresenter() as PackageManagerContract.Presenter<*>).b()
            }
        })
        // position is used as an index into mList, so the adapter's rows must stay in step with
        // mList.
        mAdpater.setOnItemClickListener { _, position ->
            mContext.startActivity(
                Intent(mContext, PackageManagerInfoActivity::class.java)
                    .putExtra("SendOrderId", getOrderList()[position].sendOrderId)
            )
        }
        mAdpater.setOnPackageManagerBtnClickListener(object :
            PackageManagerAdapter.OnPackageManagerBtnClickListener {
            override fun onResendClick(position: Int) {
                // A null or empty mobile stops here with a warning, and the presenter is not
                // called.
                if (getOrderList()[position].receiverMobile.isNullOrEmpty()) {
                    ToastUtils.showWarning(mContext, "手机号为空，无法重发消息")
                    return
                }
                (obtainPresenter() as PackageManagerContract.Presenter<*>).a(getOrderList()[position])
            }

            override fun onSearchClick(position: Int) {
                // A null receiverMobile leaves the box empty, and the following click then
                // searches with an empty keyword.
                et_content.setText(getOrderList()[position].receiverMobile)
                et_content.setSelection(et_content.length())
                tv_search.performClick()
            }

            override fun onSignClick(position: Int) {
                val intent=Intent()
                // The isPhoneModel setting picks which sign-out screen opens; both receive the
                // same extras.
                if(SettingBean.getInstance(applicationContext).isPhoneModel){
                    intent.setClass(mContext,OutWareHouseByExpressNumberActivity::class.java)
                }else{
                    intent.setClass(mContext,PackageOutActivity::class.java)
                }
                intent.putExtra("index",0)
                //快递公司
                intent.putExtra("EXPRESS_COMPANY_NAME",getOrderList()[position].expressCompanyName)
                intent.putExtra("EXPRESS_COMPANY_ID",getOrderList()[position].expressCompanyId)
                //手机号
                intent.putExtra("EXPRESS_PHONE",getOrderList()[position].receiverMobile)
                intent.putExtra("EXPRESS_NO",getOrderList()[position].expressNo)
                intent.putExtra("EXPRESS_PAGE","EXPRESS_PAGE_SIGN")
                startActivity(intent)
            }
        })
        et_content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A null Editable falls into the else branch and is handled like non-empty text.
                // Empty text shows the scan icon, while any text shows the clear and search
                // controls.
                if (s != null && s.isEmpty()) {
                    iv_clear.visibility = View.GONE
                    iv_scan.visibility = View.VISIBLE
                    tv_search.visibility = View.GONE
                    view_gone.visibility = View.VISIBLE
                } else {
                    iv_clear.visibility = View.VISIBLE
                    iv_scan.visibility = View.GONE
                    tv_search.visibility = View.VISIBLE
                    view_gone.visibility = View.GONE
                }
            }
        })
        iv_scan.setOnClickListener(this)
        iv_back_this.setOnClickListener(this)
        tv_search.setOnClickListener(this)
        iv_clear.setOnClickListener(this)
        tv_search_other_station.setOnClickListener(this)
        btn_search_other_station.setOnClickListener(this)
        (obtainPresenter() as PackageManagerContract.Presenter<*>).b()
    }

    override fun showLoading() {
        // Created lazily once and then reused on later calls.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(mContext)
        }
        loadingDialog?.show()
    }

    override fun hideLoading() {
        // Dismisses only a dialog that exists and is showing, so calling this first or twice does
        // nothing.
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
        }
    }

    override fun getRequestParams(): MutableMap<String, String>? {
        val params = ParamUtils.getCommonParams(mContext)
        // The keyword is read from the text box at request time, so a change made after a search
        // but before load-more is sent with the next page.
        params["Keyword"] = et_content.text.toString()
        params["Page"] = pageIndex.toString()
        params["OrderStatus"] = orderStatus.toString()
        params["SmsSendStatus"] = smsSendStatus.toString()
        params["LingerStatus"] = lingerStatus.toString()
        // ExpressId is always sent as "0", while the other filter values come from fields that
        // this class only sets in their declarations.
        params["ExpressId"] = "0"
        params["ExpressInType"] = expressInType.toString()
        params["TimeType"] = timeType.toString()
        // The start bound gets a fixed 00:00:00 suffix and the end bound 23:59:59, so startTime and
        // senderEndTime must hold a date with no time part.
        params["StartTime"] = "$startTime 00:00:00"
        params["EndTime"] = "$senderEndTime 23:59:59"
        return params
    }

    override fun showPackageList(bean: PackageManagerParentBean?) {
        // Both refresh_layout calls run before the null check, so they happen even when bean is
        // null.
        refresh_layout.l()
        refresh_layout.m()
        if (bean == null) {
            return
        }
        if (pageIndex == 1) {
            mList.clear()
        }
        // A null or empty listData leaves pageIndex where it was, so a repeated load-more asks for
        // the same page again.
        if (bean.listData?.isNotEmpty() == true) {
            pageIndex++
            mList.addAll(bean.listData)
        }
        // The count comes from bean.total, not mList.size, so on later pages it can differ from
        // the number of rows shown.
        ToastUtils.showMessage(mContext, "筛选到" + bean.total + "条结果")
        // The other-station link is shown only when there are results, while
        // btn_search_other_station stays reachable through the no-data layout.
        if (mList.isEmpty()) {
            ll_no_data.visibility = View.VISIBLE
            recycler_view.visibility = View.GONE
            tv_search_other_station.visibility = View.GONE
        } else {
            ll_no_data.visibility = View.GONE
            recycler_view.visibility = View.VISIBLE
            tv_search_other_station.visibility = View.VISIBLE
        }
        mAdpater.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initViews; a second registration without this would make
        // EventBus throw.
        EventBus.getDefault().unregister(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_search -> {
                KeyboardUtils.hideKeyboard(mContext)
                // The search itself does not reset pageIndex; resetting the page is left to
                // onRefresh.
                refresh_layout.p()
            }
            R.id.iv_clear -> {
                // Clearing fires afterTextChanged with empty text, which switches the bar back to
                // the scan icon.
                et_content.text.clear()
            }
            R.id.iv_back_this -> {
                finish()
            }
            R.id.iv_scan -> {
                requestCameraAndCapture(2)
            }
            // Both views share this handler. The keyword is passed only if it passes the phone or
            // express-number check; otherwise the screen opens without KEYWORD_KEY.
            R.id.tv_search_other_station, R.id.btn_search_other_station -> {
                val intent = Intent(mContext, AllNetworkSearchActivity::class.java)
                if (StringUtils.isPhoneNumber(et_content.text.toString())){
                    intent.putExtra("KEYWORD_KEY", et_content.text.toString())
                }else if (StringUtils.isExpressNumber(et_content.text.toString())) {
                    intent.putExtra("KEYWORD_KEY", et_content.text.toString())
                }
                startActivity(intent)
            }
        }
    }

    /**
     * Delivered on the main thread because the handler writes to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(manageEventBean: ManageEventBean) {
        // Only managerStyle 1001 is handled; events with any other value are ignored.
        if (manageEventBean.managerStyle == 1001) {
            et_content.setText(manageEventBean.phone)
            et_content.setSelection(et_content.length())
            tv_search.performClick()
        }
    }

    companion object {
    }
}
