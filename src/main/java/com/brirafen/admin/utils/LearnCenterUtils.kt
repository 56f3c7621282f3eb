/*
 * Starts WebViewActivity with the page address under the "link" extra. NEW_TASK is added so the
 * call also works from a context that is not an activity, such as the application.
 */
package com.brirafen.admin.utils

import android.content.Context
import android.content.Intent
import com.brirafen.admin.view.activity.function.WebViewActivity

/** 学习中心: the station's guides, shown in the app's web page screen. */
object LearnCenterUtils {
    private const val LEARN_CENTER_URL = "https://static.stationapp.example/app/LearnCenter.html"

    @JvmStatic
    fun openLearnCenter(context: Context) {
        context.startActivity(
            Intent(context, WebViewActivity::class.java)
                .putExtra("link", LEARN_CENTER_URL)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
