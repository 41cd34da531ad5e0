package unnamed

import android.content.Intent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Manages deep link handling for the application.
 * Processes incoming deep links and notifies observers of relevant actions.
 */
class DeepLinkHandler {
    // Internal event channel for deep link processing
    val deepLinkEvents = Channel<DeepLink>(Channel.CONFLATED)

    // Public flow of deep link events
    val deepLinks = deepLinkEvents.receiveAsFlow()

    /**
     * Processes an incoming intent for potential deep links.
     * @param intent The Android intent to process
     */
    fun handle(intent: Intent?) {
        // A null intent, or one with no data URI, is ignored.
        val deepLinkUri = intent?.data ?: return
        
        // Only process if we have registered matchers
        val matchers = DeepLinkRoute.all
        // With no matchers registered, no URI is emitted.
        if (matchers.isNullOrEmpty()) return
        
        // Get the original URI string for pattern matching
        val originalUri = deepLinkUri.toString()
        
        // Check if any matcher can handle this deep link: its pattern prefixes the link without
        // its language segment, as the screen holders match routes
        val shouldProcess = DeepLinkRoute.find(originalUri) != null
        
        // If processable, emit the deep link event
        if (shouldProcess) {
            // trySend never suspends. Its result is ignored, so an event the channel refuses is
            // dropped silently.
            deepLinkEvents.trySend(DeepLink(originalUri))
        }
    }
}
