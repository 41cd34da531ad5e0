/*
 * Extends androidx.compose.ui.e.b with one method, x, taking an xe1.
 */
package unnamed

interface St0 : androidx.compose.ui.e.b {
    fun x(input: xe1)
}
