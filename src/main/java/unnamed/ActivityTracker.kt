/*
 * Registers itself for lifecycle callbacks as soon as it is built. It keeps only the most recently
 * resumed activity, in a companion field that other code can read but only this class can set.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.Reference
import java.lang.ref.WeakReference

/**
 * Keeps a weak reference to the activity in front: set when one resumes, cleared when it is
 * destroyed.
 */
class ActivityTracker(application: Application) : Application.ActivityLifecycleCallbacks {

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = WeakReference(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // This is an identity check. Destroying an older activity after a newer one has resumed
        // leaves the newer reference in place.
        if (currentActivity?.get() === activity) {
            currentActivity = null
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        /**
         * The field is volatile so that writes from the callbacks are visible to reads on other
         * threads. The weak reference lets a finished activity be collected, so get() may return
         * null.
         */
        @JvmStatic
        @Volatile
        var currentActivity: Reference<Activity>? = null
            private set
    }
}
