package unnamed

/**
 * A stateless callback that always returns true, as one shared instance.
 */
object TrueProvider : Callback<Boolean> {
    override fun invoke() = true
}
