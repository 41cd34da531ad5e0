package unnamed

/**
 * Lambda that sets [PropertyKeys.unitKey] to Unit on the receiver.
 */
class ClearAccessibilityLambda : (PreferenceWriter2) -> Unit {
    override fun invoke(preferences: PreferenceWriter2) {
        preferences.set(PropertyKeys.unitKey, Unit)
    }

    companion object {
        /**
         * A shared stateless instance, exposed as a static field to Java callers.
         */
        @JvmField
        val INSTANCE = ClearAccessibilityLambda()
    }
}
