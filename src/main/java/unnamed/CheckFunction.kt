/*
 * A one-argument function whose kind picks the behaviour: 0 converts a Number to Long and returns
 * Unit, 1 negates a Condition's isMet, and any other kind formats a NamedValue as its quoted name,
 * a space, then its value.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class CheckFunction(arity: Int, kind: Int) : Lambda<Any>(arity), Function1<Any, Any> {
    val kind: Int = kind

    /**
     * Ignores owner and always builds the formatting variant.
     */
    constructor(owner: LambdaOwner) : this(1, 2)

    override fun invoke(p1: Any): Any {
        return when (this.kind) {
            0 -> {
                (p1 as Number).toLong()
                Unit
            }
            1 -> {
                return !(p1 as Condition).isMet()
            }
            else -> {
                val item: NamedValue = p1 as NamedValue
                "'${item.name()}' ${item.value()}"
            }
        }
    }

    companion object {
        @JvmField
        val DISCARD_LONG = CheckFunction(1, 0)

        @JvmField
        val NEGATED_CHECK = CheckFunction(1, 1)
    }
}
