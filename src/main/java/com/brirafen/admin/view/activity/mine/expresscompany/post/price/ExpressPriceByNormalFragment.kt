/*
 * Shows one express company's normal-mode price schemes in a pull-to-refresh list, with add, edit
 * and delete. create packs the type and company into the arguments, and onCreate unpacks them
 * before anything else uses them. initData requests the list from ItemViewModel; the
 * postExpressPriceByNormalLiveData observer fills PriceByNormalAdapter and switches the
 * empty-state image. Edits and additions go through EditPostExpressPriceByNormalActivity under
 * request code 1001, with a reload on RESULT_OK, and a confirmed deletion removes its row once the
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
import com.brirafen.admin.db.bean.expresscompany.post.PostExpressPriceByNormalInfo
import com.brirafen.admin.view.activity.mine.expresscompany.post.price.editnormal.EditPostExpressPriceByNormalActivity
import com.brirafen.admin.widget.dialog.JdOutDialog
import com.brirafen.admin.widget.moverecycler.SwipeItemLayout
import com.brirafen.basic.core.binding.BaseDataBindingVMFragment

/**
 * <p>邮政按照普通方式添加的计价标准</p>
 */
class ExpressPriceByNormalFragment :
    BaseDataBindingVMFragment<ItemViewModel, FragmentPostExpressPriceItemBinding>(),
    PriceByNormalAdapter.OnItemOperateListener {

    /**
     * Price type, 1 unless the arguments say otherwise; the adapter uses it to pick its row
     * layout.
     */
    private var type: Int = 1
    private lateinit var expressCompany: PostExpressCompanyInfo.Data
    private lateinit var adapter: PriceByNormalAdapter

    companion object Factory {

        fun create(type: Int, expressCompany: PostExpressCompanyInfo.Data):
                ExpressPriceByNormalFragment {
            val fragment = ExpressPriceByNormalFragment()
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
        // This requires the argument set by create, or the cast throws.
        expressCompany = arguments?.getSerializable("expressCompany")
                as PostExpressCompanyInfo.Data
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_post_express_price_item
    }

    override fun initData() {
        super.initData()
        // The same call serves the first load, pull-to-refresh and the reload after an edit.
        viewModel.getPostExpressPriceByNormalList(expressCompany.expressId, type)
    }

    override fun initView() {
        super.initView()
        // An existing adapter keeps its rows when the view is built again; setType runs only once,
        // on creation.
        if (!this::adapter.isInitialized) {
            adapter = PriceByNormalAdapter()
            adapter.setType(type)
        }
        binding.recyclerViewPrice.addOnItemTouchListener(
            SwipeItemLayout.SwipeItemTouchListener(context)
        )
        binding.recyclerViewPrice.layoutManager = LinearLayoutManager(context)
        binding.recyclerViewPrice.adapter = adapter
        adapter.setOnItemOperateListener(this)
        adapter.notifyDataSetChanged()

        // With no pricesInfo extra, the edit screen adds a new scheme.
        binding.llAddPrice.setOnClickListener {
            startActivityForResult(
                Intent(
                    context,
                    EditPostExpressPriceByNormalActivity::class.java
                ).putExtra("type", type)
                    .putExtra("expressCompany", expressCompany), 1001
            )
        }
        // All schemes come in one response, so load-more stays off.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            this@ExpressPriceByNormalFragment.initData()
        }

    }

    override fun observeStatusData() {
        super.observeStatusData()
        viewModel.postExpressPriceByNormalLiveData.observe(this) {
            binding.refreshLayout.finishRefresh()
            adapter.setAll(it)
            // The empty-state image appears only when no rows remain after loading.
            if (adapter.data.isEmpty()) {
                binding.ivPriceTag.visibility = View.VISIBLE
            } else {
                binding.ivPriceTag.visibility = View.GONE
            }
        }
        // The value is the position given to deletePostExpressPriceByNormal, so only that row is
        // removed.
        viewModel.deleteSuccessLiveData.observe(this) {
            adapter.removeAt(it)
        }
    }

    override fun onEditItem(position: Int, data: PostExpressPriceByNormalInfo) {
        startActivityForResult(
            Intent(
                context,
                EditPostExpressPriceByNormalActivity::class.java
            ).putExtra("type", type)
                .putExtra("expressCompany", expressCompany).putExtra("pricesInfo", data), 1001
        )
    }

    /**
     * The deletion goes ahead only through showCloth; hideCloth does nothing.
     */
    override fun onDeleteItem(position: Int, data: PostExpressPriceByNormalInfo) {
        val dialog = JdOutDialog(baseContext)
        dialog.show()
        dialog.setContentText("请确认是否删除当前方案，删除成功该地区无法寄件")
        dialog.setListener(object : JdOutDialog.OnJdOutListener {
            override fun showCloth() {
                // A normal scheme is identified by a single id, stationPostFeeID, unlike the two
                // ids used for box schemes.
                viewModel.deletePostExpressPriceByNormal(
                    position,
                    expressCompany.expressId, type, data.stationPostFeeID
                )
            }

            override fun hideCloth() {

            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        /*更新列表*/
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            initData()
        }
    }

    /**
     * This needs the adapter that initView creates, so it must run after initView.
     */
    fun getAdapterItemCount(): Int {
        return adapter.data.size
    }
}
