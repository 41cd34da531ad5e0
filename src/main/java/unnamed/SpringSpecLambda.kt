/*
 * Produces the same value on every call, from Si.c with 400f and an r31 made from QR3.e(1, 1);
 * INSTANCE is the shared object.
 */
package unnamed

class SpringSpecLambda(i: Int) : Mc1<Any?>(i), Function2<r31, r31, Any?> {
    override fun invoke(
        animVec: r31,
        initialVec: r31
    ): Any? {
        val threshold = zf3.a
        return Si.c(400.0f, r31(QR3.e(1, 1)), 1)
    }

    companion object {
        @JvmField
        val INSTANCE = SpringSpecLambda(2)
    }
}
