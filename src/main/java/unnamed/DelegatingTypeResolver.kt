/*
 * Wraps another TypeSubstitution and passes each of its four overrides unchanged to the delegate,
 * returning the delegate's result. Any other member keeps TypeSubstitution's own behaviour.
 */
package unnamed

class DelegatingTypeResolver(@JvmField val delegate: TypeSubstitution) : TypeSubstitution() {
    override fun approximate(annotations: AnnotationSet): AnnotationSet {
        return delegate.approximate(annotations)
    }

    override fun getProjection(type: TypeModel): RuleValue {
        return delegate.getProjection(type)
    }

    override fun isEmpty2(): Boolean {
        return delegate.isEmpty2()
    }

    override fun substituteType(type: TypeModel, variance: TypeVariance): TypeModel? {
        return delegate.substituteType(type, variance)
    }
}
