/*
 * Shows a bottom-sheet dialog where the user types or picks a free-text reason. On confirm it
 * dismisses, hands the trimmed text with a fixed prefix to the listener, and records it at the
 * front of a history of up to four entries saved through PrinterInfoCache. Each show reloads that
 * history into the flow view and hides its title when the history is empty.
 */
package com.brirafen.admin.view.activity.function.warehouse.out.problem

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.brirafen.admin.R
import com.brirafen.admin.databinding.DialogProblemReasonByOtherBinding
import com.brirafen.admin.utils.PrinterInfoCache
import com.brirafen.admin.widget.dialog.common.CommonBottomSheetDialog
import app.log.ToastUtils

class ReasonByOtherDialog(context: Context, val listener: ((String) -> Unit)) : CommonBottomSheetDialog(context) {
    private lateinit var dataBinding: DialogProblemReasonByOtherBinding
    private val labelAdapter by lazy { ReasonLabelAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_problem_reason_by_other, null, false)
        setChildView(dataBinding.root)

        dataBinding.flowView.setAdapter(labelAdapter)
        // Tapping a history label copies it into the input, and confirm then treats it like typed
        // text.
        dataBinding.flowView.setOnItemClickListener { position, _ ->
            dataBinding.etReason.setText(labelAdapter.data[position])
        }
        setPositiveButton("确认", object : DialogButtonClickListener {
            override fun onClick(dialog: CommonBottomSheetDialog) {
                // If the input is empty or only spaces, the hint is shown as a toast.
                if (dataBinding.etReason.text.isNullOrBlank()) {
                    ToastUtils.show(dataBinding.etReason.hint.toString())
                } else {
                    dismiss()
                    // Trimmed, so " a " and "a" count as the same history entry.
                    val label = dataBinding.etReason.text.toString().trim()
                    listener.invoke("其他：$label")

                    labelAdapter.data.run {
                        // 记录历史原因，最多保留4条
                        if (this.size >= 4 && this.contains(label).not()) {
                            this.remove(labelAdapter.data.last())
                        }
                        if (this.contains(label).not()) {
                            this.add(0, label)
                        }
                        // Saved on every confirm, even when the list is unchanged.
                        PrinterInfoCache.saveHistoryLabels(this)
                    }
                }
            }
        })
        setNegativeButton("取消", object : DialogButtonClickListener {
            override fun onClick(dialog: CommonBottomSheetDialog) {
                dismiss()
            }
        })
        dataBinding.etReason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The counter shows the current length and uses black999999 when empty and blue
                // otherwise.
                dataBinding.tvCountCount.text = (s?.length ?: 0).toString()
                dataBinding.tvCountCount.setTextColor(ContextCompat.getColor(context, if (s.isNullOrEmpty()) R.color.black999999 else R.color.blue))
            }
        })
    }

    fun loadHistoryLabels() {
        val list = PrinterInfoCache.getHistoryLabels() ?: arrayListOf()
        labelAdapter.setData(list)
        dataBinding.flowView.setAdapter(labelAdapter)
        if (labelAdapter.isEmpty()) {
            dataBinding.tvHistoryTitle.visibility = View.GONE
        } else {
            dataBinding.tvHistoryTitle.visibility = View.VISIBLE
        }
    }

    override fun show() {
        // History loads after super.show, because the first show runs onCreate, which creates the
        // dataBinding that loadHistoryLabels uses.
        super.show()
        loadHistoryLabels()
    }
}
