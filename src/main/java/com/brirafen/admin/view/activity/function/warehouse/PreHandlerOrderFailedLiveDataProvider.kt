/*
 * Each call returns a new, empty LiveData for failed order pre-handling results.
 */
package com.brirafen.admin.view.activity.function.warehouse

import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.order.PreHandlerExpressOrderResult

val preHandlerOrderFailedLiveDataProvider = { MutableLiveData<PreHandlerExpressOrderResult>() }
