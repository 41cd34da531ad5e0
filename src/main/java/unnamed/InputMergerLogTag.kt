/*
 * Shared log tag for input-merger logging, built with WorkManager's Logger prefix.
 */
package unnamed

internal val TAG = androidx.work.Logger.tagWithPrefix("InputMerger")
