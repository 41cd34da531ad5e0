/*
 * Recognizes class names made of a kind's class name followed by a decimal arity. Kinds are
 * grouped by packageName once, at construction. findKindWithArity looks only at kinds of the given
 * key, tries them in list order, and returns the first whose prefix is followed by digits only.
 * DEFAULT_KINDS holds Function, SuspendFunction, KFunction and KSuspendFunction.
 */
package unnamed

class KindPrefixIndex(private val kinds: List<FunctionClassId>) {
    class KindWithArity(
        val kind: FunctionClassId,
        val arity: Int
    ) {
        override fun equals(other: Any?): Boolean =
            other is KindWithArity && kind == other.kind && arity == other.arity

        override fun hashCode(): Int = 31 * kind.hashCode() + arity.hashCode()

        override fun toString(): String = "KindWithArity(kind=$kind, arity=$arity)"
    }

    companion object {
        val DEFAULT_KINDS = KindPrefixIndex(
            listOf(
                FunctionClassId.Function,
                FunctionClassId.SuspendFunction,
                FunctionClassId.KFunction,
                FunctionClassId.KSuspendFunction
            )
        )
    }

    private val kindsByCategory: Map<ClassIdKey, List<FunctionClassId>> =
        kinds.groupBy { it.packageName }

    fun findKindWithArity(m: ClassIdKey, s: String): KindWithArity? {
        // A key with no kinds gives null at once.
        val candidates = kindsByCategory[m] ?: return null
        for (kind in candidates) {
            if (s.startsWith(kind.className)) {
                // For class name Function and s = "Function12", the suffix is "12", giving arity
                // 12. "Function" alone or "FunctionX" gives no arity, and the loop goes on to the
                // next candidate.
                val substring = s.substring(kind.className.length)
                // The suffix after the prefix must be a non-empty run of decimal digits
                val arity = run {
                    if (substring.isEmpty()) return@run null
                    var result = 0
                    for (char in substring) {
                        val digit = char - '0'
                        if (digit < 0 || digit >= 10) return@run null
                        result = result * 10 + digit
                    }
                    result
                }
                if (arity != null) {
                    return KindWithArity(kind, arity)
                }
            }
        }
        return null
    }
}
