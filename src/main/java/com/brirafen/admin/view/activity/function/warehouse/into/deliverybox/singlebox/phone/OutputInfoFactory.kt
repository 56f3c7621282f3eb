/*
 * Function object producing a newly constructed SingleBoxOutputInfo on every invoke; no instance
 * is cached or reused between calls.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.singlebox.phone

import com.brirafen.admin.db.bean.deliver.singlebox.SingleBoxOutputInfo

internal object OutputInfoFactory: () -> SingleBoxOutputInfo {
    override fun invoke(): SingleBoxOutputInfo {
        return SingleBoxOutputInfo()
    }
}
