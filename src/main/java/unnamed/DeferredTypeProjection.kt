/*
 * Holds a type projection whose bounds, arguments and expanded type are filled in after
 * construction. A caller must construct it and then call initialize, which stores the declared
 * arguments and both bounds, computes the argument list and builds the expanded type; until then
 * those getters return null. classDescriptor takes its class from the upper bound, and that
 * class's member scope feeds the expanded type. refine either returns this or builds a fresh
 * instance from the same inputs and initializes it with refined bounds.
 */
package unnamed

class DeferredTypeProjection(
    storageManager: StorageProvider,
    declaration: DeclarationNode,
    annotations: AnnotationSet,
    name: ClassIdName,
    container: NodeWrapper,
    sourceDescriptor: SourceDescriptor,
    typeSubstitutor: NameTable,
    typeParameter: TypeRegistry,
    metadataTable: MetadataTable,
    annotationsSource: AnnotationsSource,
) : DeferredType(storageManager, declaration, annotations, name, container), SerializedMember {
    var lowerBound: FunctionType? = null
    var upperBound: FunctionType? = null
    var expandedType: FunctionType? = null
    val sourceDescriptorField: SourceDescriptor = sourceDescriptor
    var arguments: List<TypeArgument>? = null
    val typeSubstitutorField: NameTable = typeSubstitutor
    val typeParameterField: TypeRegistry = typeParameter
    val metadataTableField: MetadataTable = metadataTable
    val annotationsSourceField: AnnotationsSource = annotationsSource

    override fun typeParameterDescriptor() = typeParameterField

    fun initialize(
        arguments: List<TypeArgument>,
        lowerBound: FunctionType,
        upperBound: FunctionType,
    ) {
        argumentList = arguments
        this.lowerBound = lowerBound
        this.upperBound = upperBound
        // TypeArguments.compute receives this only after argumentList and both bounds have been
        // assigned, so it sees the values just stored.
        this.arguments = TypeArguments.compute(this)
        // classDescriptor reads upperBound, so this scope depends on the bound set above; when no
        // class classifier is found it falls back to TypeScope.Empty.
        val scope = classDescriptor()?.memberScope() ?: TypeScope.Empty
        val typeFactory = AliasTypeFactory(this)
        // An error descriptor gets an error type labelled with this object's string form;
        // otherwise the expanded type is made from the type constructor, the scope and an
        // AliasTypeFactory over this.
        expandedType =
            if (ErrorTypes.isErrorDescriptor(this)) {
                ErrorTypes.createType(ErrorKind.UNABLE_TO_SUBSTITUTE_TYPE, toString())
            } else {
                UnsubstitutedTypes.make(typeConstructor(), scope, typeFactory)
            }
    }

    override fun arguments() = arguments

    override fun typeSubstitutor() = typeSubstitutorField

    override fun annotationsSource() = annotationsSourceField

    override fun lowerBound() = lowerBound

    override fun upperBound() = upperBound

    override fun expandedType() = expandedType

    override fun sourceDescriptor() = sourceDescriptorField

    override fun classDescriptor(): ClassSymbol? {
        var result: ClassSymbol? = null
        // Only a non-error upper bound is unwrapped, and only a ClassSymbol classifier is
        // returned; an error bound or any other classifier kind gives null.
        if (!TypeChecks.isErrorType(upperBound)) {
            val unwrapped = upperBound!!.unwrap()
            val classifier = unwrapped.classifier()
            if (classifier is ClassSymbol) {
                result = classifier
            }
        }
        return result
    }

    override fun refine(refiner: TypeRefiner): DeferredTypeProjection =
        if (refiner.substitution.isEmpty()) {
            this
        } else {
            val copy = DeferredTypeProjection(
                storageManager,
                declaration(),
                annotations,
                name,
                container,
                sourceDescriptorField,
                typeSubstitutorField,
                typeParameterField,
                metadataTableField,
                annotationsSourceField,
            )
            // Declared arguments pass through as they are, while both bounds are refined with
            // INVARIANT projection and converted back to FunctionType before initialize recomputes
            // the arguments and the expanded type.
            copy.initialize(
                declaredArguments(),
                TypeConversions.toFunctionType(refiner.refine(lowerBound, ProjectionKind.INVARIANT)),
                TypeConversions.toFunctionType(refiner.refine(upperBound, ProjectionKind.INVARIANT)),
            )
            copy
        }
}
