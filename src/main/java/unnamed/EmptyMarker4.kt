/*
 * Sealed marker type whose only case is the singleton Empty.
 */
package unnamed

sealed interface EmptyMarker4 {
  object Empty: EmptyMarker4
}
