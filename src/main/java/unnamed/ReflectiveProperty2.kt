/*
 * A reflective property read with two arguments, whose getter is built lazily. Both getter views
 * return the same Accessor instance, and invoking the property or that accessor ends in call(d, e)
 * on it. It can be built either from a name and signature with no bound receiver or from a
 * PropertyDeclaration.
 */
package unnamed

import kotlin.LazyThreadSafetyMode

open class ReflectiveProperty2<D, E, V> : ReflectiveProperty<V>, Property2<D, E, V> {
    @JvmField
    var delegateValue: Any? = null
    @JvmField
    val lazyAccessor: Lazy<Accessor<D, E, V>>

    public override val getter: Property2.Getter<D, E, V>
        get() = lazyAccessor.value
    public override val getterAccessor: ReflectiveProperty.Getter<V>
        get() = lazyAccessor.value

    constructor(container: DeclarationContainer, name: String, signature: String) :
        super(container, name, signature, null, CallableRef.NO_RECEIVER) {
        // PUBLICATION mode lets racing threads each run the initializer, but only the first stored
        // Accessor is kept and returned to every caller.
        lazyAccessor = lazy(LazyThreadSafetyMode.PUBLICATION) { Accessor(this) }
        lazy(LazyThreadSafetyMode.PUBLICATION) { delegateValue }
    }

    constructor(container: DeclarationContainer, descriptor: PropertyDeclaration) : super(container, descriptor) {
        lazyAccessor = lazy(LazyThreadSafetyMode.PUBLICATION) { Accessor(this) }
        lazy(LazyThreadSafetyMode.PUBLICATION) { delegateValue }
    }

    override operator fun invoke(d: D, e: E): V {
        // Same accessor that getter and getterAccessor return, so invoking the property and
        // invoking its getter take one path.
        return lazyAccessor.value.call(d, e)
    }

    public class Accessor<D, E, V> (
        override val property: ReflectiveProperty2<D, E, V>
    ) : ReflectiveProperty.Getter<V>(), Property2.Getter<D, E, V> {
        public override operator fun invoke(d: D, e: E): V {
            // Forwards to the owning property's shared accessor rather than to this instance
            // directly.
            return property.lazyAccessor.value.call(d, e)
        }

        public override fun getOwner(): BaseProperty {
            return this.property
        }
    }
}
