package com.brirafen.admin.view.activity.function.send.jd.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.brirafen.admin.R
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.bean.CompanyMailDetail
import com.brirafen.admin.utils.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.math.BigDecimal

/**
 * Bottom sheet for editing the fees of one mail order. Total = estimatedPrice − discount + package
 * fee + extra fee, rounded half-up to 2 places. For example, 10.00 − 2.5 + 1 + 0.005 = 8.505,
 * shown as 8.51.
 */
class EditMailOrderPriceDialog(context: Context, val listener: OnPriceConfirmListener?) :
    BottomSheetDialog(context) {

    private var mailDetail: CompanyMailDetail? = null
    private var contentView: View
    private lateinit var tvPostPrice: TextView
    private lateinit var etDiscountPrice: EditText
    private lateinit var etPackagePrice: EditText
    private lateinit var etSupportPrice: EditText
    private lateinit var tvTotal: TextView

    init {
        window?.run {
            decorView?.setBackgroundColor(
                ContextCompat.getColor(this@EditMailOrderPriceDialog.context, R.color.transparent)
            )
        }
        contentView = layoutInflater.inflate(R.layout.dialog_edit_mail_order_price, null)
        setContentView(contentView)
        // initViews looks up views in contentView, so it must run after the inflate above.
        initViews()
    }

    /**
     * Runs after every edit of the three fields, and an empty field counts as zero. Before
     * showDetail, mailDetail is null and the total shows 0.
     */
    private fun recalculateTotal() {
        val totalPrice = try {
            mailDetail?.run {
                val discountPrice = if (TextUtils.isEmpty(etDiscountPrice.text)) BigDecimal.ZERO
                else BigDecimal(etDiscountPrice.text.toString())
                val packagePrice = if (TextUtils.isEmpty(etPackagePrice.text)) BigDecimal.ZERO
                else BigDecimal(etPackagePrice.text.toString())
                val supportPrice = if (TextUtils.isEmpty(etSupportPrice.text)) BigDecimal.ZERO
                else BigDecimal(etSupportPrice.text.toString())
                estimatedPrice.subtract(discountPrice).add(packagePrice).add(supportPrice)
                    .setScale(2, BigDecimal.ROUND_HALF_UP)
            }
        } catch (e: Exception) {
            ToastUtils.showNotNull(MyApplication.getInstance(), "金额格式不对")
            return
        } ?: BigDecimal.ZERO

        // A negative total is never shown; the last valid total stays visible.
        if (totalPrice < BigDecimal.ZERO) {
            ToastUtils.showNotNull(MyApplication.getInstance(), "总费用不能小于0")
            return
        }

        tvTotal.text = "费用(总计${totalPrice}元)"
    }

    private fun initViews() {
        tvPostPrice = contentView.findViewById(R.id.tv_postPrice)!!
        etDiscountPrice = contentView.findViewById(R.id.et_discountPrice)!!
        etDiscountPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                recalculateTotal()
            }
        })
        etPackagePrice = contentView.findViewById(R.id.et_packagePrice)!!
        etPackagePrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                recalculateTotal()
            }
        })
        etSupportPrice = contentView.findViewById(R.id.et_supportPrice)!!
        etSupportPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                recalculateTotal()
            }
        })
        tvTotal = contentView.findViewById(R.id.tv_total)!!

        contentView.findViewById<ImageView>(R.id.iv_close)
            !!.setOnClickListener {
                dismiss()
            }

        contentView.findViewById<Button>(R.id.btn_ok)
            !!.setOnClickListener {
                // The fields are parsed again here rather than read from tvTotal, because tvTotal
                // may still show an older valid total. Before showDetail this does nothing.
                mailDetail?.run {
                    val discountPrice: BigDecimal
                    val packageFee: BigDecimal
                    val premiumFee: BigDecimal
                    try {
                        discountPrice = if (TextUtils.isEmpty(etDiscountPrice.text)) BigDecimal.ZERO
                        else BigDecimal(etDiscountPrice.text.toString())
                        packageFee = if (TextUtils.isEmpty(etPackagePrice.text)) BigDecimal.ZERO
                        else BigDecimal(etPackagePrice.text.toString())
                        premiumFee = if (TextUtils.isEmpty(etSupportPrice.text)) BigDecimal.ZERO
                        else BigDecimal(etSupportPrice.text.toString())
                    } catch (e: NumberFormatException) {
                        ToastUtils.showNotNull(MyApplication.getInstance(), "金额格式不对")
                        return@run
                    }

                    val totalPrice =
                        estimatedPrice.subtract(discountPrice).add(packageFee).add(premiumFee)
                            .setScale(2, BigDecimal.ROUND_HALF_UP)
                    // On bad input or a negative total the dialog stays open and the listener is
                    // not called.
                    if (totalPrice < BigDecimal.ZERO) {
                        ToastUtils.showNotNull(MyApplication.getInstance(), "总费用不能小于0")
                        return@run
                    }

                    // Only the three fees are passed back; the caller must work out the total
                    // itself.
                    listener?.onPriceConfirmed(discountPrice, packageFee, premiumFee)
                    dismiss()
                }
            }
    }

    @SuppressLint("SetTextI18n")
    fun showDetail(info: CompanyMailDetail) {
        // Must be set before the setText calls below. Each of them fires recalculateTotal, which
        // needs mailDetail.
        mailDetail = info

        // Computed from the stored amounts, so the first total does not depend on the field text.
        tvTotal.text =
            "费用(总计${
                info.estimatedPrice.subtract(info.discountAmount).add(info.packageFee)
                    .add(info.premiumFee)
                    .setScale(2, BigDecimal.ROUND_HALF_UP)
            }元)"
        tvPostPrice.text = info.estimatedPrice.setScale(2, BigDecimal.ROUND_HALF_UP).toString()

        // 总优惠金额
        if (info.discountAmount > BigDecimal.ZERO) {
            etDiscountPrice.setText(
                info.discountAmount.setScale(2, BigDecimal.ROUND_HALF_UP).toString()
            )
        }

        // 包装费
        if (info.packageFee > BigDecimal.ZERO) {
            etPackagePrice.setText(
                info.packageFee.setScale(2, BigDecimal.ROUND_HALF_UP).toString()
            )
        }

        // 额外费用
        if (info.premiumFee > BigDecimal.ZERO) {
            etSupportPrice.setText(
                info.premiumFee.setScale(2, BigDecimal.ROUND_HALF_UP).toString()
            )
        }
    }

    interface OnPriceConfirmListener {
        fun onPriceConfirmed(discountPrice: BigDecimal, packageFee: BigDecimal, premiumFee: BigDecimal)
    }

}
