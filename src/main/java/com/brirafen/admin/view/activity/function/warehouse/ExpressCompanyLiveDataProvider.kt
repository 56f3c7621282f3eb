/*
 * Each call returns a new, empty LiveData for a list of express companies.
 */
package com.brirafen.admin.view.activity.function.warehouse

import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.db.entity.ExpressCompany

val expressCompanyLiveDataProvider = { MutableLiveData<List<ExpressCompany>>() }
