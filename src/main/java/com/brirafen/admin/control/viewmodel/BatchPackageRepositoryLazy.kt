/*
 * Creates a new BatchPackageRepository per invocation; DeliverLaunchModel passes it to lazy() as
 * its initializer.
 */
package com.brirafen.admin.control.viewmodel

import com.brirafen.admin.control.repository.BatchPackageRepository

object BatchPackageRepositoryLazy : Function0<BatchPackageRepository> {
    override fun invoke(): BatchPackageRepository {
        return BatchPackageRepository()
    }
}
