/*
 * Shows the stored real-name details for the order in the "postOrderId" extra and lets the user
 * copy them. The request starts in initView. The observer fills the name and ID fields only from
 * non-null values, which also arms the copy button.
 */
package com.brirafen.admin.view.activity.function.send.realname

import android.annotation.SuppressLint
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityRealNameDetailsBinding
import com.brirafen.admin.utils.ClipboardUtils
import com.brirafen.basic.core.activity.BaseDataBindingVMActivity

class RealNameDetailsActivity :
    BaseDataBindingVMActivity<RealNameAuthenticationModel, ActivityRealNameDetailsBinding>() {

    private var postOrderId: String? = null
    private var certName: String? = null
    private var certNo: String? = null

    override fun getTitleText(): CharSequence = getString(R.string.realName)

    override fun getLayoutId(): Int = R.layout.activity_real_name_details

    @SuppressLint("SetTextI18n")
    override fun initView() {
        initStatusBar()
        setWhiteToolbarMode(R.color.blue4b)
        postOrderId = intent.getStringExtra("postOrderId")
        binding.tvCopy.setOnClickListener {
            // Before both fields have arrived, tapping copy only shows the failure toast.
            if (certName != null && certNo != null) {
                // Copies the full certNo joined to the name by two spaces, while the screen
                // displays hideCertNo instead.
                val realNameCopy = "$certName  $certNo"
                ClipboardUtils.getInstance().copyText(getActivityContext(), realNameCopy)
            } else {
                showToast("复制失败")
            }
        }
        // Starting the request before observing still works, because LiveData delivers its latest
        // value to a new observer.
        viewModel.realNameDetails(postOrderId!!)
        viewModel.realNameDetails.observe(this) {
            if (it != null) {
                if (it.certName != null) {
                    certName = it.certName
                    binding.tvRealName.text = "${getString(R.string.name)}：${it.certName}"
                }
                if (it.certNo != null) {
                    certNo = it.certNo
                    binding.tvIDCard.text = "${getString(R.string.id_number)}：${it.hideCertNo}"
                }
            }
        }
    }

}
