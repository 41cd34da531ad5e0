/*
 * Wraps another substitution rule, passing type substitution, emptiness, triviality and annotation
 * queries to it unchanged. Projections the delegate finds go through a capture step, and the
 * recursion check returns the constructor's flag instead of asking the delegate.
 */
package unnamed

class DelegatingType2(
    val delegate: TypeSubstitutionRule,
    val nullable: Boolean
): TypeSubstitutionRule() {
    override fun getProjection(type: TypeModel): RuleValue? {
        val projection = delegate.getProjection(type) ?: return null
	// A declaration that is not a type parameter reaches the capture step as null.
	val descriptor = type.typeConstructor().declaration()
        return CommonUtils.captureProjection(projection, descriptor as? TypeParameterModel)
    }

    override fun substituteType(type: TypeModel, position: SubstitutionPosition): TypeModel? {
		return delegate.substituteType(type, position)
    }

    override fun isEmpty2(): Boolean {
	return delegate.isEmpty2()
    }

    override fun isTrivial(): Boolean {
	return delegate.isTrivial()
    }

    override fun isRecursive(): Boolean {
        return nullable
    }

    override fun approximate(annotations: AnnotationSet): AnnotationSet {
	return delegate.approximate(annotations)
    }
}
