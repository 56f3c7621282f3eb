/*
 * Private function object that builds a new PostOrderRepository2 every time it is invoked.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.singlelocker

import com.brirafen.admin.control.repository.PostOrderRepository2

private object RepositoryFactory : () -> PostOrderRepository2 {
    override fun invoke(): PostOrderRepository2 {
        return PostOrderRepository2()
    }

}
