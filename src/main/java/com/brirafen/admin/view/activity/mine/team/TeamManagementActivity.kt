/*
 * Shows the team list in a pull-to-refresh RecyclerView and opens the add and detail screens from
 * it. Every list load, whether started by a pull or by onResume, arrives through the view model's
 * teamList LiveData. Each emission replaces the adapter items and ends any running refresh.
 * Because onResume reloads, changes made on the add or detail screens show up on return.
 */
package com.brirafen.admin.view.activity.mine.team

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityTeamManagementBinding
import com.brirafen.admin.db.bean.TeamInfoBean
import com.brirafen.admin.utils.ext.setToolbarBackground
import com.brirafen.admin.view.activity.mine.team.adapter.TeamAddMenuAdapter
import com.brirafen.admin.view.activity.mine.team.viewmodel.TeamManagementViewModel
import com.brirafen.basic.core.activity.BaseDataBindingVMActivity
import com.brirafen.basic.core.adapter.OnItemClickListener
import com.brirafen.ocr.util.LogUtils2
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class TeamManagementActivity : BaseDataBindingVMActivity<TeamManagementViewModel, ActivityTeamManagementBinding>(),
    OnRefreshListener, OnItemClickListener<TeamInfoBean>, () -> Unit {

    /**
     * Lazy, so it is built on first use after the activity exists. The activity fills both
     * constructor arguments, once as an activity and once as the () -> Unit callback that invoke
     * implements.
     */
    private val adapterDelegate by lazy { TeamAddMenuAdapter(this, this) }

    override fun getLayoutId() = R.layout.activity_team_management
    override fun getToolbarTitle() = "\u56e2\u961f\u7ba1\u7406"

    override fun observeStatusData() {
        super.observeStatusData()
        // Ending the refresh here rather than in onRefresh keeps the spinner up until the data
        // actually arrives.
        viewModel.teamList.observe(this) { teamList ->
            adapterDelegate.setItems(teamList)
            binding.refreshLayout.finishRefresh()
        }
    }

    override fun initView() {
        initToolbar()
        setToolbarBackground()
        binding.refreshLayout.setOnRefreshListener(this)
        // Only pull-down refresh is used, so the list has no paging.
        binding.refreshLayout.setEnableLoadMore(false)
        adapterDelegate.setOnItemClickListener(this)
        binding.llAddTeam.setOnClickListener {
            openAddMember()
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                LogUtils2.logError("Tag","${recyclerView.scrollY} - $dy")
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                // For example, with 5 items the add button hides only while position 4 is fully on
                // screen, and it comes back when the list scrolls up. An empty list gives -1 on
                // both sides, so the button is hidden then too.
                if (lastCompletelyVisibleItemPosition == layoutManager.itemCount - 1) {
                    // 滚动到了最底部，可以执行相应的操作
                    binding.llAddTeam.setVisibility(View.GONE)
                } else {
                    // 还未滚动到最底部
                    binding.llAddTeam.setVisibility(View.VISIBLE)
                }
            }
        })
        binding.recyclerView.adapter = adapterDelegate
    }

    /**
     * The pull starts a load, and the teamList observer ends the refresh when the data arrives.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.getTeamList()
    }

    fun openAddMember() {
        startActivity(Intent(this, TeamMemberAddActivity::class.java))
    }

    /**
     * Lets the activity serve as a () -> Unit callback that opens the add screen, the same way the
     * bottom button does.
     */
    override fun invoke() {
        openAddMember()
    }

    override fun onItemClick(bean: TeamInfoBean, position: Int) {
        // Passes the whole bean as a Serializable extra under "info", which is the key
        // TeamMemberDetailsActivity reads back.
        startActivity(Intent(this, TeamMemberDetailsActivity::class.java).putExtra("info", bean))
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, including first launch and the return from the add or detail
        // screens. The true argument differs from the pull-to-refresh call.
        viewModel.getTeamList(true)
    }
}
