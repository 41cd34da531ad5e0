/*
 * Joins ViewRenderer and CoroutineScope into one type without adding members.
 */
package unnamed

interface TrackedHandle : ViewRenderer, CoroutineScope
