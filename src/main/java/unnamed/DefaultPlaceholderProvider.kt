/*
 * Singleton PlaceholderProvider that adds no members of its own and keeps whatever the interface
 * defines.
 */
package unnamed

object DefaultPlaceholderProvider : PlaceholderProvider
