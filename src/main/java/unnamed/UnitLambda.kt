package unnamed

import kotlin.jvm.internal.Lambda

/**
 * Ignores the index and always returns EmptyItems.INSTANCE; INSTANCE is one shared instance that
 * takes a single argument.
 */
class UnitLambda(arity: Int) : Lambda<Any?>(arity), Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        return EmptyItems.INSTANCE
    }

    companion object {
        @JvmField
        val INSTANCE = UnitLambda(1)
    }
}
