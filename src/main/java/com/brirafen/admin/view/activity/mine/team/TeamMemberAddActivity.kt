/*
 * Form screen for adding a team member. The layout is bound to the view model's editInfo, and the
 * save button asks the view model to submit. Any addResult emission closes the screen.
 */
package com.brirafen.admin.view.activity.mine.team

import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityTeamMemberAddBinding
import com.brirafen.admin.utils.ext.addRegexInputFilter
import com.brirafen.admin.utils.ext.setToolbarBackground
import com.brirafen.admin.view.activity.mine.team.viewmodel.TeamMemberAddViewModel
import com.brirafen.basic.core.activity.BaseDataBindingVMActivity

class TeamMemberAddActivity :
    BaseDataBindingVMActivity<TeamMemberAddViewModel, ActivityTeamMemberAddBinding>() {


    override fun getLayoutId() = R.layout.activity_team_member_add
    override fun getToolbarTitle() = "\u6dfb\u52a0\u6210\u5458"

    override fun observeStatusData() {
        super.observeStatusData()
        viewModel.addResult.observe(this) {
            finish()
        }
    }

    override fun initView() {
        initToolbar()
        setToolbarBackground()
        // Binds the view model's own editInfo object into the layout, so the form and the view
        // model share one object.
        binding.setVariable(69, viewModel.editInfo)
        binding.btnSave.setOnClickListener {
            viewModel.submitTeamInfo()
        }
        // Limits name input to letters, digits, hyphens and the escaped character range in the
        // pattern.
        binding.tvName.addRegexInputFilter("[a-zA-Z0-9-\u4e00-\u9fa5]*")
    }

}
