/*
 * Three-argument function that passes its last Int to the given IntSelector's select and returns
 * that result; the companion keeps one shared instance with arity 3.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class PairIndexLambda(arity: Int) :
    Lambda<Any?>(arity), TriFunction<IntSelector, Int, Int, Any?> {
    // The middle argument is not used.
    override fun invoke(g: IntSelector, first: Int, second: Int): Any? = g.select(second)

    companion object {
        val instance: PairIndexLambda = PairIndexLambda(3)
    }
}
