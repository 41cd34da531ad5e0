/*
 * Routes each lifecycle event to the matching FullLifecycleCallbacks method, then forwards the
 * same event to the optional next listener.
 */
package unnamed

class LifecycleEventAdapter(
    val callbacks: FullLifecycleCallbacks,
    val next: LifecycleEventListener?
) : LifecycleEventListener {
    override fun onStateChanged(source: LifecycleHost, event: LifecycleModel.Event) {
        when (event) {
            LifecycleModel.Event.ON_CREATE -> callbacks.onCreate(source)
            LifecycleModel.Event.ON_START -> callbacks.onStart(source)
            LifecycleModel.Event.ON_RESUME -> callbacks.onResume(source)
            LifecycleModel.Event.ON_PAUSE -> callbacks.onPause(source)
            LifecycleModel.Event.ON_STOP -> callbacks.onStop(source)
            LifecycleModel.Event.ON_DESTROY -> callbacks.onDestroy(source)
            // The throw happens before the forward below, so next never receives ON_ANY.
            LifecycleModel.Event.ON_ANY -> throw IllegalArgumentException(
                "ON_ANY must not been send by anybody"
            )
        }

        // A null next ends the chain after the callback.
        next?.onStateChanged(source, event)
    }
}
