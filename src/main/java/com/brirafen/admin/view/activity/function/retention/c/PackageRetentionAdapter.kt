/*
 * Binds retention order rows, each with status labels, a time line, shelf or locker details and
 * action buttons that depend on expressType. Optionally, rows can be checked for batch handling,
 * capped at maxSelectCount. Selection is stored on each ExpressOrderBean's isSelected. selectAll,
 * toggleSelect and notifySelectionChanged change or recount it, then report the count and a
 * select-all flag through OnPackageItemClickListener. Button taps are forwarded to the same
 * listener by row position, and a search keyword set beforehand is highlighted in red on the next
 * bind.
 */
package com.brirafen.admin.view.activity.function.retention.c

import android.content.Context
import android.content.Intent
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.brirafen.admin.R
import com.brirafen.admin.db.bean.ExpressOrderBean
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.view.activity.function.PackageManagerInfoActivity

import app.log.ToastUtils
import app.ui.adapter.BaseRecyclerAdapter
import app.ui.adapter.BaseViewHolder

class PackageRetentionAdapter(context: Context, list: List<ExpressOrderBean>) :
    BaseRecyclerAdapter<ExpressOrderBean>(context, list, R.layout.item_retention_list) {
    //////////////////////////////////////////////////////////////////////////////
    // 属性字段
    ///////////////////////////////////////////////////////////////////////////

    // 是否显示选择框
    private var selectMode: Boolean = false

    // click listener
    private var clickListener: OnPackageItemClickListener? = null

    /**
     * When non-empty, convert highlights each occurrence of this keyword in the order number, the
     * phone number and the locker password.
     */
    private var searchKeyWord: String = ""

    // 最大选择订单，单位个
    private var maxSelectCount = 100


    /**
     * Every visibility, text and listener is set on each bind, so a recycled row keeps nothing
     * from the order it showed before.
     */
    override fun convert(mContext: Context, holder: BaseViewHolder, t: ExpressOrderBean, position: Int) {
        /***************************************check状态**********************************************************/
        // 选择模式下根据包裹是否可选及 t.isSelected 设置勾选状态。
        // 非选择模式时，只需要根据 t.isSelected 设置UI即可。
        val checkState = if (isSelectMode()) isSelectable(t) && t.isSelected else t.isSelected
        // In select mode, a row whose isSelected is true but that isSelectable rejects is still
        // shown unchecked.
        holder.itemView.isSelected = checkState
        holder.setVisible(R.id.iv_check, checkState)

        /*****************************************条形码详细****************************************************************/
        holder.setOnClickListener2(R.id.rl_expressInfo) { openPackageDetail(mContext, t, it) }

        /*****************************************数据初始化****************************************************************/
        val txtOutType = holder.findView<TextView>(R.id.tv_package_out_type)
        txtOutType.text = t.getExpressOutTypeCn()
        holder.findView<TextView>(R.id.tv_package_in_type).text = t.getExpressInTypeCn()
        holder.findView<TextView>(R.id.tv_package_sms_type).text = t.getMsgStatusCn()
        holder.findView<TextView>(R.id.tv_package_username).text = if (TextUtils.isEmpty(t.outName)) "" else t.outName.toString()
        // Outbound orders show the outbound time and inbound orders show the inbound time. Either
        // one falls back to the create time when that time is empty.
        holder.findView<TextView>(R.id.tv_package_time).text = if (t.isExpressOut) {
            if (TextUtils.isEmpty(t.getExpressOutTime())) {
                "创建：${t.createTime}"
            } else {
                "出库：${t.expressOutTime}"
            }
        } else {
            if (OrderValidator.isEmpty(t.expressInTime)) {
                "创建：${t.createTime}"
            } else {
                "入库：${t.getExpressInTime()}"
            }
        }
        holder.findView<TextView>(R.id.tv_express_name).text = t.expressCompanyName

        if (TextUtils.isEmpty(getSearchKeyWord())) {
            holder.findView<TextView>(R.id.tv_package_no).text = t.getExpressNo()
            holder.findView<TextView>(R.id.tv_package_phone).text = t.getReceiverMobile()
        } else {
            // The match is case-sensitive and wraps every occurrence. For example, number 1231234
            // with keyword 123 gets both 123 runs in font tags, and Html.fromHtml turns them into
            // red spans.
            holder.findView<TextView>(R.id.tv_package_no).text = Html.fromHtml(
                    t.getExpressNo()
                        .replace(
                                getSearchKeyWord(), "<font color = red>" + getSearchKeyWord() + "</font color>", false
                        )
            )

            holder.findView<TextView>(R.id.tv_package_phone).text = Html.fromHtml(
                    t.getReceiverMobile()
                        .replace(
                                getSearchKeyWord(), "<font color = red>" + getSearchKeyWord() + "</font color>", false
                        )
            )
        }

        val txtOther = holder.findView<TextView>(R.id.tv_package_other)
        val txtRetention = holder.findView<TextView>(R.id.tv_package_retention)
        val btnSigned = holder.findView<Button>(R.id.btn_package_sign)
        val btnResend = holder.findView<Button>(R.id.btn_package_re_send)
        val btnAllPackage = holder.findView<Button>(R.id.btn_package_all_package)
        txtRetention.visibility = View.GONE
        // The extra-parcels label appears only when an order has more than one parcel, for example
        // 2 but not 1.
        txtOther.visibility = if (t.parcelNumber > 1) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Outbound orders use black text when expressOutType is 301 and blue otherwise. Orders
        // that are not outbound use red.
        if (t.isExpressOut) {
            if (t.expressOutType == 301) {
                txtOutType.setTextColor(ContextCompat.getColor(mContext, R.color.black141F33))
            } else {
                txtOutType.setTextColor(ContextCompat.getColor(mContext, R.color.blue4b))
            }
        } else {
            txtOutType.setTextColor(ContextCompat.getColor(mContext, R.color.red_44))
        }

        // Each branch sets all three buttons. The all-package button appears only when
        // parcelNumber is above 1. Types not listed hide all three buttons.
        when (t.expressType) {
            14 -> {
                // For type 14, the sign button is hidden when expressInType is 202.
                btnSigned.visibility = if (t.expressInType == 202) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                btnAllPackage.visibility = if (t.parcelNumber > 1) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                btnResend.visibility = View.VISIBLE
            }
            2, 3 -> {
                btnSigned.visibility = View.VISIBLE
                btnResend.visibility = View.VISIBLE
                btnAllPackage.visibility = if (t.parcelNumber > 1) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            4, 5 -> {
                btnSigned.visibility = View.GONE
                btnAllPackage.visibility = if (t.parcelNumber > 1) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                btnResend.visibility = View.VISIBLE
            }
            1, 6, 7, 8 -> {
                btnSigned.visibility = View.VISIBLE
                btnResend.visibility = View.GONE
                btnAllPackage.visibility = if (t.parcelNumber > 1) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            else -> {
                btnSigned.visibility = View.GONE
                btnResend.visibility = View.GONE
                btnAllPackage.visibility = View.GONE
            }
        }

        /***************************************货架信息**********************************************************/
        val rlHuojiaInfo = holder.findView<CardView>(R.id.rl_package_huojia)
        // The card is hidden only when both shelfNo and password are empty. Otherwise
        // expressInType 201 shows the shelf number and 202 shows the password, and any other type
        // hides it.
        if (OrderValidator.isEmpty(t.shelfNo) && OrderValidator.isEmpty(t.password)) {
            rlHuojiaInfo.visibility = View.GONE
        } else {
            when (t.expressInType) {
                201 -> {
                    rlHuojiaInfo.visibility = View.VISIBLE
                    holder.findView<TextView>(R.id.tv_package_type).text = "人工货架"
                    holder.findView<TextView>(R.id.tv_package_password).text = t.shelfNo
                }
                202 -> {
                    rlHuojiaInfo.visibility = View.VISIBLE
                    holder.findView<TextView>(R.id.tv_package_type).text = "智能柜"
                    // The password gets the same red keyword highlighting as the order and phone
                    // numbers.
                    if (TextUtils.isEmpty(getSearchKeyWord())) {
                        holder.findView<TextView>(R.id.tv_package_password).text = t.password
                    } else {
                        holder.findView<TextView>(R.id.tv_package_password).text = Html.fromHtml(
                                t.password
                                    .replace(
                                            getSearchKeyWord(), "<font color = red>" + getSearchKeyWord() + "</font color>", false
                                    )
                        )
                    }
                }
                else -> {
                    rlHuojiaInfo.visibility = View.GONE
                }
            }
        }

        /*****************************************按钮事件****************************************************************/
        btnResend.setOnClickListener { notifyResend(this, position, it) }
        // The position is captured when the row is bound. If no listener has been set, these taps
        // do nothing.
        btnAllPackage.setOnClickListener { notifyAllPackage(this, position, it) }
        btnSigned.setOnClickListener { notifySign(this, position, it) }
    }


    /**
     * 打开条码详细
     */
    private fun openPackageDetail(mContext: Context, t: ExpressOrderBean, view: View) {
        val intent = Intent(mContext, PackageManagerInfoActivity::class.java)
        // The detail screen gets the order's sendOrderId and createTime as extras under these
        // keys.
        intent.putExtra("SendOrderId", t.sendOrderId).putExtra("CreateTime", t.createTime)
        mContext.startActivity(intent)
    }

    private fun notifyResend(adapter: PackageRetentionAdapter, position: Int, view: View) {
        adapter.clickListener?.onResendClick(position)
    }

    private fun notifyAllPackage(adapter: PackageRetentionAdapter, position: Int, view: View) {
        adapter.clickListener?.onAllPackageClick(position)
    }

    private fun notifySign(adapter: PackageRetentionAdapter, position: Int, view: View) {
        adapter.clickListener?.onSignClick(position)
    }

    /**
     * 判断包裹是否可选中
     * @param item 包裹信息
     */
    fun isSelectable(item: ExpressOrderBean): Boolean {
        // An order for which OrderValidator.checkCompanyOrder returns true can never be selected,
        // whatever its expressType.
        if (OrderValidator.checkCompanyOrder(item.expressCompanyId, item.expressNo)) {
            return false
        }

        // 仅以下快递类型可选
        return intArrayOf(
                1, 2, 3, 4, 5, 14
        ).contains(item.expressType)
    }

    /**
     * 全选，一次只能选择最大个数的包裹
     */
    fun selectAll(b: Boolean) {

        // Walks mDatas in order. For example, with 150 selectable orders and a cap of 100, the
        // first 100 are selected and the remaining 50 are cleared.
        var totalSelection = 0
        for (item in mDatas) {
            // With b false, this clears every item, including ones isSelectable rejects.
            item.isSelected = (b && totalSelection < maxSelectCount && isSelectable(item))
            if (item.isSelected) {
                totalSelection += 1
            }
        }
        // 通知选择项的变化，更新UI
        clickListener?.onSelectedCountChanged(totalSelection)

        // This passes b through unchanged, even when the cap left some selectable items
        // unselected.
        clickListener?.onSelectAllChanged(b)

        notifyDataSetChanged()
    }

    /**
     * 已选择的包裹
     */
    fun getSelectedItems() = mDatas.filter { it.isSelected }


    fun isSelectMode(): Boolean {
        return selectMode
    }

    /**
     * This redraws every row, so the check marks appear or disappear together.
     */
    fun setSelectMode(selectMode: Boolean) {
        this.selectMode = selectMode
        notifyDataSetChanged()
    }

    fun toggleSelect(position: Int) {
        // Only adding is capped. Unchecking always goes through. When the cap is reached, a toast
        // is shown and the method returns without changing anything or calling the listener.
        if (!mDatas[position].isSelected) {
            // 选中超过最大数不能选择，要有提示
            if (getSelectedItems().size >= maxSelectCount) {
                ToastUtils.show("一次只能出库${maxSelectCount}个包裹，请先操作出库")
                return
            }
        }

        mDatas[position].isSelected = !mDatas[position].isSelected

        val selectSize = getSelectedItems().size
        // Select-all reads true once the count reaches the cap or equals itemCount. With 5 rows, 5
        // selected gives true. With 120 rows, 100 gives true but 99 gives false.
        if (selectSize < maxSelectCount && selectSize != itemCount) {
            clickListener?.onSelectAllChanged(false)
        } else {
            clickListener?.onSelectAllChanged(true)
        }

        clickListener?.onSelectedCountChanged(selectSize)

        notifyDataSetChanged()
    }

    /**
     * Repeats toggleSelect's reporting without changing or redrawing anything. It is meant for
     * callers that set isSelected themselves.
     */
    fun notifySelectionChanged() {
        val selectSize = getSelectedItems().size
        if (selectSize < maxSelectCount && selectSize != itemCount) {
            clickListener?.onSelectAllChanged(false)
        } else {
            clickListener?.onSelectAllChanged(true)
        }

        clickListener?.onSelectedCountChanged(selectSize)
    }


    /**
     * This does not redraw. The highlighting appears on rows as they are next bound.
     */
    fun setSearchKeyWord(keyToken: String) {
        searchKeyWord = keyToken
    }

    fun getSearchKeyWord(): String {
        return searchKeyWord
    }

    /**
     * The first three callbacks receive the bound row position. The last two report the selection
     * state after selectAll, toggleSelect or notifySelectionChanged.
     */
    interface OnPackageItemClickListener {
        fun onResendClick(position: Int)
        fun onAllPackageClick(position: Int)
        fun onSignClick(position: Int)

        fun onSelectAllChanged(bool: Boolean)
        fun onSelectedCountChanged(size: Int)

    }

    /**
     * Only one listener is held, so each call replaces the previous one.
     */
    fun setOnItemClickListener2(mPackageManagerItemClickListener: OnPackageItemClickListener) {
        this.clickListener = mPackageManagerItemClickListener
    }
}
