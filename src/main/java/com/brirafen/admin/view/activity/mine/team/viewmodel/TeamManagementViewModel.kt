/*
 * Loads the team list for the management screen and publishes it through the teamList LiveData. A
 * refresh also shows the loading dialog, and both outcomes send a dismiss message.
 */
package com.brirafen.admin.view.activity.mine.team.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.db.bean.TeamInfoBean
import com.brirafen.admin.view.activity.mine.team.repository.TeamRepository
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.listener.HttpCallback

class TeamManagementViewModel : BaseViewModel() {
    private val mTeamManagementRepository: TeamRepository by lazy {
        TeamRepository()
    }

    /**
     * 组织列表
     */
    val teamList = MutableLiveData<List<TeamInfoBean>>()

    /**
     * 获取组织列表
     */
    fun getTeamList(isRefresh: Boolean = false) {
        // Only a refresh shows the loading dialog. The dismiss messages below are sent either way.
        if (isRefresh) {
            sendShowLoadingDialogMessage()
        }
        mTeamManagementRepository.getTeamList(object : HttpCallback<List<TeamInfoBean>>() {
            override fun onSuccess(t: List<TeamInfoBean>) {
                teamList.value = t
                sendDismissDialogMessage()
            }

            override fun onError(code: Int, errorMsg: String) {
                sendShowToastMessage(errorMsg)
                // On error the list is replaced with an empty one rather than left as it was.
                // Observers therefore always receive a value once a load ends.
                teamList.value = arrayListOf()
                sendDismissDialogMessage()
            }
        })
    }
}
