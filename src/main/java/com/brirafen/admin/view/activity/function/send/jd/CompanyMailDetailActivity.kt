/*
 * Shows one company mail order and lets staff collect, print, reject or void it through the view
 * model. initViews binds every view, then either renders a serialized detail passed in the intent
 * or asks the view model to search by id. Either way the result reaches showOrderDetail, which
 * stores the order in mailDetail and redraws every view. Weight, package type and price edits
 * change mailDetail in place. They either redraw directly or call updateFee, whose result comes
 * back through mailFeeInfo. The weight text watcher is detached on each render and attached again
 * only while the order is editable.
 */
package com.brirafen.admin.view.activity.function.send.jd

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brirafen.admin.R
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.databinding.ActivityCompanyMailDetailBinding
import com.brirafen.admin.db.bean.CompanyMailDetail
import com.brirafen.admin.db.bean.PostPackageType
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.view.activity.function.send.jd.dialog.EditMailOrderPriceDialog
import com.brirafen.admin.view.activity.function.send.jd.dialog.PackageTypeDialog
import com.brirafen.admin.view.activity.function.send.jd.viewmodel.CompanyMailDetailViewModel
import com.brirafen.admin.widget.dialog.JdOutDialog
import com.brirafen.basic.core.activity.BaseDataBindingVMActivity
import java.math.BigDecimal

/**
 * 企业寄件--详情页面
 */
class CompanyMailDetailActivity : BaseDataBindingVMActivity<CompanyMailDetailViewModel, ActivityCompanyMailDetailBinding>()
    , View.OnClickListener,
    PackageTypeDialog.PackageTypeSelectListener,
    EditMailOrderPriceDialog.OnPriceConfirmListener, TextWatcher {

    /**
     * View references are bound once in initViews; touching any of them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var llExpressNo: LinearLayout
    private lateinit var tvExpressNo: TextView
    private lateinit var tvItemNumber: TextView
    private lateinit var tvExpressCompany: TextView
    private lateinit var tvSupportPrice: TextView
    private lateinit var tvPackagePrice: TextView
    private lateinit var tvDiscountPrice: TextView
    private lateinit var tvPostPrice: TextView
    private lateinit var llTotalPriceItem: LinearLayout
    private lateinit var tvTotalPriceTip: TextView
    private lateinit var tvTotalPrice: TextView
    private lateinit var btnOk: Button
    private lateinit var llOptionWeight: ConstraintLayout
    private lateinit var ivAddWeight: ImageView
    private lateinit var ivReduceWeight: ImageView
    private lateinit var etWeight: EditText
    private lateinit var tvWeight: TextView
    private lateinit var ivPriceArrow: ImageView
    /**
     * Stays null until the package type list arrives, so tapping the item type row does nothing
     * before then.
     */
    private var packageTypeDialog: PackageTypeDialog? = null
    /**
     * Created on the first editable tap of the total price row and reused after that.
     */
    private var mailFeeDialog: EditMailOrderPriceDialog? = null

    /**
     * Recomputed on every render, and true only when postOrderStatus is 2.
     */
    private var editable: Boolean = false
    /**
     * Read from the intent with a default of 0, then replaced by the id of a passed detail if
     * there is one.
     */
    private var postOrderId: Long = 0L
    /**
     * The order on screen, changed in place by edits; while it is null, most handlers return
     * early.
     */
    private var mailDetail: CompanyMailDetail? = null
    private lateinit var ivItemTypeArrow: ImageView
    private lateinit var tvItemType: TextView
    private lateinit var tvReceiverAddress: TextView
    private lateinit var tvReceiverPhone: TextView
    private lateinit var tvReceiverName: TextView
    private lateinit var tvSendAddress: TextView
    private lateinit var tvSendPhone: TextView
    private lateinit var tvSendName: TextView

    override fun onClick(v: View) {
        when (v.id) {
            // When editable, opens the fee dialog; otherwise it shows or hides the price
            // breakdown.
            R.id.ll_totalPrice -> {
                if (editable) {
                    if (mailFeeDialog == null) {
                        mailFeeDialog = EditMailOrderPriceDialog(this, this)
                    }
                    val detail = mailDetail ?: return
                    mailFeeDialog?.showDetail(detail)
                    mailFeeDialog?.show()
                } else {
                    // Any state other than GONE counts as shown, so an INVISIBLE row becomes GONE.
                    llTotalPriceItem.visibility = if (llTotalPriceItem.visibility == View.GONE) View.VISIBLE else View.GONE
                }
            }

            R.id.iv_reduceWeight -> {
                // An empty field counts as 1. For example, "3" becomes "2", while "1" gives 0,
                // which only disables the button and leaves the text at 1.
                val text = if (TextUtils.isEmpty(etWeight.text)) 1 else etWeight.text.toString().toInt()
                if (text - 1 <= 0) {
                    ivReduceWeight.isEnabled = false
                } else {
                    etWeight.setText("${text - 1}")
                }
            }

            R.id.iv_addWeight -> {
                // An empty field counts as 0, so the first tap writes "1"; at 100 the tap is
                // ignored. When the watcher is attached, setText fires afterTextChanged and so a
                // fee request.
                val text = if (TextUtils.isEmpty(etWeight.text)) 0 else etWeight.text.toString().toInt()
                if (text + 1 > 100) return
                ivReduceWeight.isEnabled = true
                etWeight.setText("${text + 1}")
            }

            R.id.ll_itemType -> {
                // Ignored for non-editable orders, and also ignored until the type list has loaded
                // and built the dialog.
                if (!editable) return
                packageTypeDialog?.let {
                    it.show()
                }
            }

            // Dispatches on the label that showOrderDetail set for the status, so these strings
            // must match those exactly; disabled labels fall through.
            R.id.btn_ok -> when (btnOk.text.toString()) {
                "重新打印" -> {
                    if (mailDetail == null) return
                    // The flag is true for the reprint label and false for the first print.
                    viewModel.printOrder(postOrderId, true)
                }

                "打印面单" -> {
                    if (mailDetail == null) return
                    viewModel.printOrder(postOrderId, false)
                }

                "揽收包裹" -> {
                    val detail = mailDetail ?: return
                    // An empty field counts as 0 and is then rejected by the minimum check below.
                    val weight = if (TextUtils.isEmpty(etWeight.text)) {
                        0
                    } else {
                        etWeight.text.toString().toInt()
                    }
                    if (weight < 1) {
                        ToastUtils.showSafe(MyApplication.getInstance(), "包裹重量不能小于1kg")
                        return
                    }
                    // Sends the type and fees currently held in mailDetail, including dialog edits
                    // that were never sent on their own.
                    viewModel.collectOrder(
                        postOrderId,
                        detail.packageType,
                        weight,
                        detail.estimatedPrice,
                        detail.discountAmount,
                        detail.packageFee,
                        detail.premiumFee
                    )
                }
            }

            else -> {}
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * Attached only in the editable state, so programmatic renders do not reach here. Typing 150
     * shows a toast and sets "100". That setText calls this method again with 100, which then
     * requests the fee.
     */
    override fun afterTextChanged(s: Editable?) {
        if (TextUtils.isEmpty(s)) return
        val weight = s.toString().toInt()
        if (weight > 100) {
            ToastUtils.showNotNull(MyApplication.getInstance(), "包裹重量不能大于100kg")
            etWeight.setText("100")
            return
        }
        val detail = mailDetail ?: return
        // The new fee comes back through mailFeeInfo, which redraws the screen.
        viewModel.updateFee(postOrderId, detail.packageType, weight, detail.estimatedPrice)
    }

    override fun onPackageTypeSelected(type: PostPackageType) {
        // The label changes even when mailDetail is null. A fee update is requested only when
        // there is a detail and the weight field is not empty.
        mailDetail?.packageType = type.packageType
        mailDetail?.packageTypeName = type.packageTypeName
        tvItemType.text = type.packageTypeName
        val detail = mailDetail ?: return
        if (TextUtils.isEmpty(etWeight.text)) return
        viewModel.updateFee(postOrderId, detail.packageType, etWeight.text.toString().toInt(), detail.estimatedPrice)
    }

    /**
     * Only local: the three amounts are stored and redrawn, and the server receives them with the
     * collect request.
     */
    override fun onPriceConfirmed(discountPrice: BigDecimal, packageFee: BigDecimal, premiumFee: BigDecimal) {
        val detail = mailDetail ?: return
        detail.packageFee = packageFee
        detail.premiumFee = premiumFee
        detail.discountAmount = discountPrice
        showOrderDetail(detail)
    }

    override fun getPageTitle(): String {
        return "企业寄件详情"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_company_mail_detail
    }

    override fun observeStatusData() {
        super.observeStatusData()
        viewModel.onOrderDetail.observe(this) { showOrderDetail(it) }
        viewModel.rejectionOrAbolishOrderSuccess.observe(this) { finishSuccess() }
        // After a collect or print, reloads the order so the status and button refresh. It also
        // sets RESULT_OK for the caller while the page stays open.
        viewModel.collectOrPrintSuccess.observe(this) {
            viewModel.searchOrder(postOrderId)
            setResult(RESULT_OK)
        }
        // Merges only the estimated price and weight into the current detail; the result is
        // dropped when there is no detail.
        viewModel.mailFeeInfo.observe(this) {
            val detail = mailDetail ?: return@observe
            detail.estimatedPrice = it.estimatedPrice
            detail.packageWeight = it.packageWeight
            showOrderDetail(detail)
        }
        viewModel.postPackageTypeList.observe(this) {
            // Each emission replaces the dialog with a new one holding the latest list.
            packageTypeDialog = PackageTypeDialog(this, this)
            packageTypeDialog?.setPackageTypes(it)
        }
    }

    /**
     * Called after a reject or void succeeds, closing the page with RESULT_OK.
     */
    private fun finishSuccess() {
        setResult(RESULT_OK)
        finish()
    }

    @SuppressLint("SetTextI18n")
    fun showOrderDetail(mailDetail: CompanyMailDetail) {
        this.mailDetail = mailDetail
        editable = mailDetail.postOrderStatus == 2

        tvSendName.text = mailDetail.senderName
        tvSendPhone.text = mailDetail.senderPhone
        tvSendAddress.text = mailDetail.senderAddress

        tvReceiverName.text = mailDetail.receiverName
        tvReceiverPhone.text = mailDetail.receiverPhone
        tvReceiverAddress.text = mailDetail.receiverAddress

        tvItemType.text = mailDetail.packageTypeName
        tvWeight.text = "${mailDetail.packageWeight}kg"
        // Removing the watcher first keeps this setText from calling updateFee, which would come
        // back through mailFeeInfo and render again.
        etWeight.removeTextChangedListener(this)
        etWeight.setText("${mailDetail.packageWeight}")
        etWeight.setSelection(etWeight.text.length)
        // Reduce is enabled only above 1 kg.
        ivReduceWeight.isEnabled = mailDetail.packageWeight > 1
        // Total is estimated minus discount plus package fee plus premium, rounded half up to 2
        // places. For example, 12.00 - 2.50 + 1.00 + 0.555 = 11.055, shown as 11.06.
        var totalPrice = mailDetail.estimatedPrice.subtract(mailDetail.discountAmount)
            .add(mailDetail.packageFee)
            .add(mailDetail.premiumFee).setScale(2, BigDecimal.ROUND_HALF_UP)
        tvTotalPrice.text = "$totalPrice"
        tvPostPrice.text = "${mailDetail.estimatedPrice.setScale(2, BigDecimal.ROUND_HALF_UP)}"
        // The discount is shown with a leading minus sign.
        tvDiscountPrice.text = "-${mailDetail.discountAmount.setScale(2, BigDecimal.ROUND_HALF_UP)}"
        tvPackagePrice.text = "${mailDetail.packageFee.setScale(2, BigDecimal.ROUND_HALF_UP)}"
        tvSupportPrice.text = "${mailDetail.premiumFee.setScale(2, BigDecimal.ROUND_HALF_UP)}"
        tvExpressCompany.text = mailDetail.expressName
        tvItemNumber.text = mailDetail.billNo
        tvExpressNo.text = if (!TextUtils.isEmpty(mailDetail.expressNumber)) mailDetail.expressNumber else "-"

        // Set on every render; whether a tap opens the dialog or toggles the breakdown is decided
        // at click time from editable.
        findViewById<LinearLayout>(R.id.ll_totalPrice)!!.setOnClickListener(this)

        // Only the editable branch attaches the watcher again, so in other states typing in the
        // weight field triggers nothing.
        if (editable) {
            findViewById<LinearLayout>(R.id.ll_itemType)!!.setOnClickListener(this)
            ivItemTypeArrow.visibility = View.VISIBLE
            llOptionWeight.visibility = View.VISIBLE
            tvWeight.visibility = View.GONE
            ivPriceArrow.setImageResource(R.drawable.arrow_right)
            tvTotalPriceTip.visibility = View.GONE
            ivReduceWeight.setOnClickListener(this)
            ivAddWeight.setOnClickListener(this)
            etWeight.addTextChangedListener(this)

        } else {
            ivItemTypeArrow.visibility = View.GONE
            tvWeight.visibility = View.VISIBLE
            llOptionWeight.visibility = View.GONE
            ivPriceArrow.setImageResource(R.drawable.xiala)
            tvTotalPriceTip.visibility = View.VISIBLE
        }

        // Statuses 2 and 3 get a reject action and all others a void action. Statuses 4, 9, 10 and
        // unlisted ones then call setRightText(false, "") in the when below.
        if (mailDetail.postOrderStatus == 2 || mailDetail.postOrderStatus == 3) {
            setRightButton("拒收订单") { showRejectDialog(mailDetail, it) }
        } else {
            setRightButton("作废订单") { showAbolishDialog(mailDetail, it) }
        }

        // Sets the main button's label, enabled state and express-number row for each status.
        when (mailDetail.postOrderStatus) {
            2 -> {
                findViewById<LinearLayout>(R.id.ll_itemType)!!.setOnClickListener(this)
                ivItemTypeArrow.visibility = View.VISIBLE
                llOptionWeight.visibility = View.VISIBLE
                tvWeight.visibility = View.GONE
                btnOk.text = "揽收包裹"
                llExpressNo.visibility = View.GONE
            }

            // Status 3 shows the first-print label, and 8 shows the reprint label together with
            // the express number row.
            3, 8 -> {
                btnOk.text = if (mailDetail.postOrderStatus == 3) "打印面单" else "重新打印"
                llExpressNo.visibility = if (mailDetail.postOrderStatus == 8) View.VISIBLE else View.GONE
            }

            // The button is disabled with a label per status. The express number row is shown only
            // for 10, while 4 and 9 leave it as the layout or an earlier render set it.
            4, 9, 10 -> {
                setRightText(false, "")
                btnOk.isEnabled = false
                btnOk.text = if (mailDetail.postOrderStatus == 4) {
                    "已拒收"
                } else if (mailDetail.postOrderStatus == 9) {
                    "已取消"
                } else {
                    "已作废"
                }
                if (mailDetail.postOrderStatus == 10) {
                    llExpressNo.visibility = View.VISIBLE
                }
            }

            else -> {
                // The button is disabled but keeps whatever label it already had.
                setRightText(false, "")
                btnOk.isEnabled = false
                llExpressNo.visibility = View.GONE
            }
        }
    }

    private fun showRejectDialog(mailDetail: CompanyMailDetail, view: View) {
        // The confirm callback, showCloth, sends the reject, and success reaches finishSuccess
        // through rejectionOrAbolishOrderSuccess.
        val rejectDialog = JdOutDialog(this)
        rejectDialog.show()
        rejectDialog.setTitleText("拒收订单")
        rejectDialog.setContentText("确认拒收该订单吗？")
        rejectDialog.setCancelText("取消")
        rejectDialog.setEnterText("确认")
        rejectDialog.setListener(object : JdOutDialog.OnJdOutListener {
            override fun showCloth() {
                viewModel.rejectionOrder(mailDetail.postOrderId)
            }

            override fun hideCloth() {
            }
        })
    }

    private fun showAbolishDialog(mailDetail: CompanyMailDetail, view: View) {
        // Same flow as the reject dialog, but confirming calls abolishOrder.
        val rejectDialog = JdOutDialog(this)
        rejectDialog.show()
        rejectDialog.setTitleText("作废确认")
        rejectDialog.setContentText("确认作废该订单吗？作废订单后，将不再计入企业月结账单。")
        rejectDialog.setCancelText("取消")
        rejectDialog.setEnterText("确认")
        rejectDialog.setListener(object : JdOutDialog.OnJdOutListener {
            override fun showCloth() {
                viewModel.abolishOrder(mailDetail.postOrderId)
            }

            override fun hideCloth() {
            }
        })
    }

    override fun initViews() {
        // Binds all views before any call to showOrderDetail, which uses them without checks.
        initTitleBar()
        tvSendName = findViewById(R.id.tv_sendName)!!
        tvSendPhone = findViewById(R.id.tv_sendPhone)!!
        tvSendAddress = findViewById(R.id.tv_sendAddress)!!
        tvReceiverName = findViewById(R.id.tv_receiveName)!!
        tvReceiverPhone = findViewById(R.id.tv_receivePhone)!!
        tvReceiverAddress = findViewById(R.id.tv_receiveAddress)!!
        tvItemType = findViewById(R.id.tv_itemType)!!
        ivItemTypeArrow = findViewById(R.id.iv_itemTypeArrow)!!
        ivPriceArrow = findViewById(R.id.iv_priceArrow)!!
        tvWeight = findViewById(R.id.tv_weight)!!
        etWeight = findViewById(R.id.et_weight)!!
        ivReduceWeight = findViewById(R.id.iv_reduceWeight)!!
        ivAddWeight = findViewById(R.id.iv_addWeight)!!
        llOptionWeight = findViewById(R.id.ll_optionWeight)!!
        btnOk = findViewById(R.id.btn_ok)!!
        btnOk.setOnClickListener(this)

        tvTotalPrice = findViewById(R.id.tv_totalPrice)!!
        tvTotalPriceTip = findViewById(R.id.tv_totalPriceTip)!!
        llTotalPriceItem = findViewById(R.id.ll_totalPriceItem)!!
        tvPostPrice = findViewById(R.id.tv_postPrice)!!
        tvDiscountPrice = findViewById(R.id.tv_discountPrice)!!
        tvPackagePrice = findViewById(R.id.tv_packagePrice)!!
        tvSupportPrice = findViewById(R.id.tv_supportPrice)!!

        tvExpressCompany = findViewById(R.id.tv_expressCompany)!!
        tvItemNumber = findViewById(R.id.tv_itemNumber)!!
        tvExpressNo = findViewById(R.id.tv_expressNo)!!
        llExpressNo = findViewById(R.id.ll_expressNo)!!

        postOrderId = intent.getLongExtra("postOrderId", 0)
        // A passed detail is rendered at once and its id used; without one, the order is fetched
        // by the intent id, which is 0 if that extra is missing too.
        mailDetail = (intent.getSerializableExtra("orderDetail") as CompanyMailDetail?)
        if (mailDetail == null) {
            viewModel.searchOrder(postOrderId)
        } else {
            postOrderId = mailDetail!!.postOrderId
            showOrderDetail(mailDetail!!)
        }
        // The package type list is requested in both paths, so the item type dialog is built
        // either way.
        viewModel.getPackageTypeList()
    }
}
