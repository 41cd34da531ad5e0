/*
 * Exposes the Java classes of one package as a lazy member scope that holds class entries only,
 * with no functions, variables or nested class names. `classNames` is a lazily computed set of
 * known class names that may be null, and `functionCache` memoizes one class lookup per
 * `CacheKey`. `findFunctionByName`, which `getVariable` also uses, rejects empty or special names.
 * It then uses the known names, when present, to reject unknown ones before asking the cache.
 * `getContributedDescriptors` and `getFunctionNames` answer only for classifier kinds.
 */
package unnamed

class ClassMemberScope(
    gg: ResolverContext,
    val jClass: JavaPackageElement,
    val outerScope: PackageFragment
) : LazyMemberScope(gg, null) {

    val classNames: NullableLazy<Set<String>>

    val functionCache: MemoizedFunction<CacheKey, ClassEntry>

    init {
        val storageManager = gg.components.storageManager
        // Computed at most once by `ScopeComputations`; a null result means the names are not
        // known, and lookups then skip the prefilter in `findFunctionByName`.
        classNames = StorageManager.LazyNullableValue(storageManager, ScopeComputations(1, gg, this))
        // The `ClassLookup` result for each key is computed on first request and reused
        // afterwards.
        functionCache = storageManager.createMemoizedFunction(ClassLookup(this, gg))
    }

    override fun getSourceKind(): MemberIndex = MemberIndex.Empty

    override fun getOwnerDescriptor(): Declaration = outerScope

    override fun getNestedClassNames(): Set<Name> = emptySet()

    override fun addDeclaredFunctions(set: LinkedHashSet<Any>, name: Name) = Unit

    override fun getContributedFunctions(name: Name, location: LookupLocation): Collection<Declaration> = emptyList()

    override fun getContributedDescriptors(
        vo: KindFilter,
        filter: (Name) -> Boolean
    ): Collection<Declaration> =
        when {
            // Returns nothing unless the kind filter accepts classifiers or non-singleton
            // classifiers; otherwise only `ClassEntry` descriptors whose names pass `filter` are
            // kept.
            !vo.acceptsKinds(
                KindFilter.CLASSIFIERS_MASK or KindFilter.NON_SINGLETON_CLASSIFIERS_MASK
            ) -> emptyList()
            else -> allDescriptors().filterTo(ArrayList()) {
                it is ClassEntry && filter(it.name)
            }
        }

    override fun getFunctionNames(vo: KindFilter, filter: NameFilter): Set<Name> {
        if (!vo.acceptsKinds(KindFilter.NON_SINGLETON_CLASSIFIERS_MASK)) {
            return emptySet()
        }
        val knownNames = classNames()
        if (knownNames != null) {
            // Each known string becomes an identifier `Name`; a fresh `HashSet` is returned on
            // every call.
            return knownNames.mapTo(HashSet()) { Name.identifier(it) }
        }
        // No Java classes are listed for the package here.
        val elements: List<JavaClassElement> = emptyList()
        val result = LinkedHashSet<Name>()
        for (element in elements) {
            val name = if (OriginKind.SOURCE == null) null else element.name
            if (name != null) {
                result.add(name)
            }
        }
        return result
    }

    override fun getVariableNames(kindFilter: KindFilter, nameFilter: NameFilter): Set<Name> = emptySet()

    override fun getVariable(name: Name, location: LookupLocation): Classifier? =
        findFunctionByName(name, null)

    fun findFunctionByName(
        name: Name,
        element: JavaClassElement?
    ): ClassEntry? {
        // Empty and special names never reach the cache and yield null.
        if (name.asString().isNotEmpty() && !name.isSpecial) {
            val knownNames = classNames()
            // Example: with known names {"A"}, a lookup of "B" with no element returns null
            // without touching the cache, while a lookup that passes an element skips this check.
            if (element == null && knownNames != null && !knownNames.contains(name.asString())) {
                return null
            }
            return functionCache(CacheKey(name, element))
        }
        return null
    }

    fun getMetadataVersion(): MetadataVersion {
        // Fails when the deserialization components are not set up.
        context.components.deserializedResolver.components.configuration
        return MetadataVersion.INSTANCE
    }

    /** Lookup key that is compared by name only. */
    class CacheKey(val name: Name, val element: JavaClassElement?) {
        /**
         * Because `element` is ignored, two keys with the same name and different elements hit the
         * same cache entry, so the first result cached for a name is reused.
         */
        override fun equals(other: Any?): Boolean = other is CacheKey && name == other.name

        override fun hashCode(): Int = name.hashCode()
    }

    /**
     * Three outcomes of a lookup: a found descriptor, not found, or synthetic.
     */
    abstract class LookupResult {
        class Found(val descriptor: ClassEntry) : LookupResult()

        object NotFound : LookupResult()

        object Synthetic : LookupResult()
    }
}
