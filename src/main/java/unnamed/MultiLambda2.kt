/*
 * Runs one of three one-argument actions, chosen by kind. Kind 0 shows a dialog and returns a
 * DialogDismissCallback for it. Kind 1 shifts a progress offset. Any other kind reads a list
 * element and returns null.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class MultiLambda2(val target: Any?, val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                arg as EffectScope
                val dialog = target as ShowableDialog
                dialog.show()
                return DialogDismissCallback(dialog)
            }
            1 -> {
                val state = (target as ProgressHolder).state
                // An offset of 10 and an argument of 2.5 pass 12.5 to updateOffset.
                state.updateOffset(state.offset.floatValue() + (arg as Number).toFloat())
                return Unit
            }
            else -> {
                val number = arg as Number
                val index = number.toInt()
                val list = target as List<*>
                list.get(index)
                return null
            }
        }
    }
}
