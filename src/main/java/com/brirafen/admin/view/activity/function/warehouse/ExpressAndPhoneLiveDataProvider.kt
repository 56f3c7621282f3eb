/*
 * Each call returns a new, empty LiveData for express number and phone data.
 */
package com.brirafen.admin.view.activity.function.warehouse

import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.db.bean.ExpressAndPhoneBean

val expressAndPhoneLiveDataProvider = { MutableLiveData<ExpressAndPhoneBean>() }
