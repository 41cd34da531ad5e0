package unnamed

/**
 * A type that forwards nullability changes to [delegate] and wraps itself when other attributes are requested.
 */
public abstract class DelegatingType(
    @JvmField
    public val delegate: TypeConstructor) : AbstractType() {

    final override fun makeNullableAsSpecified(nullable: Boolean): TypeConstructor {
        // No new type is built when nullable equals permittedFragments.
        if (nullable == permittedFragments) return this
        // Otherwise the delegate's variant gets allowStreaming reapplied.
        return delegate.makeNullableAsSpecified(nullable).replaceAttributes(allowStreaming)
    }

    public final override fun replaceAttributes(attributes: TypeArgument): TypeConstructor {
        // Identity check: equal but distinct attributes still get wrapped.
        return if (attributes !== allowStreaming) TypeWithAttributes(this, attributes) else this
    }

    final override fun getDelegateType(): TypeConstructor = delegate
}
