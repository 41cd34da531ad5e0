package unnamed

/**
 * Declared as an object, so every use shares one instance.
 */
internal object FloatNoOpFunction : (Float) -> Unit {
    override fun invoke(p1: Float) {
        // The value is ignored on purpose
    }
}
