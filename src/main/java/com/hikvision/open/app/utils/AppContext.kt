package com.hikvision.open.app.utils

import android.content.Context

/** The application the player utilities work in, as g_2.b was given it. */
object AppContext {
    @JvmStatic
    fun context(): Context = g_2.a()

    @JvmStatic
    fun getContext(): Context = context()
}
