package unnamed

import timber.log.Timber

/**
 * The application's logging tree: Timber's debug tree, which writes each message to Logcat under
 * the calling class's name.
 */
class AppLogTree : Timber.DebugTree()
