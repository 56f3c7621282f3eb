/*
 * Loads the user's dispatch courier companies from ExpressCompanyRepository, publishes them
 * through LiveData and mirrors them into the local ExpressCompanyDaoManager store. The activity
 * observes the list LiveData and the delete-check LiveData. deleteDispatchCompany ends by
 * refetching, so a successful delete reaches the screen as a new list. Loading, empty, content,
 * error and toast states are sent through BaseViewModel messages.
 */
package com.brirafen.admin.view.activity.mine.expresscompany

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.net.callback.DataCallback
import com.brirafen.admin.control.repository.ExpressCompanyRepository
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager
import com.brirafen.admin.db.entity.ExpressCompany
import com.brirafen.basic.core.mvvm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ExpressCompanyViewModel : BaseViewModel() {
    /**
     * Written into each cached row's category and used to pick which local rows a fetch replaces;
     * nothing here changes it from 0.
     */
    var page_type = 0
    val expressCompanyListLiveData by lazy {
        MutableLiveData<List<ExpressCompany>>()
    }

    val deleteExpressCompanyResultLiveData by lazy {
        MutableLiveData<Int>()
    }
    val checkDeleteExpressCompanySuccessLiveData by lazy {
        MutableLiveData<Int>()
    }

    private val repository: ExpressCompanyRepository by lazy {
        ExpressCompanyRepository()
    }

    /**
     * Does no check of its own: it only posts the position, which the activity turns into the
     * confirmation sheet.
     */
    fun checkDelete(position: Int, expressCompany: ExpressCompany) {
        checkDeleteExpressCompanySuccessLiveData.value = position
    }

    fun deleteDispatchCompany(expressCompany: ExpressCompany) {
        sendShowLoadingDialogMessage()
        repository.delete(expressCompany, object : DataCallback<ResponseBooleanBean> {
            override fun onSuccess(t: ResponseBooleanBean) {
                sendDismissDialogMessage()
                sendShowToastMessage(t.excuteMsg)
                // The server message is shown either way, but only a true result removes the local
                // row and refetches.
                if (t.isExcuteResult) {
                    ExpressCompanyDaoManager.deleteExpress(expressCompany)
                    getExpressCompanyData()
                }
            }

            override fun onError(errorCode: Int, errorMsg: String) {
                sendDismissDialogMessage()
                sendShowToastMessage(errorMsg)
            }
        })
    }

    fun getExpressCompanyData() {
        getExpressCompanyData(expressCompanyListLiveData)
    }

    /**
     * The list is published before the cache is written, so the screen does not wait for the
     * database.
     */
    fun getExpressCompanyData(expressCompanyListLiveData: MutableLiveData<List<ExpressCompany>>) {
        repository.getExpressCompanyList(object : DataCallback<List<ExpressCompany>> {
            override fun onSuccess(t: List<ExpressCompany>) {
                expressCompanyListLiveData.value = t
                if (t.isEmpty()) {
                    sendShowEmptyViewMessage()
                } else {
                    sendShowContentMessage()
                }

                // Runs off the main thread. Deleting this page_type's rows before inserting makes
                // the cache match the latest response, and any failure is only logged.
                viewModelScope.launch(Dispatchers.Default) {
                    try {
                        val size = t.size
                        for (j in 0 until size) {
                            // the local id is the express id with the page type appended as text
                            t[j].id = (t[j].expressId + page_type).toLong()
                            t[j].category = page_type
                        }
                        ExpressCompanyDaoManager.deleteByType(page_type)
                        ExpressCompanyDaoManager.insertExpress(t)
                    } catch (e: Exception) {
                        Log.e("TGA", e.message + "-----error-------->")
                    }
                }
            }

            // On failure the LiveData keeps its last list, and the screen shows a toast and the
            // server error view.
            override fun onError(errorCode: Int, errorMsg: String) {
                sendShowToastMessage(errorMsg)
                sendShowServerErrorViewMessage()
            }
        })
    }


}
