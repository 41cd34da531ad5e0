/*
 * Base substitution whose hooks default to identity or no-op, so subclasses only supply
 * getProjection. EMPTY answers null for every type.
 */
package unnamed

public abstract class TypeSubstitution {
    /**
     * Checked by identity, so only the EMPTY instance reports true unless a subclass overrides it.
     */
    public open val isEmpty: Boolean
        get() = this === EMPTY
    public open fun isTrivial(): Boolean = false

    public open val isRecursive: Boolean
        get() = false

    public open fun approximate(annotations: AnnotationSet): AnnotationSet = annotations

    public open fun substituteType(
        type: SimpleTypeRefinement,
        attributes: TypeAttributes,
    ): SimpleTypeRefinement = type

    public abstract fun getProjection(type: SimpleTypeRefinement): RuleValue?

    internal companion object {
        val EMPTY: TypeSubstitution = object : TypeSubstitution() {
            override fun getProjection(type: SimpleTypeRefinement): RuleValue? = null

            override fun toString(): String = "Empty TypeSubstitution"
        }
    }
}
