/*
 * A single shared three-argument function that casts its first argument to IndexedReceiver and
 * returns getItemAt at the third argument's integer value. The second argument is unused.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class IndexedCallLambda private constructor() :
    Lambda<Any?>(3),
    Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        val obj = p1 as IndexedReceiver
        val index = (p3 as Number).toInt()
        return obj.getItemAt(index)
    }

    companion object {
        @JvmField
        val instance: IndexedCallLambda = IndexedCallLambda()
    }
}
