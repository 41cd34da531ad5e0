/*
 * A property reference over a receiver of type T. Both get and invoke go through the getter, an
 * Accessor that is built lazily from this property and then reused. The Accessor's own invoke
 * calls back into the property's get, so the property and its accessor return the same value.
 */
package unnamed

open class LazyProperty<T, V> : CallableReference<V>, FunctionMetadata<T, V> {

    @JvmField
    var cache: Any? = null

    /**
     * In PUBLICATION mode, threads that race on first access may each build an Accessor, but all
     * of them get back the first one stored.
     */
    @JvmField
    val accessorLazy: Lazy<Accessor<T, V>> = lazy(LazyThreadSafetyMode.PUBLICATION) { Accessor(this) }

    init {
        lazy(LazyThreadSafetyMode.PUBLICATION) { resolveDelegate() }
    }

    constructor(container: DeclarationContainer, descriptor: PropertyDescriptor) : super(container, descriptor)

    constructor(container: DeclarationContainer, name: String, signature: String, receiver: Any?) :
        super(container, name, signature, null, receiver)

    override val getter: Accessor<T, V> get() { return accessorLazy.value }

    /**
     * Delegates to the cached Accessor's call, so the getter is created here on first use.
     */
    override fun get(receiver: T): V { return getter.call(receiver) }

    override fun invoke(receiver: T): V { return get(receiver) }

    /**
     * Holds its owning property so that invoking the accessor goes through the same get path.
     */
    class Accessor<T, V>(override val property: LazyProperty<T, V>)
        : CallableReference.Accessor<V>(), FunctionMetadata.Accessor<T, V> {

        override fun invoke(receiver: T): V {
            return property.get(receiver)
        }
    }
}
