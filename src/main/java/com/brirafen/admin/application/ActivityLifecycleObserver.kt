/*
 * Keeps ActivityStack in step with the app's activities: each activity is added when it is created
 * and removed when it is destroyed. All other lifecycle callbacks are left empty, and nothing
 * happens until this observer is registered with an Application.
 */
package com.brirafen.admin.application

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.brirafen.admin.utils.ActivityStack

class ActivityLifecycleObserver : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityStack.getInstance().addActivity(activity)
    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        ActivityStack.getInstance().removeActivity(activity)
    }
}
