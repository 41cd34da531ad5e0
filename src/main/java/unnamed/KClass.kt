/*
 * Describes a class at run time: names, instance checking, hash code and an enabled flag.
 */
package unnamed

public interface KClass<T : Any> : MemberContainer, Annotated, TypeClassifier {
    public val kQualifiedName: String?

    public val kSimpleName: String?

    public fun kIsInstance(value: Any?): Boolean

    public override fun hashCode(): Int

    public val isEnabled: Boolean
}
