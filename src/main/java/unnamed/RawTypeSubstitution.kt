/*
 * Substitutes raw Java types with flexible Kotlin types. getProjection runs substituteType with
 * common-usage attributes and wraps the result. substituteType replaces a type parameter with its
 * erased upper bound and recurses. For a class it builds the lower and upper bounds separately
 * through substituteClass, using the companion's raw lower and upper attributes. substituteClass
 * reports whether its erasing branch ran, and that flag picks between building FlexibleType
 * directly and calling KotlinTypeFactory.flexibleType.
 */
package unnamed

class RawTypeSubstitution : TypeSubstitution() {
    val argumentProjector = TypeArgumentProjector()
    val typeParameterMapper = TypeParameterUpperBoundEraser(argumentProjector)

    override fun getProjection(c: TypeModel): RuleValue = TypeArgument(substituteType(c, JavaTypeAttributes(TypeUsage.COMMON)))

    fun substituteType(t: TypeModel, c: JavaTypeAttributes): TypeModel {
        return when(val related = t.constructor.declarationDescriptor) {
            is TypeParameterDescriptor -> {
                // The erasure is requested with isRaw set and its result is substituted again, so
                // a bound that names another type parameter is resolved on the next pass.
                substituteType(typeParameterMapper.getUpperBoundErasure(related, c.copy(isRaw = true)), c)
            }
            is ClassDescriptor -> {
                val classDescriptorForUpper = t.upperBound.constructor.declarationDescriptor
                // Both flexible bounds must resolve to classes; otherwise substitution stops with
                // an error.
                if (classDescriptorForUpper !is ClassDescriptor) {
                    error("For some reason declaration for upper bound is not a class but \"$classDescriptorForUpper\" while for lower it's \"$related\"")
                }

                val (lower, lowerHasErased) = substituteClass(t.lowerBound, related, lowerAttributes)
                val (upper, upperHasErased) = substituteClass(t.upperBound, classDescriptorForUpper, upperAttributes)

                if (lowerHasErased || upperHasErased) {
                    FlexibleType(lower, upper)
                } else {
                    KotlinTypeFactory.flexibleType(lower, upper)
                }
            }
            else -> error("Unexpected declaration kind: $related")
        }
    }

    /**
     * Returns the substituted type with a flag that is true only when the final, erasing branch
     * ran.
     */
    fun substituteClass(a: FunctionType, ts: ClassDescriptor, c: JavaTypeAttributes): Pair<FunctionType, Boolean> {
        return when {
            // A class with no type parameters needs no substitution and is returned unchanged.
            a.constructor.parameters.isEmpty() -> a to false
            ModuleContext.isStarProjected(a) -> {
                // For a star-projected type only the first argument is rewritten, and its
                // projection kind is kept.
                val remap = (a.arguments[0] as RuleValue)
                KotlinTypeFactory.simpleType(
                    a.annotations,
                    a.constructor,
                    listOf(TypeArgument(substituteType(remap.type, c), remap.projectionKind)),
                    a.isMarkedNullable,
                    null
                ) to false
            }
            ComposeUtils.isRaw(a) -> {
                ErrorTypes.createErrorClass(ErrorTypeKind.ERROR_RAW_TYPE, a.constructor.toString()) to false
            }
            else -> {
                val type = ts.getScopeFor(this)
                // Each type parameter of the class gets a projection computed from its upper-bound
                // erasure under the given attributes.
                val arguments = KotlinTypeFactory.typeWithSubstitution(
                    a.annotations,
                    ts.typeConstructorInfo,
                    ts.typeConstructorInfo.parameters.map {
                        argumentProjector.computeProjection(
                            it,
                            c,
                            typeParameterMapper,
                            typeParameterMapper.getUpperBoundErasure(it, c)
                        )
                    },
                    a.isMarkedNullable,
                    type,
                    ArgumentSubstitution(ts, this, a, c)
                )
                arguments to true
            }
        }
    }

    companion object {
        /**
         * Both attribute sets are raw common-usage attributes; they differ only in which flexible
         * bound they describe.
         */
        val lowerAttributes = TypeUsage.COMMON.toAttributes(
            isRaw = true
        ).withFlexibility(flexibility = JavaTypeFlexibility.FLEXIBLE_LOWER_BOUND)

        val upperAttributes = TypeUsage.COMMON.toAttributes(
            isRaw = true
        ).withFlexibility(flexibility = JavaTypeFlexibility.FLEXIBLE_UPPER_BOUND)
    }
}
