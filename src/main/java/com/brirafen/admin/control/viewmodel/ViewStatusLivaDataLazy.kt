/*
 * Returns a new MutableLiveData<ViewObserStatus> with no value each call, the type carrying codes
 * like 107, 402 and 403.
 */
package com.brirafen.admin.control.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.db.bean.deliver.ViewObserStatus

object ViewStatusLivaDataLazy : Function0<MutableLiveData<ViewObserStatus>> {
    override fun invoke(): MutableLiveData<ViewObserStatus> {
        return MutableLiveData() // 页面状态
    }
}
