/*
 * Map-backed type substitutor: resolveType returns null for unmapped constructors, and isTrivial
 * only reports fallback.
 */
package unnamed

public class RuleSet(
    public val rules: Map<TypeConstructorInfo, RuleValue>,
    public val fallback: Boolean,
) : TypeSubstitutor() {
    public override fun isTrivial(): Boolean {
        return fallback
    }

    public override fun isEmpty(): Boolean {
        return rules.isEmpty()
    }

    public override fun resolveType(w: TypeConstructorInfo): RuleValue? {
        return rules[w]
    }
}
