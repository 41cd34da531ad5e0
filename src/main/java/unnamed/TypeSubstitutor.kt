package unnamed

abstract class TypeSubstitutor : TypeSubstitution() {
    /**
     * Only the type's constructor picks the projection; its arguments are not consulted.
     */
    override fun getProjection(type: TypeModel): TypeProjection? = resolveType(type.typeConstructor())

    abstract fun resolveType(typeConstructor: TypeConstructorInfo): TypeProjection?

    companion object Factory {
        // Only the first parameter is checked for capture, yet the choice applies to all
        // parameters.
        fun create(
            typeConstructor: TypeConstructorInfo,
            list: List<TypeProjection?>,
        ): TypeSubstitution =
            typeConstructor.getParameters().let { parameters
                ->
                // Captured parameters are substituted by their constructors, the rest positionally
                if (parameters.firstOrNull()?.isCaptured() == true) {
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
