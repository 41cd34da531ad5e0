package unnamed

/**
 * Attributes of a Java type.
 *
 * @property howThisTypeIsUsed How the type is used.
 * @property flexibility The flexibility of the type.
 * @property isRaw Indicates whether the type is raw or not.
 * @property isForAnnotationParameter Indicates whether the type is used in an annotation parameter.
 * @property visitedTypeParameters Type parameters already visited.
 * @property defaultType The default type used in the Java type.
 */
data class JavaTypeAttributes(
    val howThisTypeIsUsed: TypeUsage,
    val flexibility: Flexibility = Flexibility.INFLEXIBLE,
    val isRaw: Boolean = false,
    val isForAnnotationParameter: Boolean = false,
    val visitedTypeParameters: Set<TypeParameter>? = null,
    val defaultType: FunctionType? = null
) {
    /**
     * Creates a new instance of [JavaTypeAttributes] with updated flexibility.
     *
     * @param flexibility The updated flexibility of the type.
     *
     * @return A new instance of [JavaTypeAttributes] with updated flexibility.
     */
    fun withFlexibility(flexibility: Flexibility) = copy(flexibility = flexibility)

    // visitedTypeParameters take no part in equality
    override fun equals(other: Any?): Boolean {
        if (other !is JavaTypeAttributes) return false
        // Compared with ==, so two null defaultTypes count as equal.
        return other.defaultType == defaultType &&
            other.howThisTypeIsUsed == howThisTypeIsUsed &&
            other.flexibility == flexibility &&
            other.isRaw == isRaw &&
            other.isForAnnotationParameter == isForAnnotationParameter
    }

    /**
     * Uses the same fields as equals, so equal attributes hash alike. visitedTypeParameters is
     * left out.
     */
    override fun hashCode(): Int {
        // A null defaultType contributes 0.
        var result = defaultType?.hashCode() ?: 0
        // Adding 31 * result to result makes each step 32 * result + field hash. Int overflow
        // wraps silently.
        result += 31 * result + howThisTypeIsUsed.hashCode()
        result += 31 * result + flexibility.hashCode()
        result += 31 * result + if (isRaw) 1 else 0
        result += 31 * result + if (isForAnnotationParameter) 1 else 0
        return result
    }
}
