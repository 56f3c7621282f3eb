/*
 * A singleton function object that builds a fresh PostOrderRepository2 on every invoke, so callers
 * get separate instances.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.singlebox.phone

import com.brirafen.admin.control.repository.PostOrderRepository2

object DeliveryRepositoryFactory : () -> PostOrderRepository2 {
    override fun invoke(): PostOrderRepository2 {
        return PostOrderRepository2()
    }
}
