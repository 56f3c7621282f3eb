/*
 * Each call returns a new Boolean LiveData for the company selector.
 */
package com.brirafen.admin.view.activity.function.warehouse

import androidx.lifecycle.MutableLiveData

val expressCompanySelectorLiveDataProvider = { MutableLiveData<Boolean>() }
