/*
 * Keeps one watcher per Activity in the shared instances map, keyed by the Activity's hash code.
 * Registry.attach creates or reuses that watcher, adds it as a global layout listener on the root
 * view and runs one check at once. Registry.detach removes the watcher from the map and takes the
 * listener off again. Layout events and direct calls both go through checkLayout, which runs a
 * LayoutCheckTask on the main thread. A step is skipped once CrashGuard lists the class or the
 * watcher as crashing, and any throwable is passed to CrashGuard.handleThrowable.
 */
package unnamed

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.ViewTreeObserver
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Global layout listener for an Activity's root view.
 * Provides register/unregister and onGlobalLayout entry point.
 * Every entry point is guarded by [CrashGuard].
 */
class ActivityLayoutWatcher(activity: Activity) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Held weakly so the watcher does not keep a finished Activity alive; get() can return null,
     * and that null is handed to RootViews.getRootView.
     */
    val activity = WeakReference(activity)
    val handler = Handler(Looper.getMainLooper())
    /**
     * Set by attach and cleared by detach with getAndSet, so attaching twice in a row adds the
     * listener only once.
     */
    val attached = AtomicBoolean(false)

    object Registry {
        @JvmStatic
        fun attach(activity: Activity) {
            val key = activity.hashCode()
            // Stays null when the class is flagged or reading the map throws, and then the method
            // returns without doing anything.
            var map: HashMap<Int, ActivityLayoutWatcher>? = null
            if (!CrashGuard.crashingObjects.contains(ActivityLayoutWatcher::class.java)) {
                try {
                    map = instances
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(ActivityLayoutWatcher::class.java, e)
                }
            }
            // A second attach for an Activity with the same hash code reuses the stored watcher
            // instead of creating another one.
            val watcher = (map ?: return).getOrPut(key) {
                ActivityLayoutWatcher(activity)
            }
            val crashing = CrashGuard.crashingObjects
            if (!crashing.contains(ActivityLayoutWatcher::class.java)) {
                try {
                    if (!crashing.contains(watcher)) {
                        try {
                            if (!watcher.attached.getAndSet(true)) {
                                val rootView = RootViews.getRootView(watcher.activity.get())
                                if (rootView != null) {
                                    val observer = rootView.viewTreeObserver
                                    if (observer.isAlive) {
                                        observer.addOnGlobalLayoutListener(watcher)
                                        // Runs a check straight away so the current layout is
                                        // handled without waiting for the next layout pass.
                                        watcher.checkLayout()
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            CrashGuard.handleThrowable(watcher, e)
                        }
                    }
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(ActivityLayoutWatcher::class.java, e)
                }
            }
        }

        @JvmStatic
        fun detach(activity: Activity) {
            val key = activity.hashCode()
            var map: HashMap<Int, ActivityLayoutWatcher>? = null
            if (!CrashGuard.crashingObjects.contains(ActivityLayoutWatcher::class.java)) {
                try {
                    map = instances
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(ActivityLayoutWatcher::class.java, e)
                }
            }
            // The entry leaves the map before the listener is removed, so it is gone even if the
            // unregister step is skipped or throws.
            val watcher = (map ?: return).remove(key)
            if (watcher != null) {
                val crashing = CrashGuard.crashingObjects
                if (!crashing.contains(ActivityLayoutWatcher::class.java)) {
                    try {
                        if (!crashing.contains(watcher)) {
                            try {
                                // Only a watcher that attach actually registered goes on to remove
                                // its listener; detaching twice does nothing the second time.
                                if (watcher.attached.getAndSet(false)) {
                                    val rootView = RootViews.getRootView(watcher.activity.get())
                                    if (rootView != null) {
                                        val observer = rootView.viewTreeObserver
                                        if (observer.isAlive) {
                                            observer.removeOnGlobalLayoutListener(watcher)
                                        }
                                    }
                                }
                            } catch (e: Throwable) {
                                CrashGuard.handleThrowable(watcher, e)
                            }
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(ActivityLayoutWatcher::class.java, e)
                    }
                }
            }
        }
    }

    override fun onGlobalLayout() {
        // Once CrashGuard lists this watcher, every later layout callback returns at once.
        if (CrashGuard.crashingObjects.contains(this)) {
            return
        }
        try {
            checkLayout()
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(this, e)
        }
    }

    // runs the layout check on the main thread
    fun checkLayout() {
        if (CrashGuard.crashingObjects.contains(this)) {
            return
        }
        try {
            val check = LayoutCheckTask(this, 0)
            // Runs synchronously when already on the main thread, otherwise posts the task to the
            // main-looper handler.
            if (Thread.currentThread() === Looper.getMainLooper().thread) {
                check.run()
            } else {
                handler.post(check)
            }
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(this, e)
        }
    }

    companion object {
        // watchers keyed by the Activity's hash code
        @JvmField
        val instances = HashMap<Int, ActivityLayoutWatcher>()
    }
}
