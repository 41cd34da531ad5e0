/*
 * Each invoke builds a new Rx2 from the five stored constructor values, passed in the same order.
 */
package unnamed

import kotlin.jvm.functions.Function1

class RxSupplierFactory(
    private val isSticky: Boolean,
    private val scope: En0,
    private val source: Sx2,
    private val filter: Function1<Sx2, Boolean>,
    private val isRetained: Boolean
) : Mc1(0), oN0 {
    override fun invoke(): Any {
        return Rx2(isSticky, scope, source, filter, isRetained)
    }
}
