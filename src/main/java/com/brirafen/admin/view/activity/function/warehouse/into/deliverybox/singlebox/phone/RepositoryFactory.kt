/*
 * Function object that constructs a new SingleBoxApi on every invoke rather than holding a single
 * shared instance.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.singlebox.phone

import com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.singlebox.request.SingleBoxApi

object RepositoryFactory : () -> SingleBoxApi {
    override fun invoke(): SingleBoxApi {
        return SingleBoxApi()
    }
}
