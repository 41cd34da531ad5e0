/*
 * Builds a Modifier during composition whose content reads an animated value that follows
 * colorState. Four remembered slots are taken in a fixed order: a target state derived from
 * colorState, an animatable seeded from that target's current value, an effect started with key
 * Unit that links the two, and a reader over the animatable's internal state, which goes to
 * contentFactory.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class AnimatedColorModifierFactory(
    private val colorState: ValueProvider<PackedValue>,
    private val contentFactory: (ValueProvider<PackedValue>) -> Modifier
) : ArityLambda(3), TriFunction<Modifier, Composer, Int, Modifier> {

    override fun invoke(base: Modifier, composer: Composer, modifierFlags: Int): Modifier {
        // Remembered slots are matched by position within this group, so the remember steps below
        // must keep their order on every composition.
        composer.startReplaceableGroup(759876635)
        var rememberedTarget = composer.rememberedValue()
        if (rememberedTarget === Composer.Empty) {
            rememberedTarget = deriveState(colorState)
            composer.updateRememberedValue(rememberedTarget)
        }
        val targetState = rememberedTarget as ObservedState<PackedValue>

        var rememberedAnimatable = composer.rememberedValue()
        if (rememberedAnimatable === Composer.Empty) {
            rememberedAnimatable = AnimatedValue(targetState.value, valueConverter, visibilityThreshold)
            composer.updateRememberedValue(rememberedAnimatable)
        }
        val animatable = rememberedAnimatable as AnimatedValue<PackedValue, *>

        // The linking effect is rebuilt only on first composition or when the remembered
        // animatable is a different instance from last time.
        val animatableChanged = composer.changedInstance(animatable)
        var effect = composer.rememberedValue()
        if (animatableChanged || effect === Composer.Empty) {
            effect = FollowTargetEffect(targetState, animatable, null)
            composer.updateRememberedValue(effect)
        }
        startEffect(composer, Unit, effect as Function2<*, *, *>)

        val internalState = animatable.internalState
        val stateChanged = composer.changed(internalState)
        var reader = composer.rememberedValue()
        // A new reader is made only when the internal state object changes, so contentFactory
        // normally sees the same provider across recompositions.
        if (stateChanged || reader === Composer.Empty) {
            reader = StateReader(internalState, 1)
            composer.updateRememberedValue(reader)
        }
        val modifier = contentFactory(reader as ValueProvider<PackedValue>)
        composer.endReplaceableGroup()
        return modifier
    }
}
