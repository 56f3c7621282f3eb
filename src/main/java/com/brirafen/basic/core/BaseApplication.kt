/*
 * Stores the running application in a static field once onCreate runs, and reading it earlier
 * throws.
 */
package com.brirafen.basic.core

import android.app.Application

open class BaseApplication:Application() {


    companion object {
        lateinit var app: BaseApplication
    }
    override fun onCreate() {
        super.onCreate()
        app=this
    }
}
