/*
 * Internal marker subtype that adds only the type parameter Q.
 */
package unnamed

internal interface TypedMarker<Q> : Marker
