/*
 * Declares two Long conversions, one of which also takes an Int factor.
 */
package unnamed

interface DimensionConverter {
    fun toPixels(value: Long): Long
    fun scaleBy(factor: Int, value: Long): Long
}
