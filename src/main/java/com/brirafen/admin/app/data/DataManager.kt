package com.brirafen.admin.app.data

import android.content.Intent
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.service.TakeServiceDataService

/** Loads the station's basic data (express companies, shelves, settings) through TakeServiceDataService. */
class DataManager private constructor() {

    fun loadData() {
        val app = MyApplication.getInstance()
        app.startService(Intent(app, TakeServiceDataService::class.java))
    }

    companion object {
        private val instance = DataManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
