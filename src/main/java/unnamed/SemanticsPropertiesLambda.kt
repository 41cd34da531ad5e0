/*
 * A lambda that writes two LabeledAction entries into a PreferenceWriter2; each entry wraps an
 * action built from the same target and scope. The primary flag picks both the key pair and the
 * action classes.
 */
package unnamed

import kotlin.jvm.internal.Lambda

/**
 * Registers one of two pairs of actions, chosen by [primary].
 */
class SemanticsPropertiesLambda: Function1<PreferenceWriter2, Unit>, Lambda<Unit> {

    val primary: Boolean
    val target: ActionTarget
    val scope: ActionScope

    /**
     * super(1) gives the lambda an arity of one, which matches Function1.
     */
    constructor(primary: Boolean, target: ActionTarget, scope: ActionScope) : super(1) {
        this.primary = primary
        this.target = target
        this.scope = scope
    }

    override fun invoke(writer: PreferenceWriter2) {
        // Each branch sets exactly two keys and leaves the keys of the other branch untouched.
        if (primary) {
            val firstAction = UnwrapThrownException(target, scope)
            writer.set(PreferenceKeys.primaryFirst, LabeledAction(null, firstAction))
            val secondAction = ScrollAction(target, scope)
            writer.set(PreferenceKeys.primarySecond, LabeledAction(null, secondAction))
        } else {
            val firstAction = UncheckedAction3(target, scope)
            writer.set(PreferenceKeys.secondaryFirst, LabeledAction(null, firstAction))
            val secondAction = DeferredAction3(1, target, scope)
            writer.set(PreferenceKeys.secondarySecond, LabeledAction(null, secondAction))
        }
    }
}
