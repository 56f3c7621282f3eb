/*
 * Shows one express company's box-based price schemes in a pull-to-refresh list and lets the user
 * add, edit or delete them. The price type and the company arrive as fragment arguments from
 * create and are read in onCreate. initData asks ItemViewModel for the list, and the
 * postExpressPriceByBoxLiveData observer ends the refresh, loads the rows and toggles the
 * empty-state image. Adding or editing opens EditPostExpressPriceByBoxActivity with request code
 * 1001, and an OK result reloads the list; a confirmed delete removes the row by position once the
 * view model reports success.
 */
package com.brirafen.admin.view.activity.mine.expresscompany.post.price

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.brirafen.admin.R
import com.brirafen.admin.databinding.FragmentPostExpressPriceItemBinding
import com.brirafen.admin.db.bean.expresscompany.post.PostExpressCompanyInfo
import com.brirafen.admin.db.bean.expresscompany.post.PostExpressPriceByBoxInfo
import com.brirafen.admin.view.activity.mine.expresscompany.post.price.editbox.EditPostExpressPriceByBoxActivity
import com.brirafen.admin.widget.dialog.JdOutDialog
import com.brirafen.admin.widget.moverecycler.SwipeItemLayout
import com.brirafen.basic.core.binding.BaseDataBindingVMFragment

class ExpressPriceByBoxFragment :
    BaseDataBindingVMFragment<ItemViewModel, FragmentPostExpressPriceItemBinding>(),
    PostExpressPriceByBoxAdapter.OnItemOperateListener {

    /**
     * Price type sent to the view model, the adapter and the edit screen; it falls back to 1 when
     * the argument is absent.
     */
    private var type: Int = 1

    /*邮政快递公司信息*/
    private lateinit var expressCompany: PostExpressCompanyInfo.Data
    private lateinit var adapter: PostExpressPriceByBoxAdapter

    companion object Factory {

        /**
         * Both values go into the arguments bundle, so onCreate can read them back from there.
         */
        fun create(type: Int, expressCompany: PostExpressCompanyInfo.Data):
                ExpressPriceByBoxFragment {
            val fragment = ExpressPriceByBoxFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putSerializable("expressCompany", expressCompany)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        type = arguments?.getInt("type", 1) ?: 1
        // The cast fails if the fragment was built without create, because the argument is then
        // missing.
        expressCompany = arguments?.getSerializable("expressCompany")
                as PostExpressCompanyInfo.Data
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_post_express_price_item

    }

    override fun initData() {
        super.initData()
        // Also reused by pull-to-refresh and by a successful return from the edit screen.
        viewModel.getPostExpressPriceByBoxList(expressCompany.expressId, type)
    }

    override fun initView() {
        super.initView()
        // If initView runs again on the same fragment instance, this keeps the existing adapter
        // and its rows; the type is passed only when the adapter is created.
        if (!this::adapter.isInitialized) {
            adapter = PostExpressPriceByBoxAdapter()
            adapter.onPriceChanged(type)
        }
        binding.recyclerViewPrice.addOnItemTouchListener(
            SwipeItemLayout.SwipeItemTouchListener(context)
        )
        binding.recyclerViewPrice.layoutManager = LinearLayoutManager(context)
        binding.recyclerViewPrice.adapter = adapter
        adapter.setOnItemOperateListener(this)
        adapter.notifyDataSetChanged()

        // With no pricesInfo extra, the edit screen starts a new scheme.
        binding.llAddPrice.setOnClickListener {
            startActivityForResult(
                Intent(
                    context,
                    EditPostExpressPriceByBoxActivity::class.java
                ).putExtra("type", type)
                    .putExtra("expressCompany", expressCompany), 1001
            )
        }
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            this@ExpressPriceByBoxFragment.initData()
        }
    }

    override fun observeStatusData() {
        super.observeStatusData()
        viewModel.postExpressPriceByBoxLiveData.observe(this) {
            binding.refreshLayout.finishRefresh()
            adapter.setAll(it)
            // ivPriceTag is the empty-state image, so it is visible only when no scheme is loaded.
            if (adapter.data.isEmpty()) {
                binding.ivPriceTag.visibility = View.VISIBLE
            } else {
                binding.ivPriceTag.visibility = View.GONE
            }
        }
        // The emitted value is the row position that was passed to deletePostExpressPriceByBox, so
        // only that row is removed and the list is not reloaded.
        viewModel.deleteSuccessLiveData.observe(this) {
            adapter.removeAt(it)
        }
    }

    override fun onItemDelete(position: Int, data: PostExpressPriceByBoxInfo) {
        // The delete request is sent only from showCloth; hideCloth leaves the list untouched.
        val dialog = JdOutDialog(baseContext)
        dialog.show()
        dialog.setContentText("请确认是否删除当前方案，删除成功该地区无法寄件")
        dialog.setListener(object : JdOutDialog.OnJdOutListener {
            override fun showCloth() {
                // The position travels with the request so that the success event can name the
                // row; the two ids identify the box scheme.
                viewModel.deletePostExpressPriceByBox(
                    position, expressCompany.expressId, type, data.stationPostfeeExtendId,
                    data.postfeeConfigId
                )
            }

            override fun hideCloth() {
            }
        })

    }

    /**
     * This uses the same request code as adding, so either path refreshes the list on RESULT_OK.
     */
    override fun onItemEdit(position: Int, data: PostExpressPriceByBoxInfo) {
        startActivityForResult(
            Intent(
                context,
                EditPostExpressPriceByBoxActivity::class.java
            ).putExtra("type", type)
                .putExtra("expressCompany", expressCompany).putExtra("pricesInfo", data), 1001
        )
    }

    /**
     * This reads adapter, so it must not run before initView has created it.
     */
    fun getAdapterItemCount(): Int {
        return adapter.data.size
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        /*更新列表*/
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            initData()
        }
    }

}
