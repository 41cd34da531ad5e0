package unnamed

/**
 * Scopes chain through parent; a null parent marks the outermost one.
 */
internal class Scope(
    val parent: Scope?,
    val key: ScopeOwner,
    val items: List<RuleValue>,
    val index: Map<RuleKey, RuleValue>
) {
    // True if k is the key of this scope or of an enclosing one.
    operator fun contains(k: ScopeOwner): Boolean =
        this.key == k || parent != null && k in parent
}
