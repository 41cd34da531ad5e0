/*
 * Forwards each TypeModel property to whatever getDelegate returns, calling it again on every
 * access. Subclasses only supply the delegate and, optionally, whether it is computed yet.
 * toString does not touch the delegate until isComputed is true.
 */
package unnamed

internal abstract class DelegatingLayoutNode : TypeModel() {

    abstract fun getDelegate(): TypeModel
    open fun isComputed(): Boolean = true

    final override val arguments: List<RuleValue>
        get() = getDelegate().arguments

    final override val memberScope: TypeArgument
        get() = getDelegate().memberScope

    final override val constructor: TypeConstructorInfo
        get() = getDelegate().constructor

    final override val isMarkedNullable: Boolean
        get() = getDelegate().isMarkedNullable

    final override val declarationDescriptor: ClassDescriptor2
        get() = getDelegate().declarationDescriptor

    final override fun unwrapToKotlinType(): KotlinType {
        var typeModel = getDelegate()
        // Unwraps chained delegating nodes until a non-delegating model remains; the cast throws
        // if that model is not a KotlinType.
        while (typeModel is DelegatingLayoutNode) {
            typeModel = typeModel.getDelegate()
        }
        return typeModel as KotlinType
    }

    final override fun toString(): String = if (isComputed()) {
        getDelegate().toString()
    } else {
        "<Not computed yet>"
    }

}
