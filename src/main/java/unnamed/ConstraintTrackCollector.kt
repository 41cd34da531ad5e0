/*
 * Feeds a shared tracker's values into a producer channel. Each collector adds a listener under
 * the tracker's lock, and that listener sends WorkConstraintsState.b or WorkConstraintsState.a,
 * depending on controller.e for each value. The first listener added starts the tracker and the
 * last one removed stops it, so the tracker listens only while someone collects.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class ConstraintTrackCollector(private val controller: BaseConstraintController<Any>) {

    suspend fun ProducerScope<WorkConstraintsState>.track() {
        val tracker = controller.a
        val listener = object : K30<Any> {
            override fun a(value: Any) {
                channel.trySend(
                    if (controller.e(value)) {
                        WorkConstraintsState.b(controller.d())
                    } else {
                        WorkConstraintsState.a
                    }
                )
            }
        }

        synchronized(tracker.lock) {
            if (tracker.listeners.add(listener)) {
                if (tracker.listeners.size == 1) {
                    // The value is cached before startListening, so the replay below has a value
                    // even before any callback fires.
                    tracker.currentValue = tracker.value
                    an1.e().a(
                        LogTags.TRACKER,
                        "${tracker::class.java.simpleName}: initial state = ${tracker.currentValue}"
                    )

                    tracker.startListening()
                }

                // Sends the cached value straight away, so a new collector gets a state without
                // waiting for a change.
                listener.a(tracker.currentValue)
            }
        }

        awaitClose {
            synchronized(tracker.lock) {
                if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) {
                    tracker.stopListening()
                }
            }
        }
    }

}
