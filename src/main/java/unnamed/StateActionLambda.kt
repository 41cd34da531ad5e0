/*
 * Performs one of several actions on target, chosen by kind: toggling a Boolean state, matching a
 * node's ripple to the current ripple configuration, or measuring the span of a set of bounds.
 */
package unnamed

import androidx.compose.runtime.MutableState

class StateActionLambda(
    val target: Any?,
    val kind: Int
) : ValueProvider {
    override fun invoke(): Any {
        val target = this.target
        // Kinds 0 and 1 return Unit, and every other kind falls through to the bounds measurement.
        return when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val state = target as MutableState<Boolean>
                state.value = !state.value
                Unit
            }

            1 -> {
                val configurationKey = ComponentDefaults.rippleConfigurationKey
                val node = target as ShadowModifierNode
                // Detaches the ripple when no configuration is provided, otherwise attaches one once
                if ((CompositionLocalConsumerModifierNode.currentValueOf(node, configurationKey) as RippleConfiguration?) == null) {
                    // An existing ripple is passed to drawRipples before the field is cleared, so
                    // a configuration that appears later builds a fresh ripple.
                    val ripple = node.ripple
                    if (ripple != null) {
                        node.drawRipples(ripple)
                        node.ripple = null
                    }
                } else if (node.ripple == null) {
                    val colorProvider = RippleColorProvider(node)
                    val contrastProvider = ContrastColorProvider(node)
                    val alphaSpec = RippleAnimations.alphaSpec
                    val useAlternate = RippleFeatures.enabled
                    val bounded = node.bounded
                    val radius = node.radius
                    val interactionSource = node.interactionSource
                    // RippleFeatures.enabled picks the alternate node type; both types get the
                    // node's own interaction source, bounded flag, radius and color providers.
                    val ripple: RippleNode = if (useAlternate) {
                        AlternateRippleNode(interactionSource, bounded, radius, colorProvider, contrastProvider)
                    } else {
                        DefaultRippleNode(interactionSource, bounded, radius, colorProvider, contrastProvider)
                    }
                    node.addRipple(ripple)
                    node.ripple = ripple
                }
                Unit
            }

            else -> {
                // Returns upper minus lower as a Float, so bounds from 2 to 10 give 8.0.
                val info = target as Animatable3
                (info.bounds.upper() - info.bounds.lower()).toFloat()
            }
        }
    }
}
