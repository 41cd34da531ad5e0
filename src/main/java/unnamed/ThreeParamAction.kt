/*
 * Functional interface for a function of six parameters, P1 to P6, returning R.
 */
package unnamed

fun interface ThreeParamAction<P1, P2, P3, P4, P5, P6, R> : Function<R> {
    fun invoke(p1: P1, p2: P2, p3: P3, p4: P4, p5: P5, p6: P6): R
}
