/*
 * Defines queries and constructors over type markers, extending BaseTypeContext. getErasure,
 * countParameters and getArgumentsOf are marked override, so they redeclare members of that base.
 * Many lookups return nullable results, so callers must handle null, while predicates return plain
 * Booleans.
 */
package unnamed

interface TypeSystemContext : BaseTypeContext {
    fun createSignature(marker: ConvertMarketMarker): TypeSignature
    fun getArity(constraint: TypeConstraint): Int
    /**
     * Takes a marker and an Int position and returns a non-null ArgumentEntry; sizeOf takes the
     * same ViewMarker type.
     */
    fun getArgumentAt(marker: ViewMarker, position: Int): ArgumentEntry
    /**
     * Nullable result, unlike getSafeType and makeNullable, which always return a FunctionType.
     */
    fun getSubtype(type: TypeArgument2): FunctionType?
    fun withArgument(constraint: TypeConstraint, index: Int): ArgumentSlot
    fun getLoader(type: TypeArgument2): TypeArgument?
    fun isStarProjection(constraint: TypeConstraint): Boolean
    fun sizeOf(marker: ViewMarker): Int
    fun isSameType(a: TypeConstraint, b: TypeConstraint): Boolean
    fun isNothingType(entry: ArgumentEntry): Boolean
    fun getTypeLabel(type: TypeArgument2): TypeConstructorInfo?
    fun getTypeArguments(node: TypeNode): Collection<TypeArgument2>
    fun isFunction(node: TypeNode): Boolean
    fun getParameterAt(type: TypeArgument2, position: Int): ArgumentEntry?
    fun isIntersection(constraint: TypeConstraint): Boolean
    fun isTrivial(node: TypeNode): Boolean
    fun isLazy(type: TypeArgument2): Boolean
    fun isValueClass(node: TypeNode): Boolean
    fun getVisibility(host: ScrollableHost): VisibilityKind
    fun isAbstract(node: TypeNode): Boolean
    /**
     * Takes a raw ArrayList<*>, so the compiler does not check the element type; the result may be
     * null.
     */
    fun createUnion(types: ArrayList<*>): KotlinType?
    fun getBoundType(type: TypeArgument2): KotlinType?
    fun getBuiltinAt(node: TypeNode, position: Int): ArgumentEntry?
    fun getConstructorsOf(node: TypeNode): ViewMarker
    fun isOpen(type: TypeArgument2): Boolean
    fun getDetails(type: TypeArgument2): TypeDetails
    fun getTypeOf(source: TypeSource): FunctionType?
    fun isLocal(host: ScrollableHost): Boolean
    fun unwrap(type: TypeArgument2): TypeArgument2
    /**
     * Returns a Direction, the same type toStringOf returns for an ArgumentEntry.
     */
    fun toDefinition(slot: ArgumentSlot): Direction
    fun isSealed(node: TypeNode): Boolean
    fun isPrimitive(type: TypeArgument2): Boolean
    fun isInner(type: TypeArgument2): Boolean
    fun isInlineClassType(type: TypeArgument2): Boolean
    fun getDefaultType(node: TypeNode): DefaultTypeInfo?
    fun isDeprecated(type: TypeArgument2): Boolean
    fun toStringOf(entry: ArgumentEntry): Direction
    fun isRaw(constraint: TypeConstraint): Boolean
    fun getDefaultValue(argument: ArgumentOwner): RuleValue?
    override fun getErasure(node: TypeNode): FunctionType?
    fun isNullableType(type: TypeArgument2): Boolean
    fun getSafeType(type: TypeArgument2): FunctionType
    fun isDynamic(constraint: TypeConstraint): Boolean
    fun isEnumLike(host: ScrollableHost): Boolean
    fun getNameOf(node: TypeNode): ScrollableHost?
    fun getSupertypes(constraint: TypeConstraint): Collection<TypeArgument2>
    override fun countParameters(type: TypeArgument2): Int
    fun isDefinitelyNotNull(constraint: TypeConstraint): Boolean
    fun getRawType(entry: ArgumentEntry): KotlinType?
    fun getModality(host: ScrollableHost): ModalityKind
    override fun getArgumentsOf(node: TypeNode): TypeConstructorInfo
    fun getSupertypeOf(type: FunctionType): ScrollableHost
    fun toKotlinType(host: ScrollableHost): KotlinType
    fun matches(slot: ArgumentSlot, constraint: TypeConstraint): Boolean
    fun getAncestor(node: TypeNode): AncestorInfo?
    fun isInterfaceLike(node: TypeNode): Boolean
    fun isFinal(node: TypeNode): Boolean
    fun isSupertype(node: TypeNode): Boolean
    fun isCaptured(constraint: TypeConstraint): Boolean
    fun isError(constraint: TypeConstraint): Boolean
    fun getStub(source: TypeSource): FunctionType?
    fun makeMarked(node: TypeNode, visibility: VisibilityKind): FunctionType?
    fun makeNullable(type: TypeArgument2): FunctionType
}
