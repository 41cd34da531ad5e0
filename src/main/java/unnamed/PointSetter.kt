/*
 * Callback that receives a point; setX passes only x, with y set to zero.
 */
package unnamed

fun interface PointSetter {

  fun set(x: Float, y: Float)

  fun setX(x: Float) = set(x, 0F)
}
