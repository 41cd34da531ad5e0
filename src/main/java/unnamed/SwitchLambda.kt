/*
 * Zero-argument callback whose action depends on switchIndex, with target cast to the type that
 * action needs. Index 0 keeps a PressableNode's ripple in step with LocalRippleSettings. Any other
 * index copies the value of a ScrollerLayoutInfoContainer's handle into lastValue. A target of the
 * wrong type makes the cast throw ClassCastException.
 */
package unnamed

import androidx.compose.ui.node.currentValueOf
import kotlin.jvm.internal.Lambda

class SwitchLambda(private val target: Any, private val switchIndex: Int) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        val target = this.target
        when (switchIndex) {
            0 -> {
                val pressableNode = target as PressableNode
                // With no ripple settings, an existing pressState is handed to drawRipples and
                // cleared. Otherwise a ripple node is created, and only if none exists yet.
                if (pressableNode.currentValueOf(LocalRippleSettings) == null) {
                    val pressState = pressableNode.pressState
                    if (pressState != null) {
                        pressableNode.drawRipples(pressState)
                        pressableNode.pressState = null
                    }
                } else if (pressableNode.pressState == null) {
                    val colorProvider = TextColorProvider2(pressableNode)
                    val kindedAction = KindedAction(pressableNode, 1)
                    defaultRippleSpec
                    val useBasic = useBasicRipple
                    val enabled = pressableNode.enabled
                    val radius = pressableNode.radius
                    val interactionSource = pressableNode.interactionSource
                    // useBasicRipple picks BasicRippleNode or PlatformRippleNode. Both get the
                    // same interaction source, enabled flag, radius, color provider and action.
                    val rippleNode: RippleModifierNode = if (useBasic) {
                        BasicRippleNode(interactionSource, enabled, radius, colorProvider, kindedAction)
                    } else {
                        PlatformRippleNode(interactionSource, enabled, radius, colorProvider, kindedAction)
                    }
                    pressableNode.addRipple(rippleNode)
                    // Kept so that the next call made with settings present creates no second
                    // node.
                    pressableNode.pressState = rippleNode
                }
            }
            else -> {
                val container = target as ScrollerLayoutInfoContainer
                val handle = container.handle
                // With no handle, lastValue resets to 0L.
                container.lastValue = if (handle != null) handle.valueState.value else 0L
            }
        }
    }
}
