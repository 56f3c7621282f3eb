/*
 * Empty view model that adds no members to BaseViewModel.
 */
package com.brirafen.admin.view.activity.function.inventory.single

import com.brirafen.basic.core.mvvm.BaseViewModel

class SingleInventoryViewModel : BaseViewModel() {
}
