/*
 * Wraps the standard min and max functions as top-level pX0 values.
 */
package unnamed

import kotlin.math.max
import kotlin.math.min

val MIN_FUNCTION: pX0 = pX0(::min)
val MAX_FUNCTION: pX0 = pX0(::max)
