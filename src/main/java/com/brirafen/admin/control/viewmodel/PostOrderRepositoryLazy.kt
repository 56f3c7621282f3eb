/*
 * Creates a new PostOrderRepository2 on every invocation, so it can serve as a lazy() initializer.
 */
package com.brirafen.admin.control.viewmodel

import com.brirafen.admin.control.repository.PostOrderRepository2

object PostOrderRepositoryLazy : Function0<PostOrderRepository2> {
    override fun invoke(): PostOrderRepository2 {
        return PostOrderRepository2()
    }
}
