/*
 * Marker type that adds no members of its own to TypeMarker.
 */
package unnamed

interface ConvertMarketMarker : TypeMarker
