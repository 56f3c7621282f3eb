/*
 * Binds each customer record to a list row that shows the mobile number, the name and an optional
 * remark, and wires two icons on the row. The delete icon only reports the row's position to an
 * OnDeleteListener set through setOnDeleteListener, so the host does the actual removal. The edit
 * icon opens CustomerInfoActivity with the customer id. The listener field is read when the icon
 * is clicked, not when the row is bound, so a listener set after binding still receives clicks.
 */
package app.adapter

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.adapter.BaseRecyclerAdapter
import app.ui.adapter.BaseViewHolder
import com.brirafen.admin.R
import com.brirafen.admin.db.bean.CustomerBean
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.view.activity.mine.CustomerInfoActivity

/**
 * 用户Adapter
 */
class CustomerAdapter  //构造器
    (context: Context, list: ArrayList<CustomerBean>) :
    BaseRecyclerAdapter<CustomerBean>(context, list, R.layout.item_customer) {
    //删除接口
    private var listener: OnDeleteListener? = null
    // Runs for each visible row. It does nothing when the holder is null, but a null bean throws
    // at the non-null assertion below.
    override fun convert(context: Context?, holder: BaseViewHolder?, bean: CustomerBean?, position: Int) {
        if (null != holder) {
            val ivEdit = holder.findView<ImageView>(R.id.iv_edit)
            val ivDelete = holder.findView<ImageView>(R.id.iv_delete)
            bean!!
            holder.setText(R.id.tv_phone, bean.customerMobile)
            holder.setText(R.id.tv_name, bean.customerName)
            val tvRemark = holder.findView<TextView>(R.id.tv_remark)
            // The remark view is set explicitly in both branches because rows are recycled.
            // Example: a row bound to a customer with remarks "VIP" and later rebound to one with
            // an empty remark would otherwise keep showing "VIP".
            if (OrderValidator.isNotEmpty(bean.remarks)) {
                tvRemark.visibility = View.VISIBLE
                holder.setText(R.id.tv_remark, bean.remarks)
            } else {
                tvRemark.visibility = View.GONE
            }

            //删除实现
            ivDelete.setOnClickListener { v: View? ->
                if (null != listener) {
                    // The lambda captures the position passed to this bind call, and that number
                    // is what the host receives.
                    listener!!.onDelete(position)
                }
            }
            //编辑实现
            ivEdit.setOnClickListener { v: View? ->
                val intent = Intent(context, CustomerInfoActivity::class.java)
                // The activity receives a fixed page_type value of 2 and the customerId under the
                // key "customer".
                intent.putExtra("page_type", 2)
                intent.putExtra("customer", bean.customerId)
                context!!.startActivity(intent)
            }
        }
    }

    //设置删除监听
    fun setOnDeleteListener(listener: OnDeleteListener?) {
        this.listener = listener
    }

    interface OnDeleteListener {
        fun onDelete(position: Int)
    }
}
