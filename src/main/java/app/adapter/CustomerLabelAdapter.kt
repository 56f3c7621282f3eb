/*
 * Does the same row binding as CustomerAdapter, with the same delete callback and edit intent, and
 * adds a label strip with three fixed label slots. Each label in the customer's list turns on one
 * slot, chosen by its lableId. The delete listener is likewise stored in a field and read only
 * when the icon is clicked.
 */
package app.adapter

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.adapter.BaseRecyclerAdapter
import app.ui.adapter.BaseViewHolder
import com.brirafen.admin.R
import com.brirafen.admin.db.bean.CustomerBean
import com.brirafen.admin.db.bean.LabelBean
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.view.activity.mine.CustomerInfoActivity

class CustomerLabelAdapter(
    context: Context,
    list: ArrayList<CustomerBean>
) : BaseRecyclerAdapter<CustomerBean?>(
    context, list as List<CustomerBean?>, R.layout.item_customer
) {
    //删除接口
    private var listener: OnDeleteListener? = null
    override fun convert(context: Context?, holder: BaseViewHolder?, bean: CustomerBean?, position: Int) {
        if (null != holder) {
            val ivEdit =
                holder.findView<ImageView>(R.id.iv_edit)
            val ivDelete =
                holder.findView<ImageView>(R.id.iv_delete)
            // This throws for a null bean, even though the parameter type allows null.
            bean!!
            holder.setText(R.id.tv_phone, bean.customerMobile)
            holder.setText(R.id.tv_name, bean.customerName)
            val tvRemark =
                holder.findView<TextView>(R.id.tv_remark)
            if (OrderValidator.isNotEmpty(bean.remarks)) {
                tvRemark.visibility = View.VISIBLE
                holder.setText(R.id.tv_remark, bean.remarks)
            } else {
                tvRemark.visibility = View.GONE
            }
            val llLabel = holder.findView<LinearLayout>(R.id.ll_label)
            val tvLabelOne =
                holder.findView<TextView>(R.id.tv_label_one)
            val tvLabelTwo =
                holder.findView<TextView>(R.id.tv_label_two)
            val tvLabelThree =
                holder.findView<TextView>(R.id.tv_label_three)
            val lables: List<LabelBean>? = bean.lables
            // All three slots are hidden first and then switched on one by one, so a recycled row
            // never keeps a slot from its previous customer. Ids 0, 1 and 2 map to slots one, two
            // and three, and any other id is ignored. Example: labels with ids [2, 0] show slots
            // one and three. Labels with only id 5 leave the strip visible with no slot shown.
            if (null != lables && lables.isNotEmpty()) {
                llLabel.visibility = View.VISIBLE
                tvLabelOne.visibility = View.GONE
                tvLabelTwo.visibility = View.GONE
                tvLabelThree.visibility = View.GONE
                for (labelBean in lables) {
                    val labelId: Int = labelBean.lableId
                    if (labelId == 0) {
                        tvLabelOne.visibility = View.VISIBLE
                    } else if (labelId == 1) {
                        tvLabelTwo.visibility = View.VISIBLE
                    } else if (labelId == 2) {
                        tvLabelThree.visibility = View.VISIBLE
                    }
                }
            } else {
                // A null or empty label list hides the whole strip.
                llLabel.visibility = View.GONE
            }


            //删除实现
            ivDelete.setOnClickListener { v: View? ->
                if (null != listener) {
                    listener!!.onDelete(position)
                }
            }
            //编辑实现
            ivEdit.setOnClickListener { v: View? ->
                val intent =
                    Intent(context, CustomerInfoActivity::class.java)
                intent.putExtra("page_type", 2)
                // The edit action carries only customerId, so the opened screen gets the id and
                // nothing else from this row.
                intent.putExtra("customer", bean.customerId)
                context!!.startActivity(intent)
            }
        }
    }

    //设置删除监听
    fun setOnDeleteListener(listener: OnDeleteListener?) {
        this.listener = listener
    }

    //删除回调接口
    interface OnDeleteListener {
        fun onDelete(position: Int)
    }
}
