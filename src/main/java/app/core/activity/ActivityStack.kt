/*
 * Tracks activities from creation to destruction in one shared list, oldest first, through the
 * lifecycle callbacks; the last entry is the newest live activity.
 */
package app.core.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * The app's started activities, oldest first; the Application registers it.
 */
class ActivityStack private constructor() : Application.ActivityLifecycleCallbacks {
    private val activities = mutableListOf<Activity>()

    fun getTopActivity(): Activity? = activities.lastOrNull()

    /**
     * Returns a copy, so callers may iterate while activities are added or removed.
     */
    fun getActivityList(): List<Activity> = activities.toList()

    /**
     * Compares class simple names, so any instance of that class counts; null matches nothing.
     */
    fun containsActivity(simpleName: String?): Boolean = activities.any { it.javaClass.simpleName == simpleName }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        private val instance = ActivityStack()

        fun getInstance() = instance
    }
}
