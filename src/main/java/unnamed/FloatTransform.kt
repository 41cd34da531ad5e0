/*
 * A single-method functional interface mapping one Float to another, so a lambda can implement it.
 */
package unnamed

fun interface FloatTransform {
    fun transform(x: Float): Float
}
