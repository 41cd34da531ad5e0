/*
 * Provides a member scope that supplies nothing: name lookups return empty collections or a null
 * classifier. The function and variable name sets are built from getContributedDescriptors. A
 * subclass that overrides only that method therefore gets matching name sets for free.
 * getClassifierNames returns null.
 */
package unnamed

@Suppress("cast_never_succeeds", "USELESS_CAST_TO_NULLABLE")
abstract class EmptyClassDescriptorScope : MemberScope {
    override fun getContributedVariables(
        name: ClassIdName,
        location: LookupLocation,
    ): Collection<PropertyDescriptor> = emptyList()

    override fun getContributedFunctions(
        name: ClassIdName,
        location: LookupLocation,
    ): Collection<FunctionDescriptor> = emptyList()

    override fun getContributedDescriptors(
        kindFilter: DescriptorKindFilter,
        nameFilter: (ClassIdName) -> Boolean,
    ): Collection<DeclarationDescriptor> = emptyList()

    override fun getContributedClassifier(
        name: ClassIdName,
        location: LookupLocation,
    ): ClassifierDescriptor? = null

    /**
     * The descriptors are narrowed to FunctionDescriptor and their names are collected into a new
     * set, so overloads with the same name appear once.
     */
    override fun getFunctionNames(): Set<ClassIdName> =
        getContributedDescriptors(DescriptorKindFilter.FUNCTIONS, NameFilters.ALL)
            .filterIsInstance<FunctionDescriptor>()
            .mapTo(mutableSetOf<ClassIdName>()) { it.name }

    override fun getVariableNames(): Set<ClassIdName> =
        getContributedDescriptors(DescriptorKindFilter.VARIABLES, NameFilters.ALL)
            .filterIsInstance<PropertyDescriptor>()
            .mapTo(mutableSetOf<ClassIdName>()) { it.name }

    override fun getClassifierNames(): Set<ClassIdName>? = (null as Set<ClassIdName>?)
}
