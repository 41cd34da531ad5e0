/*
 * Declares ConvertMarker, a BaseMarker subtype with no members of its own.
 */
package unnamed

interface ConvertMarker : BaseMarker {
}
