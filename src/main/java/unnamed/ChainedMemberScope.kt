/*
 * Combines several member scopes into one lookup. Name sets and contributed collections are merged
 * in scope order, while classifier lookup returns the first ordinary match. The companion create
 * builds instances: it flattens nested chains and drops empty scopes, so trivial cases return a
 * plain scope instead of a chain.
 */
package unnamed

/**
 * A member scope that delegates to multiple member
 * scopes in the same order by invoking a function on
 * each of them consecutively and combining the results,
 * if possible.
 */
class ChainedMemberScope(
    val name: String,
    val scopes: Array<out ClassDescriptor2>
) : ClassDescriptor2 {
    /**
     * A LinkedHashSet keeps the names in scope order and stores a name shared by several scopes
     * only once.
     */
    override fun getFunctionNames(): MutableSet<ClassIdName> {
        val result = LinkedHashSet<ClassIdName>()
        for (scope in scopes) {
            result.addAll(scope.getFunctionNames())
        }
        return result
    }

    override fun getVariableNames(): MutableSet<ClassIdName> {
        val result = LinkedHashSet<ClassIdName>()
        for (scope in scopes) {
            result.addAll(scope.getVariableNames())
        }
        return result
    }

    override fun getContributedFunctions(
        name: ClassIdName,
        location: UsageLocation
    ): Collection<ContributedFunction> {
        // Zero or one scope is answered without building a union. For two or more scopes, each
        // scope's functions are folded into the accumulated result, which starts as null.
        when (scopes.size) {
            0 -> return emptyList()
            1 -> return scopes[0].getContributedFunctions(name, location)
            else -> {
                var result: Collection<ContributedFunction>? = null
                for (scope in scopes) {
                    result =
                        CollectionUtils3.union(
                            result, scope.getContributedFunctions(name, location)
                        )
                }
                // Falls back to an empty set if the fold leaves the result null.
                return result ?: emptySet()
            }
        }
    }

    override fun getContributedVariables(
        kindFilter: KindFilter,
        nameFilter: Function1<ClassIdName, Boolean>
    ): Collection<ContributedDescriptor> {
        // Same fold as for functions, with the kind and name filters passed unchanged to each
        // scope.
        when (scopes.size) {
            0 -> return emptyList()
            1 -> return scopes[0].getContributedVariables(kindFilter, nameFilter)
            else -> {
                var result: Collection<ContributedDescriptor>? = null
                for (scope in scopes) {
                    result = CollectionUtils3.union(result, scope.getContributedVariables(kindFilter, nameFilter))
                }
                return result ?: emptySet()
            }
        }
    }

    override fun getClassifierNames(): Set<ClassIdName>? {
        return ScopeNames.collectClassifierNamesOrNull(scopes.asIterable())
    }

    override fun getContributedClassifier(
        name: ClassIdName,
        location: UsageLocation
    ): Classifier2? {
        // A flagged parameter classifier is only remembered, and the first one found is returned
        // only if no scope yields an ordinary classifier. Example: if the scopes give a flagged P
        // and then C, the result is C; if they give only a flagged P1 and then P2, the result is
        // P1.
        var recordedFlaggedClassifier: Classifier2? =
            null
        for (scope in scopes) {
            val classifier = scope.getContributedClassifier(name, location)
            if (classifier != null) {
                if (classifier is ParameterClassifier && (classifier as ClassifierWithFlag).isFlagged()) {
                    if (recordedFlaggedClassifier == null) {
                        recordedFlaggedClassifier = classifier
                        continue
                    }
                    continue
                }
                return classifier
            }
        }
        return recordedFlaggedClassifier
    }

    override fun getContributedNamedObjects(
        name: ClassIdName,
        location: UsageLocation
    ): Collection<Any?> {
        when (scopes.size) {
            0 -> return emptyList<Any?>()
            1 -> return scopes[0].getContributedNamedObjects(name, location)
            else -> {
                var result: Collection<Any?>? = null
                for (scope in scopes) {
                    result =
                        CollectionUtils3.union(
                            result, scope.getContributedNamedObjects(
                                name,
                                location
                            )
                        )
                }
                return result ?: emptySet()
            }
        }
    }

    /**
     * The name given at creation serves as the scope's text form.
     */
    override fun toString(): String {
        return name
    }

    companion object {
        /**
         * Nested ChainedMemberScope instances are opened one level and Empty scopes are dropped.
         * Example: [A, Empty, chain(B, C)] becomes a chain over A, B, C; [Empty, A] returns A
         * itself; a list of only Empty returns Empty.
         */
        fun create(
            name: String,
            scopes: List<ClassDescriptor2>
        ): ClassDescriptor2 {
            val flattenedScopes = CompactList<ClassDescriptor2>()
            for (scope in scopes) {
                if (scope !== ClassDescriptor2.Empty) {
                    if (scope is ChainedMemberScope) {
                        flattenedScopes.addAll(scope.scopes)
                    } else {
                        flattenedScopes.add(scope)
                    }
                }
            }
            when (flattenedScopes.size) {
                0 -> return ClassDescriptor2.Empty
                1 -> return flattenedScopes.get(0)
                else -> return ChainedMemberScope(name, flattenedScopes.toTypedArray())
            }
        }
    }
}
