/*
 * Declares read-only dimensions and a count, which implementations can reset.
 */
package unnamed

interface BoundsProvider {
    val width: Int
    val height: Int
    val count: Int

    fun reset()
}
