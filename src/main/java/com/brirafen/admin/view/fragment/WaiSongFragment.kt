/*
 * Runs an out-delivery check-in screen. The operator scans or types a waybill number, may enter a
 * receiver phone, and picks or is given a courier company; each order is stored locally as type
 * 203 and listed until uploaded. Settings read in initViews choose the path. With phone entry on,
 * the insert button saves at once. Otherwise the number goes to the presenter, whose callbacks
 * (onExpressInfo, onQueryResult, onExpressSelectFail, onBagInfo) settle the company and call
 * saveOrder. Every handler shares the orders list, its adapter and the editing flag, and editing
 * blocks scans, deletes, uploads and OCR.
 */
package com.brirafen.admin.view.fragment

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.bigkoo.pickerview.OptionsPickerView
import com.brirafen.admin.R
import com.brirafen.admin.mvp.contract.PackageInContract
import com.brirafen.admin.mvp.presenter.PackageInPresenter
import com.brirafen.admin.adapter.WaiSongAdapter
import com.brirafen.admin.adapter.PhoneSuggestAdapter
import com.brirafen.admin.listener.ItemActionListener
import com.brirafen.admin.db.bean.BagInformationBean
import com.brirafen.admin.db.bean.EquipmentBean
import com.brirafen.admin.db.bean.ExpressAndPhoneBean
import com.brirafen.admin.db.bean.PhoneBean
import com.brirafen.admin.db.bean.PrintNumberAppLinkBean
import com.brirafen.admin.db.bean.SettingBean
import com.brirafen.admin.db.controller.BlackExpressNoController
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager
import com.brirafen.admin.db.controller.OrderController
import com.brirafen.admin.db.controller.YellewWhiteController
import com.brirafen.admin.db.entity.ExpressCompany
import com.brirafen.admin.db.entity.Order
import com.brirafen.admin.utils.SpeechRecognizerHelper
import com.brirafen.admin.utils.BagUtils
import com.brirafen.admin.utils.KeyboardUtils
import com.brirafen.admin.utils.SoundPlayer
import com.brirafen.admin.utils.SpUtils
import com.brirafen.admin.utils.StringUtils
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.utils.click.ClickBinder
import com.brirafen.admin.view.activity.function.PackageInActivity
import com.brirafen.admin.view.base.BaseFragment
import com.brirafen.admin.widget.UploadTask
import com.brirafen.admin.widget.dialog.ConfirmDialog5
import com.brirafen.admin.widget.dialog.bag.BagInfoDialog
import com.brirafen.admin.widget.moverecycler.SwipeItemLayout
import com.brirafen.admin.widget.textwatch.EditTextWatcher
import com.brirafen.admin.widget.textwatch.FocusWatcher
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter as MvpPresenter

/**
 * 外送入库页面，可选录入收件人手机号
 */

open class WaiSongFragment : BaseFragment<PackageInContract.View2, MvpPresenter<PackageInContract.View2, *>>(), PackageInContract.View2, ClickBinder.ViewClickListener {
    /**
     * Account name read from preferences in initData; shown in the header and used as both operate
     * and delivery user of manually entered orders.
     */
    private var operatorName: String? = null
    @BindView(R.id.et_express_no)
    lateinit var etExpressNo: EditText
    @BindView(R.id.et_phone_no)
    lateinit var etPhoneNo: AppCompatAutoCompleteTextView
    /**
     * Not-yet-uploaded out-delivery orders read once in initData, only to seed the orders list
     * there.
     */
    private var waiSongOrders: MutableList<Order>? = null
    @BindView(R.id.iv_scan)
    lateinit var ivScan: ImageView
    @BindView(R.id.ll_input_phone)
    lateinit var llInputPhone: LinearLayout
    @BindView(R.id.rl_head)
    lateinit var rlHead: RelativeLayout
    @BindView(R.id.v_head)
    lateinit var vHead: View
    @BindView(R.id.tv_select_com)
    lateinit var tvSelectCom: TextView

    @BindView(R.id.btn_insert)
    lateinit var btnInsert: Button

    @BindView(R.id.tv_update)
    lateinit var tvUpdate: Button

    @BindView(R.id.tv_operate_person)
    lateinit var tvOperatePerson: TextView

    @BindView(R.id.rv)
    lateinit var rv: RecyclerView
    /**
     * Backing list of orderAdapter, newest order at index 0; reloadOrders refills it from the
     * database, and saveOrder and deleteOrder change it in place.
     */
    private val orders = mutableListOf<Order>()
    private lateinit var orderAdapter: WaiSongAdapter
    private var phoneSuggestAdapter: PhoneSuggestAdapter? = null
    /**
     * phoneSuggestAdapter is built over this same list object in initData, so onPhoneList must
     * refill it in place rather than assign a new list.
     */
    private val phoneList = mutableListOf<PhoneBean>()
    private var uploadThread: UploadTask? = null
    private var bagDialog: BagInfoDialog? = null

    private var scanResult = ""
    /**
     * Receiver mobile used by a manual save when phone entry is off; saveOrder resets it to empty
     * after each such save, so a value applies to one order only.
     */
    private var pendingPhone = ""
    /**
     * "-1" means no company resolved; the picker, onQueryResult and saveOrder set it, and
     * checkBagInformation receives it.
     */
    private var expressCompanyId = "-1"
    private var expressPicker: OptionsPickerView<*>? = null
    private var autoCompanyEnabled = false
    private var voiceCompanyEnabled = false
    private var waiSongPhoneEnabled = false

    /**
     * True from fillOrderForEdit until finishEdit; while set, item clicks, deletes, scans, OCR,
     * uploads and the auto-insert from the phone field are ignored.
     */
    private var editing = false

    private var cacheMap: HashMap<*, *>? = null
    private var settingBean: SettingBean? = null
    /**
     * The cast holds because createPresenter always builds a PackageInPresenter.
     */
    private val packageInPresenter: PackageInPresenter get() = presenter as PackageInPresenter
    override fun onClick(clickedView: View) {
        handleClick(clickedView)
    }

    fun initPresenter(): BasePresenter = createPresenter() as BasePresenter

    override fun initViews() {
        super.initViews()
        // The company list arrives later through onExpressCompanies, which fills expressNames and
        // builds the picker; until then showExpressPicker does nothing.
        packageInPresenter.loadExpressCompanies()
        settingBean = SettingBean.getInstance(mContext)
        // initData reads waiSongPhoneEnabled to decide whether the phone row is shown, so these
        // flags must be set before it runs.
        autoCompanyEnabled = settingBean?.isCompanyAuto ?: false
        voiceCompanyEnabled = settingBean?.isCompanyVioce ?: false
        waiSongPhoneEnabled = settingBean?.isWaiSongPhone ?: false
    }

    /**
     * Names are appended in list order, so picker option i is company i; the picker is built only
     * after the names are in place.
     */
    override fun onExpressCompanies(expressCompanyList: List<ExpressCompany>) {
        for (i in expressCompanyList.indices) {
            expressNames.add(expressCompanyList[i].expressName)
        }
        packageInPresenter.selectDefaultCompany(expressCompanyList)
        initPicker()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // On KitKat and older the head bar and its spacer view are hidden.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            rlHead.visibility = View.GONE
            vHead.visibility = View.GONE
        }
        if (waiSongPhoneEnabled) llInputPhone.visibility = View.VISIBLE

        operatorName = SpUtils.getString(mContext, "USER_ACCOUNT_NAME", "")
        tvOperatePerson.text=operatorName
        waiSongOrders = OrderController.getWaiSongOrderHaveNotUpdateYet()
        rv.layoutManager = LinearLayoutManager(mContext)
        rv.addOnItemTouchListener(SwipeItemLayout.SwipeTouchListener(mContext))
        orders.addAll(waiSongOrders!!)
        // Upload button label carries the pending count, for example three orders give "入库(3)";
        // reloadOrders and clearInput rebuild it the same way.
        tvUpdate.text = String.format("入库(%s)", orders.size)
        orderAdapter = WaiSongAdapter(mContext, orders, R.layout.fragment_huojia_rv_item)
        rv.adapter = orderAdapter

        phoneSuggestAdapter = PhoneSuggestAdapter(phoneList, mContext)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each listed view routes its click to handleClick through onClick.
        ClickBinder.bind(
            this,
            view.findViewById(R.id.tv_select_com),
            view.findViewById(R.id.iv_scan),
            view.findViewById(R.id.tv_update),
            view.findViewById(R.id.open_ocr),
            view.findViewById(R.id.btn_insert),
            view.findViewById(R.id.iv_listen),
        )
    }

    /**
     * Enters edit mode for one listed order. The waybill field and scan button are locked so the
     * number cannot change, which lets saveOrder replace the old entry by matching number. With
     * phone entry on, the stored phone is shown with the cursor at its end and focused; finishEdit
     * ends the mode.
     */
    fun fillOrderForEdit(position: Int) {
        val order = orders[position]
        editing = true
        etExpressNo.setText(order.expressNo)
        setEditTextFocusable(false, etExpressNo)
        tvSelectCom.text = order.expressName
        ivScan.isEnabled = false
        if (waiSongPhoneEnabled) {
            etPhoneNo.setText(order.receiverMobile)
            val s = order.receiverMobile
            if (s != null && s.isNotEmpty()) etPhoneNo.setSelection(s.length)
            etPhoneNo.requestFocus()
        }
    }

    /**
     * The row is deleted from the database by number and type 203 before it leaves the list; the
     * adapter is then refreshed and the inputs cleared.
     */
    fun deleteOrder(position: Int) {
        val deletedNo = orders[position].expressNo
        OrderController.deleteOrderByExpressNoAndOperateType(deletedNo, 203)
        orders.removeAt(position)
        orderAdapter.notifyDataSetChanged()
        ToastUtils.show(mContext, "已经删除订单:$deletedNo")
        clearInput()
    }

    /**
     * Only trimmed numbers of ten or more characters reach the presenter: "  12345678901 " becomes
     * 11 characters and is queried, while "123456789" is ignored. An exception while reading the
     * field ends the call quietly.
     */
    fun searchExpressNo() {
        val rawExpressNo = try {
            etExpressNo.text.toString().trim()
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        if (!StringUtils.isEmpty(rawExpressNo) && rawExpressNo.length >= 10) {
            queryExpress(rawExpressNo)
        }
    }

    private fun queryExpress(expressNo: String) {
        packageInPresenter.queryExpressCompany(expressNo, 203.toString())
    }

    override fun initListeners() {
        super.initListeners()
        // Both callbacks return early while editing, so only one order can be changed at a time
        // and an edited row cannot be deleted under it.
        orderAdapter.setListener(object : ItemActionListener {
            override fun onItemClick(view: View, position: Int) {
                if (editing) return
                fillOrderForEdit(position)
            }

            override fun onDeleteClick(view: View, position: Int) {
                if (editing) return
                deleteOrder(position)
            }
        })

        etExpressNo.addTextChangedListener(object : EditTextWatcher(etExpressNo) {
        })

        // In phone mode, leaving the waybill field starts the company lookup so company and phone
        // can be filled in while the phone is being typed; skipped while editing because the
        // number is locked.
        etExpressNo.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (!hasFocus && waiSongPhoneEnabled && !editing) {
                    searchExpressNo()
                }
            }
        }

        etPhoneNo.onFocusChangeListener = object : FocusWatcher(mContext, etExpressNo) {}

        etPhoneNo.addTextChangedListener(object : EditTextWatcher(etPhoneNo) {
            override fun afterTextChanged(s: Editable) {
                var mobile = s.toString()
                mobile = mobile.trim()
                // Suggestions are requested only when the trimmed text is exactly 5 characters
                // long; typing the 6th does not ask again, and onPhoneList shows the results.
                if (mobile.length == 5) {
                    packageInPresenter.queryPhoneSuggestions()
                }
                // A complete number is checked against the white list by its trimmed form, and
                // category 1 gets a long warning. In phone mode, outside editing, the insert
                // button is then clicked so a full number finishes the entry without a tap.
                if (StringUtils.isPhoneNumber(s.toString())) {
                    val whiteVo = YellewWhiteController.getWhiteListVoByNumber(mobile)
                    if (whiteVo != null && whiteVo.category == 1) {
                        Toast.makeText(mContext, "此类件为特殊件，慎重对待，以防举报", Toast.LENGTH_LONG).show()
                    }
                    if (waiSongPhoneEnabled && !editing) {
                        btnInsert.callOnClick()
                    }
                }
            }
        })
    }

    /**
     * Ignored while editing. With pending orders, their database rows are first marked as
     * uploading; the list is then reloaded from the database and handed to a new UploadTask with
     * type 203, in that order. With an empty list, it reports how many rows the database says are
     * uploading now, or that there is nothing to upload.
     */
    fun uploadData() {
        if (editing) return
        if (orders.size > 0) {
            OrderController.setOrderUpdateWithTypeState(203)
            reloadOrders()
            ToastUtils.show(mContext, "已开始上传数据")
            uploadThread = UploadTask(mContext, orders, 203)
            uploadThread?.start()
        } else {
            val count = OrderController.getWaiSongUpdateNow()
            if (count == 0) {
                ToastUtils.show(mContext, "暂无数据上传")
            } else {
                ToastUtils.show(mContext, "$count" + "条数据正在上传")
            }
        }
    }

    override fun onInputText(phoneNumber: String) {
        etPhoneNo.setText(phoneNumber)
    }

    fun handleClick(view: View) {
        when (view.id) {
            // validateInput returns true on rejection, so a true result ends the click. Phone mode
            // saves directly; otherwise the company lookup runs first and its callbacks do the
            // saving.
            R.id.btn_insert -> {
                val rawExpressNo = etExpressNo.text.toString()
                if (validateInput(rawExpressNo)) {
                    return
                }
                hideSoftInput(etExpressNo)
                if (waiSongPhoneEnabled) {
                    saveOrder()
                } else {
                    searchExpressNo()
                }
            }
            R.id.iv_listen -> {
                packageInPresenter.startListen()
            }
            R.id.open_ocr -> {
                // OCR is blocked while editing; it is given mode 2 and the trimmed name of the
                // displayed company.
                if (editing) return
                var selectedCompany = tvSelectCom.text.toString()
                selectedCompany = selectedCompany.trim()
                packageInPresenter.openOcr(2, selectedCompany)
            }
            R.id.tv_select_com -> {
                showExpressPicker()
            }
            R.id.iv_scan -> {
                // Scanning starts only when the host is PackageInActivity; in any other host the
                // click does nothing.
                val activity = activity
                if (activity is PackageInActivity) {
                    activity.startScan()
                }
            }
            R.id.tv_update -> uploadData()
        }
    }

    /**
     * Returns true when input is rejected, checking in this order: empty number (focuses the
     * field), fewer than 10 characters, blacklisted number (clears the field). In phone mode it
     * then rejects an empty phone or one shorter than 11 characters; only shorter lengths are
     * rejected here.
     */
    private fun validateInput(rawExpressNo: String): Boolean {
        if (TextUtils.isEmpty(rawExpressNo)) {
            ToastUtils.show(mContext, "单号不能为空")
            etExpressNo.requestFocus()
            return true
        } else if (rawExpressNo.length < 10) {
            ToastUtils.show(context, "快递单号必须大于等于10位")
            return true
        } else if (BlackExpressNoController.isBlack(rawExpressNo)) {
            etExpressNo.setText("")
            ToastUtils.show(mContext, "该运单号已被拦截")
            return true
        }

        if (waiSongPhoneEnabled) {
            if (TextUtils.isEmpty(etPhoneNo.text.toString())) {
                ToastUtils.show(mContext, "手机号不能为空")
                return true
            } else if (etPhoneNo.text.toString().length < 11) {
                ToastUtils.show(context, "手机号必须等于11位")
                return true
            }
        }
        return false
    }

    /**
     * Scanned numbers are dropped while editing; otherwise the field takes the value with the
     * cursor at its end and the lookup starts.
     */
    fun onScanResult(result: String) {
        if (editing) return
        scanResult = result
        etExpressNo.setText(scanResult)
        etExpressNo.setSelection(etExpressNo.length())
        searchExpressNo()
    }

    /**
     * Filled by onExpressCompanies; index i matches picker option i and is read by the picker
     * callback and onQueryResult.
     */
    private val expressNames = mutableListOf<String>()
    /**
     * Does nothing until the picker is built and at least one name exists; the soft keyboard is
     * hidden first so the picker is not covered.
     */
    fun showExpressPicker() {
        if (expressPicker != null && expressNames.size > 0) {
            KeyboardUtils.hideKeyboard(mContext)
            expressPicker?.show()
        }
    }

    /**
     * Undoes fillOrderForEdit: unlocks the waybill field and scan button and clears the editing
     * flag.
     */
    fun finishEdit(success: Boolean) {
        setEditTextFocusable(true, etExpressNo)
        editing = false
        ToastUtils.show(mContext, "编辑成功")
        ivScan.isEnabled = true
    }

    /**
     * With bag checking on, a valid number and skipQuery false, the call only starts
     * checkBagInformation and returns; onBagInfo or the bag dialog calls back later with skipQuery
     * true. fromOrder builds the entry from the given order, and otherwise the input fields supply
     * it. Each stored entry gets type 203 and upStatus 0.
     */
    fun saveOrder(order: Order? = null, fromOrder: Boolean = false, skipQuery: Boolean = false) {
        val expressNo = etExpressNo.text.toString()
        if (packageInPresenter.isBagCheckEnabled && StringUtils.isValidExpressNo(expressNo) && !skipQuery) {
            packageInPresenter.checkBagInformation(expressNo, expressCompanyId)
            return
        }
        val newOrder = Order()
        if (fromOrder) {
            // With fromOrder true, the order argument must be non-null.
            newOrder.expressNo = order!!.expressNo
            // A source order of type 0 keeps its own company; any other type is reported as
            // already checked in, and the company shown on screen is used instead.
            if (order.type == 0) {
                newOrder.expressCompanyId = order.expressCompanyId
                newOrder.expressName = order.expressName
            } else {
                ToastUtils.show(mContext, "该运单已入库:${order.expressNo}")
                SoundPlayer.getInstance().play(16)
                val selectedCompany = tvSelectCom.text.toString()
                newOrder.expressName = selectedCompany
                // "-1" means the displayed name matches no known company; the picker opens and
                // nothing is saved.
                expressCompanyId = ExpressCompanyDaoManager.getExpressCodeWithExpName(tvSelectCom.text.toString(), 0)
                if ("-1" == expressCompanyId) {
                    showExpressPicker()
                    ToastUtils.show(mContext, "请选择派件快递公司")
                    return
                } else {
                    newOrder.expressCompanyId = expressCompanyId
                }
            }
            newOrder.operateUser = order.operateUser
            // Read from the same preference key as operatorName, so it matches the logged-in
            // account.
            newOrder.deliveryUser = SpUtils.getString(mContext, "USER_ACCOUNT_NAME", "")
            newOrder.insteadPayAmount = order.insteadPayAmount
            newOrder.arrivePayAmount = order.arrivePayAmount
            newOrder.receiverMobile = order.receiverMobile
        } else {
            newOrder.expressNo = expressNo
            val selectedCompany = tvSelectCom.text.toString()
            newOrder.expressName = selectedCompany
            expressCompanyId = ExpressCompanyDaoManager.getExpressCodeWithExpName(tvSelectCom.text.toString(), 0)
            if ("-1" == expressCompanyId) {
                showExpressPicker()
                ToastUtils.show(mContext, "请选择派件快递公司")
                return
            } else {
                newOrder.expressCompanyId = expressCompanyId
            }
            newOrder.arrivePayAmount = "0"
            newOrder.insteadPayAmount = "0"
            newOrder.operateUser = operatorName
            newOrder.deliveryUser = operatorName
            if (waiSongPhoneEnabled) {
                // Phone mode takes the trimmed phone field; otherwise pendingPhone is used.
                newOrder.receiverMobile = etPhoneNo.text.toString().trim()
            } else {
                newOrder.receiverMobile = pendingPhone
            }
            pendingPhone = ""
        }
        // Stored in seconds: 1,234,567,890 ms becomes 1,234,567.
        newOrder.time = System.currentTimeMillis() / 1000
        newOrder.huoHao = ""
        newOrder.type = 203
        newOrder.upStatus = 0
        // Under bag checking, the order goes to the presenter's uploadOrders; the local list and
        // database are left alone.
        if (packageInPresenter.isBagCheckEnabled && StringUtils.isValidExpressNo(newOrder.expressNo)) {
            val toAdd = mutableListOf<Order>()
            toAdd.add(newOrder)
            packageInPresenter.uploadOrders(toAdd)
        } else {
            // 同一单号只保留最新的一条
            val orderIt = orders.iterator()
            // Every listed entry with the same number is removed before the new one goes to the
            // top, so re-saving an edited order moves it to index 0 with no duplicate.
            while (orderIt.hasNext()) {
                val item = orderIt.next()
                if (item.expressNo == newOrder.expressNo) {
                    orderIt.remove()
                }
            }
            orders.add(0, newOrder)

            rv.scrollToPosition(0)
            // The database insert comes after the list update; the adapter is refreshed later by
            // clearInput.
            OrderController.insetNewPackageInOrder(newOrder)
        }
        SoundPlayer.getInstance().play(10)
        // A save made while editing ends edit mode here.
        if (editing) {
            finishEdit(true)
        }
        // clearInput runs 500 ms later on the current thread's looper, so the saved values stay
        // visible for half a second before the fields empty and the list and count refresh.
        Handler()
            .postDelayed({ clearInput() }, 500)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume so the list and count follow the database whenever the screen
        // returns.
        reloadOrders()
    }

    fun reloadOrders(){
        orders.clear()
        orders.addAll(OrderController.getWaiSongOrderHaveNotUpdateYet())
        orderAdapter.notifyDataSetChanged()
        tvUpdate.text = String.format("入库(%s)", orders.size)
    }


    /**
     * Refreshes the count label and adapter, then empties both fields and gives focus back to the
     * waybill field for the next scan.
     */
    private fun clearInput() {
        hideSoftInput(etExpressNo)
        tvUpdate.text = String.format("入库(%s)", orders.size)
        orderAdapter.notifyDataSetChanged()
        etExpressNo.setText("")
        etExpressNo.requestFocus()
        etPhoneNo.setText("")
    }

    /**
     * On selection, the name is shown, its id resolved and remembered under
     * LAST_SELECTED_EP_COMPANY, which onQueryResult reads back. Outside phone mode, a number of
     * ten or more characters already in the field is saved at once; in phone mode focus moves to
     * the phone field.
     */
    private fun initPicker() {
        expressPicker = OptionsPickerView.Builder(mContext,object : OptionsPickerView.OnOptionsSelectListener {
            override fun onOptionsSelect(options1: Int, option2: Int, option3: Int, v: View?) {
                tvSelectCom.text = expressNames[options1]
                expressCompanyId = ExpressCompanyDaoManager.getExpressCodeWithExpName(expressNames[options1], 0)
                val expressNo = etExpressNo.text.toString()
                if (StringUtils.isNotEmpty(expressNo) && expressNo.length >= 10 && !waiSongPhoneEnabled) {
                    saveOrder()
                }
                SpUtils.putString(mContext, "LAST_SELECTED_EP_COMPANY", tvSelectCom.text.toString())
                if (waiSongPhoneEnabled) etPhoneNo.requestFocus()
            }
        }).setTitleText("快递公司选择")
            .build<String>().apply {
                setPicker(expressNames)
                setCancelable(true)
            }
    }

    @Suppress("UNCHECKED_CAST")
    override fun createPresenter(): MvpPresenter<PackageInContract.View2, *> {
        // packageInPresenter casts back to PackageInPresenter, so this must keep returning that
        // class.
        return PackageInPresenter(mContext) as MvpPresenter<PackageInContract.View2, *>
    }

    override fun onDestroyView() {
        super.onDestroyView()
        SpeechRecognizerHelper.getInstance().release()
        clearCache()
    }

    /**
     * A remembered company that still resolves is shown with its own id. If it no longer resolves
     * (-1), the first company name is shown, but the id is the code passed in; with nothing
     * remembered, the same fallback applies.
     */
    override fun onQueryResult(name: String, code: String) {
        val lastSelectedKuaiDiCompany =
            SpUtils.getString(mContext, "LAST_SELECTED_EP_COMPANY", "")
        if (StringUtils.isNotEmpty(lastSelectedKuaiDiCompany)) {
            val expressId =
                ExpressCompanyDaoManager.getExpressCodeWithExpName(lastSelectedKuaiDiCompany, 0)
            if ("-1" == expressId) {
                if (expressNames.size > 0) {
                    tvSelectCom.text = expressNames[0]
                    expressCompanyId = code
                }
            } else {
                tvSelectCom.text = SpUtils.getString(mContext, "LAST_SELECTED_EP_COMPANY", "")
                expressCompanyId = expressId
            }
        } else {
            tvSelectCom.text = expressNames[0]
            expressCompanyId = code
        }
    }

    /**
     * Answers whose number no longer matches the trimmed field are dropped, so a slow reply cannot
     * change a newer entry. The auto and voice blocks below are independent, and both run when
     * both settings are on.
     */
    override fun onExpressInfo(expressAndPhone: ExpressAndPhoneBean) {
        val expressNo = expressAndPhone.getExpressNo()
        val rawExpressNo = etExpressNo.text.toString().trim()
        if (expressNo != rawExpressNo) {
            return
        }
        if (autoCompanyEnabled) {
            // The first candidate id picks the company, and sound 12 plays when more than one
            // candidate exists. Outside phone mode the order is saved; in phone mode the receiver
            // phone is filled. No candidate or an unknown code plays sound 13 and opens the
            // picker.
            if (expressAndPhone.expressCompanyIds.size > 0) {
                val companyName = ExpressCompanyDaoManager.getExpressNameWithExpCode(expressAndPhone.expressCompanyIds[0].toString())
                if (StringUtils.isNotEmpty(companyName)) {
                    tvSelectCom.text = companyName
                    if (expressAndPhone.expressCompanyIds.size > 1) {
                        SoundPlayer.getInstance().play(12)
                    }
                    if (!waiSongPhoneEnabled) {
                        saveOrder()
                    } else {
                        fillReceiverPhone(expressAndPhone)
                    }
                } else {
                    SoundPlayer.getInstance().play(13)
                    showExpressPicker()
                }
            } else {
                SoundPlayer.getInstance().play(13)
                showExpressPicker()
            }
        }

        if (voiceCompanyEnabled) {
            if (expressAndPhone.expressCompanyIds.size > 0) {
                val voiceSelectedCompanyId = expressAndPhone.expressCompanyIds[0]
                val companyName = ExpressCompanyDaoManager.getExpressNameWithExpCode(voiceSelectedCompanyId.toString())
                // Only origin 1 with a known name replaces the displayed company. Otherwise, a
                // candidate that differs from the current id plays sound 12 and the current
                // company stays. With no candidates, non-phone mode still saves with the current
                // company.
                if (expressAndPhone.getExpressCompanyOrigin() == 1 && StringUtils.isNotEmpty(
                        companyName
                    )
                ) {
                    tvSelectCom.text = companyName
                } else if (expressCompanyId != voiceSelectedCompanyId.toString()) {
                    SoundPlayer.getInstance().play(12)
                }
                if (!waiSongPhoneEnabled) {
                    saveOrder()
                } else {
                    fillReceiverPhone(expressAndPhone)
                }
            } else if (!waiSongPhoneEnabled) {
                saveOrder()
            }
        }
    }

    /**
     * Only a valid number is written. Setting it fires the phone watcher, which, outside editing
     * in phone mode, clicks insert and saves the order.
     */
    fun fillReceiverPhone(expressAndPhone: ExpressAndPhoneBean) {
        if (StringUtils.isPhoneNumber(expressAndPhone.receiverMobile)) {
            etPhoneNo.setText(expressAndPhone.receiverMobile)
        }
    }

    override fun onBagInfo(informationBean: BagInformationBean) {
        // Rejects the entry when Type is neither 0 nor 203 and isChange is false. The missing
        // count is allbagQuatity minus enteredBagQuatity, e.g. 5 minus 3 reports 2 parcels;
        // otherwise a type-specific message is shown. The inputs are then cleared.
        if (informationBean.Type != 0 && informationBean.Type != 203 && !informationBean.isChange) {
            if (informationBean.isBagInput) {
                ToastUtils.show(
                    mContext, "该运单下有" + (informationBean.allbagQuatity - informationBean.enteredBagQuatity)
                            + "个包裹没有录入系统，请先录入"
                )
            } else {
                if (informationBean.Type == 201) {
                    ToastUtils.show(mContext, "该订单只能放货架")
                } else if (informationBean.Type == 203) {
                    ToastUtils.show(mContext, "该订单只能外送")
                } else if (informationBean.Type == 202) {
                    ToastUtils.show(mContext, "该订单只能投柜")
                }
            }
            clearInput()
            return
        }
        // A bag judged ready by BagUtils needs the operator's confirmation in the dialog;
        // otherwise the order is saved at once with the bag query skipped.
        if (BagUtils.isBagReady(informationBean)) {
            showBagDialog(informationBean)
        } else {
            saveOrder(skipQuery = true)
            clearInput()
        }
    }

    /**
     * The dialog is built once, and later calls reuse it and pass the new bean to show. Confirm
     * saves with the query skipped, so checkBagInformation is not called again; cancel clears both
     * fields and refocuses the waybill field.
     */
    private fun showBagDialog(bean: BagInformationBean) {
        if (bagDialog == null) {
            bagDialog = BagInfoDialog(mContext, bean, object : ConfirmDialog5.BagDialogListener{
            override fun onConfirm() {
                saveOrder(skipQuery = true)
            }

            override fun onCancel() {
                etPhoneNo.setText("")
                etExpressNo.setText("")
                etExpressNo.requestFocus()
            }
        })
        }
        bagDialog?.show(bean, "入库")
    }

    override fun onDestroy() {
        super.onDestroy()
        SpeechRecognizerHelper.getInstance().release()
        // Tells a running UploadTask to stop once the fragment is destroyed.
        uploadThread?.setRunning(false)
    }

    /**
     * Bag failures are only logged. Otherwise, auto mode plays sound 13 and opens the picker, and
     * non-phone mode saves with the company currently shown.
     */
    override fun onExpressSelectFail(isBag: Boolean, errorMessage: String) {
        Log.e("Tag", "----D---$errorMessage")
        if (!isBag) {
            if (autoCompanyEnabled) {
                SoundPlayer.getInstance().play(13)
                showExpressPicker()
            } else {
                if (!waiSongPhoneEnabled) {
                    saveOrder()
                }
            }
        }
    }

    /**
     * Gives the presenter the trimmed text of the phone field.
     */
    override fun getExpressCode(): String = etPhoneNo.text.toString().trim()

    /**
     * Empty results keep the previous suggestions; the adapter is set again before the dropdown
     * opens so it shows the refilled list.
     */
    override fun onPhoneList(phoneList: List<PhoneBean>) {
        if (phoneList.isNotEmpty()) {
            this.phoneList.clear()
            this.phoneList.addAll(phoneList)
            etPhoneNo.setAdapter(phoneSuggestAdapter)
            etPhoneNo.showDropDown()
        }
    }

    override fun onErrorMessage(code: String?) {
        TODO("Not yet implemented")
    }

    override fun onEquipmentList(equipmentBeanList: MutableList<EquipmentBean>?) {
        TODO("Not yet implemented")
    }

    override fun getPrintParams(): MutableMap<String, String> {
        TODO("Not yet implemented")
    }

    override fun onMessage(text: String?) {
        TODO("Not yet implemented")
    }

    override fun onPrintLinkInfo(info: PrintNumberAppLinkBean?) {

    }

    override fun getLayoutId(): Int = R.layout.fragment_waisong

    override fun getSettingValue(): String = ""

    fun clearCache() {
        cacheMap?.clear()
    }
}
