/*
 * Edits a package's express company, receiver phone and shelf code, then submits them through the
 * presenter. initViews fills the fields from intent extras and hides the phone or shelf card when
 * its extra is empty. Tapping the company card opens a picker, asking the presenter for the
 * company list first if it is still empty. Save validates the visible inputs and calls submit;
 * getRequestParams packs the current field values into the request map. onSubmitResult shows the
 * server message and closes the screen only on success.
 */
package com.brirafen.admin.view.activity.function

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.bigkoo.pickerview.OptionsPickerView
import com.brirafen.admin.R
import com.brirafen.admin.ViewIds
import com.brirafen.admin.mvp.contract.ExpressContract
import com.brirafen.admin.mvp.presenter.EditPackagePresenter
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.entity.ExpressCompany
import com.brirafen.admin.utils.ParamUtils
import com.brirafen.admin.utils.StringUtils
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.view.base.BaseManyActivity
import com.brirafen.admin.widget.dialog.LoadingDialog
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter
import java.util.HashMap

/**
 * 类描述：包裹管理-编辑包裹信息
 */
class EditPackageManagerActivity : BaseManyActivity(), View.OnClickListener, ExpressContract.View2 {

    private var loadingDialog: LoadingDialog? = null
    /**
     * Set when the company card is tapped before the list exists; onExpressCompaniesLoaded clears
     * it and opens the picker once.
     */
    private var openPickerOnLoad: Boolean = false
    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Parallel to expressCompanies: expressNames[i] is the name of expressCompanies[i], so one
     * picker index selects both.
     */
    val expressNames: ArrayList<String> = ArrayList()
    val expressCompanies: ArrayList<ExpressCompany> = ArrayList()
    private var sendOrderId: String = ""
    private var expressName: String = ""
    /**
     * Sent as ExpressId; starts from the EXPRESS_ID extra and is replaced by the picker choice.
     */
    var expressId: String = ""
    private var phone: String = ""
    private var shelfCode: String = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_package_manager
    }

    override fun getPresenter(): BasePresenter {
        return createPresenter() as BasePresenter
    }

    fun createPresenter(): ExpressContract.Presenter<ExpressContract.View2> {
        return EditPackagePresenter(mContext)
    }

    override fun initViews() {
        // Each extra is read only if present, so a missing one keeps its empty-string default.
        if (intent.hasExtra("SendOrderId")) {
            sendOrderId = intent.getStringExtra("SendOrderId")!!
        }
        if (intent.hasExtra("EXPRESS_NAME")) {
            expressName = intent.getStringExtra("EXPRESS_NAME")!!
            expressId = intent.getStringExtra("EXPRESS_ID")!!
        }
        if (intent.hasExtra("EXPRESS_PHONE")) {
            phone = intent.getStringExtra("EXPRESS_PHONE")!!
        }
        if (intent.hasExtra("EXPRESS_CODE")) {
            shelfCode = intent.getStringExtra("EXPRESS_CODE")!!
        }
        (getCachedView(ViewIds.Ids.tv_express_name) as TextView).text = expressName


        // An empty phone hides its card, which also turns off phone validation in validateInputs.
        if (StringUtils.isNotEmpty(phone)) {
            (getCachedView(ViewIds.Ids.et_receiver_phone) as EditText).setText(phone)
        } else {
            (getCachedView(ViewIds.Ids.card_phone) as CardView).visibility = View.GONE
        }
        if (StringUtils.isNotEmpty(shelfCode)) {
            (getCachedView(ViewIds.Ids.et_package_code) as EditText).setText(shelfCode)
        } else {
            (getCachedView(ViewIds.Ids.card_shelf) as CardView).visibility = View.GONE
        }

        (getCachedView(ViewIds.Ids.card_express_name) as CardView).setOnClickListener(this)
        (getCachedView(ViewIds.Ids.btn_save) as Button).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.card_express_name -> {
                // Tapping again while loading only repeats the request; the picker opens from
                // onExpressCompaniesLoaded.
                if (expressCompanies.isEmpty()) {
                    // 快递公司列表加载完成后再弹出选择框
                    openPickerOnLoad = true
                    (obtainPresenter() as ExpressContract.Presenter<*>).loadExpressCompanies()
                } else {
                    showExpressPicker()
                }
            }

            R.id.btn_save -> {
                if (!validateInputs()) return
                (obtainPresenter() as ExpressContract.Presenter<*>).submit()
            }
        }
    }

    private fun showExpressPicker() {
        val picker = OptionsPickerView.Builder(
            mContext,
            object : OptionsPickerView.OnOptionsSelectListener {
                override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View) {
                    (getCachedView(ViewIds.Ids.tv_express_name) as TextView).text =
                        expressNames[options1]
                    // options1 indexes both lists, e.g. choosing the third name sets expressId
                    // from expressCompanies[2].
                    expressId = expressCompanies[options1].expressId

                }
            }
        )
            .c("请选择快递公司").build()
        // The listener reads only options1, matching the single list given here.
        picker.setPicker(expressNames)
        picker.e()
    }

    /**
     * Copies both inputs into phone and shelfCode, then rejects a value only when its card is
     * visible; a hidden card's text is still stored but not checked. For example, with no
     * EXPRESS_CODE extra the shelf card is hidden, so any shelf code passes.
     */
    private fun validateInputs(): Boolean {
        phone = (getCachedView(ViewIds.Ids.et_receiver_phone) as EditText).text.toString()
        if (!StringUtils.isPhoneNumber(phone)) {
            val cardPhone = getCachedView(ViewIds.Ids.card_phone) as CardView
            if (cardPhone.visibility == View.VISIBLE) {
                ToastUtils.show(mContext, "手机号不合法")
                return false
            }
        }
        shelfCode = (getCachedView(ViewIds.Ids.et_package_code) as EditText).text.toString()
        if (!StringUtils.isPickupCode(shelfCode)) {
            val cardShelf = getCachedView(ViewIds.Ids.card_shelf) as CardView
            if (cardShelf.visibility == View.VISIBLE) {
                ToastUtils.show(mContext, "提货号不合法")
                return false
            }
        }
        return true
    }

    /**
     * Both lists are cleared first so a reload never leaves stale or duplicate entries; on null or
     * empty input they stay empty, so the next tap requests the list again.
     */
    override fun onExpressCompaniesLoaded(expressCompanies: List<ExpressCompany>?) {
        this.expressCompanies.clear()
        this.expressNames.clear()
        if (expressCompanies.isNullOrEmpty()) {
            ToastUtils.show(mContext, "未获取到快递公司，请点击重新获取")
            return
        }

        this.expressCompanies.addAll(expressCompanies)

        this.expressCompanies.forEach { this.expressNames.add(it.expressName) }
        if (openPickerOnLoad) {
            openPickerOnLoad = false
            showExpressPicker()
        }
    }

    override fun showLoading() {
        // The dialog is created once and reused on later calls.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(mContext)
        }
        loadingDialog?.show()
    }

    override fun hideLoading() {
        // Dismisses only while showing, so repeated hideLoading calls do nothing.
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
    }

    override fun getPageTitle(): String {
        return "编辑信息"
    }

    override fun getRequestParams(): MutableMap<String, String> {
        // Adds the package fields to the base parameters; values are whatever initViews, the
        // picker or validateInputs last stored.
        val params: MutableMap<String, String> = ParamUtils.getBaseParams(mContext)
        params["SendOrderId"] = sendOrderId
        params["Phone"] = phone
        params["ShelfNo"] = shelfCode
        params["ExpressId"] = expressId
        return params
    }

    override fun onSubmitResult(result: ResponseBooleanBean) {
        ToastUtils.show(mContext, result.getExcuteMsg())
        // The message shows either way; the screen stays open on failure so the user can retry.
        if (result.isExcuteResult) {
            finish()
        }
    }

    /**
     * Lazy view lookup: findViewById runs only when the cache has no non-null view for id, so a
     * missing view is looked up again each call.
     */
    fun getCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap<Int, View?>()
        }
        var v: View? = viewCache!![id]
        if (v == null) {
            v = findViewById(id)
            viewCache!![id] = v
        }
        return v
    }
}
