/*
 * Shows a paged list of customers for one label, with pull-to-refresh, load-more and
 * delete-after-confirmation. The shared pageNum drives paging: refresh and onResume reset it to 1,
 * load-more raises it, getParams puts it in the request, and showCustomerPage clears the list only
 * when it is 1. A delete goes from the adapter callback to a confirm dialog and then to the
 * presenter. showDeleteResult then drops the customer from the list and from
 * YellowWhiteController.
 */
package com.brirafen.admin.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.CustomerAdapter
import app.express.contract.CustomerItemView
import app.express.contract.CustomerPageBaseView
import com.brirafen.admin.R
import com.brirafen.admin.control.presenter.CustomerLabelPresenter
import com.brirafen.admin.db.bean.CustomerBean
import com.brirafen.admin.db.bean.PageParentBean
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.controller.YellowWhiteController
import com.brirafen.admin.utils.UserGuard
import com.brirafen.admin.view.activity.mine.CustomerInfoActivity
import com.brirafen.admin.view.base.BaseMvpFragment
import com.brirafen.admin.widget.dialog.TitledMessageDialog
import kotlinx.android.synthetic.main.fragment_customer.*

class CustomerListFragment : BaseMvpFragment<CustomerPageBaseView, CustomerItemView<CustomerPageBaseView>>(), CustomerPageBaseView, View.OnClickListener {
    //类型
    private var type = 0
    private lateinit var adapter: CustomerAdapter
    // The same list instance is handed to the adapter, so it must be changed in place and never
    // reassigned.
    private val customerList: ArrayList<CustomerBean> = ArrayList()
    // The page index starts at 1.
    private var pageNum = 1

    override fun showCustomerPage(bean: PageParentBean<CustomerBean>?) {
        // Page 1 replaces the list, and later pages append to it.
        if (pageNum == 1) {
            customerList.clear()
        }
        // A null bean or null listData adds nothing, but both loading indicators are still
        // finished below.
        bean?.listData?.let { customerList.addAll(it) }
        if (customerList.isNotEmpty()) {
            grop_main.visibility = View.VISIBLE
            ll_no_data.visibility = View.GONE
        } else {
            grop_main.visibility = View.GONE
            ll_no_data.visibility = View.VISIBLE
        }
        adapter.notifyDataSetChanged()
        refresh_layout.finishRefresh()
        refresh_layout.finishLoadMore()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_customer
    }

    override fun initData(savedInstanceState: Bundle?) {
        // arguments must be set or this throws; a missing TYPE gives 0, which is used as both
        // LabelId and the local record type.
        type = arguments!!.getInt("TYPE", 0)
        adapter = CustomerAdapter(mContext, customerList)
        recycler_view.layoutManager = LinearLayoutManager(mContext)
        recycler_view.adapter = adapter

        refresh_layout.setOnRefreshListener {
            pageNum = 1
            getPresenter().refreshList()
        }

        refresh_layout.setOnLoadMoreListener {
            // The page is raised before the request, so after page 1 a load-more asks for page 2
            // and its rows are appended.
            pageNum++
            getPresenter().refreshList()
        }

        adapter.setOnDeleteListener(object : CustomerAdapter.OnDeleteListener {
            override fun onDelete(position: Int) {
                // The adapter's position indexes customerList directly because both share one
                // list.
                val customerBean = customerList[position]
                showDeleteDialog(customerBean)
            }
        })
        btn_add_two.setOnClickListener(this)
        btn_add.setOnClickListener(this)
    }

    override fun getParams(): MutableMap<String, String> {
        val params = UserGuard.getRequestParams(mContext)
        params["LabelId"] = type.toString()
        params["PageNum"] = pageNum.toString()
        params["Version"] = "1"
        // With 20 rows per page, page 3 covers rows 41 to 60.
        params["PageSize"] = "20"
        return params
    }

    override fun createPresenter(): CustomerItemView<CustomerPageBaseView> {
        return CustomerLabelPresenter(mContext)
    }

    override fun showDeleteResult(responseBooleanBean: ResponseBooleanBean, customer: CustomerBean) {
        if (responseBooleanBean.isExcuteResult) {
            // Only the first matching local record is removed, and only when the server reported
            // success.
            val findDataByTypeAndPhone = YellowWhiteController.findDataByTypeAndPhone(customer.customerMobile, type)
            if (!findDataByTypeAndPhone.isNullOrEmpty()) {
                YellowWhiteController.remove(findDataByTypeAndPhone.first())
            }
            // The customer is removed by equality, not by position.
            customerList.remove(customer)
            adapter.notifyDataSetChanged()
        }
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.btn_add_two,
            R.id.btn_add -> {
                startActivity(Intent(mContext, CustomerInfoActivity::class.java))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Coming back, for example from CustomerInfoActivity, reloads from the first page.
        pageNum = 1
        getPresenter().refreshList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun showDeleteDialog(bean: CustomerBean) {
        val dialog = TitledMessageDialog(mContext)
        dialog.show()
        dialog.setTitleText("温馨提示")
        dialog.setContentText("确定删除吗")
        dialog.setEnterText("确定")
        dialog.setCancelText("取消")
        // The listener is attached after show(), so it is set once the dialog is already visible.
        dialog.setActionListener(DeleteConfirmListener(dialog, this, bean))
    }

    // Holds the fragment so that a confirm can reach its presenter and current type.
    private class DeleteConfirmListener(
        private val dialog: TitledMessageDialog,
        private val fragment: CustomerListFragment,
        private val bean: CustomerBean
    ) : TitledMessageDialog.ActionListener {

        override fun onCancel() {
            dialog.dismiss()
        }

        override fun onConfirm() {
            dialog.dismiss()
            // The delete request is passed to onCustomerItemClick with the fragment's label type.
            fragment.getPresenter().onCustomerItemClick(bean, fragment.type)
        }
    }
}
