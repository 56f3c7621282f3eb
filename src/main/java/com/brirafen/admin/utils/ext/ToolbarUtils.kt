package com.brirafen.admin.utils.ext

import com.brirafen.basic.core.activity.QuickActivity

/** setToolbarBackground for callers that reach it through an object. */
object ToolbarUtils {
    fun setToolbarBackground(activity: QuickActivity) = activity.setToolbarBackground()
}
