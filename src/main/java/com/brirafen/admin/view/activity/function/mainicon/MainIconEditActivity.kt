package com.brirafen.admin.view.activity.function.mainicon

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityMainIconEditBinding
import com.brirafen.admin.db.controller.FunctionController
import com.brirafen.admin.db.entity.FunctionInfo
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.widget.moverecycler.MoveItemCallback
import com.brirafen.admin.widget.moverecycler.MoveRecyclerAdapter
import com.brirafen.basic.core.activity.BaseDataBindingVMActivity

/**
 *     @describe:主界面图标排序
 */
class MainIconEditActivity : BaseDataBindingVMActivity<MainIconViewModel, ActivityMainIconEditBinding>() {

    private var channelAdapter: MoveRecyclerAdapter? = null

    //如果为true可以进行排序并显示保存
    private var isEdit = false
    /**
     * Upper limit for frequently used icons. Saving with 12 or more is refused with a toast, and
     * nothing is written.
     */
    private val maxDisplayCount = 11

    /**
     * 注册监听
     */
    override fun observeStatusData() {
        super.observeStatusData()
        viewModel.nomalFuncIcons.observe(this) { item ->
            refreshNormalIcons(item)
        }
        viewModel.otherItems.observe(this) { item ->
            refreshOtherItems(item)
        }
    }

    /**
     * 刷新常用图标数据
     */
    private fun refreshNormalIcons(items: List<FunctionInfo>) {
        lifecycleScope.launchWhenStarted {
            channelAdapter?.setMyChannelItems(items)
        }
    }

    /**
     * 刷新其他功能项
     */
    private fun refreshOtherItems(items: List<FunctionInfo>) {
        lifecycleScope.launchWhenStarted {
            channelAdapter?.setOtherChannelItems(items)
        }
    }

    override fun initView() {
        setRightText("编辑", menuClickListener)
        initRecyclerView()
    }

    override fun initData() {
        super.initData()
        viewModel.init()
        afterInitData()
    }

    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerView() {
        // The span count of 4 must match the full-row span returned from getSpanSize below.
        val gridLayoutManager = GridLayoutManager(this, 4)
        binding.rlEdit.layoutManager = gridLayoutManager

        val callback = MoveItemCallback()
        val itemTouchHelper = ItemTouchHelper(callback).apply {
            attachToRecyclerView(binding.rlEdit)
        }

        // Must be assigned before any layout pass, because getSpanSize dereferences channelAdapter
        // with !!.
        channelAdapter = MoveRecyclerAdapter(this, itemTouchHelper, null, null)
        gridLayoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val viewType = channelAdapter!!.getItemViewType(position)
                // view types 1 and 3 take one cell, all others a full row
                return if (viewType == 1 || viewType == 3) {
                    1
                } else {
                    4
                }
            }
        })

        binding.rlEdit.adapter = channelAdapter
        channelAdapter!!.setOnMyChannelItemClickListener { view, position, value ->
            onMyChannelItemClick(
                view,
                position,
                value
            )
        }
        channelAdapter!!.setOnOtherChannelItemClickListener { view, position, value ->
            onOtherChannelItemClick(
                view,
                position,
                value
            )
        }
    }

    /**
     * 保存及更新adapter
     */
    private val menuClickListener = object : View.OnClickListener {
        override fun onClick(view: View) {

            // The first click turns on edit mode and relabels the button. The second click checks
            // the limit, saves and closes.
            if (isEdit) {
                val myChannelItems = channelAdapter!!.getMyChannelItems()
                val otherChannelItems = channelAdapter!!.getOtherChannelItems()

                if (myChannelItems!!.size > maxDisplayCount) {
                    ToastUtils.showNotNull(
                        applicationContext,
                        "超过最大显示数量,最多$maxDisplayCount" + "条"
                    )
                    return
                }

                // The table is rewritten only when the other list is not null. All rows are
                // deleted, then the shown icons are inserted with sort equal to their position,
                // e.g. the third icon gets sort 2.
                if (otherChannelItems != null) {
                    FunctionController.deleteAll()
                    for (i in myChannelItems.indices) {
                        myChannelItems[i].sort = i
                    }
                    FunctionController.insert(myChannelItems)
                }
                // 203 is returned even when otherChannelItems is null and nothing was written.
                setResult(203)
                finish()
            } else {
                isEdit = true
                setRightText("保存", this)
                channelAdapter!!.setEditMode(true)
            }
        }
    }

    /**
     * 点击事件
     */
    private fun onMyChannelItemClick(view: View, position: Int, value: FunctionInfo?) {
        // Tapping an icon closes the screen with code 403 and the item's contentText. Null items
        // are ignored.
        if (value != null) {
            val intent = Intent()
            intent.putExtra("contentText", value.contentText)
            setResult(403, intent)
            finish()
        }
    }

    private fun onOtherChannelItemClick(view: View, position: Int, value: FunctionInfo?) {
        if (value != null) {
            val intent = Intent()
            intent.putExtra("contentText", value.contentText)
            setResult(403, intent)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Relies on initRecyclerView having created the adapter before the first resume.
        channelAdapter!!.refresh()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_main_icon_edit
    }

    override fun getTitleStr(): CharSequence {
        return "更多"
    }

}
