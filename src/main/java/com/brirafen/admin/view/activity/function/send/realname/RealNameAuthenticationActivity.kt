/*
 * Collects a name and an ID card number and submits them for real-name verification of the order
 * passed in the "postOrderId" intent extra. The fields are checked locally before the view model's
 * request is sent. When the view model publishes a response, the screen shows its message, sets
 * result 17 and finishes.
 */
package com.brirafen.admin.view.activity.function.send.realname

import android.view.View
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityRealNameAuthenticationBinding
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.basic.core.activity.BaseDataBindingVMActivity

class RealNameAuthenticationActivity :
    BaseDataBindingVMActivity<RealNameAuthenticationModel, ActivityRealNameAuthenticationBinding>(),
    View.OnClickListener {

    /**
     * Handed to setResult once a response has been published.
     */
    private val resultCode = 17
    private var userName: String? = null
    private var idCard: String? = null
    private var postOrderId: String? = null

    override fun getTitleText(): CharSequence = getString(R.string.realName)

    override fun getLayoutId(): Int = R.layout.activity_real_name_authentication
    override fun initView() {
        initStatusBar()
        setWhiteToolbarMode(R.drawable.image_bg)
        postOrderId = intent.getStringExtra("postOrderId")
        binding.submitAuthentication.setOnClickListener(this)
        // Any non-null response published here closes the screen, whatever its execution flag
        // says. Network errors never reach this observer.
        viewModel.realNameSuccess.observe(this) {
            if (it != null) {
                showToast(it.excuteMsg)
                setResult(resultCode)
                finish()
            }
        }
    }

    override fun onClick(v: View?) {
        // Both inputs are trimmed, so input made only of spaces counts as empty.
        userName = binding.inputName.text.toString().trim()
        idCard = binding.inputIdCard.text.toString().trim()
        when (v?.id) {
            R.id.submitAuthentication -> {
                if (userName.isNullOrEmpty()) {
                    showToast(getString(R.string.please_input_name))
                    return
                }
                if (idCard.isNullOrEmpty()) {
                    showToast(getString(R.string.please_input_idCard))
                    return
                }
                // A number is submitted only if it has at least 18 characters and
                // OrderValidator.isIdCard accepts it. Anything shorter gets the correct-ID toast
                // before the validator runs.
                if (idCard!!.length >= 18 && OrderValidator.isIdCard(idCard)) {
                    viewModel.realNameAuthentication(
                        postOrderId!!,
                        userName!!,
                        idCard!!
                    )
                } else {
                    showToast(getString(R.string.please_input_correct_idCard))
                }
            }
            else -> {}
        }
    }

}
