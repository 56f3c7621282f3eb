/*
 * Records packages arriving at a station: the user enters or scans a waybill number, picks a
 * courier company and may enter a receiver phone, and each entry is saved as a type-0 Order in a
 * local list and the database. Input moves along two paths. When the phone setting is on, leaving
 * the number field triggers a lookup and a valid phone triggers the insert button. Otherwise the
 * presenter's lookup result, or the company picker, calls saveOrder directly. The `editing` flag
 * is shared by every handler and blocks scanning, uploads and automatic inserts while a saved row
 * is being changed.
 */
package com.brirafen.admin.view.activity.function

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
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
import com.brirafen.admin.mvp.contract.ComeContract
import com.brirafen.admin.mvp.presenter.ComePresenter
import com.brirafen.admin.adapter.PackageComeAdapter
import com.brirafen.admin.adapter.PhoneSuggestAdapter
import com.brirafen.admin.listener.ItemActionListener
import com.brirafen.admin.db.bean.ExpressAndPhoneBean
import com.brirafen.admin.db.bean.IsExpressInBean
import com.brirafen.admin.db.bean.PhoneBean
import com.brirafen.admin.db.bean.SettingBean
import com.brirafen.admin.db.controller.BlackExpressNoController
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager
import com.brirafen.admin.db.controller.OrderController
import com.brirafen.admin.db.entity.ExpressCompany
import com.brirafen.admin.db.entity.Order
import com.brirafen.admin.utils.SoundPlayer
import com.brirafen.admin.utils.SpUtils
import com.brirafen.admin.utils.SpeechRecognizerHelper
import com.brirafen.admin.utils.StringUtils
import com.brirafen.admin.utils.KeyboardUtils
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.utils.click.ClickBinder
import com.brirafen.admin.view.base.BaseManyActivity
import com.brirafen.admin.view.base.BaseScanActivity
import com.brirafen.admin.widget.UploadTask
import com.brirafen.admin.widget.dialog.ConfirmDialog2
import com.brirafen.admin.widget.moverecycler.SwipeItemLayout
import com.brirafen.admin.widget.textwatch.DecimalTextWatcher
import com.brirafen.admin.widget.textwatch.EditTextWatcher
import com.brirafen.admin.widget.textwatch.FocusWatcher

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class PackageComeActivity : BaseScanActivity<ComeContract.ComeView, ComePresenter>(), ComeContract.ComeView, ClickBinder.ViewClickListener {
  /**
   * Latest database snapshot of arrival orders not yet uploaded; refreshList and onActivityResult
   * reload it.
   */
  private var pendingOrders: List<Order>? = null
  /**
   * Payment type carried from the last lookup into the next inserted order; it starts at 4 and
   * only a lookup with a nonzero price changes it.
   */
  private var paymentType = 4
  private var adapter: PackageComeAdapter? = null
  private val orders = ArrayList<Order>()
  private val phoneList = mutableListOf<PhoneBean>()
  private val expressNames = mutableListOf<String>()

  private var phoneAdapter: PhoneSuggestAdapter? = null
  /**
   * Price from the last lookup; saveOrder resets it to 0.0 so it never carries over to a later
   * order.
   */
  private var arrivePrice = 0.0
  /**
   * Company code for the next order, where "-1" marks a name the company table could not resolve.
   */
  private var selectedExpressId = "-1"
  private var pickerView: OptionsPickerView<String>? = null
  private var uploadTask: UploadTask? = null
  private var confirmDialog: ConfirmDialog2? = null
  /**
   * True while an existing row is loaded into the form; cleared only by finishEditing, which
   * saveOrder calls.
   */
  private var editing = false


  private var setting: SettingBean? = null
  private var companyVoice: Boolean = false
  private var phoneEnabled: Boolean = false
  private var autoCompany: Boolean = false

  override fun createPresenter(): ComePresenter {
    return ComePresenter(mContext)
  }

  /**
   * Copies three setting flags into fields. initViews reads phoneEnabled, so this must run first
   * for the phone row to match the setting.
   */
  override fun initData() {
    super.initData()
    mvpPresenter.loadExpressCompanies()
    setting = SettingBean.getInstance(mContext)
    autoCompany = setting!!.isCompanyAuto
    companyVoice = setting!!.isCompanyVioce
    phoneEnabled = setting!!.isGetinPhone
  }

  /**
   * With companies present, builds the picker once, keeps the names for the empty check in
   * onClick, and asks the presenter to choose a default. An empty list ends the activity.
   */
  override fun showExpressCompanies(expressCompanyList: List<ExpressCompany>) {
    if (expressCompanyList.isNotEmpty()) {
      showCompanyPicker(expressCompanyList)
      for (i in expressCompanyList.indices) {
        expressNames.add(expressCompanyList[i].expressName)
      }
      mvpPresenter.selectDefaultCompany(expressCompanyList)
    } else {
      ToastUtils.show(mContext, "请添加派件快递公司")
      finish()
    }
  }

  /**
   * Prefers the company name stored by onPause. If that name no longer maps to a code ("-1"), the
   * given name and code are used only while expressNames is not empty. With no stored name they
   * are used directly.
   */
  override fun onCompanySelected(name: String, code: String) {
    var lastExpCompanyName = SpUtils.getString(mContext, "LAST_SELECTED_EP_COMPANY", "")
    if (StringUtils.isNotEmpty(lastExpCompanyName)) {
      val lastExpCode = ExpressCompanyDaoManager.getExpressCodeWithExpName(lastExpCompanyName, 0)
      if ("-1" == lastExpCode) {
        if (expressNames.size > 0) {
          tvSelectCom.text = name
          selectedExpressId = code
        }
      } else {
        tvSelectCom.text = lastExpCompanyName
        selectedExpressId = lastExpCode
      }
    } else {
      tvSelectCom.text = name
      selectedExpressId = code
    }
  }

  /**
   * Uses adapter with !!, so initViews must have created it before this runs.
   */
  override fun initListeners() {
    super.initListeners()
    adapter!!.setItemClickListener(object : ItemActionListener {
      override fun onDeleteClick(itemView: View, position: Int) {
        if (editing) return
        removeOrder(position)
      }

      override fun onItemClick(itemView: View, position: Int) {
        if (editing) return
        fillFormFromOrder(position)
      }
    })

    etDaofu.addTextChangedListener(object : DecimalTextWatcher(mContext, etDaofu) {})
    etExpressNo.addTextChangedListener(object : EditTextWatcher(etExpressNo) {})

    // With the phone setting on, losing focus from the number field starts the lookup.
    // onScanResult moves focus to the phone field, so this is where a scanned number gets looked
    // up in that mode.
    etExpressNo.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
      if (!hasFocus) {
        if (!editing) {
          if (phoneEnabled) {
            queryExpressInfo()
          }
        }
      }
    }

    etPhoneNo.onFocusChangeListener = object : FocusWatcher(mContext, etExpressNo) {}
    // At exactly 5 trimmed characters the presenter is asked for phone suggestions. A full valid
    // number is checked and, outside editing, presses the insert button, so typing the last digit
    // of a valid number saves the order.
    etPhoneNo.addTextChangedListener(object : EditTextWatcher(etPhoneNo) {
      override fun afterTextChanged(s: Editable) {
        val phoneNumber = s.toString().trim { it <= ' ' }
        if (phoneNumber.length == 5) {
          mvpPresenter.queryPhoneSuggestions()
        }
        if (StringUtils.isPhoneNumber(s.toString())) {
          mvpPresenter.checkPhone(phoneNumber)
          if (!editing) {
            btnInsert.callOnClick()
          }
        }
      }
    })

    setOnBtnClickListener(object : BaseManyActivity.OnBackClickListener {
      override fun onBackClick() {
        confirmExit()
      }
    })
    ClickBinder.bindClicks(this, findViewById<View>(R.id.iv_scan), findViewById<View>(R.id.iv_listen),
        findViewById<View>(R.id.tv_select_com), findViewById<View>(R.id.btn_insert),
        findViewById<View>(R.id.start_up), findViewById<View>(R.id.btn_start_ocr))
  }

  /**
   * Exits at once when the list is empty; otherwise one reused dialog offers upload or leaving.
   * Confirm only starts an upload and keeps the screen open, while cancel finishes.
   */
  private fun confirmExit() {
    if (orders.size > 0) {
      if (confirmDialog == null) {
        confirmDialog = ConfirmDialog2(mContext)
      }
      if (!confirmDialog!!.isShowing) {
        confirmDialog!!.show()
        confirmDialog!!.setTitleText("温馨提示").setContentText("您有未上传的快递，请选择是否上传").setConfirmText("上传").setCancelText("暂不上传")
            .setDialogListener(object : ConfirmDialog2.ConfirmDialogListener {
              override fun onConfirm() {
                if (editing) return
                uploadOrders()
              }

              override fun onCancel() {
                finish()
              }
            })
      }
    } else {
      finish()
    }
  }

  /**
   * The back key takes the same path as the title-bar back button.
   */
  override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      confirmExit()
    }
    return false
  }

  /**
   * Unlocks the number field and scan button that fillFormFromOrder locked.
   */
  fun finishEditing() {
    editing = false
    setInputEnabled(true, etExpressNo)
    ivScan.isEnabled = true
    ToastUtils.show(mContext, "编辑成功")
  }

  /**
   * With local rows, marks type-0 orders in the database for upload, clears the list and starts an
   * UploadTask, which onDestroy stops. With none, reports how many arrival orders the database
   * still counts as uploading.
   */
  fun uploadOrders() {
    if (orders.size > 0) {
      OrderController.setOrderUpdateWithTypeState(0)

      orders.clear()
      ToastUtils.show(mContext, "已开始上传数据")
      refreshList()
      uploadTask = UploadTask(mContext, orders, 0)
      uploadTask!!.start()
    } else {
      val updateNow = OrderController.getPackageComeUpdateNow()
      if (updateNow == 0) {
        ToastUtils.show(mContext, "暂无数据上传")
      } else {
        ToastUtils.show(mContext, "$updateNow" + "条数据正在上传")
      }
    }
  }

  override fun getTitleText(): String {
    return "到站"
  }

  override fun onClick(view: View) {
    when (view.id) {
      // Checks run in order: empty number, fewer than 10 characters (e.g. a 9-character number
      // shows a tip), blacklisted (the field is cleared) and, with phones on, phone format. Then
      // it saves at once with phones on, or starts a lookup whose callback saves.
      R.id.btn_insert -> {
        KeyboardUtils.hideSoftKeyboard(mContext)
        val expNo = etExpressNo.text.toString()
        if (TextUtils.isEmpty(expNo)) {
          showTip(0, "单号不能为空")
          etExpressNo.requestFocus()
          return
        }
        if (expNo.length < 10) {
          showTip(0, "快递单号必须大于等于10位")
          etExpressNo.setSelection(etExpressNo.length())
          etExpressNo.requestFocus()
          return
        }
        if (BlackExpressNoController.isBlack(expNo)) {
          etExpressNo.setText("")
          ToastUtils.show(mContext, "该运单号已被拦截")
          return
        }
        if (phoneEnabled) {
          if (!StringUtils.isPhoneNumber(etPhoneNo.text.toString())) {
            showTip(0, "电话号码不符合规则")
            etPhoneNo.requestFocus()
            return
          }
        }
        if (phoneEnabled) {
          saveOrder(null, true)
        } else {
          queryExpressInfo()
        }
      }
      R.id.btn_start_ocr -> {
        if (editing) return
        mvpPresenter.startOcr(tvSelectCom.text.toString().trim { it <= ' ' })
      }
      R.id.iv_listen -> {
        mvpPresenter.startVoiceInput()
      }
      R.id.iv_scan -> {
        requestCameraAndCapture(0)
      }
      R.id.start_up -> {
        if (editing) return
        uploadOrders()
      }
      // pickerView is only built when showExpressCompanies has a nonempty list, so with no
      // companies only the toast appears.
      R.id.tv_select_com -> {
        if (expressNames.size == 0) {
          ToastUtils.show(mContext, "没有支持的派件快递公司，请先在平台添加")
        }
        if (pickerView != null) {
          hideKeyboard()
          pickerView!!.show()
        }
      }
    }
  }

  override fun onOcrResult(result: String) {
    etPhoneNo.setText(result)
  }

  /**
   * Plays sound 13 and opens the company picker so the user picks by hand; lookup paths call it
   * when no company could be resolved.
   */
  fun closePicker() {
    if (pickerView != null) {
      SoundPlayer.getInstance().play(13)
      hideKeyboard()
      pickerView!!.show()
    }
  }

  /**
   * Warns with a toast and vibration when the number has already arrived; the entry itself is not
   * blocked here.
   */
  override fun onExpressInChecked(bean: IsExpressInBean?) {
    if (bean!!.isArrive) {
      Toast.makeText(applicationContext, "已重复到站", Toast.LENGTH_SHORT).show()
      vibrate()
    }
  }

  /**
   * 查询快递单号对应的公司和电话号码.
   */
  fun queryExpressInfo() {
    // Numbers shorter than 10 trimmed characters are not sent, matching the insert button's length
    // rule.
    val ny = etExpressNo.text.toString().trim { it <= ' ' }
    if (ny.length < 10) return
    mvpPresenter.queryExpressAndPhone(ny, "")
    mvpPresenter.checkExpressIn(ny)
  }

  /**
   * 快递信息查询结果回调.
   */
  override fun onExpressInfoLoaded(expressAndPhone: ExpressAndPhoneBean) {
    // A reply for "1234567890" that arrives after the field changed to "1234567891" is dropped, so
    // late replies cannot fill another package's data.
    val expressNoReturnByNet = expressAndPhone.expressNo
    val edittextExpressNo = etExpressNo.text.toString().trim { it <= ' ' }
    if (expressNoReturnByNet != edittextExpressNo) return //如果返回的单号不是编辑中的单号 就不执行下面的方法.
    // Automatic company mode: the first returned id picks the company, and two or more ids play
    // sound 12. The order is then saved, or the phone is filled when phones are on, and the method
    // returns. If no usable id comes back, the picker opens instead and the voice block below
    // still runs.
    if (autoCompany) {
      val expressCompanyIds = expressAndPhone.expressCompanyIds
      if (expressCompanyIds.size > 0) {
        val expressName = ExpressCompanyDaoManager.getExpressNameWithExpCode("" + expressCompanyIds[0])
        if (StringUtils.isNotEmpty(expressName)) {
          tvSelectCom.text = expressName
          // The price and payment type are kept only for a nonzero price, and the price is shown
          // in the collect-on-arrival field only when the payment type is 1.
          if (expressAndPhone.price != 0.0) {
            arrivePrice = expressAndPhone.price
            paymentType = expressAndPhone.paymentType
            if (expressAndPhone.paymentType == 1) {
              etDaofu.setText(expressAndPhone.price.toString())
            }
          }

          if (expressCompanyIds.size > 1) {
            SoundPlayer.getInstance().play(12)
          }

          if (!phoneEnabled) {
            saveOrder(null, true)
          } else {
            fillReceiverPhone(expressAndPhone)
          }
          return
        } else {
          closePicker()
        }
      } else {
        closePicker()
      }
    }

    // Voice mode: the label changes only when the origin flag is 1 and the name resolves.
    // Otherwise sound 12 plays if the returned code differs from the current selection. Either way
    // it goes on to save or fill the phone.
    if (companyVoice) {
      if (expressAndPhone.expressCompanyIds.size > 0) {
        val resultCompanyCode = expressAndPhone.expressCompanyIds[0]
        val resultExpressName = ExpressCompanyDaoManager.getExpressNameWithExpCode("" + resultCompanyCode)
        if (expressAndPhone.expressCompanyOrigin == 1 && StringUtils.isNotEmpty(resultExpressName)) {
          tvSelectCom.text = resultExpressName
          if (expressAndPhone.price != 0.0) {
            arrivePrice = expressAndPhone.price
            paymentType = expressAndPhone.paymentType
            if (expressAndPhone.paymentType == 1) {
              etDaofu.setText(expressAndPhone.price.toString())
            }
          }
        } else {
          if (selectedExpressId != "" + resultCompanyCode) {
            SoundPlayer.getInstance().play(12)
          }
        }
        if (!phoneEnabled) {
          saveOrder(null, true)
        } else {
          fillReceiverPhone(expressAndPhone)
        }
      } else {
        if (!phoneEnabled) {
          saveOrder(null, true)
        }
      }
    }
  }

  /**
   * An 11-character mobile goes into the phone field, whose watcher then checks it and may press
   * insert. Any other value opens the keyboard for manual entry.
   */
  fun fillReceiverPhone(expressAndPhone: ExpressAndPhoneBean) {
    if (StringUtils.isNotEmpty(expressAndPhone.receiverMobile) && expressAndPhone.receiverMobile.length == 11) {
      etPhoneNo.setText(expressAndPhone.receiverMobile)
    } else {
      if (phoneEnabled) KeyboardUtils.showSoftInput(mContext, etPhoneNo)
    }
  }

  /**
   * When the lookup fails without the exit flag, the same fallbacks apply as for an empty reply:
   * the picker for automatic company mode, and an immediate save for voice mode without phones.
   */
  override fun onRequestFailed(actionExit: Boolean, errorMessage: String) {
    if (!actionExit) {
      if (autoCompany) {
        closePicker()
      }
      if (companyVoice) {
        if (!phoneEnabled) {
          saveOrder(null, true)
        }
      }
    }
  }

  /**
   * With actionInsert true the order is built from the form; otherwise it copies selectOrder's
   * fields, and selectOrder must then be non-null.
   */
  fun saveOrder(selectOrder: Order?, actionInsert: Boolean) {
    val order = Order()
    if (actionInsert) {
      order.insteadPayAmount = etDaifu.text.toString()
      order.expressNo = etExpressNo.text.toString()
      // When the presenter reports payment enabled and the number is valid, the lookup price (only
      // if nonzero) and the payment type are used. Otherwise the typed collect-on-arrival text is
      // stored.
      if (mvpPresenter.isPaymentEnabled() && StringUtils.isExpressNo(order.expressNo)) {
        if (arrivePrice != 0.0)
          order.arrivePayAmount = arrivePrice.toString()
        order.paymentType = paymentType
      } else {
        order.arrivePayAmount = etDaofu.text.toString()
      }
      arrivePrice = 0.0
      order.expressName = tvSelectCom.text.toString().trim { it <= ' ' }
      // The code is taken from the label text rather than selectedExpressId, and a "-1" result
      // aborts before anything is added or stored.
      selectedExpressId = ExpressCompanyDaoManager.getExpressCodeWithExpName(tvSelectCom.text.toString().trim { it <= ' ' }, 0)
      if ("-1" == selectedExpressId) {
        ToastUtils.show(mContext, "请重新选择快递公司")
        return
      }
      order.expressCompanyId = selectedExpressId
      order.type = 0
      if (phoneEnabled) {
        order.receiverMobile = etPhoneNo.text.toString()
      } else {
        order.receiverMobile = ""
      }
      order.upStatus = 0
      order.operateUser = SpUtils.getString(mContext, "USER_ACCOUNT_NAME", "")
    } else {
      order.arrivePayAmount = selectOrder!!.arrivePayAmount
      order.expressNo = selectOrder.expressNo
      order.expressName = selectOrder.expressName
      order.expressCompanyId = selectOrder.expressCompanyId
      order.type = 0
      order.receiverMobile = selectOrder.receiverMobile
      order.upStatus = 0
      order.operateUser = SpUtils.getString(mContext, "USER_ACCOUNT_NAME", "")
    }

    // Time is stored in whole seconds.
    order.time = System.currentTimeMillis() / 1000
    // Older entries with the same number are removed and the new one goes first, so with [A, B]
    // saving B again gives [B, A]. This is also how an edited row replaces its original.
    val itr = orders.iterator()
    while (itr.hasNext()) {
      val temp = itr.next()
      if (temp.expressNo == order.expressNo) {
        itr.remove()
      }
    }
    orders.add(0, order)

    OrderController.insetNewPackageComeOrder(order)
    SoundPlayer.getInstance().play(10)

    if (editing) {
      finishEditing()
    }
    refreshList()
  }

  @BindView(R.id.start_up)
  lateinit var getBtnInsert: Button
  @BindView(R.id.tv_select_com)
  lateinit var tvSelectCom: TextView
  @BindView(R.id.btn_start_ocr)
  lateinit var btnStartOcr: Button
  @BindView(R.id.iv_scan)
  lateinit var ivScan: ImageView
  @BindView(R.id.iv_listen)
  lateinit var ivListen: ImageView

  @BindView(R.id.et_daofu)
  lateinit var etDaofu: EditText
  @BindView(R.id.et_daifu)
  lateinit var etDaifu: EditText
  @BindView(R.id.et_express_no)
  lateinit var etExpressNo: EditText
  @BindView(R.id.et_phone_no)
  lateinit var etPhoneNo: AppCompatAutoCompleteTextView
  @BindView(R.id.ll_visible_number)
  lateinit var llVisibleNumber: LinearLayout
  @BindView(R.id.btn_insert)
  lateinit var btnInsert: Button
  @BindView(R.id.ll_input_phone)
  lateinit var llInputPhone: FrameLayout
  @BindView(R.id.ll_come_ocr)
  lateinit var llComeOcr: RelativeLayout
  @BindView(R.id.rv)
  lateinit var rv: RecyclerView


  /**
   * Reloads the pending snapshot on an io thread, then on the main thread updates the button count
   * from the local list, redraws and clears the inputs for the next package. The isInitialized
   * check skips the UI work if views are not bound when the result arrives.
   */
  @SuppressLint("CheckResult", "DefaultLocale")
  private fun refreshList() {
    Observable.create(ObservableOnSubscribe<Int> { e ->
              pendingOrders = OrderController.getDaoZhanOrderHaveNotUpdateYet()
              e.onNext(pendingOrders!!.size)
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<Int> {
              if (::getBtnInsert.isInitialized) {
                getBtnInsert.text = String.format("到站 (%d)", orders.size)
                adapter!!.notifyDataSetChanged()
                etDaofu.setText("")
                etPhoneNo.setText("")
                etExpressNo.setText("")
                etExpressNo.isFocusable = true
                etExpressNo.isFocusableInTouchMode = true
                etExpressNo.requestFocus()
              }
            })
  }

  /**
   * Ignored while editing. With phones on, moving focus away from the number field starts the
   * lookup through its focus listener, so only the phone-off path calls queryExpressInfo here.
   */
  override fun onScanResult(result: String) {
    if (editing) return
    if (!etExpressNo.isFocused) {
      etExpressNo.requestFocus()
    }
    etExpressNo.setText(result)
    etPhoneNo.requestFocus()
    if (phoneEnabled) {
      return
    }
    queryExpressInfo()
  }

  override fun getPhoneNumber(): String {
    return etPhoneNo.text.toString().trim {it<=' '}
  }

  /**
   * phoneAdapter was built over phoneList, so refilling that list in place feeds the dropdown. An
   * empty result leaves the old suggestions as they were.
   */
  override fun showPhoneSuggestions(phones: List<PhoneBean>) {
    if (phones.isNotEmpty()) {
      phoneList.clear()
      phoneList.addAll(phones)
      etPhoneNo.setAdapter(phoneAdapter)
      etPhoneNo.showDropDown()
    }
  }

  /**
   * Forwards to onClick, so callers must pass a View.
   */
  fun onViewClick(view: Any) {
    onClick(view as View)
  }


  override fun getLayoutId(): Int {
    return R.layout.activity_package_come
  }

  /**
   * Fills the list from database orders not yet uploaded, so rows from an earlier session
   * reappear, and hides the OCR row on KitKat and older.
   */
  override fun initViews() {
    etExpressNo.requestFocus()
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
      llComeOcr.visibility = View.GONE
    }

    if (phoneEnabled) {
      llVisibleNumber.visibility = View.VISIBLE
    } else {
      llVisibleNumber.visibility = View.GONE
    }
    pendingOrders = OrderController.getDaoZhanOrderHaveNotUpdateYet()
    getBtnInsert.text = String.format("到站 (%d)", pendingOrders!!.size)
    orders.addAll(pendingOrders!!)
    adapter = PackageComeAdapter(mContext, orders, R.layout.activity_package_come_rv_item)
    rv.layoutManager = LinearLayoutManager(mContext)
    rv.addOnItemTouchListener(SwipeItemLayout.SwipeTouchListener(this))
    rv.adapter = adapter
    phoneAdapter = PhoneSuggestAdapter(phoneList, mContext)
  }

  /**
   * 编辑

   * @param position pos
   */
  fun fillFormFromOrder(position: Int) {
    // Loads a row into the form and locks the number field and scanner, so the next insert keeps
    // the same number and saveOrder's de-duplication replaces this row.
    editing = true
    val orderTemp = orders[position]
    etDaofu.setText(orderTemp.arrivePayAmount)
    etDaifu.setText(orderTemp.insteadPayAmount)
    tvSelectCom.text = orderTemp.expressName
    etExpressNo.setText(orderTemp.expressNo)
    setInputEnabled(false, etExpressNo)
    ivScan.isEnabled = false
    etPhoneNo.requestFocus()
    if (StringUtils.isNotEmpty(orderTemp.receiverMobile)) {
      etPhoneNo.setText(orderTemp.receiverMobile)
      etPhoneNo.setSelection(orderTemp.receiverMobile.length)
    } else {
      KeyboardUtils.showSoftKeyboard()
    }
  }

  /**
   * 删除
   */
  fun removeOrder(position: Int) {
    // Deletes the stored type-0 order by number before dropping it from the list, then refreshList
    // clears the form and updates the count.
    val expressNo = orders[position].expressNo
    OrderController.deleteOrderByExpressNoAndOperateType(expressNo, 0)
    ToastUtils.show(mContext, "已经删除订单:" + expressNo)
    orders.removeAt(position)
    adapter!!.notifyDataSetChanged()
    refreshList()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only request code 100 with result 400 reloads the list from the database.
    if (requestCode == 100 && resultCode == RESULT_CODE_END_ACTIVITY) { //Activity 请求码
      pendingOrders = OrderController.getDaoZhanOrderHaveNotUpdateYet()
      orders.clear()
      orders.addAll(pendingOrders!!)
      refreshList()
    }
  }

  /**
   * Built once; later calls keep the first list. Picking a company updates the label and code and
   * moves focus to the phone field when the number has at least 10 characters. With phones off,
   * any non-empty number is saved at once.
   */
  private fun showCompanyPicker(expressCompanyList: List<ExpressCompany>) {
    if (pickerView == null) {
      pickerView = OptionsPickerView.Builder(this, object : OptionsPickerView.OnOptionsSelectListener {

        override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
          tvSelectCom.text = expressCompanyList[options1].expressName
          selectedExpressId = ExpressCompanyDaoManager.getExpressCodeWithExpName(expressCompanyList[options1].expressName, 0)

          val orderNoTemp = etExpressNo.text.toString()
                  .trim {it<=' '}
          if (StringUtils.isNotEmpty(orderNoTemp) && orderNoTemp.length >= 10) {
            etPhoneNo.requestFocus()
          } else {
            etExpressNo.requestFocus()
          }

          if (!phoneEnabled) {
            if (StringUtils.isNotEmpty(orderNoTemp)) {
              saveOrder(null, true)
            }
          }
        }
      })
              .setTitleText("快递公司选择").build()

      val expressNameList = mutableListOf<String>()
      for (i in expressCompanyList.indices) {
        expressNameList.add(expressCompanyList[i].expressName)
      }
      pickerView?.setPicker(expressNameList)
      pickerView?.setCancelable(true)
    }

  }

  /**
   * Stops the upload task's loop flag and releases the shared speech recognizer.
   */
  override fun onDestroy() {
    super.onDestroy()
    if (uploadTask != null) {
      uploadTask!!.setRunning(false)
    }
    SpeechRecognizerHelper.getInstance().release()
  }


  override fun onPause() {
    super.onPause()
    // Saves the shown company name, which onCompanySelected reads back on the next visit.
    SpUtils.putString(mContext, "LAST_SELECTED_EP_COMPANY", tvSelectCom.text.toString())
  }

  companion object {
    private const val RESULT_CODE_END_ACTIVITY = 400
  }
}
