/*
 * Builds a flexible type only for the platform-type id "kotlin.jvm.PlatformType". Any other id
 * yields an error class carrying the id and both bounds as strings.
 */
package unnamed

internal object FlexibleTypeFactory : TypeFactory {
    override fun createType(
        module: ModuleDescriptor,
        flexibleId: String,
        lowerBound: TypeConstructor,
        upperBound: TypeConstructor,
    ): SimpleTypeRefinement {
        if (flexibleId != "kotlin.jvm.PlatformType") return ErrorTypes.createErrorClass(
            ErrorKind.ERROR_FLEXIBLE_TYPE,
            flexibleId,
            lowerBound.toString(),
            upperBound.toString()
        )
        // The module feature check picks between FlexibleTypeImpl and
        // KotlinTypeFactory.flexibleType for the same bounds.
        return if (module.supportsFeature(LanguageVersionSettingsImplStub.FLEXIBLE_TYPES)) {
            FlexibleTypeImpl(lowerBound, upperBound)
        } else {
            KotlinTypeFactory.flexibleType(lowerBound, upperBound)
        }
    }
}
