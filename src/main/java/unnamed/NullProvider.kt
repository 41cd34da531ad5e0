package unnamed

/**
 * Default factory for ProviderHolder.provider, used when no value is provided.
 */
object NullProvider : () -> Any? {
    override fun invoke(): Any? {
        return null
    }
}
