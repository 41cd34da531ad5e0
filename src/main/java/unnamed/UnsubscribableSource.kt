package unnamed

/**
 * Marker interface that adds nothing beyond ResendScreen.
 */
interface UnsubscribableSource : ResendScreen
