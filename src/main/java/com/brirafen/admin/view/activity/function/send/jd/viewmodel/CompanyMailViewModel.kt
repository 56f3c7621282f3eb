package com.brirafen.admin.view.activity.function.send.jd.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.control.repository.CompanyMailOrderRepository
import com.brirafen.admin.db.bean.CompanyMailResponse
import com.brirafen.admin.db.bean.TowerInfo
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.callback.HttpCallback

class CompanyMailViewModel : BaseViewModel() {
    var errorMessage = MutableLiveData<String>()
    var list = MutableLiveData<List<TowerInfo>>()
    var total = MutableLiveData<Int>()


    val repository by lazy {
        CompanyMailOrderRepository()
    }

    /**
     * page goes straight to the repository. This class keeps no earlier pages, so any merging
     * across pages is up to whoever observes list.
     */
    fun getTowerList(page: Int) {
        repository.fetchOrders(page, object : HttpCallback<CompanyMailResponse>() {
            override fun onSuccess(t: CompanyMailResponse) {
                list.n(t.list)
                total.n(t.total)
            }

            // On failure list and total keep their previous values; only errorMessage changes,
            // after the toast.
            override fun onError(code: Int, errorMsg: String) {
                ToastUtils.showSafe(MyApplication.getInstance(), errorMsg)
                errorMessage.n(errorMsg)
            }
        })
    }

}
