/*
 * Tracks the current page and loads the multi-package list from the repository. It publishes rows
 * on dataLiveData and the refresh state on loadFinishLiveData for the activity to observe, and the
 * activity reads page to decide whether results replace or extend its list.
 */
package com.brirafen.admin.view.activity.function.multipackage

import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.control.repository.MultiPackageRepository
import com.brirafen.admin.db.bean.MultiPackageInfo
import com.brirafen.admin.db.bean.MultiPackageParent
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.callback.HttpCallback

/**
 * 功能描述：一人多包裹
 */
class MultiPackageViewModel : BaseViewModel() {

    private val repository by lazy { MultiPackageRepository() }
    var page: Int = 1
    val dataLiveData by lazy { MutableLiveData<List<MultiPackageInfo>>() }
    val loadFinishLiveData by lazy { MutableLiveData<Boolean>() }

    /**
     * When pageStart is true the page resets to 1; otherwise it advances, for example from 1 to 2.
     */
    fun getData(pageStart: Boolean = false) {
        if (pageStart) {
            page = 1
        } else {
            page++
        }
        // Sent before the request: true on page 1 and false on any later page.
        loadFinishLiveData.setValue(page == 1)
        repository.loadMultiPackage(callback = object : HttpCallback<MultiPackageParent>() {
            override fun onSuccess(t: MultiPackageParent) {
                dataLiveData.setValue(t.listData);
                loadFinishLiveData.setValue(true)
            }

            // On error dataLiveData is left unchanged, so the list keeps its previous rows, and
            // the message is shown as a toast.
            override fun onError(errorCode: Int, errorMsg: String) {
                loadFinishLiveData.setValue(true)
                sendShowToastMessage(errorMsg)
            }

        })
    }
}
