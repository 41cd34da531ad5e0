/*
 * Declaration scope that answers lookups with error results instead of real declarations. It
 * reports no function, variable or classifier names and no descriptors. A classifier lookup gets
 * an error classifier named after the requested name. A variable lookup gets a freshly built error
 * function, and a function lookup gets the shared unknown-classifier set. Subclasses can change
 * the last two answers by overriding the two open factory methods.
 */
package unnamed

open class ErrorMemberScope(kind: ErrorScopeKind, vararg params: String) : DeclarationScope {
    /**
     * Formatted once at construction; String.format throws if params supplies fewer values than
     * the kind's format string has placeholders.
     */
    private val debugName: String = String.format(kind.format, *params)

    override fun getFunctionNames(): Set<ClassIdName> = emptySet()

    override fun getVariableNames(): Set<ClassIdName> = emptySet()

    override fun getContributedVariables(name: ClassIdName, location: LookupSite): Collection<*> {
        return createErrorFunctions(name)
    }

    override fun getContributedDescriptors(
        kindFilter: KindFilter, nameFilter: (ClassIdName) -> Boolean
    ): Collection<Descriptor> = emptyList()

    override fun getClassifierNames(): Set<ClassIdName> = emptySet()

    /**
     * The requested name is put into the error-class format, so every call builds a new
     * ErrorClassifier.
     */
    override fun getContributedClassifier(name: ClassIdName, location: LookupSite): Classifier =
        ErrorClassifier(ClassIdName.special(String.format(ErrorEntityKind.ERROR_CLASS.format, name)))

    override fun getContributedFunctions(name: ClassIdName, location: LookupSite): Collection<*> =
        createEmptyVariables(name)

    open fun createErrorFunctions(name: ClassIdName): Set<*> {
        val functionDescriptor = ErrorFunction(
            ErrorTypes.UNKNOWN_CLASS_ERROR,
            null,
            AnnotationSet.EMPTY,
            ClassIdName.special(ErrorEntityKind.ERROR_FUNCTION.format),
            CallableMember.Kind.DECLARATION,
            SourceRef.NONE
        )
        val emptyList = emptyList<Nothing>()
        functionDescriptor.initialize(
            null,
            null,
            emptyList,
            emptyList,
            emptyList,
            ErrorTypes.createErrorClass(ErrorTypeReason.RETURN_TYPE_FOR_FUNCTION),
            InheritanceMode.OPEN,
            Visibilities.PUBLIC
        )
        return setOf(functionDescriptor)
    }
    open fun createEmptyVariables(name: ClassIdName): Set<*> = ErrorTypes.UNKNOWN_CLASSIFIER_SET

    override fun toString(): String = "ErrorScope{$debugName}"
}
