/*
 * Kind 0 runs the target's ActionNode action and returns its result; any other kind passes the
 * negated checked value to the ToggleNode's onCheckedChange and returns Unit.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class OrderActionInvoker(
    private val target: androidx.compose.ui.e.c,
    private val kind: Int,
) : Lambda<Any>(0), Callback {
    override fun invoke(): Any {
        return when (kind) {
            0 -> (target as ActionNode).runAction()
            else -> {
                val property = target as ToggleNode
                property.onCheckedChange.invoke(!property.checked)
                Unit
            }
        }
    }
}
