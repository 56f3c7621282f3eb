/*
 * Declares an empty view model that adds nothing to BaseViewModel.
 */
package com.brirafen.admin.view.activity.function.device.viewmodel

import com.brirafen.basic.core.mvvm.BaseViewModel

class DeviceInfoDetailsViewModelV2 : BaseViewModel()
