/*
 * Exposes an observable hasData flag, a fresh false ObservableBoolean by default.
 */
package com.brirafen.admin.db.bean

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean

class ListNoDataBean(val hasData: ObservableBoolean = ObservableBoolean()) : BaseObservable()
