/*
 * Maps each TypeVariance constant onto its matching Direction: invariant, in and out.
 */
package unnamed

object VarianceConverter {
    @JvmStatic
    fun toProjectionKind(rc: TypeVariance) =
        when (rc) {
            TypeVariance.INVARIANT -> Direction.INV
            TypeVariance.IN_VARIANCE -> Direction.IN
            TypeVariance.OUT_VARIANCE -> Direction.OUT
        }
}
