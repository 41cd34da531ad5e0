/*
 * Exposes a static IntArray holding 13, 15, 14 in that order.
 */
package unnamed

internal object StateIds {

    @JvmField
    public val STATE_IDS: IntArray = intArrayOf(13, 15, 14)
}
