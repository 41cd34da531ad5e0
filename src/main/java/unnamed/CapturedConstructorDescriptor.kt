/*
 * Models a synthetic invoke operator of a function class, with no source and empty annotations.
 * Factory.create builds the first instance from the class's leading in-variant type parameters and
 * returns the type of its last type parameter. Substitution keeps this descriptor type, renames
 * value parameters after the inline-class names of their new types, then runs the base
 * substitution again on the renamed copy.
 */
package unnamed

class CapturedConstructorDescriptor(
    container: DeclarationDescriptor,
    original: CapturedConstructorDescriptor?,
    kind: CallableMemberDescriptor.Kind,
    isSuspend: Boolean,
) : SimpleFunctionDescriptorImpl(
    container,
    original,
    Annotations.Companion.EMPTY,
    OperatorNameConventions.INVOKE,
    kind,
    SourceElement.NO_SOURCE,
) {
    /**
     * Every instance is an operator, and its parameter names are flagged as not stable.
     */
    init {
        isOperator = true
        this.isSuspend = isSuspend
        hasStableParameterNames = false
    }

    /**
     * Copies keep this instance's suspend flag and drop the given annotations, name and source;
     * original must be null or a CapturedConstructorDescriptor, or the cast throws.
     */
    override fun createSubstitutedCopy(
        annotations: Annotations,
        kind: CallableMemberDescriptor.Kind,
        newOwner: DeclarationDescriptor,
        original: FunctionDescriptor?,
        newName: Name?,
        source: SourceElement
    ) = CapturedConstructorDescriptor(newOwner, original as CapturedConstructorDescriptor?, kind, isSuspend)

    override fun substitute(configuration: FunctionDescriptorImpl.CopyConfiguration): FunctionDescriptorImpl? {
        val substituted = super.substitute(configuration) as CapturedConstructorDescriptor? ?: return null
        // With no parameters, or no parameter type that maps to an inline class name, there is
        // nothing to rename.
        if (substituted.valueParameters.isEmpty() ||
            substituted.valueParameters.all { getInlineClassName(it.type) == null }
        ) return substituted
        val list = substituted.valueParameters.map {
            getInlineClassName(it.type)
        }
        val i = substituted.valueParameters.size - list.size
        var unchanged = false
        if (i == 0) {
            val pairs = list.zip(substituted.valueParameters)
            // Unchanged only if each parameter already bears the name its type maps to; one
            // parameter with no mapped name forces a rebuild.
            unchanged = pairs.isEmpty() || pairs.all { (name, parameter) -> name == parameter.name }
        }
        return if (unchanged) substituted else {
            val newParameters = substituted.valueParameters.map { parameter ->
                var name = parameter.name
                val index = parameter.index
                val nameIndex = index - i
                if (nameIndex >= 0) {
                    // A null mapping leaves the parameter's current name.
                    list[nameIndex]?.let { name = it }
                }

                parameter.copy(substituted, name, index)
            }

            substituted.newCopyBuilder(TypeSubstitutor.EMPTY).apply {
                // Names stay marked as synthesized if any parameter type had no inline class name.
                newHasSynthesizedParameterNames = list.any { it == null }
                newValueParameterDescriptors = newParameters
                // Points the copy at the same original rather than at the intermediate result.
                original = substituted.original
            }.let {
                // The empty substitutor leaves types as they are, so this pass only applies the
                // new parameters and flags.
                substituted.superSubstitute(it)
            }
        }
    }

    // Runs the base substitution on the receiving instance, not on this one
    private fun superSubstitute(configuration: FunctionDescriptorImpl.CopyConfiguration) =
        super.substitute(configuration)

    override fun isExternal() = false
    override fun isInline() = false
    override fun isTailrec() = false

    object Factory {
        fun create(functionClass: FunctionClassDescriptor, isSuspend: Boolean): CapturedConstructorDescriptor {
            val descriptor = CapturedConstructorDescriptor(functionClass, null, CallableMemberDescriptor.Kind.DECLARATION, isSuspend)
            val receiver = functionClass.thisAsReceiverParameter
            val empty = emptyList<Nothing>()
            // Example: in-variant T and E followed by R give parameters instance and receiver and
            // return type R; takeWhile stops at the first type parameter that is not in-variant.
            val parameters = functionClass.typeParameters.takeWhile { it.variance == Variance.IN_VARIANCE }
                .withIndex().map { indexed ->
                    val index = indexed.index
                    val typeParameter = indexed.value
                    val typeName = typeParameter.name.asString()
                    val name = when (typeName) {
                        "T" -> "instance"
                        "E" -> "receiver"
                        else -> typeName.lowercase()
                    }.let(Name::identifier)
                    ValueParameterDescriptorImpl(
                        descriptor, null, index, Annotations.Companion.EMPTY, name, typeParameter.defaultType,
                        false, false, false, null, SourceElement.NO_SOURCE
                    )
                }

            // last() throws if the class has no type parameters.
            descriptor.initialize(
                null, receiver, empty, empty, parameters, functionClass.typeParameters.last().defaultType,
                Modality.ABSTRACT, DescriptorVisibilities.PUBLIC
            )
            descriptor.hasSynthesizedParameterNames = true
            return descriptor
        }
    }
}
