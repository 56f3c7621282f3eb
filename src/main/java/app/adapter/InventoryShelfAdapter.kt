/*
 * Lists shelf units, each row showing the cabinet number with an optional storey and the sum of
 * waiting and processed packages. Both row buttons first refill the adapter-wide orderIds and
 * billCodes lists from that row's orders. The single-inventory button then starts
 * InventoryStartActivity for a result with those lists in a bundle, while the confirm button hands
 * orderIds to OnShelfActionListener.onConfirmCorrect. Because all rows share the two lists, they
 * hold only the last tapped row's orders.
 */
package app.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import app.ui.adapter.BaseRecyclerAdapter
import app.ui.adapter.BaseViewHolder
import com.brirafen.admin.R
import com.brirafen.admin.db.bean.InventoryShelfBean
import com.brirafen.admin.view.activity.function.InventoryStartActivity
import com.brirafen.admin.view.activity.function.inventory.shelf.InventoryShelfActivity

/**
 * 仓库里面的货架单元的
 *
 */
class InventoryShelfAdapter : BaseRecyclerAdapter<InventoryShelfBean>(R.layout.item_inventory_shelf) {

    interface OnShelfActionListener {
        fun onConfirmCorrect(orderIds: ArrayList<Long>, position: Int)
    }

    /**
     * Shared by all rows and cleared on each tap. getOrderIds returns this same instance, so a
     * later tap changes a list that a caller may still hold.
     */
    private val orderIds = ArrayList<Long>()// 订单ID列表
    private val billCodes = ArrayList<String>()// 运单号列表
    private var mListener: OnShelfActionListener? = null// 动作监听器

    override fun convert(mContext: Context?, holder: BaseViewHolder?, bean: InventoryShelfBean?, position: Int) {
        if (bean != null && holder != null) {
            val cabinetNumber = bean.cabinetNumber
            val cabinetStorey = bean.cabinetStorey
            // Example: cabinetNumber "A3" with storey "2" shows "A3-2"; a null or empty storey
            // shows just "A3".
            val tempStorey = if (cabinetStorey.isNullOrEmpty()){
                ""
            }else{
                "-$cabinetStorey"
            }
            holder.setText3(R.id.shelfNo, "$cabinetNumber$tempStorey")
            // mContext!! here and the Activity cast in the click handler require the base class to
            // bind with an Activity context.
            holder.setText3(R.id.packageNum, String.format(mContext!!.getString(R.string.packedNum), bean.waitNumber + bean.processedNumber))

            val but_single_inventory = holder.findView(R.id.but_single_inventory) as TextView?
            val but_confirm_correct = holder.findView(R.id.but_confirm_correct) as TextView?

            but_single_inventory?.setOnClickListener {
                    orderIds.clear()
                    billCodes.clear()
                    // Null or empty orders leave both lists empty; a null billCode on any order
                    // throws at !!.
                    if (bean.orders != null && bean.orders.size > 0) {
                        for (i in 0 until bean.orders.size) {
                            orderIds.add(bean.orders[i].sendOrderId)
                            billCodes.add(bean.orders[i].billCode!!)
                        }
                    }
                    // 存入数据传递到 InventoryStartActivity
                    val mBundle = Bundle()// 存入数据
                    mBundle.putString("shelfNo", bean.cabinetNumber)// 货架号
                    mBundle.putString("cabinetStorey", bean.cabinetStorey)
                    mBundle.putStringArrayList("SendOrderId", orderIds as ArrayList<String>)// 订单ID列表
                    mBundle.putStringArrayList("billCode", billCodes)// 运单号列表
                    // The position and the request code from InventoryShelfActivity let the result
                    // handler know which row started the activity.
                    mBundle.putInt("position", position)// 位置
                    (mContext as Activity).startActivityForResult(
                        Intent(mContext, InventoryStartActivity::class.java).putExtra("bundle", mBundle),
                        InventoryShelfActivity.getShelvesRequestCode()
                    )
            }

            but_confirm_correct?.setOnClickListener{
                // 确认正确信号
                orderIds.clear()
                billCodes.clear()
                if (bean.orders != null && bean.orders.size > 0) {
                    for (i in 0 until bean.orders.size) {
                        orderIds.add(bean.orders[i].sendOrderId)
                        billCodes.add(bean.orders[i].billCode!!)
                    }
                }
                // Passes the shared list itself, not a copy.
                mListener?.onConfirmCorrect(getOrderIds(), position)
            }

        }
    }

    /**
     * 获取订单ID列表
     */
    fun getOrderIds(): ArrayList<Long> {
        return orderIds
    }

    fun setActionListener(listener: OnShelfActionListener?) {
        this.mListener = listener
    }
}
