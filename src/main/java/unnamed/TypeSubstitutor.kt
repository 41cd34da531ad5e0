package unnamed

abstract class TypeSubstitutor : TypeSubstitution() {
    /**
     * Only the type's constructor picks the projection; its arguments are not consulted.
     */
    override fun getProjection(type: TypeModel): TypeProjection? = resolveType(type.typeConstructor())

    abstract fun resolveType(typeConstructor: TypeConstructorInfo): TypeProjection?

    companion object Factory {
        // Parameters captured from an outer declaration come after the class's own, so the
        // last parameter decides for all of them.
        fun create(
            typeConstructor: TypeConstructorInfo,
            list: List<TypeProjection?>,
        ): TypeSubstitution =
            typeConstructor.getParameters().let { parameters
                ->
                // Captured parameters are substituted by their constructors, the rest positionally
                if (parameters.lastOrNull()?.isCaptured() == true) {
                    // zip stops at the shorter of parameters and list, so surplus entries are
                    // dropped.
                    RuleSet(
                        typeConstructor.getParameters().map { it.typeConstructor() }.zip(list).toMap(),
                        approximateCapturedTypes = false,
                    )
                } else {
                    ArrayTypeSubstitution(
                        parameters.toTypedArray(),
                        list.toTypedArray(),
                        approximateCapturedTypes = false,
                    )
                }
            }
    }
}
