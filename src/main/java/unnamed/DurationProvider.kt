/*
 * Functional interface returning a Long duration for a SelectionInfo at a position.
 */
package unnamed

fun interface DurationProvider {

    fun getDuration(snackbarState: SelectionInfo, position: Int): Long
}
