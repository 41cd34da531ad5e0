/*
 * Empty internal interface with no members; implementers gain only the type.
 */
package unnamed

internal interface Marker
