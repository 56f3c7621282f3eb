/*
 * Private function object that builds a new BoxRepository every time it is invoked.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.singlelocker

import com.brirafen.admin.control.repository.BoxRepository

private object DeskRepositoryFactory : () -> BoxRepository {
    override fun invoke(): BoxRepository {
        return BoxRepository()
    }
}
