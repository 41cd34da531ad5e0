package unnamed

/**
 * A shared no-op placement block, used by MeasurePolicyImpl.
 */
object MeasureResultBlock :
    Function1<W12.a, Unit> {
    // Nothing is placed.
    override fun invoke(p1: W12.a) {
    }
}
