/*
 * Function object whose behaviour depends on variant: 0 casts its argument to Boolean, and any
 * other value turns a TextRangeBuilder into a DeleteSurroundingTextCommand or null.
 */
package unnamed

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class IntFilter(
    arity: Int,
    val variant: Int
) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    override fun invoke(param1: Any?): Any? {
        return when (variant) {
            0 -> param1 as Boolean
            else -> {
                val iz = param1 as TextRangeBuilder
                val number = iz.cursorTarget()
                // With cursorTarget 10 and a low selection word of 4, the result is
                // DeleteSurroundingTextCommand(0, 6). A null cursorTarget gives null.
                if (number != null) {
                    // Only the low 32 bits of the packed selection are used.
                    DeleteSurroundingTextCommand(0, number.toInt() - (iz.selection and 0xffffffffL).toInt())
                } else {
                    null
                }
            }
        }
    }

    companion object {
        @JvmField
        val BOOLEAN_IDENTITY = IntFilter(1, 0)

        @JvmField
        val SIZE_MAPPER = IntFilter(1, 1)
    }
}
