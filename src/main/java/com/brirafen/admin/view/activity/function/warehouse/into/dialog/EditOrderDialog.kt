/*
 * Shows a bottom-sheet form for editing an order's phone, pickup number, express company, delivery
 * address, customer name and labels, and hands the edited values back through OperateListener. The
 * caller must call bindOrder before the dialog is used, because the confirm button and the phone
 * watcher both read the lateinit order and viewModel. Confirm checks its inputs in a fixed
 * sequence: phone, isShelfValid, pickup number, company balance. It then calls onConfirm without
 * dismissing itself. Label selection is kept in the LabelAdapter items and redrawn by passing the
 * adapter to FlowView again.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.log.ToastUtils
import com.brirafen.admin.R
import com.brirafen.admin.db.bean.CustomerBean
import com.brirafen.admin.db.bean.LabelBean
import com.brirafen.admin.db.bean.warehouse.DeliveryAddressBean
import com.brirafen.admin.db.entity.ExpressCompany
import com.brirafen.admin.db.entity.Order
import com.brirafen.admin.utils.LogUtils2
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.shelf.ShelfManager
import com.brirafen.admin.view.activity.function.warehouse.OrderViewModel
import com.brirafen.admin.widget.ClearEditTextView
import com.brirafen.admin.widget.FlowView
import com.brirafen.admin.widget.dialog.common.CommonBottomSheetDialog
import com.brirafen.admin.widget.dialog.common.CommonBottomSheetDialog.DialogButtonClickListener

class EditOrderDialog(context: Context) : CommonBottomSheetDialog(context) {
    /**
     * Holds the label items; their isSelect flags are the only record of which labels are chosen.
     */
    private val labelAdapter = LabelAdapter()
    private lateinit var viewModel: OrderViewModel
    private lateinit var order: Order

    private var phoneInput: ClearEditTextView? = null
    private var shelfNumberInput: EditText? = null
    private var shelfNumberLayout: View? = null
    private var flowView: FlowView? = null
    private var userNameInput: EditText? = null
    private var deliveryAddressLayout: View? = null
    private var deliveryAddressView: TextView? = null
    private var expressNoView: TextView? = null
    private var expressCompanyView: TextView? = null
    private var expressCompanyCard: CardView? = null
    private var phoneCard: CardView? = null
    private var deliveryAddressAction: (() -> Unit)? = null
    private var operateListener: OperateListener? = null
    /**
     * Set only through setExpressCompany and kept across bindOrder calls; null means no company
     * was picked, and confirm then checks the balance with an empty name.
     */
    private var expressCompany: ExpressCompany? = null
    private var deliveryAddress: DeliveryAddressBean? = null

    init {
        val contentView =
            LayoutInflater.from(context).inflate(R.layout.dialog_warehouse_into_edit_order, null, false)
        setChildView(contentView, true)
        setTitleText("修改信息")
        expressNoView = contentView.findViewById(R.id.tvExpressNo)
        expressCompanyView = contentView.findViewById(R.id.tvExpressCompany)
        phoneInput = contentView.findViewById(R.id.etPhone)
        shelfNumberInput = contentView.findViewById(R.id.etShelfNumber)
        shelfNumberLayout = contentView.findViewById(R.id.cvShelfNumber)
        flowView = contentView.findViewById(R.id.flowView)
        userNameInput = contentView.findViewById(R.id.etUserName)
        flowView?.setAdapter(labelAdapter)
        deliveryAddressLayout = contentView.findViewById(R.id.cvDeliveryAddress)
        deliveryAddressView = contentView.findViewById(R.id.tvDeliveryAddress)
        expressCompanyCard = contentView.findViewById(R.id.cardExpressCompany)
        phoneCard = contentView.findViewById(R.id.cardPhone)
        // Tapping the company text does not pick a company here; it closes the dialog and reports
        // onCancel so the listener can handle the choice.
        expressCompanyView?.setOnClickListener {
            dismiss()
            operateListener?.onCancel()
        }

        deliveryAddressLayout?.setOnClickListener {
            deliveryAddressAction?.invoke()
        }
        setNegativeButton("取消", object : DialogButtonClickListener {
            override fun onClick(dialog: CommonBottomSheetDialog) {
                dismiss()
            }
        })
        setPositiveButton("确认修改", object : DialogButtonClickListener {
            override fun onClick(dialog: CommonBottomSheetDialog) {
                val phone = phoneInput?.text?.toString()?.trim() ?: ""
                // A phone is accepted if it is a valid mobile number or if it still contains '*',
                // so a masked number from the order passes unchanged.
                if (!OrderValidator.isValidMobile(phone)
                    && !OrderValidator.containsAsterisk(phone)
                ) {
                    ToastUtils.show("手机号不正确")
                    return
                }
                // A true result from isShelfValid abandons the confirm.
                if (isShelfValid(phone)) return
                val shelfNumber = shelfNumberInput?.text?.toString()?.trim() ?: ""
                // The pickup number is only required and recoded when its card is shown, which
                // bindOrder does only for orders with a non-empty huoHao.
                if (shelfNumberLayout != null && shelfNumberLayout?.visibility == View.VISIBLE) {
                    if (shelfNumber.isEmpty()) {
                        ToastUtils.show("请输入提货号")
                        return
                    }


                    // Codings are rebuilt only for type 201 when the number was edited, and are
                    // derived from the entered number. For example, if the prefix were "A" and the
                    // entered number "A-3-15", naturalCoding becomes "315".
                    if (shelfNumber != order.huoHao) {
                        // For any other order type, or an unchanged number, the existing codings
                        // are left as they are.
                        if (order.type == 201) {
                            var fixedCoding = ""
                            var naturalCoding = ""
                            // The finally block writes the codings even if ShelfManager throws,
                            // and the exception still propagates. With the auto number rule off,
                            // both codings are cleared to empty strings.
                            try {
                                if (ShelfManager.getInstance().isAutoNumberRule()) {
                                    fixedCoding = ShelfManager.getInstance()
                                        .getShelfPrefixFor(shelfNumber, true) ?: ""
                                    naturalCoding =
                                        shelfNumber.replace(fixedCoding, "").replace("-", "")
                                }
                            } finally {
                                order.fixedCoding = fixedCoding
                                order.naturalCoding = naturalCoding
                            }
                        }
                    }
                }

                val company = if (expressCompany != null) expressCompany?.expressName ?: "" else ""
                // A failed balance check only logs and returns, leaving the dialog open with no
                // message to the user.
                if (!viewModel.checkCompanyBalance(company)){
                    LogUtils2.logWithTag("order", "快递公司没余额")
                    return
                }
                operateListener?.onConfirm(this@EditOrderDialog, expressCompany, phone, shelfNumber)
            }
        })

        // A tap toggles the label. Deselecting just redraws, while selecting "外送", "投柜" or "普通用户"
        // clears the other two, so at most one of these three stays selected. "发短信" can be
        // combined with any of them.
        flowView?.setOnItemClickListener { position, _ ->
            val label = labelAdapter.data[position]
            label.isSelect = !label.isSelect
            if (!label.isSelect) {
                flowView?.setAdapter(labelAdapter)
                return@setOnItemClickListener
            }
            when(label.lableName){
                "外送" -> {
                    labelAdapter.data?.forEach {
                        if (it.lableName == "普通用户") it.isSelect = false
                        if (it.lableName == "投柜") it.isSelect = false
                    }
                }
                "发短信" -> {
                }
                "投柜" -> {
                    labelAdapter.data?.forEach {
                        if (it.lableName == "外送") it.isSelect = false
                        if (it.lableName == "普通用户") it.isSelect = false
                    }
                }
                "普通用户" -> {
                    labelAdapter.data?.forEach {
                        if (it.lableName == "外送") it.isSelect = false
                        if (it.lableName == "投柜") it.isSelect = false
                    }
                }
            }
            flowView?.setAdapter(labelAdapter)
        }

        // Wipes the phone when a masked number is being edited. For example, bindOrder's setText
        // of an 11-character masked number arrives with count 11 and is kept, but typing one digit
        // into it gives count 1 and clears the field. The second condition clears it when all 11
        // characters are deleted from the start while the company view is disabled.
        phoneInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                val phone = phoneInput?.text?.toString()
                if ((OrderValidator.containsAsterisk(phone) && count != 11)
                    || (expressCompanyView?.isEnabled == false && before == 11 && start == 0 && count == 0)
                ) {
                    // Clearing a masked number also resets the order's sms type and phone source
                    // on the bound order itself, before confirm is pressed.
                    order.smsType = 0
                    order.phoneSource = "30000"
                    phoneInput?.text?.clear()

                    // The cleared phone has no '*', so the cards return to the normal color and
                    // the company view is enabled again.
                    updateStatusColors("")
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        expressCompanyView?.setEnabled(false)
    }

    private fun isShelfValid(phone: String): Boolean =
        when (order.type) {
            // Types 201 and 211 pass -1 and types 203 and 212 pass 0; every other type never
            // blocks the confirm.
            201, 211 -> OrderValidator.checkOutsourceWarning(phone, -1)

            203, 212 -> OrderValidator.checkOutsourceWarning(phone, 0)

            else -> false
        }

    private fun updateStatusColors(phone: String) {
        // A '*' in the phone switches both cards to the function_color_9c color, and any other
        // phone uses function_color.
        if (OrderValidator.containsAsterisk(phone)) {
            expressCompanyCard?.setCardBackgroundColor(
                ContextCompat.getColor(context, R.color.function_color_9c)
            )
            phoneCard?.setCardBackgroundColor(
                ContextCompat.getColor(context, R.color.function_color_9c)
            )
        } else {
            expressCompanyCard?.setCardBackgroundColor(
                ContextCompat.getColor(context, R.color.function_color)
            )
            phoneCard?.setCardBackgroundColor(
                ContextCompat.getColor(context, R.color.function_color)
            )
        }

        // The express company can only be changed while the phone is not masked with '*'
        expressCompanyView?.setEnabled(!OrderValidator.containsAsterisk(phone))
    }

    /**
     * Rebinds the whole form to the given order. The dialog keeps and later mutates this same
     * Order instance, for example its codings and sms fields.
     */
    fun bindOrder(oldOrder: Order, viewModel: OrderViewModel) {
        this.order = oldOrder
        this.viewModel = viewModel
        expressNoView?.text = oldOrder.expressNo
        expressCompanyView?.text = order.expressName
        phoneInput?.setText(order.receiverMobile)
        if (order.huoHao.isNullOrEmpty()) {
            shelfNumberLayout?.visibility = View.GONE
        } else {
            shelfNumberLayout?.visibility = View.VISIBLE
            // Type 211 shows the pickup number but makes it read-only.
            shelfNumberInput?.setEnabled(order.type != 211)
            shelfNumberInput?.setText(order.huoHao ?: "")
        }

        // The delivery address card appears only for type 212 orders that already have an address
        // code.
        if (order.type == 212 && !order.deliveryAddressCode.isNullOrEmpty()) {
            deliveryAddressLayout?.visibility = View.VISIBLE
            deliveryAddressView?.setText(order.deliveryAddressName)
        } else {
            deliveryAddressLayout?.visibility = View.GONE
        }

        updateStatusColors(order.receiverMobile)
        userNameInput?.setText("")
        // The name and the chosen address are reset on each bind, but expressCompany is not.
        deliveryAddress = null
        // If no labels are loaded yet, no label is preselected; otherwise only the first label is
        // selected.
        if (labelAdapter.isEmpty()) {
            return
        }
        //默认选中第一个标签
        labelAdapter.data.forEach { it.isSelect = false }
        labelAdapter.data[0].isSelect = true
        flowView?.setAdapter(labelAdapter)
    }

    //设置快递公司
    fun setExpressCompany(expressCompany: ExpressCompany) {
        this.expressCompany = expressCompany
        expressCompanyView?.text = expressCompany.expressName
    }

    //设置标签
    fun setLabels(labels: ArrayList<LabelBean>) {
        // Labels are loaded only once: after the adapter holds data, later calls are ignored. The
        // list must not be empty, because its first item is preselected.
        if (!isLabelListEmpty()) {
            return
        }
        labels[0].isSelect = true
        labelAdapter.setData(labels)
        flowView?.setAdapter(labelAdapter)
    }

    fun setDeliveryAddressAction(deliveryAddressAction: (() -> Unit)?) {
        this.deliveryAddressAction = deliveryAddressAction
    }

    fun setOnOperateListener(operateListener: OperateListener) {
        this.operateListener = operateListener
    }

    //设置地址
    fun setDeliveryAddress(deliveryAddress: DeliveryAddressBean) {
        this.deliveryAddress = deliveryAddress
        deliveryAddressView?.text = deliveryAddress.name
    }


    interface OperateListener {
        fun onConfirm(
            dialog: EditOrderDialog?,
            expressCompany: ExpressCompany?,
            phone: String,
            shelfNumber: String
        )

        fun onCancel()
    }

    fun getDeliveryAddress(): DeliveryAddressBean? {
        return deliveryAddress
    }

    /**
     * Returns the ids of the selected labels in adapter order, and an empty list when nothing is
     * selected.
     */
    fun getSelectedLabelIds(): ArrayList<Int> {
        val labels = ArrayList<Int>()
        labelAdapter.data.forEach { if (it.isSelect) labels.add(it.lableId) }
        return labels
    }

    fun getUserName(): String? = userNameInput?.text?.toString()?.trim()

    fun isLabelListEmpty(): Boolean = labelAdapter.isEmpty()

    /**
     * The customer's name is always copied. Labels are replaced only when the customer has some:
     * each loaded label is selected exactly when its id appears in the customer's list. A customer
     * without labels leaves the current selection as it is.
     */
    fun fillCustomer(customerBean: CustomerBean) {
        userNameInput?.setText(customerBean.customerName)
        val labels = customerBean.lables
        if (labels.isNullOrEmpty()) return
        labelAdapter.data.forEach { old ->
            old.isSelect = false
            for (label in customerBean.lables!!) {
                if (old.lableId == label.lableId) {
                    old.isSelect = true
                    break
                }
            }
        }
        flowView?.setAdapter(labelAdapter)
    }
}
