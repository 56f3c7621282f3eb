/*
 * Binds each SMS template under review into a row showing its template type, review status, an
 * optional rejection reason and a rendered preview of its content. convert runs for every bound
 * row and sets each view it touches, because rows are reused. Remove and edit clicks are forwarded
 * to an optional OnReviewListener that the owner sets.
 */
package com.brirafen.admin.view.activity.mine.notice.sms.review

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.adapter.BaseRecyclerAdapter
import app.ui.adapter.BaseViewHolder
import com.brirafen.admin.R
import com.brirafen.admin.db.bean.ShortMessageBean
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.widget.textwatch.SpannalEdittext

class ReviewAdapter(mContext: Context, mData: List<ShortMessageBean>) :
    BaseRecyclerAdapter<ShortMessageBean>(mContext, mData, R.layout.item_sms_model_review) {
    private var listener: OnReviewListener? = null
    override fun convert(mContext: Context, holder: BaseViewHolder, t: ShortMessageBean, position: Int) {

        // bizType 1 gets the shelf pickup label and every other value gets the cabinet pickup
        // label.
        holder.setText(R.id.tv_modelType, if (t.bizType == 1) "货架取件模版" else "柜机取件模版")

        // 处理审核转态
        val vModelRemarkLine = holder.findView<View>(R.id.v_modelRemarkLine)
        val tvModelRemark = holder.findView(R.id.tv_modelRemark) as TextView
        val tvReviewResult = holder.findView(R.id.tv_modelStatus) as TextView
        // appealStatus 0 shows as pending in blue with the remark hidden. Any other value shows as
        // failed in red, and the remark line and text appear only when appealReason is non-empty.
        // Both branches set visibility explicitly, so a reused row never keeps the previous item's
        // remark.
        if (t.appealStatus == 0) {
            vModelRemarkLine.visibility = View.GONE
            tvModelRemark.visibility = View.GONE
            tvReviewResult.text = "待审核"
            tvReviewResult.setTextColor(ContextCompat.getColor(mContext, R.color.blue4b))
        } else {
            tvReviewResult.text = "审核失败"
            tvReviewResult.setTextColor(ContextCompat.getColor(mContext, R.color.red_44))
            if (!TextUtils.isEmpty(t.appealReason)) {
                vModelRemarkLine.visibility = View.VISIBLE
                tvModelRemark.visibility = View.VISIBLE
                tvModelRemark.text = "备注：${t.appealReason}"
            } else {
                vModelRemarkLine.visibility = View.GONE
                tvModelRemark.visibility = View.GONE
            }
        }

        // The preview is cleared and disabled so it is read-only and never appends onto a reused
        // row's old text. A brand name placeholder is always added first, in the toolbar colour.
        val content = holder.findView(R.id.item_short_message_content) as SpannalEdittext
        val tagsFromRawText = OrderValidator.splitBracketParts(t.content)
        content.isEnabled = false
        content.setText("")
        content.appendSpannedText("【品牌名称】", ContextCompat.getColor(mContext, R.color.tool_bar_color))
        // Each bracket part is checked for being a tag. A tag is expanded by bizType, has its
        // square brackets removed and is coloured blue, while a plain part is appended unchanged,
        // so the preview keeps the order of the raw content.
        tagsFromRawText.forEach {
            val hasExpend = OrderValidator.judgeIsTag(it)
            if (hasExpend) {
                val expend = OrderValidator.convertBracketTagsBy(it, t.bizType)
                content.appendSpannedText(expend.replace("[","").replace("]",""), ContextCompat.getColor(mContext, R.color.blue4b))
            } else {
                content.append(it)
            }
        }

        // These clicks do nothing until setListener is called, because listener starts as null.
        holder.setOnClickListener(R.id.item_short_message_remove,
            View.OnClickListener {
                listener?.onRemove(t)
            })
        holder.setOnClickListener(R.id.item_short_message_edit, View.OnClickListener {
            listener?.onEdit(t)
        })
    }

    fun setListener(listener: OnReviewListener) {
        this.listener = listener
    }

    interface OnReviewListener {
        fun onRemove(bean: ShortMessageBean)
        fun onEdit(bean: ShortMessageBean)
    }
}
