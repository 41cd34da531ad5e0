/*
 * Provides an internal Marker implementation that adds no members of its own.
 */
package unnamed

internal class MarkerImpl : Marker
