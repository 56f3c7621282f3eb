/*
 * Factory whose invoke creates a new RemoteRepository on every call.
 */
package com.brirafen.admin.view.activity.function.warehouse

import com.brirafen.admin.control.repository.RemoteRepository

internal object OrderViewModelWarehouseIntoRepository2 : Function0<RemoteRepository> {
    override fun invoke(): RemoteRepository = RemoteRepository()
}
