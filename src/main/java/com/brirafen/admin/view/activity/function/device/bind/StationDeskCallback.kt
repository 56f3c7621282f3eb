/*
 * Bridges an observer callback to a suspended coroutine, resuming it once with one page of desk
 * items.
 */
package com.brirafen.admin.view.activity.function.device.bind

import com.brirafen.admin.db.bean.BasePageBean
import com.brirafen.admin.db.bean.device.StateDeskLiteInfo
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class StationDeskCallback(private val reply: Continuation<List<StateDeskLiteInfo>>) : ApiErrorObserver<BasePageBean<StateDeskLiteInfo>>() {

    override fun onSuccess(t: BasePageBean<StateDeskLiteInfo>) {
        // A null data field resumes with an empty list.
        reply.resume(t.data ?: emptyList())
    }

    override fun onError(code: Int, errorMsg: String) {
        // Errors resume with an empty list rather than an exception, so paging sees an empty page.
        reply.resume(arrayListOf())
    }
}
