package unnamed

/**
 * Each method picks its behaviour from index, so one class serves several registrations. The
 * application component hands out one per request, built over itself with index 1. The members of
 * the other classes that share this name are in IndexedFactory.2.kt.
 */
open class IndexedFactory(@JvmField val component: AppComponent2, @JvmField val index: Int)
