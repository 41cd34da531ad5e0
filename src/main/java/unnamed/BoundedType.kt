/*
 * A type node that keeps two PlainType bounds but forwards type arguments, attributes,
 * nullability, member scope and type constructor to the abstract delegate. typeArguments and
 * typeConstructor are final, and toString goes through the debug renderer.
 */
package unnamed

abstract class BoundedType(
    val left : PlainType,
    val right : PlainType
) : TypeNode(), BoundsHolder {

    abstract val delegate: PlainType

    abstract fun renderArguments(renderer: TypeRenderer?, options: TypeRenderer?): String?

    final override fun typeArguments(): List<RuleValue> {
        return delegate.typeArguments()
    }

    override fun typeAttributes(): KeyIndexedMap {
        return delegate.typeAttributes()
    }

    override fun isNullable(): Boolean {
        return delegate.isNullable()
    }

    override fun memberScope(): MemberScopeNode {
        return delegate.memberScope()
    }

    final override fun typeConstructor(): TypeConstructorInfo {
        return delegate.typeConstructor()
    }

    override fun toString(): String {
        return TypeRenderers.debugText.renderType(this)
    }
}
