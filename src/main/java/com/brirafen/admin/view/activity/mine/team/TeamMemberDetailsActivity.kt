/*
 * Shows and edits one team member, passed in as a TeamInfoBean extra. initView copies the bean
 * into a local TeamMemberEditInfo and binds that to the layout. The save button sends the account
 * id with the edited name, mobile and active flag to the view model. Non-admin members also get a
 * delete action behind a confirmation dialog. Any operationResult emission, from an update or a
 * delete, closes the screen.
 */
package com.brirafen.admin.view.activity.mine.team

import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityTeamMemberDetailsBinding
import com.brirafen.admin.db.bean.TeamInfoBean
import com.brirafen.admin.utils.ext.addRegexInputFilter
import com.brirafen.admin.utils.ext.setToolbarBackground
import com.brirafen.admin.view.activity.mine.team.viewmodel.TeamMemberDetailsViewModel
import com.brirafen.admin.view.activity.mine.team.viewmodel.TeamMemberEditInfo
import com.brirafen.admin.widget.dialog.JdOutDialog
import com.brirafen.basic.core.activity.BaseDataBindingVMActivity

class TeamMemberDetailsActivity :
    BaseDataBindingVMActivity<TeamMemberDetailsViewModel, ActivityTeamMemberDetailsBinding>() {


    override fun getLayoutId() = R.layout.activity_team_member_details
    override fun getToolbarTitle() = "\u8be6\u60c5\u9875"

    /**
     * Null until initView reads the intent. The click handlers read it only when clicked, so it is
     * enough that it is set after they are wired.
     */
    private var teamInfo: TeamInfoBean? = null
    /**
     * Local edit copy. Save reads from this, not from teamInfo, so edits never change the bean
     * itself.
     */
    private var memberModel = TeamMemberEditInfo()


    override fun observeStatusData() {
        super.observeStatusData()
        viewModel.operationResult.observe(this) {
            finish()
        }
    }

    override fun initView() {
        initToolbar()
        setToolbarBackground()
        binding.btnSave.setOnClickListener {
            teamInfo?.let { teamInfo ->
                viewModel.updateTeamMember(
                    teamInfo.AccountId,
                    memberModel.contactName,
                    memberModel.accountMobile,
                    memberModel.isActive
                )
            }
        }
        binding.ivStatus.setOnClickListener {
            // Flips only the local flag, which is sent only when save is pressed.
            memberModel.isActive = !memberModel.isActive
        }
        // The "info" extra is required, because a missing one makes this non-null cast throw.
        teamInfo = intent.getSerializableExtra("info") as TeamInfoBean
        teamInfo?.let { teamInfo ->
            if (!teamInfo.isAdmin())
                setRightButton("\u5220\u9664") {
                    JdOutDialog(this).apply {
                        setTitleText("\u786e\u8ba4\u5220\u9664")
                        setEnterText("\u5220\u9664")
                        setContentText("\u786e\u8ba4\u5220\u9664\u8be5\u8d26\u53f7\u4e48\uff1f")
                        setCancelText("\u53d6\u6d88")
                        setListener(object : JdOutDialog.OnJdOutListener {
                            override fun showCloth() {
                                // The delete request is issued from showCloth, while hideCloth
                                // does nothing.
                                viewModel.deleteTeamMember(this@TeamMemberDetailsActivity.teamInfo?.AccountId)
                            }

                            override fun hideCloth() {
                            }

                        })
                    }.show()
                }
            memberModel.accountName = teamInfo.AccountName
            memberModel.isActive = teamInfo.IsActive
            memberModel.isAdmin = teamInfo.isAdmin()
            memberModel.accountMobile = teamInfo.AccountMobile
            // A null contact name becomes an empty string, so the bound field always gets a
            // String.
            memberModel.contactName = teamInfo.ContactName ?: ""
        }
        // Bound after the fields are copied, so the layout first renders the member's current
        // values.
        binding.setVariable(69, memberModel)
        binding.tvName.addRegexInputFilter("[a-zA-Z0-9-\u4e00-\u9fa5]*")
    }

}
