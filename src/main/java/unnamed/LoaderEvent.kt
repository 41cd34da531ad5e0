package unnamed

import android.content.Context

/** What the loader screen reports to its view model. */
sealed interface LoaderEvent {
    /** Run the start-up check again. */
    data object Start : LoaderEvent

    /** Open the update link with [context]. */
    data class Handle(val context: Context) : LoaderEvent
}
