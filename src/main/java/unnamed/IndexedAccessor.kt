package unnamed

import kotlin.jvm.internal.Lambda

/**
 * Three-argument function that casts p1 to g41 and p3 to Number and calls j0 on them.
 */
class IndexedAccessor(arity: Int) : Lambda<Any?>(arity), Function3<Any?, Any?, Any?, Any?> {
    public final override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // p2 is ignored, and toInt() truncates, so 2.7 passes 2.
        return (p1 as g41).j0((p3 as Number).toInt())
    }

    companion object {
        @JvmField
        val INSTANCE = IndexedAccessor(3)
    }
}
