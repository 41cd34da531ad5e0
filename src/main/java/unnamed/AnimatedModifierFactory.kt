/*
 * Builds Compose modifiers through a factory. Implementers supply the width, height and fraction
 * modifiers, and the companion helpers call them with fixed arguments. withDefaultSize passes a
 * fraction of 1.0 on the plain Modifier. withDefaultSprings builds three spring specs, all with
 * the same stiffness, and hands them to animateWithSprings, whose default returns the modifier
 * unchanged.
 */
package unnamed

import androidx.compose.ui.Modifier

interface AnimatedModifierFactory {
    fun withWidth(width: Float): Modifier
    fun withHeight(height: Float): Modifier
    fun withFraction(modifier: Modifier, fraction: Float): Modifier

    companion object {
        @JvmStatic
        fun withDefaultSize(factory: AnimatedModifierFactory): Modifier = factory.withFraction(Modifier, 1.0f)

        @JvmStatic
        fun withDefaultSprings(factory: AnimatedModifierFactory, modifier: Modifier): Modifier {
            val widthSpec: StateHolder3<Float> = AnimationSpecs2.spring(
                stiffness = 400.0f,
                visibilityThreshold = null
            )
            // The offset spec's visibility threshold is made from the ints 1 and 1 packed into one
            // value, while both float specs pass no threshold.
            val packed = ComponentFactory.packInts(1, 1)
            val offsetSpec = PackedOffset(packed).let {
                AnimationSpecs2.spring(
                    stiffness = 400.0f,
                    visibilityThreshold = it
                )
            }
            val heightSpec: StateHolder3<Float> = AnimationSpecs2.spring(
                stiffness = 400.0f,
                visibilityThreshold = null
            )

            return factory.animateWithSprings(modifier, widthSpec, offsetSpec, heightSpec)
        }
    }

    fun animateWithSprings(modifier: Modifier, widthSpec: StateHolder3<Float>, offsetSpec: StateHolder3<PackedOffset>, heightSpec: StateHolder3<Float>): Modifier {
        // Default implementation returns the modifier unchanged
        return modifier
    }
}
