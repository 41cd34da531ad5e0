/*
 * Holds a single shared spacing value, gap, fixed at 6f.
 */
package unnamed

object Dimens2 {

    val gap: Float = 6f
}
