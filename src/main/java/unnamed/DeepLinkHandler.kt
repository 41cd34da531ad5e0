package unnamed

import android.content.Intent

/**
 * Manages deep link handling for the application.
 * Processes incoming deep links and notifies observers of relevant actions.
 */
class DeepLinkHandler {
    // Internal event channel for deep link processing
    val deepLinkEvents = ChannelFactory.createChannel(-1, 6, null)

    // Public flow of deep link events
    val deepLinks = deepLinkEvents.toEventFlow()

    /**
     * Processes an incoming intent for potential deep links.
     * @param intent The Android intent to process
     */
    fun handleIntent(intent: Intent?) {
        // A null intent, or one with no data URI, is ignored.
        val deepLinkUri = intent?.data ?: return
        
        // Only process if we have registered matchers
        val matchers = DeepLinkMatcher.matchers
        // With no matchers registered, no URI is emitted.
        if (matchers.isNullOrEmpty()) return
        
        // Get the original URI string for pattern matching
        val originalUri = deepLinkUri.toString()
        
        // Check if any matcher can handle this deep link
        val shouldProcess = matchers.any { matcher ->
            matcher.pattern.matches(originalUri)
        }
        
        // If processable, emit the deep link event
        if (shouldProcess) {
            // trySend never suspends. Its result is ignored, so an event the channel refuses is
            // dropped silently.
            deepLinkEvents.trySend(DeepLink(originalUri))
        }
    }
}
