/*
 * Lets the user change the receiver's phone number on one message and resend it. The caller passes
 * company, number, distribution code, pickup code, phone and station as intent extras. All fields
 * except the phone are filled in read-only. On send, a single MessageBean is built and handed to
 * the view model. When resendResult emits, the screen returns result code 1002 and closes.
 */
package com.brirafen.admin.view.activity.function.sendsms

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityEditMessageBinding
import com.brirafen.admin.db.bean.MessageBean
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.utils.ext.setToolbarBackground
import com.brirafen.admin.view.activity.function.sendsms.viewmodel.ResendSmsEditViewModel
import com.brirafen.basic.core.activity.BaseDataBindingVMActivity

class ResendSmsEditActivity :
    BaseDataBindingVMActivity<ResendSmsEditViewModel, ActivityEditMessageBinding>(),
    View.OnClickListener {

    /**
     * Each of these fields is filled once in initViews from the intent and stays the same
     * afterwards.
     */
    private var company: String = ""
    private var smsNumber: String = ""
    private var distributeWay: Int = 0
    private var quhuoCode: String = ""
    private var phoneNumber: String = ""

    private var stationId = ""


    override fun initViews() {
        initTitleBar()
        setToolbarBackground(this)
        // The `!!` on each string extra means a missing extra throws here, before anything is
        // shown.
        company = intent.getStringExtra("company")!!
        smsNumber = intent.getStringExtra("smsNumber")!!
        distributeWay = intent.getIntExtra("distributeWay", 0)
        quhuoCode = intent.getStringExtra("quhuoCode")!!
        phoneNumber = intent.getStringExtra("phoneNumber")!!
        stationId = intent.getStringExtra("stationId")!!

        binding.etSmsCompany.setText(ExpressCompanyDaoManager.getExpressNameWithExpCode(company))
        binding.etSmsCompany.isEnabled = false
        binding.etSmsNumber.setText(smsNumber)
        binding.etSmsNumber.isEnabled = false
        // Only codes 201, 211, 202 and 203 get a label. Any other code leaves the field with
        // whatever the layout sets.
        when (distributeWay) {
            201 -> {
                binding.etDistributeWay.setText("货架")
            }
            211 -> {
                binding.etDistributeWay.setText("智能货架")
            }
            202 -> {
                binding.etDistributeWay.setText("智能柜")
            }
            203 -> {
                binding.etDistributeWay.setText("外送")
            }
        }
        binding.etDistributeWay.isEnabled = false
        binding.etQuhuoCode.setText(quhuoCode)
        binding.etQuhuoCode.isEnabled = false
        binding.etPhoneNumber.setText(phoneNumber)
        binding.etPhoneNumber.requestFocus()
        // Moves the cursor to the end of the prefilled number so edits append to it.
        if (OrderValidator.isNotEmpty(phoneNumber)) {
            binding.etPhoneNumber.setSelection(phoneNumber.length)
        }
        setupListeners()
    }

    private fun setupListeners() {
        binding.etPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // The check only runs when the length is exactly 11. Shorter or longer input gets no
            // warning here.
            override fun afterTextChanged(s: Editable?) {
                if (s?.length == 11) {
                    if (!OrderValidator.isValidMobile(binding.etPhoneNumber.text.toString().trim { it <= ' ' })) {
                        ToastUtils.showNotNull(getActivity(), "手机号码不合法")
                    }
                }
            }
        })
        binding.tvCancelSave.setOnClickListener(this)
        binding.btnSendAgain.setOnClickListener(this)
    }

    override fun observeStatusData() {
        super.observeStatusData()
        // Any emission counts as success, whatever its value.
        viewModel.resendResult.observe(this, {
            setResult(1002)
            finish()
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_send_again -> {
                // The check uses the untrimmed length. For example, "13800000000 " (12 characters)
                // passes, and the trim below then sends 11 digits.
                if (binding.etPhoneNumber.text.toString().length < 11) {
                    ToastUtils.showNotNull(getActivity(), "请输入正确的手机号")
                    return
                }
                // Only number, station, company and phone are set. The pickup code and
                // distribution way are display-only.
                val arrayList = ArrayList<MessageBean>()
                val messageBean = MessageBean()
                messageBean.expressNo = smsNumber
                messageBean.stationId = stationId
                messageBean.expressCompanyId = company
                messageBean.receiverMobile = binding.etPhoneNumber.text.toString().trim { it <= ' ' }
                arrayList.add(messageBean)
                // The method takes a list, so the single edited message is wrapped in a one-item
                // list.
                viewModel.resendAllOrder(arrayList)
            }
            R.id.tv_cancel_save -> {
                finish()
            }
        }
    }

    override fun getTitleText(): String = "消息重发编辑"
    override fun getLayoutId(): Int = R.layout.activity_edit_message
}
